/*
 * Copies the bundled db/info.sqlite asset into the app's database directory, so later opens of
 * info.sqlite find a ready file.
 */
package org.cocos2dx.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.cpp.AppActivity;

public class SqliteUtil {
private static final String TAG = "SqliteUtil";  
	
	static public void copySqlite(){
		final String PAREND_PATH = "db/";
		final String DB_NAME = "info.sqlite";
		
		Context c = AppActivity.sAppACtivity.getApplicationContext();
		final File dbPath = c.getDatabasePath(DB_NAME);
		// mkdirs creates the databases folder, which may not exist on first run; otherwise
		// FileOutputStream would fail.
		dbPath.getParentFile().mkdirs();
		// An existing file is kept as it is and is not overwritten.
		if(!dbPath.exists()) {
			try (final InputStream is = c.getAssets().open(PAREND_PATH + DB_NAME);
					final FileOutputStream out = new FileOutputStream(dbPath)) {
				final byte[] buffer = new byte[4096];
				while(true) {
					final int size = is.read(buffer);
					if(size == -1) {
						break;
					}
					out.write(buffer, 0, size);
				}
				out.flush();
			} catch(final IOException ex) {
				ex.printStackTrace();
				// A partial copy would count as the database from now on: remove it so a later call copies again.
				dbPath.delete();
				return;
			}
		}
		Log.d(TAG, "Copy db successfully!");
	}
}
