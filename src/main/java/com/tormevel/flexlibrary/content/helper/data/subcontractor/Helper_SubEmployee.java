package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.subcontractor.SubEmployee;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads subcontractor employees from FlexConnect's subemployees table.
 */
public class Helper_SubEmployee {

	private static final Uri CONTENT_URI = Provider_Base.getUri("subemployees");

	/**
	 * The row with _id pID, or null when there is none.
	 */
	public static SubEmployee getSubemployee(Context pContext, int pID){

		SubEmployee pItem = null;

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
	private static SubEmployee getFromCursor(Cursor  pCursor){

		SubEmployee pItem = null;

		if (pCursor.getCount() == 0){

			pItem  = null;

		} else {

			pItem  = new SubEmployee();

			pItem.setSubemployeeId(pCursor.getInt(pCursor.getColumnIndex("_id")));
			pItem.setFirstname(pCursor.getString(pCursor.getColumnIndex("firstname")));
			pItem.setSurname(pCursor.getString(pCursor.getColumnIndex("surname")));
			pItem.setUsername(pCursor.getString(pCursor.getColumnIndex("username")));
			pItem.setUsergroup(pCursor.getInt(pCursor.getColumnIndex("usergroup")));
			pItem.setStatus(pCursor.getInt(pCursor.getColumnIndex("status")));
		}

		return pItem;
	}
}
