package com.tormevel.flexlibrary.content.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads FlexConnect's connectionstate rows: the connection code, customer, device kind and the
 * customer's colours.
 */
public class Helper_ConnectionState {

	public static String TAG = Helper_ConnectionState.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("connectionstate");

	/**
	 * Returns the row with this _id, or null when there is none.
	 */
	public static ConnectionState getState(Context pContext, int pID){

		ConnectionState pItem = null;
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
	private static ConnectionState getFromCursor(Cursor pCursor){

		ConnectionState pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new ConnectionState();

			pItem.setConnectionCode(pCursor.getString(pCursor.getColumnIndex("connectioncode")));
			pItem.setCustomerid(pCursor.getString(pCursor.getColumnIndex("customerid")));
			pItem.setPersonalDevice(pCursor.getInt(pCursor.getColumnIndex("personaldevice")) == 1);
			pItem.setColour_dark(pCursor.getString(pCursor.getColumnIndex("colour_dark")));
			pItem.setColour_light(pCursor.getString(pCursor.getColumnIndex("colour_light")));
		}

		return pItem;
	}
}
