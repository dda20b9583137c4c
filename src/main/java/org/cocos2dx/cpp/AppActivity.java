/*
 * Keeps the running activity in a static field and lays one ad banner over its content. showBanner
 * does all its view work on the UI thread, which is the only place mAdView is read or written, so
 * the banner is built and loaded once and every later call only re-lays it out.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The launcher activity. The game's engine view is not part of this project; the helpers that
 * take no Context reach the app through sAppACtivity.
 */
public class AppActivity extends Activity {
	public static AppActivity sAppACtivity;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set only after super.onCreate; nothing clears it, so after a recreation it points at the
		// old instance until this line runs again.
		sAppACtivity = this;
	}

	/**
	 * Shows the banner centred at the top or the bottom (Gravity.TOP or Gravity.BOTTOM); the first
	 * call creates and loads it, a later one moves it. Native calls come from the GL thread.
	 */
	public void showBanner(final int verticalGravity) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | verticalGravity);
				// Adding a second AdView would leave two banners in the content, so an existing
				// one only gets new params; for example, TOP then BOTTOM moves the same view.
				if (mAdView != null) {
					mAdView.setLayoutParams(params);
					return;
				}
				mAdView = new AdView(AppActivity.this);
				mAdView.setAdSize(AdSize.BANNER);
				mAdView.setAdUnitId(UmengAdsUtil.getAdsId(AppActivity.this));
				addContentView(mAdView, params);
				mAdView.loadAd(new AdRequest.Builder().build());
			}
		});
	}
}
