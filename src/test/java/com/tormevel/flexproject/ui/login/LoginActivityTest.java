/*
 * Checks the login screen against home.sql, reusing StartTest's application so the same database
 * is installed. Each call of the helper builds a new LoginActivity, runs AsyncTask work inline,
 * fills both fields, presses the setup button and idles the main looper so the result is applied
 * before the assertions.
 */
package com.tormevel.flexproject.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.StartTest;
import com.tormevel.utilities.util_Persist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Login against home.sql's employee and subemployees rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class LoginActivityTest {

	Application app = RuntimeEnvironment.getApplication();

	/** Types the username and password into a new login screen and taps the button. */
	private LoginActivity login(String user, String password) {
		// Runs the login task on the calling thread, so the idle below finishes it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.customer_id)).setText(user);
		((EditText) a.findViewById(R.id.customer_passcode)).setText(password);
		a.findViewById(R.id.customer_setup_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	@Test
	public void employeeAndSubEmployeeLogIn() {
		// Each row is the typed user, the password, and the expected eid/company/group; ' Ann ',
		// with spaces around it, still logs in as employee 1.
		String[][] logins = {{" Ann ", "pw", "1/0/1"}, {"sam", "sp", "5/7/2"}};
		for (String[] l : logins) {
			login(l[0], l[1]);
			Session s = util_Persist.retrieveSession(app);
			assertEquals(l[2], s.getSession_eid() + "/" + s.getCompany() + "/" + s.getSession_usergroup());
			assertEquals(".ui.PersonalHomeActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
		}
	}

	@Test
	public void emptyFieldsAndWrongPasswordAreRefused() {
		// A username of only a space counts as empty.
		login(" ", "pw");
		assertEquals("Username cannot be empty", ShadowToast.getTextOfLatestToast());
		login("ann", " ");
		assertEquals("Password cannot be empty", ShadowToast.getTextOfLatestToast());
		// A wrong password flips the screen to child 1, leaves the session eid at 0 and starts no
		// activity.
		LoginActivity a = login("ann", "sp");
		assertEquals(1, ((ViewFlipper) a.findViewById(R.id.flipper)).getDisplayedChild());
		assertEquals(0, util_Persist.retrieveSession(app).getSession_eid());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
