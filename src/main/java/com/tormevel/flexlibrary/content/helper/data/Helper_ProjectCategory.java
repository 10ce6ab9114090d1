package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tormevel.flexlibrary.content.model.data.ProjectCategory;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

import java.util.Collections;

/**
 * Reads project categories (project_category; a project's catid is a category _id).
 */
public class Helper_ProjectCategory {

	public static String TAG = Helper_ProjectCategory.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("project_category");

	/**
	 * The categories whose _id is one of pIDS, in cursor order; ids with no row are left out.
	 */
	public static ProjectCategory[] getAll_IDS(Context pContext, String[] pIDS){

		ProjectCategory[] pList = new ProjectCategory[0];
		String WhereStr = "_id IN (" + TextUtils.join(",", Collections.nCopies(pIDS.length, "?")) + ")";
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI, null, WhereStr, pIDS, null);

		if ( cursor != null ){
			pList = new ProjectCategory[cursor.getCount()];
			int x = 0;
			cursor.moveToFirst();
			while ( ! cursor.isAfterLast() ){

				pList[x] = getFromCursor(cursor);
				x++;
				cursor.moveToNext();
			}
			cursor.close();
		}

		return pList;
	}

	/**
	 * The category with this _id, or null.
	 */
	public static ProjectCategory getCategory(Context pContext, int pID){

		ProjectCategory pItem = null;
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
	private static ProjectCategory getFromCursor(Cursor pCursor){

		ProjectCategory pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new ProjectCategory();

			pItem.setProjectcategoryId(pCursor.getInt(pCursor.getColumnIndex("_id")));
			pItem.setName(pCursor.getString(pCursor.getColumnIndex("name")));
			pItem.setBackground(pCursor.getString(pCursor.getColumnIndex("background")));
			pItem.setFont(pCursor.getString(pCursor.getColumnIndex("font")));
		}

		return pItem;
	}
}
