/*
 * Supplies ad settings from default shared preferences: whether the admob banner comes first, and
 * the banner and interstitial ad unit ids, each with a built-in fallback. Each getter asks
 * MobclickAgent to update its online config, reads the cached preference, then copies the matching
 * online parameter into that preference when it is non-empty. The returned value is therefore the
 * one cached before that refresh, so a newly fetched online value takes effect only on a later
 * call.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

public class UmengAdsUtil {
	/**如果show_admon_key为0的话，那么先显示admob广告*/
	private static final String DEFAULT_IS_SHOW_ADMOB = "0";
	private static final String IS_SHOW_ADMOB_PERFRENCE_KEY = "isShowAdmobFirst";
	private static final String IS_SHOW_ADMOB_ONLINEKEY = "bannerType";
	
//	cocos Ads id
	private static final String DEFAULT_KEY = "ca-app-pub-0000000000000000/0000000000";
	private static final String ADMOB_KEY_PERFERENCE = "adsKey"; 
	private static final String Admob_ONLINE_KEY = "admobID";
	
	private static final String INTERSTITIAL_DEFAULT_KEY = "ca-app-pub-0000000000000000/1111111111";
	private static final String ADMOB_INTERSTITIAL_KEY_PERFERENCE = "interstitialadsKey";    
	private static final String Admob_INTERSTITIAL_ONLINE_KEY = "interstitialAdmobID";

	// umeng online parameter
	public static Boolean isShowAdmobFirst(Context context) {
		MobclickAgent.updateOnlineConfig(context);
		SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(context);
		String isFirstShowAdmobString =  spf.getString(IS_SHOW_ADMOB_PERFRENCE_KEY, DEFAULT_IS_SHOW_ADMOB);
		// An empty stored string is treated like a missing one.
		if (TextUtils.isEmpty(isFirstShowAdmobString)) {
			isFirstShowAdmobString = DEFAULT_IS_SHOW_ADMOB;
		}
		 
		loadIsShowAdmobFirst(context ); 
		
		// True only for the stored string "0", which is also the default; e.g. an online
		// bannerType "1" saved by an earlier call makes this false, as does any other non-empty
		// value.
		return isFirstShowAdmobString.equals(DEFAULT_IS_SHOW_ADMOB);
	}
	
	public static void loadIsShowAdmobFirst(Context context) {
		if (context != null) {
			String online_bannerType = MobclickAgent.getConfigParams(context, IS_SHOW_ADMOB_ONLINEKEY);
			// An empty or absent online value leaves the cached preference untouched, so the last
			// non-empty value survives.
			if (!TextUtils.isEmpty(online_bannerType)) {
				SharedPreferences shared_preference = PreferenceManager.getDefaultSharedPreferences(context);
				shared_preference.edit().putString(IS_SHOW_ADMOB_PERFRENCE_KEY, online_bannerType).commit();
			}
		}
	}
	
	public static String getAdsId(Context context) {
		MobclickAgent.updateOnlineConfig(context);
		SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(context);
		String adsID =  spf.getString(ADMOB_KEY_PERFERENCE, DEFAULT_KEY);
		if (TextUtils.isEmpty(adsID)) {
			adsID = DEFAULT_KEY;
		}
		
		loadOnlineAdsID(context);
		return adsID;
	}
	
	public static String getInterstitialAdsId(Context context) {
		MobclickAgent.updateOnlineConfig(context);
		SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(context);
		String adsID =  spf.getString(ADMOB_INTERSTITIAL_KEY_PERFERENCE, INTERSTITIAL_DEFAULT_KEY);
		if (TextUtils.isEmpty(adsID)) {
			adsID = INTERSTITIAL_DEFAULT_KEY;
		}
		
		loadOnlineInterstitialAdsID(context);
		return adsID;
	}
	
	 
	public static void loadOnlineAdsID(Context context) {
		if (context != null) {
			String online_adsID = MobclickAgent.getConfigParams(context, Admob_ONLINE_KEY);
			if (!TextUtils.isEmpty(online_adsID)) {
				SharedPreferences shared_preference = PreferenceManager.getDefaultSharedPreferences(context);
				// commit writes synchronously, so the value is stored before the next getter reads
				// it.
				shared_preference.edit().putString(ADMOB_KEY_PERFERENCE, online_adsID).commit();
			}
		}
	}
	// interstitial online key
	public static void loadOnlineInterstitialAdsID(Context context) {
		if (context != null) {
			// Same caching as loadOnlineAdsID, but for the interstitial id under its own keys.
			String online_adsID = MobclickAgent.getConfigParams(context, Admob_INTERSTITIAL_ONLINE_KEY);
			if (!TextUtils.isEmpty(online_adsID)) {
				SharedPreferences shared_preference = PreferenceManager.getDefaultSharedPreferences(context);
				shared_preference.edit().putString(ADMOB_INTERSTITIAL_KEY_PERFERENCE, online_adsID).commit();
			}
		}
	}
	
}
