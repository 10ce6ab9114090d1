/*
 * Opens PROJActivity directly for a project in profile_people.sql and drives its sliding menu to
 * each people, training and safety view. open() finds a menu child by its label, clicks it, idles
 * the looper for a second and returns the visible non-empty texts of the content frame in
 * depth-first order. texts() can be called again after later clicks. Project 1 has rows for every
 * view and project 2 has none, which the last test uses to check the empty messages.
 */
package com.tormevel.flexproject.ui.profiles;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevel.flexconnector.FlexConnect;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.home.CGAApp;
import com.tormevel.utilities.util_Persist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCloseGuard;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The project profile's people, training and safety views (supervisors, users, employees,
 * qualifications, audits, workplace inspections, incidents), each opened from the profile menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProfilePeopleTest.App.class)
public class ProfilePeopleTest {

	public static class App extends CGAApp {
		@Override
		public void onCreate() {
			// Installs profile_people.sql before the base start-up; the handle is not kept, since
			// these tests read only through the UI.
			FlexConnect.install("profile_people.sql");
			super.onCreate();
		}
	}

	private PROJActivity a;

	private void start(int projectid) {
		Session s = new Session();
		// The user group is the only session field set; every menu item clicked below must appear
		// for group 1.
		s.setSession_usergroup(1);
		util_Persist.storeSession(RuntimeEnvironment.getApplication(), s);
		a = Robolectric.buildActivity(PROJActivity.class, new Intent().putExtra("projectid", projectid)).setup().get();
	}

