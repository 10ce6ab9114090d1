package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.training.TrainingModule;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads training modules from FlexConnect's trainingmodules table.
 */
public class Helper_TrainingModules {

	private static final Uri CONTENT_URI = Provider_Base.getUri("trainingmodules");

	/**
	 * The row with _id pID, or null when there is none.
	 */
	public static TrainingModule getModule(Context pContext, int pID){

		TrainingModule pItem = null;

		Cursor cursor  = pContext.getContentResolver().query(CONTENT_URI, null, "_id=?", new String[]{String.valueOf(pID)}, null);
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
	private static TrainingModule getFromCursor(Cursor  pCursor){

		TrainingModule pItem = null;

		if (pCursor.getCount() == 0){

			pItem  = null;

		} else {

			pItem  = new TrainingModule();

			pItem.setModulelistId(pCursor.getInt(pCursor.getColumnIndex("_id")));
			pItem.setName(pCursor.getString(pCursor.getColumnIndex("name")));
		}

		return pItem;
	}
}
