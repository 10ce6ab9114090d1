/*
 * Exercises the attendance-queue helpers against the rows that queue.sql installs: saving, lookups
 * by local id, course, local course and employee, updates and each delete, with row counts checked
 * along the way. The first test walks one saved row through its life and then empties the table;
 * the second checks what each lookup gives when nothing matches.
 */
package com.tormevel.flexlibrary.content.helper.upload.training;

import static com.tormevel.flexlibrary.content.helper.upload.training.Helper_UP_ToolboxAttendance.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.tormevel.flexconnector.FlexConnect;
import com.tormevel.flexlibrary.content.model.upload.UP_TTX_Attendance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The queue of attendance rows waiting to be pushed, in FlexConnect's push_ttx_attendance. */
@RunWith(RobolectricTestRunner.class)
public class Helper_UP_ToolboxAttendanceTest {

	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		// Rows 1, 2: course 40, employees 21 and 22; row 3: local course 9, employee 21; all company 3.
		FlexConnect.install("queue.sql");
	}

	@Test
	public void savesFindsUpdatesAndDeletesQueuedRows() {
		UP_TTX_Attendance a = new UP_TTX_Attendance();
		a.setcId(41);
		a.setCompany(3);
		a.setEid(23);
		a.setSignature("sigD");
		a.setNfc(1);
		// Save returns the new row's URI; its last path segment is the local id, and the count
		// goes from 3 to 4.
		int id = Integer.parseInt(Save(ctx, a).getLastPathSegment());
		assertEquals(4, totalCount(ctx));
		UP_TTX_Attendance saved = getEmployeeCourse(ctx, 41, 23);
		assertEquals(id, saved.getLocalId());
		assertEquals("sigD", saved.getSignature());
		assertEquals(1, saved.getNfc());
		saved.setSubmitted(1);
		assertEquals(1, Update(ctx, saved));
		assertEquals(1, getID(ctx, id).getSubmitted());

		assertEquals(2, getCoursePush(ctx, 40).length);
		assertEquals("sigC", getLocalPush(ctx, 9)[0].getSignature());
		// The boolean picks the column: false matches 40 as a course id, true matches 9 as a local
		// course id.
		assertEquals("sigA", getEmployeeCourse(ctx, 40, 3, 21, false).getSignature());
		assertEquals("sigC", getEmployeeCourse(ctx, 9, 3, 21, true).getSignature());
		assertTrue(checkEmployeeCourse(ctx, 9, 3, 21));
		ArrayList<UP_TTX_Attendance> rows = getIDS(ctx, new ArrayList<>(Arrays.asList(3, 1, 99)));
		assertEquals(2, rows.size());
		// Rows come back in ascending local id, not in the order asked for, and the unknown id 99
		// is skipped.
		assertEquals(1, rows.get(0).getLocalId());
		assertEquals(3, rows.get(1).getLocalId());
		try (Cursor c = getIDS_Cursor(ctx, new ArrayList<>(Arrays.asList(3, 1)))) {
			assertEquals(2, c.getCount());
		}

		assertEquals(1, deleteID(ctx, id));
		// deleteIDs takes the ids as one string; row 2 goes here, so deleteCourse(40) below finds
		// only row 1.
		assertEquals(1, deleteIDs(ctx, "2"));
		assertEquals(1, deleteLocalPush(ctx, 9));
		assertEquals(1, deleteCourse(ctx, 40));
		assertEquals(0, totalCount(ctx));
	}

	@Test
	public void lookupsThatFindNothing() {
		assertNull(getID(ctx, 99));
		assertNull(getEmployeeCourse(ctx, 40, 23));
		assertNull(getEmployeeCourse(ctx, 40, 3, 21, true));
		assertFalse(checkEmployeeCourse(ctx, 9, 3, 22));
		assertFalse(checkEmployeeCourse(ctx, 9, 4, 21));
		assertEquals(0, getCoursePush(ctx, 9).length);
		assertEquals(0, getLocalPush(ctx, 40).length);
		// A fresh attendance's local id matches no row, so nothing is updated.
		assertEquals(0, Update(ctx, new UP_TTX_Attendance()));
		// Both course-40 rows go; deleteAllRows then finds only row 3.
		assertEquals(2, deleteCoursePush(ctx, 40));
		assertEquals(1, deleteAllRows(ctx));
		assertEquals(0, totalCount(ctx));
	}
}