	/** Clicks the profile menu item with this label and returns the texts of the view it opens. */
	private List<String> open(String label) {
		ExpandableListView m = a.findViewById(R.id.slidingmenu_view);
		ExpandableListAdapter ad = m.getExpandableListAdapter();
		// Searches every group and child by label and throws if none matches, so a renamed or
		// hidden item fails the test.
		for (int g = 0; g < ad.getGroupCount(); g++) {
			for (int c = 0; c < ad.getChildrenCount(g); c++) {
				View v = ad.getChildView(g, c, false, null, m);
				if (((TextView) v.findViewById(R.id.slidingmenu_sectionitem_label)).getText().toString().equals(label)) {
					m.performItemClick(v, m.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
					return texts();
				}
			}
		}
		throw new AssertionError("no menu item " + label);
	}

	private List<String> texts() {
		// One second of looper time lets posted work finish before the texts are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		List<String> l = new ArrayList<>();
		collect(a.findViewById(R.id.content_frame), l);
		return l;
	}

	private ListView list() {
		// Takes the first child of the content frame's first child, which is where each of these
		// views places its list.
		return (ListView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.content_frame)).getChildAt(0)).getChildAt(0);
	}

	/** Provider clients acquired and not yet released, as Robolectric's CloseGuard records them. */
	private static long openProviderClients() throws Exception {
		// Reads Robolectric's private set of open CloseGuards and counts those whose recorded
		// allocation mentions ContentProviderClient; this depends on those private field names.
		Field open = ShadowCloseGuard.class.getDeclaredField("openCloseGuards");
		open.setAccessible(true);
		Field closer = Class.forName("dalvik.system.CloseGuard").getDeclaredField("closerNameOrAllocationInfo");
		closer.setAccessible(true);
		long n = 0;
		for (Object g : (Set<?>) open.get(null)) {
			n += String.valueOf(closer.get(g)).contains("ContentProviderClient") ? 1 : 0;
		}
		return n;
	}

	private static void collect(View v, List<String> l) {
		// Only shown TextViews with text are kept, in depth-first order, which is the order the
		// expected lists use.
		if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) {
			l.add(((TextView) v).getText().toString());
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			collect(((ViewGroup) v).getChildAt(i), l);
		}
	}

	@Test
	public void supervisorsListActiveOnesAndTapOpensTheirEmployee() {
		start(1);
		assertEquals(asList("Carter, Ben", "Night Shift", "Unknown", "Day Shift"), open("Site  Supervisors"));
		assertEquals("Pier Works's Facility Supervisors", a.getTitle());
		ListView lv = list();
		lv.performItemClick(lv.getChildAt(0), 0, lv.getItemIdAtPosition(0));
		// Tapping the first supervisor, Carter, Ben, broadcasts viewEmployee for employee 2.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.tormevel.flex.viewEmployee", i.getAction());
		assertEquals(2, i.getIntExtra("employeeid", -1));
	}

	@Test
	public void usersAreThoseWithProjectPermissionBySurname() {
		// Users are sorted by surname, and each contributes three texts.
		start(1);
		assertEquals(asList("Carter, Ben", "Rigger", "Crew", "Hughes, Alice", "Site Manager", "Manager",
				"Shah, Dev", "Surveyor", "Crew"), open("Site  Users"));
		assertEquals("Pier Works's Facility Users", a.getTitle());
	}

	@Test
	public void employeesListActiveOnesAndTapBroadcastsTheId() throws Exception {
		start(1);
		// Counted before opening, so the check below ignores clients held elsewhere.
		long clients = openProviderClients();
		assertEquals(asList("Hughes, Alice", "Site Manager", "HFS", "Pier Works(PW-1)",
				"Carter, Ben", "Rigger", "HFS", "Pier Works(PW-1)"), open("Site  Employees"));
		// the view releases the provider client it queried through
		assertEquals(clients, openProviderClients());
		assertEquals("Pier Works's Facility Employees", a.getTitle());
		ListView lv = list();
		// Row 1 is Carter, Ben, the same employee 2 as in the supervisor test.
		lv.performItemClick(lv.getChildAt(1), 1, lv.getItemIdAtPosition(1));
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.tormevel.flex.viewEmployee", i.getAction());
		assertEquals(2, i.getIntExtra("employeeid", -1));
	}

	@Test
	public void qualificationsGroupedByModuleOneOpenAtATime() {
		start(1);
		assertEquals(asList("Forklift", "First Aid"), open("Site  Qualifications"));
		assertEquals("Pier Works's Qualifications", a.getTitle());
		ExpandableListView m = a.findViewById(R.id.expandableListViewMenu);
		// With every group collapsed, flat position 1 is the First Aid header.
		m.performItemClick(null, 1, 0);
		assertEquals(asList("Forklift", "First Aid", "Hughes, Alice", "FA-1", "10 Jun 2025", "15 Nov 2023",
				"Carter, Ben", "FA-2", "Non-Expiring"), texts());
		// Neither First Aid row has a certificate link, so the certificate view stays invisible.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.row_employee_training_certificate).getVisibility());
		// Opening Forklift closes First Aid; its row (maybe a reused one) shows the certificate link.
		m.performItemClick(null, 0, 0);
		assertEquals(asList("Forklift", "Carter, Ben", "https://certs.example.com/7", "Non-Expiring", "15 Nov 2023",
				"First Aid"), texts());
		View cert = a.findViewById(R.id.row_employee_training_certificate);
		assertEquals(View.VISIBLE, cert.getVisibility());
		// The certificate URL sits in the view's tag, which is where the profile's certificate
		// button reads it from.
		assertEquals("https://certs.example.com/7", cert.getTag());
	}

	@Test
	public void auditsWithScoreBands() {
		start(1);
		assertEquals(asList("Fire Safety", "Hughes, Alice P(1)", "15 Nov 2023", "80 %",
				"Housekeeping", "Carter, Ben P(1)", "05 Mar 2024", "61 %",
				"Housekeeping", "Hughes, Alice P(1)", "10 Jun 2025", "60 %"), open("Audits"));
		assertEquals("Pier Works's Audits", a.getTitle());
		// With scores of 80, 61 and 60 mapped to green, orange and red, 61 is still orange and 60
		// is already red.
		int[] bands = {R.drawable.status_bar_green, R.drawable.status_bar_orange, R.drawable.status_bar_red};
		for (int i = 0; i < bands.length; i++) {
			assertEquals(bands[i], shadowOf(list().getChildAt(i).findViewById(R.id.textScore).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void workplaceInspectionsWithScoreBands() {
		start(1);
		assertEquals(asList("Scaffold", "Carter, Ben P(1)", "15 Nov 2023", "80 %",
				"Scaffold", "Hughes, Alice P(1)", "05 Mar 2024", "79 %",
				"Scaffold", "Carter, Ben P(1)", "10 Jun 2025", "60 %"), open("Workplace Inspections"));
		assertEquals("Pier Works's Workplace Inspections", a.getTitle());
		// 79 is orange here, so green needs more than 79 and red starts at 60 or below.
		int[] bands = {R.drawable.status_bar_green, R.drawable.status_bar_orange, R.drawable.status_bar_red};
		for (int i = 0; i < bands.length; i++) {
			assertEquals(bands[i], shadowOf(list().getChildAt(i).findViewById(R.id.textScore).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void incidentsShowPersonAndStatus() {
		start(1);
		assertEquals(asList("Near Miss", "Review Completed", "15 Nov 2023", "Carter, Ben", "Dropped bolt",
				"Injury", "Peer Review", "05 Mar 2024", "Reed, Sam",
				"Spill", "Pending", "10 Jun 2025", "Oil"), open("Incident Reports"));
		assertEquals("Pier Works's Incidents", a.getTitle());
		// a row reused after the one without a description shows its description again
		ListView lv = list();
		// Row 1 (Injury, with no description) is rendered first and reused as convertView for row
		// 0, whose description views must be visible again.
		View row = lv.getAdapter().getView(0, lv.getAdapter().getView(1, null, lv), lv);
		assertEquals(View.VISIBLE, row.findViewById(R.id.row_project_incident_descriptionWrapper).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.row_project_incident_description).getVisibility());
	}

	@Test
	public void projectWithoutRowsShowsEachEmptyMessage() {
		// Project 2 is Empty Lot, and each view shows only its empty message.
		start(2);
		assertEquals(asList("Empty Lot has no facility supervisors"), open("Site  Supervisors"));
		assertEquals(asList("Empty Lot has no facility users"), open("Site  Users"));
		assertEquals(asList("Empty Lot has no employees"), open("Site  Employees"));
		// The training message has two spaces before the project name.
		assertEquals(asList("No Training Records for  Empty Lot"), open("Site  Qualifications"));
		assertEquals(asList("Empty Lot has no audits"), open("Audits"));
		assertEquals(asList("Empty Lot has no workplace inspections"), open("Workplace Inspections"));
		assertEquals(asList("Empty Lot has no incidents"), open("Incident Reports"));
	}
}
