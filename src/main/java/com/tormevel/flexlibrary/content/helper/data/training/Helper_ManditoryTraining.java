package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.training.ManditoryTraining;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads the projects' mandatory-training rules from FlexConnect's manditory_training table.
 */
public class Helper_ManditoryTraining {

	private static final Uri CONTENT_URI = Provider_Base.getUri("manditory_training");

	/**
	 * Every rule of project pProjectId.
	 */
	public static ManditoryTraining[] getProjectIDS(Context pContext, int pProjectId){

		ManditoryTraining[] pList = null;
		Cursor cursor  = pContext.getContentResolver().query(CONTENT_URI, null, "projectid=?", new String[]{String.valueOf(pProjectId)}, null);

		if ( cursor != null ){
			pList = new ManditoryTraining[cursor.getCount()];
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
	 * The rule of project pProjectId described pDescription, or null when there is none.
	 */
	public static ManditoryTraining getNameProject(Context pContext, String pDescription, int pProjectId){

		ManditoryTraining pItem = null;

		Cursor cursor  = pContext.getContentResolver().query(CONTENT_URI, null, "description=? AND projectid=?", new String[]{pDescription, String.valueOf(pProjectId)}, null);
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
	private static ManditoryTraining getFromCursor(Cursor  pCursor){

		ManditoryTraining pItem = null;

		if (pCursor.getCount() == 0){

			pItem  = null;

		} else {

			pItem  = new ManditoryTraining();

			pItem.setDescription(pCursor.getString(pCursor.getColumnIndex("description")));
			pItem.setModules(pCursor.getString(pCursor.getColumnIndex("modules")));
		}

		return pItem;
	}
}
