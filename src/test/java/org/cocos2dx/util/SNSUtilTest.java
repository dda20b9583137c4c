/*
 * Exercises SNSUtil's share, feedback, attachment, market and package helpers against an activity
 * started fresh before each test. Robolectric records the intents instead of launching them, and
 * the tests inspect those records. Share-style helpers wrap an ACTION_SEND intent in a chooser,
 * which chosen() unwraps. Market helpers start market: URIs directly and show a toast when nothing
 * handles them.
 */
package org.cocos2dx.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SNSUtilTest {
	private static final String LINK = "http://market.android.com/details?id=zc.candycrusher.maliya";
	private AppActivity activity;

	@Before
	public void start() {
		// This also sets AppActivity.sAppACtivity, which the no-argument jni and test2 calls
		// depend on.
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	/** The intent that the chooser last started offers. */
	private Intent chosen() {
		// getNextStartedActivity consumes each recorded intent, so successive chosen() calls check
		// the choosers in the order they were started.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		return intent;
	}

	@Test
	public void shareAndFeedBackOfferTextWithSubjectAndBody() {
		SNSUtil.share(activity, "subject", "body");
		Intent share = chosen();
		assertEquals("text/plain", share.getType());
		assertEquals("subject", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("body", share.getStringExtra(Intent.EXTRA_TEXT));

		SNSUtil.feedBack(activity, "about", "text", "feedback@example.com");
		Intent feedback = chosen();
		assertArrayEquals(new String[] { "feedback@example.com" }, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("about", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("text", feedback.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareAttachmentStreamsTheFileTypedByItsExtension() {
		// The type follows the extension, case-sensitively: .gz gives gzip, .txt gives plain text
		// and .GZ falls back to octet-stream; the path becomes a file: URI.
		SNSUtil.shareAttachment(activity, "/sdcard/log.gz");
		Intent gz = chosen();
		assertEquals("application/x-gzip", gz.getType());
		assertEquals(Uri.parse("file:///sdcard/log.gz"), gz.getParcelableExtra(Intent.EXTRA_STREAM));
		SNSUtil.shareAttachment(activity, "/sdcard/log.txt");
		assertEquals("text/plain", chosen().getType());
		SNSUtil.shareAttachment(activity, "/sdcard/log.GZ");
		assertEquals("application/octet-stream", chosen().getType());
	}

	@Test
	public void ratingAndMoreAppsOpenTheMarket() {
		SNSUtil.doRating(activity, "com.example.game");
		assertEquals("market://details?id=com.example.game", shadowOf(activity).getNextStartedActivity().getDataString());
		SNSUtil.getMoreApp(activity, "Example");
		assertEquals("market://search?q=pub:Example", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void ratingAndMoreAppsToastWhereNoMarketAnswers() {
		// With checkActivities on, Robolectric throws ActivityNotFoundException for any intent
		// that no installed activity resolves, which is the case the helpers answer with a toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		SNSUtil.doRating(activity, "com.example.game");
		assertEquals("Can't find any Market Client", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		SNSUtil.getMoreApp(activity, "Example");
		assertEquals("Can't find any Market Client", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharesWithTheAppsMarketLink() {
		SNSUtil.shareAppByFormattedUrl(activity, "subject", "Play! ");
		// The prefix is used as given, trailing space included, with no separator added before
		// "Please search".
		assertEquals("Play! Please search " + LINK + " to get it!", chosen().getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		// This variant takes no arguments, so it gets the subject and the activity from static
		// fields.
		SNSUtil.jniShareAppByFormattedUrl();
		Intent jni = chosen();
		assertEquals(SNSUtil.sShareSubject, jni.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(jni.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().endsWith(LINK + "!"));
	}

	@Test
	public void isPackageInstalledKnowsTheRunningApp() {
		assertTrue(SNSUtil.isPackageInstalled(activity, "zc.candycrusher.maliya"));
		assertFalse(SNSUtil.isPackageInstalled(activity, "com.example.absent"));
	}

	@Test
	public void test2FinishesTheActivityOfAnotherPackage() {
		// test2 reaches the activity through the static field; the assertion checks only that the
		// activity ends up finishing.
		SNSUtil.test2();
		assertTrue(activity.isFinishing());
	}
}
