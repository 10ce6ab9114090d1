package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentCategory;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads equipment categories from FlexConnect's equipmentcategory table.
 */
public class Helper_EquipmentCategory {

	private static final Uri CONTENT_URI = Provider_Base.getUri("equipmentcategory");

	/**
	 * The row with _id pID, or null when there is none.
	 */
	public static EquipmentCategory getGroupForId(Context pContext, int pID){

		EquipmentCategory pItem = null;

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
	private static EquipmentCategory getFromCursor(Cursor  pCursor){

		EquipmentCategory pItem = null;

		if (pCursor.getCount() == 0){

			pItem  = null;

		} else {

			pItem  = new EquipmentCategory();

			pItem.setName(pCursor.getString(pCursor.getColumnIndex("name")));
		}

		return pItem;
	}
}
