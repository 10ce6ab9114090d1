package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.subcontractor.SupplierTypes;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads subcontractor types from FlexConnect's suppliertypes table.
 */
public class Helper_SupplierTypes {

	private static final Uri CONTENT_URI = Provider_Base.getUri("suppliertypes");

	/**
	 * The row with _id pID, or null when there is none.
	 */
	public static SupplierTypes getType(Context pContext, int pID){

		SupplierTypes pItem = null;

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
	private static SupplierTypes getFromCursor(Cursor  pCursor){

		SupplierTypes pItem = null;

		if (pCursor.getCount() == 0){

			pItem  = null;

		} else {

			pItem  = new SupplierTypes();

			pItem.setName(pCursor.getString(pCursor.getColumnIndex("name")));
		}

		return pItem;
	}
}
