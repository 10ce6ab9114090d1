package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;

import com.tormevel.flexlibrary.content.model.data.ProjectSupers;
import com.tormevel.flexlibrary.content.provider.data.Provider_ProjectSupers;

/**
 * Reads project supervisor rows through Provider_ProjectSupers.
 */
public class Helper_ProjectSupers {

	public static String TAG = Helper_ProjectSupers.class.getSimpleName();

	/**
	 * The supervisor row with this _id, or null.
	 */
	public static ProjectSupers getItem(Context pContext, int pID){

		ProjectSupers pItem = null;
		Cursor cursor = pContext.getContentResolver().query(Provider_ProjectSupers.CONTENT_URI, null, "_id=?", new String[]{String.valueOf(pID)}, null);
		if ( cursor != null ){
			cursor.moveToFirst();
			pItem = getFromCursor(cursor);
			cursor.close();
		}
		return pItem;
	}

	/**
	 * Reads the row the cursor is on; null when the result has no rows.
	 */
	private static ProjectSupers getFromCursor(Cursor pCursor){

		ProjectSupers pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new ProjectSupers();

			pItem.setEmployeeid(pCursor.getInt(pCursor.getColumnIndex("employeeid")));
		}

		return pItem;
	}
}
