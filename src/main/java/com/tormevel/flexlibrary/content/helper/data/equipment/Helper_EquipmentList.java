package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;
import android.database.Cursor;

import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentList;
import com.tormevel.flexlibrary.content.provider.data.equipment.Provider_EquipmentList;

/**
 * Reads a project's equipment through Provider_EquipmentList. The active column holds the
 * equipment status: 0 deleted, 10 decommissioned, 1 to 9 in service.
 */
public class Helper_EquipmentList {

	/**
	 * The project's equipment that is not decommissioned. With pInService true the deleted rows
	 * (active 0) are left out as well, as in the project's equipment list.
	 */
	public static EquipmentList[] getProjectNoDecomnmissioned(Context pContext, int pProjectId, boolean pInService){

		String WhereStr = "projectid=? AND active<>10";
		if (pInService) {
			WhereStr = "projectid=? AND active>0 AND active<10";
		}
		return getList(pContext, WhereStr, new String[]{String.valueOf(pProjectId)});
	}

	/**
	 * Same as getProjectNoDecomnmissioned with true, for the rows whose name contains pText.
	 */
	public static EquipmentList[] filterQueryNoDecomnmissioned(Context pContext, int pProjectId, String pText){

		String WhereStr = "projectid=? AND active>0 AND active<10 AND name LIKE ?";
		return getList(pContext, WhereStr, new String[]{String.valueOf(pProjectId), "%"+pText+"%"});
	}

	private static EquipmentList[] getList(Context pContext, String pWhere, String[] pArgs){

		EquipmentList[] pList = null;
		Cursor cursor  = pContext.getContentResolver().query(Provider_EquipmentList.CONTENT_URI, null, pWhere, pArgs, null);

		if ( cursor != null ){
			pList = new EquipmentList[cursor.getCount()];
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
	private static EquipmentList getFromCursor(Cursor  pCursor){

		EquipmentList pItem = null;

		if (pCursor.getCount() == 0){

			pItem  = null;

		} else {

			pItem  = new EquipmentList();

			pItem.setEquipmentlistId(pCursor.getInt(pCursor.getColumnIndex("_id")));
			pItem.setName(pCursor.getString(pCursor.getColumnIndex("name")));
			pItem.setModel(pCursor.getString(pCursor.getColumnIndex("model")));
			pItem.setAssetno(pCursor.getString(pCursor.getColumnIndex("assetno")));
			pItem.setPicture(pCursor.getString(pCursor.getColumnIndex("picture")));
		}

		return pItem;
	}
}
