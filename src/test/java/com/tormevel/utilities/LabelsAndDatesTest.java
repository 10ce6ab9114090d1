/*
 * Checks util_Customer.replaceVariables against customer_details from queue.sql, then
 * util_Date.getDatePHP with the default time zone changed.
 */
package com.tormevel.utilities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tormevel.flexconnector.FlexConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

/** The customer's own labels in titles and the date texts of the lists. */
@RunWith(RobolectricTestRunner.class)
public class LabelsAndDatesTest {

	@Test
	public void replaceVariablesUsesTheCustomerLabelsOrTheDefaults() {
		Context ctx = RuntimeEnvironment.getApplication();
		SQLiteDatabase db = FlexConnect.install("queue.sql");
		String text = "%PROJECTS% of %PROJECT%: %WOLABEL%";
		assertEquals("Estate of Site: Jobs", util_Customer.replaceVariables(ctx, text));
		// An empty label and a NULL label both fall back to their default, while the projects
		// label keeps its customer value.
		db.execSQL("UPDATE customer_details SET project_label = '', wo_label = NULL");
		assertEquals("Estate of Project: Work Orders", util_Customer.replaceVariables(ctx, text));
		db.execSQL("DELETE FROM customer_details");
		// With no customer row, every placeholder takes its default.
		assertEquals("Projects of Project: Work Orders", util_Customer.replaceVariables(ctx, text));
	}

	@Test
	public void getDatePHPFormatsSecondsInTheDeviceZone() {
		TimeZone zone = TimeZone.getDefault();
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
			// 5 March 2024 23:30 UTC, a Tuesday.
			assertEquals("05 Mar 2024", util_Date.getDatePHP(1709681400L, "", false));
			// The week format gives week 10 for this time.
			assertEquals("2024 - Week 10", util_Date.getDatePHP(1709681400L, "yyyy - 'Week 'w", false));
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
			// At two hours ahead the same time is 01:30 on 6 March, so the date moves to the next
			// day.
			assertEquals("06 Mar 2024", util_Date.getDatePHP(1709681400L, "", false));
		} finally {
			// The default zone is process-wide, so it is restored even if an assertion fails.
			TimeZone.setDefault(zone);
		}
	}
}
