/*
 * Tests the project profile screen reached from the project list, reusing the list test's
 * application and its projects.sql data. profile() opens the list for a session, taps a row, and
 * builds PROJActivity from the intent that tap started, so the profile gets the same extras as in
 * normal use. Tests read the sliding menu's section titles, open menu items and go back, and click
 * the contact and file controls to check the intents they start.
 */
package com.tormevel.flexproject.ui.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.FlexNFCProjectSummaryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The project profile, opened from the project list on projects.sql. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FlexNFCProjectSummaryTest.App.class)
public class PROJActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Taps row pRow of the project list of the given user and opens the profile it starts. */
	private PROJActivity profile(int pGroup, int pCompany, int pEid, int pRow) {
		ListView lv = FlexNFCProjectSummaryTest.open(pGroup, pCompany, pEid).findViewById(android.R.id.list);
		// The row view is rendered from the adapter and passed as the clicked view, so no layout
		// pass is needed.
		lv.performItemClick(lv.getAdapter().getView(pRow, null, lv), pRow, 0);
		return Robolectric.buildActivity(PROJActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	private static List<String> sections(Activity a) {
		ExpandableListView m = a.findViewById(R.id.slidingmenu_view);
		List<String> r = new ArrayList<>();
		for (int g = 0; g < m.getExpandableListAdapter().getGroupCount(); g++) {
			// Each group header is rendered on its own, with a null convertView, and its title is
			// read.
			TextView t = m.getExpandableListAdapter().getGroupView(g, true, null, m).findViewById(R.id.slidingmenu_section_title);
			r.add(t.getText().toString());
		}
		return r;
	}

	/** Clicks the view and returns the activity it started. */
	private Intent click(View v) {
		// Returns null when the click starts no activity.
		v.performClick();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void profileShowsTheSummaryHomeAndMenuByPermissions() {
		// For this session, row 3 is Zeta Tower.
		PROJActivity a = profile(1, 0, 7, 3);
		assertEquals("Zeta Tower Profile", a.getTitle().toString());
		assertEquals("Zeta Tower", ((TextView) a.findViewById(R.id.profile_name)).getText().toString());
		// Group 1 sees all eight sections.
		assertEquals(Arrays.asList("Site Details", "Location", "Supervisors", "Employee Details", "Safety Details", "Jobs",
				"Equipment Details", "Subcontractors"), sections(a));

		ExpandableListView m = a.findViewById(R.id.slidingmenu_view);
		ExpandableListAdapter ad = m.getExpandableListAdapter();
		// Site Supervisors, then Site Employees; Back returns to the home from each
		for (int g = 2; g <= 3; g++) {
			View item = ad.getChildView(g, 0, false, null, m);
			// The labels have two spaces after 'Site'.
			assertEquals(g == 2 ? "Site  Supervisors" : "Site  Employees",
					((TextView) item.findViewById(R.id.slidingmenu_sectionitem_label)).getText().toString());
			// The flat position comes from the packed child position, so the click hits this item
			// whatever groups are expanded.
			m.performItemClick(item, m.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, 0)), 0);
			shadowOf(Looper.getMainLooper()).idle();
			// With profile_name gone, the content frame shows the chosen list in place of the
			// home.
			assertNull(a.findViewById(R.id.profile_name));
			// Back returns to the home rather than closing the profile.
			a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			shadowOf(Looper.getMainLooper()).idle();
			assertNotNull(a.findViewById(R.id.profile_name));
			assertTrue(!a.isFinishing());
		}

		// PP only, SI below 2: no Employee, Safety or other sections
		assertEquals(Arrays.asList("Site Details", "Location", "Supervisors"), sections(profile(2, 0, 7, 1)));
		// a subcontractor employee has no work orders
		assertEquals(Arrays.asList("Site Details", "Location", "Supervisors", "Employee Details", "Safety Details",
				"Equipment Details", "Subcontractors"), sections(profile(1, 5, 9, 0)));

		// Project id 99 gives 'Project Not Found', and the profile finishes.
		PROJActivity none = Robolectric.buildActivity(PROJActivity.class, new Intent().putExtra("projectid", 99)).setup().get();
		assertEquals("Project Not Found", ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());
	}

	@Test
	public void contactActionsOnTheHome() {
		PROJActivity a = profile(1, 0, 7, 3);
		// The telephone icon starts ACTION_CALL with a number prefixed by '+'.
		Intent call = click(a.findViewById(R.id.profile_telephone_icon));
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+0123456", call.getDataString());
		assertEquals("tel:+999", click(a.findViewById(R.id.profile_emergency_contact_number)).getDataString());
		// Email goes through a chooser wrapping an ACTION_SENDTO intent.
		Intent chooser = click(a.findViewById(R.id.profile_email));
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The scheme and the scheme-specific part are compared rather than the whole data string.
		assertEquals("mailto:zeta@site.example", mail.getScheme() + ":" + mail.getData().getSchemeSpecificPart());
		Intent web = click(a.findViewById(R.id.profile_web_icon));
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.zeta.example", web.getDataString());
		// Coordinates become a geo query labelled with the project name.
		assertEquals("geo:0,0?q=48.85,2.35(Zeta Tower)", click(a.findViewById(R.id.profile_coordinates_icon)).getDataString());

		// numbers with "+" and https sites are kept as they are
		PROJActivity b = profile(1, 0, 7, 0);
		assertEquals("tel:+3456", click(b.findViewById(R.id.profile_telephone_icon)).getDataString());
		assertEquals("tel:+112", click(b.findViewById(R.id.profile_emergency_contact_number)).getDataString());
		assertEquals("https://alpha.example", click(b.findViewById(R.id.profile_web_icon)).getDataString());
		// an empty emergency contact places no call
		assertNull(click(profile(1, 0, 7, 2).findViewById(R.id.profile_emergency_contact_number)));

		// the document, certificate and full report buttons of the profile's lists
		int[][] buttons = {{R.layout.facility_documents_item, R.id.open_file},
				{R.layout.supplier_training_item_child, R.id.row_employee_training_certificate},
				{R.layout.list_project_monthly_safety_inspection_history, R.id.row_project_monthly_safety_inspections_fullreport}};
		// Each item layout is inflated alone and given a URL tag; a click must open that tag with
		// ACTION_VIEW, so these buttons take their URL from the view's tag.
		for (int[] button : buttons) {
			View v = b.getLayoutInflater().inflate(button[0], null).findViewById(button[1]);
			v.setTag("https://files.example/" + button[1] + ".pdf");
			Intent open = click(v);
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals("https://files.example/" + button[1] + ".pdf", open.getDataString());
		}
	}
}
