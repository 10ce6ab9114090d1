package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.ProjectLocationCategory;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads location categories (projectlocation_category; a location's category is a category _id).
 */
public class Helper_ProjectLocationCategory {

	public static String TAG = Helper_ProjectLocationCategory.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("projectlocation_category");

	/**
	 * The category with this _id, or null.
	 */
	public static ProjectLocationCategory getCategory(Context pContext, int pID){

		ProjectLocationCategory pItem = null;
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
	private static ProjectLocationCategory getFromCursor(Cursor pCursor){

		ProjectLocationCategory pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new ProjectLocationCategory();

			pItem.setLocationcategoryId(pCursor.getInt(pCursor.getColumnIndex("_id")));
			pItem.setName(pCursor.getString(pCursor.getColumnIndex("name")));
			pItem.setBackground(pCursor.getString(pCursor.getColumnIndex("background")));
			pItem.setFont(pCursor.getString(pCursor.getColumnIndex("font")));
		}

		return pItem;
	}
}
