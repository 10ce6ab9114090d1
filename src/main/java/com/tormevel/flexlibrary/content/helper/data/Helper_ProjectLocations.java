package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.ProjectLocations;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads a project's location tree (projectlocations; parent is the enclosing location, 0 at the
 * top).
 */
public class Helper_ProjectLocations {

	public static String TAG = Helper_ProjectLocations.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("projectlocations");

	/**
	 * The locations of this project directly under pParent (0 = top), by name.
	 */
	public static ProjectLocations[] getProjectTree(Context pContext, int pProjectID, int pParent){

		return getList(pContext, "projectid=? AND parent=?",
				new String[]{String.valueOf(pProjectID), String.valueOf(pParent)});
	}

	/**
	 * Same as getProjectTree, keeping the locations whose name contains pText.
	 */
	public static ProjectLocations[] getProjectTreeFiltred(Context pContext, int pProjectID, int pParent, String pText){

		return getList(pContext, "projectid=? AND parent=? AND name LIKE ?",
				new String[]{String.valueOf(pProjectID), String.valueOf(pParent), "%" + pText + "%"});
	}

	/**
	 * Same as getProjectTree, keeping the locations of location category pCategory.
	 */
	public static ProjectLocations[] getProjectTreeFilterCategory(Context pContext, int pProjectID, int pParent, int pCategory){

		return getList(pContext, "projectid=? AND parent=? AND category=?",
				new String[]{String.valueOf(pProjectID), String.valueOf(pParent), String.valueOf(pCategory)});
	}

	/**
	 * The location with this _id, or null.
	 */
	public static ProjectLocations getProjectLocationsForId(Context pContext, int pID){

		ProjectLocations pItem = null;
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI, null, "_id=?", new String[]{String.valueOf(pID)}, null);
		if ( cursor != null ){
			cursor.moveToFirst();
			pItem = getFromCursor(cursor);
			cursor.close();
		}
		return pItem;
	}

	private static ProjectLocations[] getList(Context pContext, String pWhere, String[] pArgs){

		ProjectLocations[] pList = new ProjectLocations[0];
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI, null, pWhere, pArgs, "name ASC");

		if ( cursor != null ){
			pList = new ProjectLocations[cursor.getCount()];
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
	 * Reads the row the cursor is on; null when the result has no rows.
	 */
	private static ProjectLocations getFromCursor(Cursor pCursor){

		ProjectLocations pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new ProjectLocations();

			pItem.setProjectlocationsId(pCursor.getInt(pCursor.getColumnIndex("_id")));
			pItem.setProjectid(pCursor.getInt(pCursor.getColumnIndex("projectid")));
			pItem.setParent(pCursor.getInt(pCursor.getColumnIndex("parent")));
			pItem.setName(pCursor.getString(pCursor.getColumnIndex("name")));
			pItem.setCategory(pCursor.getInt(pCursor.getColumnIndex("category")));
			pItem.setActive(pCursor.getInt(pCursor.getColumnIndex("active")));
		}

		return pItem;
	}
}
