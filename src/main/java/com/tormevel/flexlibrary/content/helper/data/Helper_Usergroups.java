package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.Usergroup;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads user groups (usergroups).
 */
public class Helper_Usergroups {

	public static String TAG = Helper_Usergroups.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("usergroups");

	/**
	 * The user group with this _id, or null.
	 */
	public static Usergroup getGroupForId(Context pContext, int pID){

		Usergroup pItem = null;
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI, null, "_id=?", new String[]{String.valueOf(pID)}, null);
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
	private static Usergroup getFromCursor(Cursor pCursor){

		Usergroup pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new Usergroup();

			pItem.setName(pCursor.getString(pCursor.getColumnIndex("name")));
			pItem.setSelectprojects(pCursor.getInt(pCursor.getColumnIndex("selectprojects")));
		}

		return pItem;
	}
}
