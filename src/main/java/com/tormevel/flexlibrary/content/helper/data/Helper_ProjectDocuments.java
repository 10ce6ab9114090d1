package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.data.ProjectDocuments;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Reads a project's document tree (projectdocuments; parent is the enclosing folder, 0 at the
 * root; directory holds the document's URL).
 */
public class Helper_ProjectDocuments {

	public static String TAG = Helper_ProjectDocuments.class.getSimpleName();

	private static final Uri CONTENT_URI = Provider_Base.getUri("projectdocuments");

	/**
	 * The documents of this project directly under pParent (0 = root), by file name.
	 */
	public static ProjectDocuments[] getDocumentTree(Context pContext, int pProjectID, int pParent){

		ProjectDocuments[] pList = new ProjectDocuments[0];
		Cursor cursor = pContext.getContentResolver().query(CONTENT_URI, null, "projectid=? AND parent=?",
				new String[]{String.valueOf(pProjectID), String.valueOf(pParent)}, "filename ASC");

		if ( cursor != null ){
			pList = new ProjectDocuments[cursor.getCount()];
			int x = 0;
			cursor.moveToFirst();
			while ( ! cursor.isAfterLast() ){

				pList[x] = getFromCursor(cursor);
				x++;
				cursor.moveToNext();
			}
			cursor.close();
		}

		return pList;
	}

	/**
	 * The document with this _id, or null.
	 */
	public static ProjectDocuments getProjectDocumentsForId(Context pContext, int pID){

		ProjectDocuments pItem = null;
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
	private static ProjectDocuments getFromCursor(Cursor pCursor){

		ProjectDocuments pItem = null;

		if (pCursor.getCount() == 0){

			pItem = null;

		} else {

			pItem = new ProjectDocuments();

			pItem.setProjdocsid(pCursor.getInt(pCursor.getColumnIndex("_id")));
			pItem.setParent(pCursor.getInt(pCursor.getColumnIndex("parent")));
			pItem.setFilename(pCursor.getString(pCursor.getColumnIndex("filename")));
			pItem.setDirectory(pCursor.getString(pCursor.getColumnIndex("directory")));
		}

		return pItem;
	}
}
