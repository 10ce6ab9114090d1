package com.tormevel.flexlibrary.content.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

import java.util.ArrayList;
import java.util.Collections;

/**
 * FlexConnect's per-table sync schedule: one sync row per table name, with its status and the
 * time of its next sync (next, epoch ms).
 */
public class Helper_Sync {

	public static String TAG = Helper_Sync.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("sync");

	/**
	 * Sets status on the rows of these tables; a table without a row gets one.
	 */
	public static void bulkUpdateStatus(Context pContext, String[] pTables, int pStatus){

		ContentValues values = new ContentValues();
		values.put("status", pStatus);
		bulkUpdate(pContext, pTables, values);
	}

	public static void bulkSetNext(Context pContext, String[] pTables, long pNext){

		bulkSetNext(pContext, pTables, pNext, false);
	}

	/**
	 * Sets next on the rows of these tables; with pStatus true status is set to 1 as well. A table
	 * without a row gets one.
	 */
	public static void bulkSetNext(Context pContext, String[] pTables, long pNext, boolean pStatus){

		ContentValues values = new ContentValues();
		values.put("next", pNext);
		if (pStatus) {
			values.put("status", 1);
		}
		bulkUpdate(pContext, pTables, values);
	}

	/**
	 * One UPDATE for every listed table, then an insert for each table that had no row. A name
	 * listed twice is handled once.
	 */
	private static void bulkUpdate(Context pContext, String[] pTables, ContentValues pValues){

		String WhereStr = "tablename IN (" + TextUtils.join(",", Collections.nCopies(pTables.length, "?")) + ")";

		ArrayList<String> found = new ArrayList<String>();
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI, new String[]{"tablename"}, WhereStr, pTables, null);
		if ( cursor != null ){
			cursor.moveToFirst();
			while ( ! cursor.isAfterLast() ){
				found.add(cursor.getString(0));
				cursor.moveToNext();
			}
			cursor.close();
		}

		pContext.getContentResolver().update(CONTENT_URI, pValues, WhereStr, pTables);

		for (String table : pTables) {
			if (!found.contains(table)) {
				ContentValues values = new ContentValues(pValues);
				values.put("tablename", table);
				pContext.getContentResolver().insert(CONTENT_URI, values);
				found.add(table);
			}
		}
	}
}
