/*
 * Exercises start-up against home.sql: the application object, the splash screen, and the home
 * activity's checks for the connector app and for a valid session, plus its menu. Each test runs
 * AsyncTask work inline and zeroes the static pending count of SyncCheckBinder, so sync state does
 * not leak from one test into the next. Sessions are written straight into persisted storage with
 * a timeout relative to the current time. The home screen is then built and the main looper idled
 * before the started activity is read.
 */
package com.tormevel.flexproject.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.tormevel.flexconnector.FlexConnect;
import com.tormevel.flexconnector.SyncCheckBinder;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.home.CGAApp;
import com.tormevel.flexproject.ui.login.LoginActivity;
import com.tormevel.flexproject.utils.ConnectControl;
import com.tormevel.utilities.util_Persist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start: app, splash, host check, session check and the home menu (home.sql). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class StartTest {

	/**
	 * One hour in milliseconds, used for session timeouts.
	 */
	static final long HOUR = 3600000L;
	/**
	 * Set by App.onCreate before CGAApp starts, so tests can run SQL checks directly.
	 */
	static SQLiteDatabase db;
	Application app;

	public static class App extends CGAApp {
		@Override
		public void onCreate() {
			db = FlexConnect.install("home.sql");
			super.onCreate();
		}
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Runs AsyncTask bodies on the calling thread, so their results are in place when setup
		// returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// A non-zero value makes the home screen show its sync wait instead of opening the
		// summary, so each test starts from zero.
		SyncCheckBinder.pending = 0;
	}

	/** Stores a session of employee (company 0) or sub-employee eid, ending ttl ms from now. */
	static void store(Application app, int eid, int company, int group, long ttl) {
		Session s = new Session();
		s.setSession_eid(eid);
		s.setCompany(company);
		s.setSession_usergroup(group);
		// A negative ttl stores a session that has already ended.
		s.setSession_timeout(System.currentTimeMillis() + ttl);
		util_Persist.storeSession(app, s);
	}

	private PersonalHomeActivity home() {
		PersonalHomeActivity a = Robolectric.buildActivity(PersonalHomeActivity.class).setup().get();
		// Three seconds of looper time lets delayed start-up work run before the result is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return a;
	}

	private String next() {
		Intent i = shadowOf(app).getNextStartedActivity();
		// Null when no activity was started; otherwise the class name relative to the package,
		// such as '.ui.PersonalHomeActivity'.
		return i == null ? null : i.getComponent().getShortClassName();
	}

	private int count(String sql, String... args) {
		// A count query always returns exactly one row, so the first column of the first row is
		// the result.
		try (Cursor c = db.rawQuery(sql, args)) {
			c.moveToFirst();
			return c.getInt(0);
		}
	}

	@Test
	public void startStoresStateRecordsCrashesAndSplashEnablesSync() throws Exception {
		// Application start has stored a connection state whose code is HOME-1.
		assertEquals("HOME-1", util_Persist.retrieveConnectionState(app).getConnectionCode());
		// An uncaught exception on another thread must reach the app's handler, which stores a
		// positive APP_CRASH value.
		Thread t = new Thread(() -> {
			throw new IllegalStateException("crash");
		});
		t.start();
		t.join();
		assertTrue(util_Persist.retrieveLong(app, "APP_CRASH") > 0);

		Robolectric.buildActivity(SplashActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(".ui.PersonalHomeActivity", next());
		// Every table listed in CONNECT_ENABLE now has sync status 1.
		assertEquals(ConnectControl.CONNECT_ENABLE.length, count("SELECT count(*) FROM sync WHERE status=1"));
	}

	@Test
	@Config(application = CGAApp.class)
	public void withoutFlexConnectAsksToInstallIt() {
		// Under the plain CGAApp, FlexConnect.install is never called, which the test treats as
		// the connector app being absent.
		ActivityController<PersonalHomeActivity> c = Robolectric.buildActivity(PersonalHomeActivity.class).setup();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("FlexConnect Application", shadowOf(d).getTitle());
		// The neutral button opens the connector's store listing.
		d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.tormevel.flexconnector",
				shadowOf(app).getNextStartedActivity().getDataString());
		// Back closes the screen without the receiver that was never registered
		c.pause().stop().destroy();
	}

	@Test
	public void validSessionWaitsForSyncThenOpensSummaryWithPermission() {
		// The session ends in half an hour; the assertion below expects opening home to have
		// pushed it further out.
		store(app, 1, 0, 1, HOUR / 2);
		SyncCheckBinder.pending = 2;
		ActivityController<PersonalHomeActivity> c = Robolectric.buildActivity(PersonalHomeActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		PersonalHomeActivity a = c.get();
		assertTrue(util_Persist.retrieveSession(app).getSession_timeout() > System.currentTimeMillis() + HOUR / 2);
		assertEquals("Sync in Operation\nPlease Wait", ((TextView) a.findViewById(R.id.syncText)).getText().toString());
		assertNull(next());
		// leaving and coming back keeps one poll running, so the summary opens once
		c.pause().resume();
		// Clearing pending lets the one running poll see that sync has finished.
		SyncCheckBinder.pending = 0;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(".ui.FlexNFCProjectSummary", next());
		// A second null shows the summary was started only once.
		assertNull(next());

		// Employee 2 in group 2 lacks permission: home finishes, starts nothing and shows the
		// toast.
		store(app, 2, 0, 2, HOUR);
		assertTrue(home().isFinishing());
		assertNull(next());
		assertEquals("You do not have suffient permissions to View Site information.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void invalidSessionsGoToLogin() {
		// none; expired; unknown employee; inactive employee; sub-employee with status 0
		long[][] cases = {{0, 0, 1}, {1, 0, -1}, {9, 0, 1}, {3, 0, 1}, {6, 7, 1}};
		// Each row is eid, company and ttl in hours; eid 0 stores nothing, which works only as the
		// first case, before any session has been written.
		for (long[] c : cases) {
			if (c[0] > 0) {
				store(app, (int) c[0], (int) c[1], 1, c[2] * HOUR);
			}
			assertTrue(home().isFinishing());
			assertEquals(".ui.login.LoginActivity", next());
			// Each rejected session is cleared to eid -1.
			assertEquals(-1, util_Persist.retrieveSession(app).getSession_eid());
		}
	}

	@Test
	public void personalDeviceIgnoresTimeoutAndSupportSkipsStatus() {
		ConnectionState cs = util_Persist.retrieveConnectionState(app);
		cs.setPersonalDevice(true);
		util_Persist.storeConnectionState(app, cs);
		// On a personal device, a session that ended an hour ago still opens the summary.
		store(app, 1, 0, 1, -HOUR);
		home();
		assertEquals(".ui.FlexNFCProjectSummary", next());

		cs.setPersonalDevice(false);
		util_Persist.storeConnectionState(app, cs);
		// Employee 4 gets through on an ordinary device, which the test name ties to skipping the
		// status check.
		store(app, 4, 0, 1, HOUR);
		home();
		assertEquals(".ui.FlexNFCProjectSummary", next());
	}

	@Test
	public void homeMenuSyncsHidesSyncOfflineAndLogsOut() {
		// Sub-employee 5 of company 7.
		store(app, 5, 7, 1, HOUR);
		SyncCheckBinder.pending = 1;
		PersonalHomeActivity a = home();
		shadowOf(a).clickMenuItem(R.id.menu_sync);
		// Sync from home marks tables due five minutes in the past; 20 rows must lie within 5 s of
		// that time.
		String due = String.valueOf(System.currentTimeMillis() - 300000L);
		assertEquals(20, count("SELECT count(*) FROM sync WHERE status=1 AND abs(next-?)<5000", due));
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.tormevel.flexconnect.doSync".equals(i.getAction())));
		assertEquals("Update Requested", ShadowToast.getTextOfLatestToast());

		RoboMenu m = new RoboMenu(a);
		// The options menu is rebuilt on a fresh RoboMenu to read Sync's visibility before and
		// after going offline.
		a.onCreateOptionsMenu(m);
		assertTrue(m.findItem(R.id.menu_sync).isVisible());
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		a.onCreateOptionsMenu(m = new RoboMenu(a));
		assertFalse(m.findItem(R.id.menu_sync).isVisible());

		shadowOf(a).clickMenuItem(R.id.mnu_logout);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-1, util_Persist.retrieveSession(app).getSession_eid());
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.tormevel.flexconnector.EmployeeLogout".equals(i.getAction())));
	}
}
