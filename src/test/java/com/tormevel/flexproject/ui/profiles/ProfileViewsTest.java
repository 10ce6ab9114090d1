/*
 * Drives the project screen PROJActivity against a database installed from profile_records.sql,
 * opening each list from its sliding menu and checking what is shown. setUp stores a session for
 * group 1 and then builds the activity for project 1. menu finds the menu child whose text
 * matches, clicks it and hands over to content, which runs the main looper so the fragment commit
 * lands before it reads the view in content_frame. The tests read rows through the adapter, tap
 * them and check the last broadcast intent, the activity title or the text in error_box, and some
 * first change rows through App.db.
 */
package com.tormevel.flexproject.ui.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tormevel.flexconnector.FlexConnect;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.home.CGAApp;
import com.tormevel.flexproject.nfc.NFCWriteDialog;
import com.tormevel.utilities.util_Persist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The project profile's list views, opened from its menu (profile_records.sql). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProfileViewsTest.App.class)
public class ProfileViewsTest {

	/**
	 * Runs FlexConnect.install before CGAApp.onCreate, so the data and provider already exist when
	 * the app starts; the static db lets tests change rows after the activity is up.
	 */
	public static class App extends CGAApp {
		static SQLiteDatabase db;

		@Override
		public void onCreate() {
			db = FlexConnect.install("profile_records.sql");
			super.onCreate();
		}
	}

	/**
	 * Set at field initialisation, so every helper and test shares the one Robolectric application
	 * whose broadcasts and started activities they inspect.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * viewsShowTheirMessageForAProjectWithNone reassigns this and a, so the helpers then work on
	 * the activity for project 2.
	 */
	private ActivityController<PROJActivity> ctl;
	private PROJActivity a;

	@Before
	public void setUp() {
		// The session must be stored before the activity is built; only the employee id, the user
		// group and the timeout are set.
		Session s = new Session();
		s.setSession_eid(1);
		s.setSession_usergroup(1);
		// 3600000 ms is one hour, so the session is still valid for the whole test.
		s.setSession_timeout(System.currentTimeMillis() + 3600000L);
		util_Persist.storeSession(app, s);
		// setup() drives the activity through create, start and resume, so the sliding menu exists
		// when menu is called.
		ctl = Robolectric.buildActivity(PROJActivity.class, new Intent(app, PROJActivity.class).putExtra("projectid", 1)).setup();
		a = ctl.get();
	}

