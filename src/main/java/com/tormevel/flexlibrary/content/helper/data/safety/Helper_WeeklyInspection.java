package com.tormevel.flexlibrary.content.helper.data.safety;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.safety.WeeklyInspection;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads weekly safety inspections from FlexConnect's weeklyinspections table.
 */
public class Helper_WeeklyInspection {

	private static final Uri CONTENT_URI = Provider_Base.getUri("weeklyinspections");

	/**
	 * Every weekly inspection of the project, in the provider's order.
	 */
	public static WeeklyInspection[] getAllProject(Context pContext, int pProjectId){

		WeeklyInspection[] pList = null;
		Cursor cursor  = pContext.getContentResolver().query(CONTENT_URI, null, "projectid=?", new String[]{String.valueOf(pProjectId)}, null);

		if ( cursor != null ){
			pList = new WeeklyInspection[cursor.getCount()];
			int x = 0;
			cursor.moveToFirst();
			while  (  ! cursor.isAfterLast() ){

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
	private static WeeklyInspection getFromCursor(Cursor  pCursor){

		WeeklyInspection pItem = null;

		if (pCursor.getCount() == 0){

			pItem  = null;

		} else {

			pItem  = new WeeklyInspection();

			pItem.setDateofinspection(pCursor.getLong(pCursor.getColumnIndex("dateofinspection")));
		}

		return pItem;
	}
}
