package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads subprojectpermissions: each row lets a subcontractor employee see one project.
 */
public class Helper_SubProjectPermissions {

	public static String TAG = Helper_SubProjectPermissions.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("subprojectpermissions");

	/**
	 * The ids of the projects subcontractor employee pSubEID may see.
	 */
	public static String[] getEmployee(Context pContext, int pSubEID){

		String[] pList = new String[0];
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI, new String[]{"projectid"}, "subemployeeid=?",
				new String[]{String.valueOf(pSubEID)}, null);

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
}
