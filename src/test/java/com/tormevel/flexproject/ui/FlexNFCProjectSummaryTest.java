/*
 * Drives the project list screen under Robolectric against a database that the test application
 * installs from projects.sql before the base application starts. Each test stores a session for a
 * group, company and employee, ends the shared project cursor manager, and builds a new activity
 * from that session. Rows are read back by rendering every adapter view and joining its four text
 * fields, so each row compares as one string. The assertions cover which projects each session
 * sees, text and category filtering, the title that shows the filter, restoring a filter after
 * recreation, the help overlay, and the sync and logout menu items.
 */
package com.tormevel.flexproject.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.tormevel.flexconnector.FlexConnect;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.home.CGAApp;
import com.tormevel.flexproject.searchlist.cursormanager.ProjectCursorManager;
import com.tormevel.utilities.util_Persist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The project list on projects.sql. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FlexNFCProjectSummaryTest.App.class)
public class FlexNFCProjectSummaryTest {

	/**
	 * Application for every test in this class and in PROJActivityTest; install runs before
	 * super.onCreate so the base start-up already finds the seeded tables.
	 */
	public static class App extends CGAApp {
		/**
		 * Handle returned by install, kept static so tests can change rows or read tables such as
		 * helpoverlay and sync directly.
		 */
		static SQLiteDatabase db;

		@Override
		public void onCreate() {
			db = FlexConnect.install("projects.sql");
			super.onCreate();
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();

	/** Logs in employee pEid of group pGroup and company pCompany and opens the list afresh. */
	public static FlexNFCProjectSummary open(int pGroup, int pCompany, int pEid) {
		return start(pGroup, pCompany, pEid).get();
	}

	/**
	 * Returns the controller rather than the activity so a caller can recreate, pause or resume
	 * it. The session is persisted before the build, so the activity reads it during setup. Ending
	 * the shared cursor manager first makes the new screen query for the new session instead of
	 * keeping an earlier open's cursor.
	 */
	private static ActivityController<FlexNFCProjectSummary> start(int pGroup, int pCompany, int pEid) {
		Session s = new Session();
		s.setSession_usergroup(pGroup);
		s.setCompany(pCompany);
		s.setSession_eid(pEid);
		util_Persist.storeSession(RuntimeEnvironment.getApplication(), s);
		ProjectCursorManager.getProjectSummaryCursorManager(RuntimeEnvironment.getApplication()).finish();
		// setup() runs create, start, resume and the visible step, so the list and the options
		// menu exist when this returns.
		return Robolectric.buildActivity(FlexNFCProjectSummary.class).setup();
	}

	/** Each row as shown: name, region, country and category. */
	private static List<String> rows(Activity a) {
		// Reads the adapter rather than the ListView's children, so every row counts even before
		// layout; a null convertView inflates a fresh row each time.
		ListView lv = a.findViewById(android.R.id.list);
		List<String> r = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			View v = lv.getAdapter().getView(i, null, lv);
			r.add(text(v, R.id.project_listview_element_table_projectname) + "|"
					+ text(v, R.id.project_listview_element_table_region) + "|"
					+ text(v, R.id.project_listview_element_table_country) + "|"
					+ text(v, R.id.project_listview_element_table_category));
		}
		return r;
	}

	/**
	 * A missing id or a view that is not a TextView throws here, which fails the test at that row.
	 */
	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * With submit false only the text-change path filters; with true the submit path also runs,
	 * which is the case that writes the query into the title.
	 */
	private static void search(Activity a, String q, boolean submit) {
		((SearchView) shadowOf(a).getOptionsMenu().findItem(R.id.menu_search).getActionView()).setQuery(q, submit);
	}

	/**
	 * Expected rows in the name|region|country|category form that rows() produces; the first two
	 * are Depots and the last two Offices, which the permission and category tests rely on.
	 */
	private static final String ALPHA = "Alpha Depot (AD)|South|Spain|Depots", BETA = "Beta Depot (BD)|West|Norway|Depots",
			MARY = "St Mary's Office (SM)|East|Italy|Offices", ZETA = "Zeta Tower (ZT)|North|France|Offices";

	@Test
	public void listsTheActiveProjectsTheUserMaySee() {
		// Employee 7 in group 1 sees all four active projects, sorted by name.
		assertEquals(Arrays.asList(ALPHA, BETA, MARY, ZETA), rows(open(1, 0, 7)));
		Activity own = open(2, 0, 7);
		// The same employee in group 2 sees only the two Offices projects.
		assertEquals(Arrays.asList(MARY, ZETA), rows(own));
		// a refresh keeps to them too
		ProjectCursorManager.getProjectSummaryCursorManager(app).notifyDataSetChanged();
		// Only the set of rows is checked after the refresh, so the rows are sorted before the
		// comparison.
		List<String> refreshed = rows(own);
		Collections.sort(refreshed);
		assertEquals(Arrays.asList(MARY, ZETA), refreshed);
		// a search keeps to the permitted projects
		search(own, "depot", false);
		// 'depot' matches Alpha and Beta by name, but neither is permitted for this session, so
		// nothing is left.
		assertEquals(Arrays.asList(), rows(own));
		assertEquals(Arrays.asList(ALPHA, BETA), rows(open(3, 0, 7)));
		// no category permission: every active project
		assertEquals(4, rows(open(3, 0, 8)).size());
		// Employee 9 of company 5 in group 1 sees Alpha only.
		assertEquals(Arrays.asList(ALPHA), rows(open(1, 5, 9)));
	}

