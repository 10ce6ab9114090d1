/*
 * Checks that util_Permissions.checkP reads the level of the stored session's user group for a key
 * and compares it with the requested level.
 */
package com.tormevel.utilities;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.ui.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** checkP against home.sql: group 1 has PP 2, group 2 has PP 0, nobody has EP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class util_PermissionsTest {

	@Test
	public void checkPComparesTheSessionGroupsLevel() {
		Application app = RuntimeEnvironment.getApplication();
		Session s = new Session();
		s.setSession_usergroup(1);
		// checkP reads the session through util_Persist, so the group has to be stored again after
		// each change.
		util_Persist.storeSession(app, s);
		boolean[] group1 = {util_Permissions.checkP(app, "PP", 1), util_Permissions.checkP(app, "PP", 2),
				util_Permissions.checkP(app, "PP", 3), util_Permissions.checkP(app, "EP", 0)};
		// At PP level 2, levels 1 and 2 pass and 3 fails; EP fails even at level 0.
		assertArrayEquals(new boolean[]{true, true, false, false}, group1);
		s.setSession_usergroup(2);
		util_Persist.storeSession(app, s);
		// At PP level 0 only a request for level 0 passes.
		assertArrayEquals(new boolean[]{true, false}, new boolean[]{util_Permissions.checkP(app, "PP", 0), util_Permissions.checkP(app, "PP", 1)});
	}
}
