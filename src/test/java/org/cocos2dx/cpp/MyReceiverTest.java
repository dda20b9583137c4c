/*
 * Drives the push receiver by broadcasting the push action with custom JSON, then reads back the
 * notification posted under id 123456789. The first test checks that title, text and icon come
 * from the JSON and that tapping the notification opens the market page of the recommended
 * package. The second checks that nothing is posted when that package is installed or when a field
 * is missing or empty.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zc.candycrusher.maliya.R;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Notification push(String json) {
		Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
		intent.putExtra(JPushInterface.EXTRA_EXTRA, json);
		app.sendBroadcast(intent);
		// The broadcast is delivered through the main looper, so the looper has to be drained
		// before the notification can be read.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(123456789);
	}

	@Test
	public void pushPostsTheRecommendationAndTheTapOpensItsMarketPage() throws Exception {
		// Keys are unquoted and strings single-quoted, so the test relies on the receiver's JSON
		// parsing accepting both.
		Notification notification = push("{recommendTitle:'New game',recommendMessage:'Try it',recommendPackage:'com.example.game'}");
		assertEquals("New game", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Try it", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.ic_push, notification.icon);

		notification.contentIntent.send();
		// Drained again so that whatever the tap triggers has run before the started activity is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.game", market.getDataString());
	}

	@Test
	public void noNotificationForAnInstalledPackageOrAMissingOrEmptyField() {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.installed";
		shadowOf(app.getPackageManager()).installPackage(installed);
		// All three pushes read the same id in one fresh app, so if any of them posted, this check
		// or a later one would fail.
		assertNull(push("{recommendTitle:'t',recommendMessage:'m',recommendPackage:'com.example.installed'}"));
		assertNull(push("{recommendTitle:'t',recommendPackage:'com.example.game'}"));
		assertNull(push("{recommendTitle:'',recommendMessage:'m',recommendPackage:'com.example.game'}"));
	}
}
