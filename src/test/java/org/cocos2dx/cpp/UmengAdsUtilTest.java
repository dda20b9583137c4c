/*
 * Seeds the stored online parameters that the MobclickAgent stub reads, then checks UmengAdsUtil's
 * caching: a getter answers from its cache, or from a built-in default, and only a later call sees
 * the online value.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UmengAdsUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private void setOnline(String key, String value) {
		SharedPreferences online = context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE);
		// commit writes synchronously, so the values are stored before the first getter runs.
		online.edit().putString(key, value).commit();
	}

	@Test
	public void defaultsFirstThenTheOnlineValuesOnTheNextCall() {
		setOnline("bannerType", "1");
		setOnline("admobID", "banner-online");
		setOnline("interstitialAdmobID", "interstitial-online");

		assertEquals(true, UmengAdsUtil.isShowAdmobFirst(context));
		// In a fresh app the first calls give the defaults although online values exist;
		// bannerType "1" then makes isShowAdmobFirst false.
		assertEquals("ca-app-pub-0000000000000000/0000000000", UmengAdsUtil.getAdsId(context));
		assertEquals("ca-app-pub-0000000000000000/1111111111", UmengAdsUtil.getInterstitialAdsId(context));

		assertEquals(false, UmengAdsUtil.isShowAdmobFirst(context));
		assertEquals("banner-online", UmengAdsUtil.getAdsId(context));
		assertEquals("interstitial-online", UmengAdsUtil.getInterstitialAdsId(context));
	}

	@Test
	public void anEmptyOnlineValueKeepsTheCachedOne() {
		setOnline("admobID", "banner-online");
		UmengAdsUtil.getAdsId(context);
		setOnline("admobID", "");
		// This call sees the empty value, and only the next call would return it if it had been
		// cached.
		UmengAdsUtil.getAdsId(context);
		assertEquals("banner-online", UmengAdsUtil.getAdsId(context));
	}
}
