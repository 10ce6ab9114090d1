package com.tormevel.utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Replaces the label variables in a text with the customer's own words from customer_details.
 */
public class util_Customer {

	private static final Uri CONTENT_URI = Provider_Base.getUri("customer_details");

	/**
	 * %PROJECTS% is replaced before %PROJECT% so the shorter name does not eat the longer one.
	 * With no row, or an empty label, the words are "Projects", "Project" and "Work Orders".
	 */
	public static String replaceVariables(Context pContext, String pText) {
		String project = "Project";
		String projects = "Projects";
		String wo = "Work Orders";
		Cursor c = pContext.getContentResolver().query(CONTENT_URI, null, null, null, null);
		if (c != null) {
			if (c.moveToFirst()) {
				project = label(c, "project_label", project);
				projects = label(c, "projects_label", projects);
				wo = label(c, "wo_label", wo);
			}
			c.close();
		}
		return pText.replace("%PROJECTS%", projects).replace("%PROJECT%", project).replace("%WOLABEL%", wo);
	}

	private static String label(Cursor pCursor, String pColumn, String pDefault) {
		String value = pCursor.getString(pCursor.getColumnIndex(pColumn));
		return value == null || value.equals("") ? pDefault : value;
	}
}
