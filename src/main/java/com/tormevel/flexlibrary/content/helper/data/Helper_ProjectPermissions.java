package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.ProjectPermissions;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads projectpermissions: a row with a projectid lets the employee see that project; a row
 * with a catid above 0 lets the employee see the projects of that category.
 */
public class Helper_ProjectPermissions {

	public static String TAG = Helper_ProjectPermissions.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("projectpermissions");

	/**
	 * The ids of the projects employee pEID may see.
	 */
	public static String[] getEmployee(Context pContext, int pEID){

		return getColumn(pContext, "projectid", "employeeid=? AND projectid>0", String.valueOf(pEID));
	}

	/**
	 * The ids of the employees who may see project pProjectID.
	 */
	public static String[] getProjectIDSforEmployee(Context pContext, int pProjectID){

		return getColumn(pContext, "employeeid", "projectid=?", String.valueOf(pProjectID));
	}

	/**
	 * The category permission of employee pEID, or null when the employee has none.
	 */
	public static ProjectPermissions getUserCategoryPermission(Context pContext, int pEID){

		ProjectPermissions pItem = null;
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI, null, "employeeid=? AND catid>0", new String[]{String.valueOf(pEID)}, null);
		if ( cursor != null ){
			cursor.moveToFirst();
			pItem = getFromCursor(cursor);
			cursor.close();
		}
		return pItem;
	}

	/**
	 * The values of one column of the matching rows, as text.
	 */
	private static String[] getColumn(Context pContext, String pColumn, String pWhere, String pArg){

		String[] pList = new String[0];
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI, new String[]{pColumn}, pWhere, new String[]{pArg}, null);

		if ( cursor != null ){
			pList = new String[cursor.getCount()];
			int x = 0;
			cursor.moveToFirst();
			while ( ! cursor.isAfterLast() ){

				pList[x] = cursor.getString(0);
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
	private static ProjectPermissions getFromCursor(Cursor pCursor){

		ProjectPermissions pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new ProjectPermissions();

			pItem.setCatid(pCursor.getInt(pCursor.getColumnIndex("catid")));
		}

		return pItem;
	}
}
