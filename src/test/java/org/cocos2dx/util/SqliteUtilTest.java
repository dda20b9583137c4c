/*
 * Checks that copySqlite copies assets/db/info.sqlite byte for byte to the app's database path,
 * and that a second call leaves the existing file untouched.
 */
package org.cocos2dx.util;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqliteUtilTest {
	@Test
	public void copiesTheBundledDatabaseOnce() throws Exception {
		File db = Robolectric.setupActivity(AppActivity.class).getDatabasePath("info.sqlite");
		SqliteUtil.copySqlite();
		assertArrayEquals(Files.readAllBytes(Paths.get("assets/db/info.sqlite")), Files.readAllBytes(db.toPath()));

		// The one-byte marker shows that the later call skipped the copy rather than copying
		// again.
		Files.write(db.toPath(), new byte[] { 1 });
		SqliteUtil.copySqlite();
		assertArrayEquals(new byte[] { 1 }, Files.readAllBytes(db.toPath()));
	}
}
