/*
 * Stand-in for the push service's SDK, which no registry serves for Android: only the two
 * constants that MyReceiver reads. A push message arrives as the ACTION_MESSAGE_RECEIVED
 * broadcast with its custom JSON in EXTRA_EXTRA.
 */
package cn.jpush.android.api;

public class JPushInterface {
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
}
