package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.WorkOrderCatgeory;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads work order categories (workorder_category; a work order's category is a category _id).
 */
public class Helper_WorkorderCategory {

	public static String TAG = Helper_WorkorderCategory.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("workorder_category");

	/**
	 * The category with this _id, or null.
	 */
	public static WorkOrderCatgeory getCategory(Context pContext, int pID){

		WorkOrderCatgeory pItem = null;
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
	private static WorkOrderCatgeory getFromCursor(Cursor pCursor){

		WorkOrderCatgeory pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new WorkOrderCatgeory();

			pItem.setName(pCursor.getString(pCursor.getColumnIndex("name")));
			pItem.setBackground(pCursor.getString(pCursor.getColumnIndex("background")));
			pItem.setFont(pCursor.getString(pCursor.getColumnIndex("font")));
		}

		return pItem;
	}
}
