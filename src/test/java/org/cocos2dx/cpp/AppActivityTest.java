/*
 * Starts the activity under Robolectric and checks that onCreate publishes it for the static
 * helpers, and that SNSUtil's top and bottom calls reuse a single banner and change only its
 * gravity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.util.SNSUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startSetsTheActivityForTheHelpers() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		assertSame(activity, AppActivity.sAppACtivity);
	}

	@Test
	public void oneBannerShowsAtTheTopThenAtTheBottom() {
		ViewGroup content = Robolectric.setupActivity(AppActivity.class).findViewById(android.R.id.content);
		// The test runs on the main thread, so runOnUiThread runs the Runnable at once and the
		// banner exists when this call returns.
		SNSUtil.showTopAds();
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, bannerGravity(content));
		SNSUtil.showBottomAds();
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, bannerGravity(content));
	}

	private static int bannerGravity(ViewGroup content) {
		// A single child shows that the second call moved the banner instead of adding another
		// one.
		assertEquals(1, content.getChildCount());
		AdView banner = (AdView) content.getChildAt(0);
		return ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity;
	}
}
