package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;

import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.provider.data.Provider_EmployeeContent;

/**
 * Reads employee rows through Provider_EmployeeContent.
 */
public class Helper_Employee {

	public static String TAG = Helper_Employee.class.getSimpleName();

	/**
	 * The employee with this _id, or null.
	 */
	public static Employee getEmployee(Context pContext, int pID){

		return getEmployee(pContext, "_id=?", pID);
	}

	/**
	 * The employee whose userid (the user id that equipment rows store as owner) is this id, or
	 * null.
	 */
	public static Employee getEmployeeForUserId(Context pContext, int pUserID){

		return getEmployee(pContext, "userid=?", pUserID);
	}

	private static Employee getEmployee(Context pContext, String pWhere, int pID){

		Employee pItem = null;
		Cursor cursor = pContext.getContentResolver().query(Provider_EmployeeContent.CONTENT_URI, null, pWhere, new String[]{String.valueOf(pID)}, null);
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
	private static Employee getFromCursor(Cursor pCursor){

		Employee pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new Employee();

			pItem.setEmployeeId(pCursor.getInt(pCursor.getColumnIndex("_id")));
			pItem.setFirstname(pCursor.getString(pCursor.getColumnIndex("firstname")));
			pItem.setSurname(pCursor.getString(pCursor.getColumnIndex("surname")));
			pItem.setProfilepicture(pCursor.getString(pCursor.getColumnIndex("profilepicture")));
			pItem.setStatus(pCursor.getInt(pCursor.getColumnIndex("status")));
			pItem.setUser_active(pCursor.getInt(pCursor.getColumnIndex("user_active")));
			pItem.setUsergroup(pCursor.getInt(pCursor.getColumnIndex("usergroup")));
			pItem.setUsername(pCursor.getString(pCursor.getColumnIndex("username")));
		}

		return pItem;
	}
}
