package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;

import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.provider.data.Provider_Project;

/**
 * Reads project rows through Provider_Project.
 */
public class Helper_Project {

	public static String TAG = Helper_Project.class.getSimpleName();

	/**
	 * The order of project lists, for the sortOrder of Provider_Project queries.
	 */
	public static String getProjectOrder(Context pContext){

		return "name ASC";
	}

	/**
	 * Same as getProjectForId.
	 */
	public static Project getProject(Context pContext, int pID){

		return getProjectForId(pContext, pID);
	}

	/**
	 * The project with this _id, or null.
	 */
	public static Project getProjectForId(Context pContext, int pID){

		Project pItem = null;
		Cursor cursor = pContext.getContentResolver().query(Provider_Project.CONTENT_URI, null, "_id=?", new String[]{String.valueOf(pID)}, null);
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
	private static Project getFromCursor(Cursor pCursor){

		Project pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new Project();

			pItem.setProjectid(pCursor.getInt(pCursor.getColumnIndex("_id")));
			pItem.setSitename(pCursor.getString(pCursor.getColumnIndex("name")));
			pItem.setProjectReference(pCursor.getString(pCursor.getColumnIndex("reference")));
			pItem.setRegion(pCursor.getString(pCursor.getColumnIndex("region")));
			pItem.setCountry(pCursor.getString(pCursor.getColumnIndex("country")));
			pItem.setTelephone(pCursor.getString(pCursor.getColumnIndex("telephone")));
			pItem.setEmail(pCursor.getString(pCursor.getColumnIndex("email")));
			pItem.setEmergencycontact(pCursor.getString(pCursor.getColumnIndex("emergencycontact")));
			pItem.setWebsite(pCursor.getString(pCursor.getColumnIndex("website")));
			pItem.setCoordinates(pCursor.getString(pCursor.getColumnIndex("coordinates")));
		}

		return pItem;
	}
}
