package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads which subcontractors work on which project, from FlexConnect's subprojects table.
 */
public class Helper_SubProjects {

	private static final Uri CONTENT_URI = Provider_Base.getUri("subprojects");

	/**
	 * The ids of the subcontractors working on project pProjectId; an empty array when none.
	 */
	public static String[] getSIDforPID(Context pContext, String pProjectId){

		String[] pList = null;
		Cursor cursor  = pContext.getContentResolver().query(CONTENT_URI, new String[]{"subid"}, "projectid=?", new String[]{pProjectId}, null);

		if ( cursor != null ){
			pList = new String[cursor.getCount()];
			int x = 0;
			cursor.moveToFirst();
			while  (  ! cursor.isAfterLast() ){

				pList[x] = cursor.getString(cursor.getColumnIndex("subid"));
				x++;
				cursor.moveToNext();
			}
			cursor.close();
		}
		return pList;
	}
}