	@Test
	public void aReusedRowShowsNoCategoryForAProjectWithoutOne() {
		// Project 5, shown as Beta, gets catid 9; the checks below expect that row to show no
		// category text at all.
		App.db.execSQL("UPDATE projects SET catid = 9 WHERE _id = 5");
		ListView lv = open(1, 0, 7).findViewById(android.R.id.list);
		View zeta = lv.getAdapter().getView(3, null, lv);
		// Zeta is rendered first, and its category cell has white text (0xFFFFFFFF).
		assertEquals(0xFFFFFFFF, ((TextView) zeta.findViewById(R.id.project_listview_element_table_category)).getCurrentTextColor());
		// Passing Zeta's view as convertView mimics list recycling; the checks below require that
		// Zeta's category text, background and colour do not carry over to Beta.
		View beta = lv.getAdapter().getView(1, zeta, lv);
		TextView category = beta.findViewById(R.id.project_listview_element_table_category);
		assertEquals("Beta Depot (BD)|West|Norway|", text(beta, R.id.project_listview_element_table_projectname) + "|"
				+ text(beta, R.id.project_listview_element_table_region) + "|" + text(beta, R.id.project_listview_element_table_country)
				+ "|" + category.getText());
		// No background, and the same text colour as the region cell, means the category cell is
		// back to the plain style.
		assertNull(category.getBackground());
		assertEquals(((TextView) beta.findViewById(R.id.project_listview_element_table_region)).getCurrentTextColor(),
				category.getCurrentTextColor());
	}

	@Test
	public void searchFiltersByNameRegionOrCountryAndResetShowsAll() {
		Activity a = open(1, 0, 7);
		TextView title = a.findViewById(R.id.sel_prev_jobtitle);
		// With no filter the title reads 'Facility'.
		assertEquals("Facility", title.getText().toString());
		search(a, "zeta", false);
		assertEquals(Arrays.asList(ZETA), rows(a));
		// 'SOU' finds Alpha through its region South, so matching ignores case.
		search(a, "SOU", false);
		assertEquals(Arrays.asList(ALPHA), rows(a));
		// 'ital' finds St Mary's Office through its country Italy.
		search(a, "ital", false);
		assertEquals(Arrays.asList(MARY), rows(a));
		// A query containing an apostrophe still finds St Mary's Office.
		search(a, "mary's", false);
		assertEquals(Arrays.asList(MARY), rows(a));
		// the field keeps its text while it has focus and is cleared when it loses it
		SearchView sv = (SearchView) shadowOf(a).getOptionsMenu().findItem(R.id.menu_search).getActionView();
		// The SearchView's inner text field is looked up by its framework resource name, because
		// no public id constant exists for it.
		View field = sv.findViewById(a.getResources().getIdentifier("search_src_text", "id", "android"));
		field.requestFocus();
		assertEquals("mary's", sv.getQuery().toString());
		field.clearFocus();
		assertEquals("", sv.getQuery().toString());
		// Reset stays visible while a filter is applied, even though the field is now empty.
		assertTrue(shadowOf(a).getOptionsMenu().findItem(R.id.menu_reset_search_filters).isVisible());
		// the inactive Closed Yard is also in the North
		search(a, "north", true);
		assertEquals(Arrays.asList(ZETA), rows(a));
		// A submitted query is shown in the title as 'Asset List Filtered: ' followed by the
		// query.
		assertEquals("Asset List Filtered: north", ((TextView) a.findViewById(R.id.sel_prev_jobtitle)).getText().toString());

		// Reset brings back all four rows and the plain title, and hides its own menu item.
		shadowOf(a).clickMenuItem(R.id.menu_reset_search_filters);
		assertEquals(4, rows(a).size());
		assertEquals("Facility", ((TextView) a.findViewById(R.id.sel_prev_jobtitle)).getText().toString());
		assertFalse(shadowOf(a).getOptionsMenu().findItem(R.id.menu_reset_search_filters).isVisible());
	}

