package com.tormevel.flexlibrary.content.helper.data.workplaceinspections;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.workplaceinspections.WI_Types;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads workplace-inspection types from FlexConnect's wi_types table.
 */
public class Helper_WIType {

	private static final Uri CONTENT_URI = Provider_Base.getUri("wi_types");

	/**
	 * The row with _id pID, or null when there is none.
	 */
	public static WI_Types getId(Context pContext, int pID){

		WI_Types pItem = null;

		Cursor cursor  = pContext.getContentResolver().query(CONTENT_URI, null, "_id=?", new String[]{String.valueOf(pID)}, null);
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
	private static WI_Types getFromCursor(Cursor  pCursor){

		WI_Types pItem = null;

		if (pCursor.getCount() == 0){

			pItem  = null;

		} else {

			pItem  = new WI_Types();

			pItem.setName(pCursor.getString(pCursor.getColumnIndex("name")));
		}

		return pItem;
	}
}
