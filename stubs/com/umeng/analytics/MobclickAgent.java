/*
 * Stand-in for the online-parameter service's SDK, whose served versions no longer have these
 * members. The online parameters live in this stand-in's own SharedPreferences file
 * "umeng_online_config", where the SDK keeps what its server sent.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	private static final String ONLINE_CONFIG = "umeng_online_config";

	/** There is no server to ask here, so the stored parameters stay as they are. */
	public static void updateOnlineConfig(Context context) {
	}

	/** The stored online parameter, or "" when there is none. */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE).getString(key, "");
	}
}