	/** Taps the profile menu item with this label; returns the view it shows. */
	private View menu(String label) {
		ExpandableListView elv = a.findViewById(R.id.slidingmenu_view);
		ExpandableListAdapter ad = elv.getExpandableListAdapter();
		for (int g = 0; g < ad.getGroupCount(); g++) {
			for (int c = 0; c < ad.getChildrenCount(g); c++) {
				// A null convert view makes the adapter inflate a fresh child; the cast assumes
				// each child view is a TextView whose text is the label.
				View v = ad.getChildView(g, c, false, null, elv);
				if (label.equals(((TextView) v).getText().toString())) {
					// The click needs the flat list position, so the group and child indexes are
					// packed first and then mapped; the view reached this way is returned through
					// content.
					elv.performItemClick(v, elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), ad.getChildId(g, c));
					return content();
				}
			}
		}
		// fail throws an AssertionError that names the missing label, so the return below only
		// satisfies the compiler.
		fail(label);
		return null;
	}

	private View content() {
		// Without idling, the fragment transaction started by the click would not yet be committed
		// and findFragmentById would return the previous fragment or null.
		idle();
		// the fragment's view inside the support library's wrapper
		return ((ViewGroup) a.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView()).getChildAt(0);
	}

	/** Runs what the main looper has due in the next frames (fragment commits, layout). */
	private static void idle() {
		// Advances the paused main looper's clock by 100 ms and runs everything due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static View row(ListView lv, int i) {
		// A null convert view makes each call bind a new row, so the texts read come from this
		// position only.
		return lv.getAdapter().getView(i, null, lv);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static void tap(ListView lv, int i) {
		lv.performItemClick(row(lv, i), i, lv.getItemIdAtPosition(i));
	}

	private Intent lastBroadcast() {
		List<Intent> l = shadowOf(app).getBroadcastIntents();
		// Throws if nothing was broadcast; tests call it only after a tap is expected to send one.
		return l.get(l.size() - 1);
	}

	@Test
	public void workOrdersOpenTheTappedOrderAndReturnAtTheRowLeft() {
		String[] views = {"Active Orders", "Closed Orders"};
		// Each pass checks one view of 15 orders: k = 0 starts at "WO 1" and tapping row 3 sends
		// woid 4, while k = 1 starts at "WO 16" and sends woid 19.
		for (int k = 0; k < 2; k++) {
			ListView lv = (ListView) menu(views[k]);
			assertEquals(15, lv.getCount());
			assertEquals("WO " + (1 + 15 * k), text(row(lv, 0), R.id.row_employee_work_order_name));
			// The list is scrolled before the tap so that the position kept across pause and
			// resume is 3.
			lv.setSelection(3);
			idle();
			tap(lv, 3);
			assertEquals("com.tormevel.flextask.viewTask", lastBroadcast().getAction());
			assertEquals(4 + 15 * k, lastBroadcast().getIntExtra("woid", 0));
			ctl.pause().resume();
			// The list is fetched again after resume and the looper idled before its first visible
			// position is read.
			lv = (ListView) content();
			idle();
			assertEquals(3, lv.getFirstVisiblePosition());
		}
		// The title is the one set by the last view opened, the closed orders.
		assertEquals("Northgate Office's Closed Work Orders", a.getTitle().toString());
	}

	@Test
	public void equipmentOpensTheTappedItemAndSearchFiltersByName() {
		ListView lv = (ListView) menu("Equipment List");
		assertEquals(2, lv.getCount());
		assertEquals("Scissor Lift", text(row(lv, 1), R.id.equipment_listview_element_table_description));
		tap(lv, 1);
		assertEquals("com.tormevel.flexeq.viewEquipment", lastBroadcast().getAction());
		assertEquals(2, lastBroadcast().getIntExtra("eqid", 0));

		// The search menu item opens a dialog with its own list; typing "fork" into filter_text
		// narrows it from 2 rows to 1.
		shadowOf(a).clickMenuItem(R.id.m_search);
		Dialog d = ShadowDialog.getLatestDialog();
		ListView dl = d.findViewById(R.id.listView);
		assertEquals(2, dl.getCount());
		((TextView) d.findViewById(R.id.filter_text)).setText("fork");
		assertEquals(1, dl.getCount());
		assertEquals("F2, Forklift", text(row(dl, 0), R.id.equipment_listview_element_table_asset_name));
		tap(dl, 0);
		assertEquals(1, lastBroadcast().getIntExtra("eqid", 0));
		// Tapping a filtered row sends that item's eqid (1) and also dismisses the dialog.
		assertFalse(d.isShowing());
	}

	@Test
	public void subcontractorsListTheProjectsActiveOnes() {
		// These rows are written before the menu is tapped, so the list's query already sees them.
		App.db.execSQL("INSERT INTO suppliertypes (_id, name) VALUES (1, 'Electrical')");
		App.db.execSQL("UPDATE subcontractors SET type = 1 WHERE _id = 1");
		App.db.execSQL("INSERT INTO subprojects (subid, projectid) VALUES (3, 1)");
		ListView lv = (ListView) menu("Subcontractors");
		assertEquals(2, lv.getCount());
		View acme = row(lv, 0);
		assertEquals("Electrical", text(acme, R.id.suppliers_listview_element_table_type));
		// Gamma Roofing's unknown type is blank on the row reused from Acme's
		View gamma = lv.getAdapter().getView(1, acme, lv);
		// The company name texts end in a space.
		assertEquals("Gamma Roofing ", text(gamma, R.id.suppliers_listview_element_table_companyname));
		assertEquals("", text(gamma, R.id.suppliers_listview_element_table_type));
		assertEquals("Acme Electrical ", text(row(lv, 0), R.id.suppliers_listview_element_table_companyname));
		assertEquals("Approved", text(row(lv, 0), R.id.suppliers_listview_element_table_country));
		tap(lv, 0);
		assertEquals("com.tormevel.flex.viewSupplier", lastBroadcast().getAction());
		assertEquals(1, lastBroadcast().getIntExtra("subcontractorid", 0));
	}

	@Test
	public void mandatoryTrainingListsActiveEmployeesWhoFailedAModule() {
		ListView lv = (ListView) menu("Site Induction");
		assertEquals(1, lv.getCount());
		assertEquals("Carter, Ben", text(row(lv, 0), R.id.employee_listview_element_table_lastname));
		assertEquals("Mandatory Training Assessment Failed for- Northgate Office , for the Site Induction", a.getTitle().toString());
		// Each menu call replaces the content, so the "No Courses" and "Basics" entries are
		// checked for their error_box messages in turn.
		assertEquals("Rule has no Courses Set", text(menu("No Courses"), R.id.error_box));
		assertEquals(" There are no outstanding courses required for Northgate Office , for the Basics", text(menu("Basics"), R.id.error_box));
		// Called directly rather than through the menu; content then runs the looper and returns
		// the error view it shows.
		a.processActionTraining(314, "Fire Warden");
		assertEquals("Cannot find Manditory Training Rule", text(content(), R.id.error_box));
	}

	@Test
	public void sublocationsGoDownAndUpSearchAndWriteTags() {
		ListView lv = menu("Areas").findViewById(R.id.elementlistView);
		assertEquals(3, lv.getCount());
		assertEquals("Ground Floor", text(row(lv, 1), R.id.location_name));
		assertEquals("Floor", text(row(lv, 1), R.id.location_category));

		// With the package manager reporting no NFC feature, the tag button only shows a toast.
		row(lv, 1).findViewById(R.id.write_location_tag).performClick();
		assertEquals("NFC not supported", ShadowToast.getTextOfLatestToast());
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		row(lv, 1).findViewById(R.id.write_location_tag).performClick();
		// After FEATURE_NFC is enabled the same button starts NFCWriteDialog, with the tag data
		// passed in the tagInfo extra.
		Intent nfc = shadowOf(app).getNextStartedActivity();
		assertEquals(NFCWriteDialog.class.getName(), nfc.getComponent().getClassName());
		assertEquals("07HFS@@@@@@@@@@@@@0000000000000001", nfc.getStringExtra("tagInfo"));

		// Tapping an area opens a new list of its child areas (one here), and action_back goes
		// back to the 3 top-level areas.
		tap(lv, 1);
		View v = content();
		lv = v.findViewById(R.id.elementlistView);
		assertEquals(1, lv.getCount());
		assertEquals("Reception", text(row(lv, 0), R.id.location_name));
		v.findViewById(R.id.action_back).performClick();
		assertEquals(3, ((ListView) content().findViewById(R.id.elementlistView)).getCount());

		shadowOf(a).clickMenuItem(R.id.m_search);
		Dialog d = ShadowDialog.getLatestDialog();
		ListView dl = d.findViewById(R.id.listView);
		((TextView) d.findViewById(R.id.filter_text)).setText("roof");
		assertEquals(1, dl.getCount());
		assertEquals("Roof Plant", text(row(dl, 0), R.id.location_name));
		// The category button shows a spinner with 2 entries; once the looper has run, the list
		// holds the 2 rows of the first category with Basement first.
		d.findViewById(R.id.imageCategory).performClick();
		Spinner sp = d.findViewById(R.id.spinnerCategory);
		assertEquals(2, sp.getCount());
		idle();
		assertEquals(2, dl.getCount());
		assertEquals("Basement", text(row(dl, 0), R.id.location_name));
		// Passing false selects without animation; after idling only Roof Plant is listed.
		sp.setSelection(1, false);
		idle();
		assertEquals(1, dl.getCount());
		assertEquals("Roof Plant", text(row(dl, 0), R.id.location_name));
	}

	@Test
	public void documentsGoIntoAFolderAndBack() {
		View v = menu("Documents");
		ListView lv = v.findViewById(R.id.elementlistView);
		assertEquals(2, lv.getCount());
		assertEquals("Manuals", text(row(lv, 1), R.id.file_name));
		// Tapping the Manuals folder lists its single file; action_back restores the 2 top-level
		// entries.
		tap(lv, 1);
		v = content();
		lv = v.findViewById(R.id.elementlistView);
		assertEquals(1, lv.getCount());
		assertEquals("Boiler Manual.pdf", text(row(lv, 0), R.id.file_name));
		v.findViewById(R.id.action_back).performClick();
		assertEquals(2, ((ListView) content().findViewById(R.id.elementlistView)).getCount());
	}

	@Test
	public void safetyInspectionsListTheProjectsMonthlyAndWeeklyOnes() {
		ListView lv = (ListView) menu("Monthly Inspections");
		assertEquals(2, lv.getCount());
		assertEquals("85%", text(row(lv, 0), R.id.row_project_monthly_safety_inspections_sas));
		assertEquals("Carter, Ben", text(row(lv, 1), R.id.row_project_monthly_safety_inspections_inspector));

		// The weekly view is a layout holding an expandable list, with one group per week; week 11
		// has 2 inspections and week 12 has 1.
		ExpandableListView wl = menu("Weekly Inspections").findViewById(R.id.expandableListViewMenu);
		ExpandableListAdapter ad = wl.getExpandableListAdapter();
		assertEquals(2, ad.getGroupCount());
		assertEquals("2024 - Week 11", ad.getGroup(0));
		assertEquals(2, ad.getChildrenCount(0));
		assertEquals("2024 - Week 12", ad.getGroup(1));
		assertEquals(1, ad.getChildrenCount(1));
		assertEquals("Northgate Office's Facility Weekly Inspections", a.getTitle().toString());
	}

	@Test
	public void viewsOfAProjectRemovedMeanwhileShowTheErrorView() {
		// The project row is deleted after the activity has started, so every view opened
		// afterwards loads no project.
		App.db.execSQL("DELETE FROM projects WHERE _id = 1");
		// Labels must match the menu text exactly, including the double spaces.
		String[] views = {"Home", "Project  Supervisors", "Project  Users", "Project  Employees", "Project  Qualifications",
				"Audits", "Workplace Inspections", "Monthly Inspections", "Weekly Inspections", "Incident Reports",
				"Active Orders", "Closed Orders", "Equipment List", "Subcontractors", "Site Induction"};
		for (String v : views) {
			// The label is the assertion message, so a failure names the view that broke.
			assertEquals(v, "No records found", text(menu(v), R.id.error_box));
		}
	}

	@Test
	public void viewsShowTheirMessageForAProjectWithNone() {
		// A second activity is built for project 2; ctl and a now point to it, so menu and content
		// read its screens.
		ctl = Robolectric.buildActivity(PROJActivity.class, new Intent(app, PROJActivity.class).putExtra("projectid", 2)).setup();
		a = ctl.get();
		String[][] cases = {
				{"Active Orders", "Eastport Depot has no active work orders"},
				{"Closed Orders", "Eastport Depot has no closed work orders"},
				{"Equipment List", "Eastport Depot has no equipment"},
				{"Subcontractors", "Eastport Depot has no suppliers"},
				{"Monthly Inspections", "Eastport Depot has no monthly safety inspections"},
				{"Weekly Inspections", "No Weekly Inspection for  Eastport Depot"}};
		for (String[] c : cases) {
			assertEquals(c[1], text(menu(c[0]), R.id.error_box));
		}
	}
}
