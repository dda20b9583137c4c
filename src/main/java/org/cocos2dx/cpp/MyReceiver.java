/*
 * Turns push messages into a store recommendation and handles the tap on it. When a JPush custom
 * message arrives, onReceive parses its JSON extra. If the recommended package is not installed,
 * it posts a notification whose tap broadcasts ACTION_MT back to this receiver with the package
 * name. That second pass opens the market page for the package. The action string, the package
 * extra key and the notification id link the two passes, so each must match on both sides.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;

import zc.candycrusher.maliya.R;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	
		private static final String ACTION_MT = "com.mt.action.org";
		private static final String RECOMMEND_MESSAGE ="recommendMessage";
		private static final String RECOMMNED_PACKAGENAME = "recommendPackage";
		private static final String RECOMMEND_TITLE = "recommendTitle";
		/**
		 * A fixed id, so each new recommendation replaces the previous notification instead of
		 * stacking.
		 */
		private static final int NOTIFYCATION_ID = 123456789;
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// A tap on a posted notification comes back here as ACTION_MT; any other action than
			// these two is ignored.
			if ( ACTION_MT.equals(intent.getAction())) {
				startRecommend(context, intent);
			} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					resolveRecommed(context, bundle);
				}
			}
		}
		
		/**
		 * 解析recommend
		 * @param bundle
		 */
		private void resolveRecommed(Context context,Bundle bundle) {
			// The JSON payload sits in the extras string; a message without it is dropped.
			String recommendInfo = bundle.getString(JPushInterface.EXTRA_EXTRA);
			if (recommendInfo == null) {
				return;
			}
			try {
				// getString throws JSONException when a key is missing, so a payload lacking any
				// of the three fields ends in the catch below and posts nothing.
				JSONObject jsonObject = new JSONObject(recommendInfo);
				if (jsonObject != null) {
					String recommendMessage = jsonObject.getString(RECOMMEND_MESSAGE);
					String recommendPackage = jsonObject.getString(RECOMMNED_PACKAGENAME);
					String recommendTitle = jsonObject.getString(RECOMMEND_TITLE);
					if (TextUtils.isEmpty(recommendMessage) || 
						TextUtils.isEmpty(recommendPackage) ||
						TextUtils.isEmpty(recommendTitle)) {
						return;
					}
					
					// Only packages not yet on the device are recommended.
					if (!isPackageInstalled(context, recommendPackage)) {
						showRecommendNotifycation(context, recommendTitle,recommendMessage, recommendPackage,R.drawable.ic_push);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		public static void showRecommendNotifycation(Context context,String title,String message,String packageName,int iconID) {
			NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(iconID, message, System.currentTimeMillis());
			Intent intent = new Intent(ACTION_MT);
			intent.putExtra(RECOMMNED_PACKAGENAME, packageName);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending broadcast and overwrites
			// its package extra, in step with the single notification id.
			PendingIntent conPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(context, title, message, conPendingIntent);
			// Auto-cancel removes the notification once it is tapped.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			mNotificationManager.notify(NOTIFYCATION_ID, notification);
		}
		
		private void startRecommend(Context context, Intent intent) {
			String packageString = intent.getStringExtra(RECOMMNED_PACKAGENAME);
			if (!TextUtils.isEmpty(packageString)) {
				gotoMarketAddress(context, packageString);
			}
		}
		public void gotoMarketAddress(Context context, String packageName) {
			try {
				Uri mUri = Uri.parse("market://details?id=" + packageName);
				Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
				// NEW_TASK is needed because a receiver context is not an activity; without it
				// startActivity would throw. Any failure, such as no app handling the market
				// scheme, is only printed.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mIntent.addCategory(Intent.CATEGORY_BROWSABLE);
				context.startActivity(mIntent);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// 打印所有的 intent extra 数据
		private static String printBundle(Bundle bundle) {
			StringBuilder sb = new StringBuilder();
			for (String key : bundle.keySet()) {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
			return sb.toString();
		}
		
		 public static boolean isPackageInstalled(Context context, String packagename) 
		    { 
		        
		        PackageInfo packageInfo; 
		        boolean r = false;
		        PackageManager packageManager = context.getPackageManager();
		        try { 
		            // getPackageInfo throws NameNotFoundException for an unknown package, which
		            // leaves r false.
		            packageInfo = packageManager.getPackageInfo(packagename, 0); 
		            if(packageInfo !=null)
		            {
		                 r=true;     
		            }
		           
		        } catch (PackageManager.NameNotFoundException e) { 
		        } 
		        return r; 
		    } 
	}