	@Test
	public void aRestoredFilterIsAppliedOnceSoAResetStays() {
		// The filter is set before recreate() and must return from saved state.
		ActivityController<FlexNFCProjectSummary> c = start(1, 0, 7);
		search(c.get(), "zeta", false);
		c.recreate();
		assertEquals(Arrays.asList(ZETA), rows(c.get()));
		// After the restored filter is reset, pause and resume must not apply it again; if they
		// did, the list would shrink back to Zeta.
		shadowOf(c.get()).clickMenuItem(R.id.menu_reset_search_filters);
		c.pause().resume();
		assertEquals(4, rows(c.get()).size());
	}

	@Test
	public void categoryMenuFiltersTheList() {
		Activity a = open(1, 0, 7);
		ExpandableListView menu = a.findViewById(R.id.expandableListViewMenu);
		// Group 0 of the side menu holds the categories, and its children are read straight from
		// the adapter.
		menu.expandGroup(0);
		// Unused has only the inactive project
		assertEquals(2, menu.getExpandableListAdapter().getChildrenCount(0));
		// Child 1 of the expanded group is Depots.
		View depots = menu.getExpandableListAdapter().getChildView(0, 1, false, null, menu);
		assertEquals("Depots", ((TextView) depots).getText().toString());
		// Flat position 2 is the header of group 0 at 0, then child 0 at 1, then Depots at 2.
		menu.performItemClick(depots, 2, 0);
		assertEquals(Arrays.asList(ALPHA, BETA), rows(a));
		// A category filter shows in the title as 'Facility: ' followed by the category name.
		assertEquals("Facility: Depots", ((TextView) a.findViewById(R.id.sel_prev_jobtitle)).getText().toString());
	}

	@Test
	public void helpOverlayShowsOnTheFirstVisitOfEachUser() {
		open(1, 0, 7);
		// The overlay appears only after the main looper has run for 500 ms, so the latest dialog
		// must change across the idle.
		Dialog before = ShadowDialog.getLatestDialog();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Dialog overlay = ShadowDialog.getLatestDialog();
		assertNotSame(before, overlay);
		assertTrue(overlay.isShowing());
		// Done dismisses the overlay and records the screen, company and employee in helpoverlay.
		overlay.findViewById(R.id.doneButton).performClick();
		assertFalse(overlay.isShowing());
		Cursor c = App.db.rawQuery("SELECT screen, company, employeeid FROM helpoverlay", null);
		assertTrue(c.moveToFirst());
		assertEquals("flexproject.homescreen|0|7", c.getString(0) + "|" + c.getInt(1) + "|" + c.getInt(2));

		// The same user again: after a second of idling, no newer dialog has replaced the first
		// overlay.
		open(1, 0, 7);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(overlay, ShadowDialog.getLatestDialog());
		// Employee 8 has no helpoverlay row yet, so a new overlay shows.
		open(1, 0, 8);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void syncMarksItsTablesDueAndLogoutEndsTheSession() {
		Activity a = open(1, 0, 7);
		assertTrue(shadowOf(a).getOptionsMenu().findItem(R.id.menu_sync).isVisible());
		// Taken before the click; it bounds the window in which the sync rows' next times must
		// fall.
		long now = System.currentTimeMillis();
		shadowOf(a).clickMenuItem(R.id.menu_sync);
		Cursor c = App.db.rawQuery("SELECT tablename, next FROM sync ORDER BY tablename", null);
		List<String> due = new ArrayList<>();
		while (c.moveToNext()) {
			// A table counts as due when next lies between the pre-click time minus 1000 ms and
			// the current time minus 1000 ms, that is, set to about one second before the click.
			if (c.getLong(1) >= now - 1000 && c.getLong(1) <= System.currentTimeMillis() - 1000) {
				due.add(c.getString(0));
			}
		}
		// These five project tables are marked due, listed in table-name order.
		assertEquals(Arrays.asList("project_category", "project_supers", "projectlocations", "projectpermissions", "projects"), due);
		// The sync table has six rows, so the project screen's sync leaves one of them out of the
		// due window.
		assertEquals(6, c.getCount());
		assertEquals("com.tormevel.flexconnect.doSync", shadowOf(app).getBroadcastIntents().get(0).getAction());
		assertEquals("Update Requested", ShadowToast.getTextOfLatestToast());

		// offline: no Sync
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// The connectivity broadcast, sent with no active network, makes the screen hide Sync.
		app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(shadowOf(a).getOptionsMenu().findItem(R.id.menu_sync).isVisible());

		shadowOf(a).clickMenuItem(R.id.menu_logout);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to logout?", shadowOf(confirm).getMessage().toString());
		// Cancelling keeps the session (eid 7) and leaves the activity open.
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(7, util_Persist.retrieveSession(app).getSession_eid());
		assertFalse(a.isFinishing());
		shadowOf(a).clickMenuItem(R.id.menu_logout);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// An eid of -1 marks the stored session as ended.
		assertEquals(-1, util_Persist.retrieveSession(app).getSession_eid());
		assertEquals("com.tormevel.flexconnector.EmployeeLogout", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
		assertTrue(a.isFinishing());
	}
}
