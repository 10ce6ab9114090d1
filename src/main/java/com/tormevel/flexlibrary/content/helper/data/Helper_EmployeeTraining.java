/*
 * Reads training records from the employeetrainingrecord table, with getList running a query and
 * getFromCursor turning each row into a record. ManditoryFailedCheck fetches the still-valid
 * completions for the given modules, then walks every employee row to find who lacks one.
 * getAllProjects first collects the _ids of a project's employees, then fetches all their records
 * in one query.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tormevel.flexlibrary.content.model.data.training.EmployeeTrainingRecord;
import com.tormevel.flexlibrary.content.provider.Provider_Base;
import com.tormevel.flexlibrary.content.provider.data.Provider_EmployeeContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Reads employees' training records from FlexConnect's employeetrainingrecord table.
 */
public class Helper_EmployeeTraining {

	private static final Uri CONTENT_URI = Provider_Base.getUri("employeetrainingrecord");

	/**
	 * The _ids of the employees who failed one of the modules pModuleIds: for that module they
	 * hold no completed record that is still valid (dateexpiry 0 = never expires).
	 */
	public static String[] ManditoryFailedCheck(Context pContext, String[] pModuleIds){

		String[] args = new String[pModuleIds.length + 1];
		System.arraycopy(pModuleIds, 0, args, 0, pModuleIds.length);
		// The expiry test uses seconds since the epoch, bound as the last placeholder after the
		// module ids; modules {"3","7"} give args {"3","7",now} against "moduleid IN (?,?) AND
		// ...".
		args[pModuleIds.length] = String.valueOf(System.currentTimeMillis() / 1000);
		String WhereStr = "moduleid IN ("+TextUtils.join(",", Collections.nCopies(pModuleIds.length, "?"))+") AND datecompleted>0 AND (dateexpiry=0 OR dateexpiry>?)";

		// "employeeid:moduleid" of every valid record
		HashSet<String> passed = new HashSet<String>();
		for (EmployeeTrainingRecord record : getList(pContext, WhereStr, args)) {
			// Joining the employee and module ids into one key lets a single set lookup check a
			// pair; employee 12 with module 7 gives "12:7".
			passed.add(record.getEmployeeid()+":"+record.getModuleid());
		}

		ArrayList<String> failed = new ArrayList<String>();
		// Every employee row is checked, not only those with records, so an employee with no
		// training records at all fails as soon as any module is asked for.
		Cursor cursor  = pContext.getContentResolver().query(Provider_EmployeeContent.CONTENT_URI, new String[]{"_id"}, null, null, null);
		if ( cursor != null ){
			cursor.moveToFirst();
			while  (  ! cursor.isAfterLast() ){
				String eid = cursor.getString(cursor.getColumnIndex("_id"));
				for (String mid : pModuleIds) {
					// The break stops at the first module missing for this employee, so each
					// employee id is added to failed at most once.
					if (!passed.contains(eid+":"+mid)) {
						failed.add(eid);
						break;
					}
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
		return failed.toArray(new String[failed.size()]);
	}

	/**
	 * The training records of the employees whose projectid is pProjectId.
	 */
	public static EmployeeTrainingRecord[] getAllProjects(Context pContext, int pProjectId){

		String[] eids = new String[0];
		Cursor cursor  = pContext.getContentResolver().query(Provider_EmployeeContent.CONTENT_URI, new String[]{"_id"}, "projectid=?", new String[]{String.valueOf(pProjectId)}, null);
		if ( cursor != null ){
			// The array is sized from the row count before the loop fills it, one _id per row.
			eids = new String[cursor.getCount()];
			int x = 0;
			cursor.moveToFirst();
			while  (  ! cursor.isAfterLast() ){
				eids[x] = cursor.getString(cursor.getColumnIndex("_id"));
				x++;
				cursor.moveToNext();
			}
			cursor.close();
		}
		// One placeholder per collected employee id, with the ids themselves bound as the
		// arguments.
		return getList(pContext, "employeeid IN ("+TextUtils.join(",", Collections.nCopies(eids.length, "?"))+")", eids);
	}

	private static EmployeeTrainingRecord[] getList(Context pContext, String pWhere, String[] pArgs){

		EmployeeTrainingRecord[] pList = null;
		Cursor cursor  = pContext.getContentResolver().query(CONTENT_URI, null, pWhere, pArgs, null);

		if ( cursor != null ){
			// Each loop step reads the row the cursor is on, so the array holds the rows in cursor
			// order.
			pList = new EmployeeTrainingRecord[cursor.getCount()];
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
	private static EmployeeTrainingRecord getFromCursor(Cursor  pCursor){

		EmployeeTrainingRecord pItem = null;

		if (pCursor.getCount() == 0){

			pItem  = null;

		} else {

			pItem  = new EmployeeTrainingRecord();

			pItem.setEmployeeid(pCursor.getInt(pCursor.getColumnIndex("employeeid")));
			pItem.setModuleid(pCursor.getInt(pCursor.getColumnIndex("moduleid")));
			pItem.setCertno(pCursor.getString(pCursor.getColumnIndex("certno")));
			pItem.setDatecompleted(pCursor.getLong(pCursor.getColumnIndex("datecompleted")));
			pItem.setDateexpiry(pCursor.getLong(pCursor.getColumnIndex("dateexpiry")));
		}

		return pItem;
	}
}
