package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;
import android.database.Cursor;

import com.tormevel.flexlibrary.content.model.data.subcontractor.Subcontractor;
import com.tormevel.flexlibrary.content.provider.data.subcontractor.Provider_Subcontractor;

/**
 * Reads subcontractor companies through Provider_Subcontractor.
 */
public class Helper_Subcontractor {

	/**
	 * The row with _id pID, or null when there is none.
	 */
	public static Subcontractor getSubcontractorForId(Context pContext, int pID){

		Subcontractor pItem = null;

		Cursor cursor  = pContext.getContentResolver().query(Provider_Subcontractor.CONTENT_URI, null, "_id=?", new String[]{String.valueOf(pID)}, null);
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
	private static Subcontractor getFromCursor(Cursor  pCursor){

		Subcontractor pItem = null;

		if (pCursor.getCount() == 0){

			pItem  = null;

		} else {

			pItem  = new Subcontractor();

			pItem.setCompanyname(pCursor.getString(pCursor.getColumnIndex("name")));
		}

		return pItem;
	}
}
