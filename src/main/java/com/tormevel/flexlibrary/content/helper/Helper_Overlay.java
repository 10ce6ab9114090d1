package com.tormevel.flexlibrary.content.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.utilities.HelpOverlay;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * A help overlay is shown once per screen, company and employee: a helpoverlay row records that
 * it was dismissed.
 */
public class Helper_Overlay {

	public static String TAG = Helper_Overlay.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("helpoverlay");

	/**
	 * True when no row exists for this screen, company and employee.
	 */
	public static boolean showScreen(Context pContext, String pScreen, int pCompany, int pEmployeeid){

		int count = 0;
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI,
				new String[]{"count(*) AS count"}, "screen=? AND company=? AND employeeid=?",
				new String[]{pScreen, String.valueOf(pCompany), String.valueOf(pEmployeeid)}, null);
		if ( cursor != null ){
			cursor.moveToFirst();
			count = cursor.getInt(0);
			cursor.close();
		}
		return count == 0;
	}

	public static void Save(Context pContext, HelpOverlay pItem){

		pContext.getContentResolver().insert(CONTENT_URI, getContentValue(pItem));
	}

	private static ContentValues getContentValue(HelpOverlay pItem){

		ContentValues values = new ContentValues();
		values.put("screen", pItem.getScreen());
		values.put("company", pItem.getCompany());
		values.put("employeeid", pItem.getEmployeeid());
		values.put("date", pItem.getDate());

		return values;
	}
}
