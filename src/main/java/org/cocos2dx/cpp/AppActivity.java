package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity. The game's engine view is not part of this project; the helpers that
 * take no Context reach the app through sAppACtivity.
 */
public class AppActivity extends Activity {
	public static AppActivity sAppACtivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sAppACtivity = this;
	}
}
