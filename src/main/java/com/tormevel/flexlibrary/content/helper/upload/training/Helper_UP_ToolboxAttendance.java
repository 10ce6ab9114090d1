/*
 * Reads, writes and deletes the attendance rows queued for upload, all through the content
 * resolver at Push_TTX_Attendance.CONTENT_URI. Each lookup or delete builds its where string by
 * joining integer ids into column comparisons. getFromCursor turns a row into a UP_TTX_Attendance,
 * and getContentValue turns one back into column values. So the column names in those two methods
 * must agree with each other and with the provider. Lookups return arrays, lists, single items or
 * an unread cursor, while deletes and updates return the resolver's count of affected rows.
 */
package com.tormevel.flexlibrary.content.helper.upload.training;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.helper.Helper_Base;
import com.tormevel.flexlibrary.content.helper.upload.equipment.Helper_EQ_CheckIn;
import com.tormevel.flexlibrary.content.model.upload.UP_TTX_Attendance;
import com.tormevel.flexlibrary.content.provider.upload.Push_TTX_Attendance;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;

public class Helper_UP_ToolboxAttendance  implements Helper_Base {
	
	  public static String TAG = Helper_EQ_CheckIn.class.getSimpleName(); 

	@Override
    public boolean insertList(Context pContext, ArrayList pData) {
		return false;
    }
	
	/**
	 * Asks the provider for a count(*) projection, so the result has one row whose first column
	 * holds the total.
	 */
	public static int totalCount(Context pContext) {
		 int count = 0;
         Cursor cursor = pContext.getContentResolver().query(Push_TTX_Attendance.CONTENT_URI, 
         		   new String[]{"count(*) AS count"}, null, null, null);
         cursor.moveToFirst();
         count = cursor.getInt(0);
         cursor.close();
         return count;
    }
	
	/**
	 * Returns every queued row whose courseid equals CID, one array slot per cursor row. A null
	 * cursor gives null; an empty result gives a zero-length array, because the loop sees
	 * isAfterLast at once.
	 */
	public static UP_TTX_Attendance[] getCoursePush(Context pContext, int CID){

    	UP_TTX_Attendance[] UP_TTX_Attendance = null;
    	// For CID 12 this builds courseid='12'.
    	String WhereStr = "courseid='"+CID+"'";
    	Cursor cursor  = pContext.getContentResolver().query(Push_TTX_Attendance.CONTENT_URI, null, WhereStr, null, null);

    	if ( cursor != null ){	
	    	UP_TTX_Attendance = new UP_TTX_Attendance[cursor.getCount()];
		    int x = 0;
		    cursor.moveToFirst();
		    while  (  ! cursor.isAfterLast() ){
		    	
		    	UP_TTX_Attendance[x] = getFromCursor(cursor);
		    	x++;
		    	cursor.moveToNext();
		    }
		    cursor.close();
    	}

		  return UP_TTX_Attendance;
				
    }
	
	/**
	 * Same walk as getCoursePush, but it matches the lcid column instead of courseid.
	 */
	public static UP_TTX_Attendance[] getLocalPush(Context pContext, int CID){

    	UP_TTX_Attendance[] UP_TTX_Attendance = null;
    	String WhereStr = "lcid='"+CID+"'";
    	Cursor cursor  = pContext.getContentResolver().query(Push_TTX_Attendance.CONTENT_URI, null, WhereStr, null, null);

    	if ( cursor != null ){	
	    	UP_TTX_Attendance = new UP_TTX_Attendance[cursor.getCount()];
		    int x = 0;
		    cursor.moveToFirst();
		    while  (  ! cursor.isAfterLast() ){
		    	
		    	UP_TTX_Attendance[x] = getFromCursor(cursor);
		    	x++;
		    	cursor.moveToNext();
		    }
		    cursor.close();
    	}

		  return UP_TTX_Attendance;
				
    }
	
	/**
	 * Reads the cursor's current row by column name, so the cursor must already sit on a row. It
	 * returns null when the cursor holds no rows, which is how the single-row lookups below report
	 * no match.
	 */
	private static UP_TTX_Attendance getFromCursor(Cursor  pCursor){
	  	  
		UP_TTX_Attendance pItem = null;
		
		
		if (pCursor.getCount() == 0){
	
			pItem  = null;
			
		} else {
			
			pItem  = new UP_TTX_Attendance();
	
			
			pItem.setLocalId(pCursor.getInt(pCursor.getColumnIndex("_id")));
			pItem.setcId(pCursor.getInt(pCursor.getColumnIndex("courseid")));
			pItem.setLcId(pCursor.getInt(pCursor.getColumnIndex("lcid")));
			pItem.setCompany(pCursor.getInt(pCursor.getColumnIndex("company")));
			pItem.setEid(pCursor.getInt(pCursor.getColumnIndex("employeeid")));
			pItem.setSignature(pCursor.getString(pCursor.getColumnIndex("signature")));
			pItem.setSubmitted(pCursor.getInt(pCursor.getColumnIndex("submitted")));
			pItem.setNfc(pCursor.getInt(pCursor.getColumnIndex("nfc")));
			
		}

		return pItem;
	
	}
	
	
	/**
	 * FULL adds _id. Save and Update both pass false, so the row id is never written from the
	 * item.
	 */
	private static ContentValues getContentValue(UP_TTX_Attendance pItem, Boolean FULL ){
		
		ContentValues values = new ContentValues();
		if (FULL) {
			values.put("_id", pItem.getLocalId());
		}	
		values.put("courseid",pItem.getcId() );
		values.put("lcid", pItem.getLcId());
		values.put("company", pItem.getCompany());
		values.put("employeeid", pItem.getEid());
		values.put("signature",pItem.getSignature() );
		values.put("submitted",pItem.getSubmitted() );
		values.put("nfc", pItem.getNfc());
		
		return values;
		
	}
	
	
	/**
	 * Removes every queued row and returns how many were deleted.
	 */
	public static int deleteAllRows(Context pContext){

		 return pContext.getContentResolver().delete(Push_TTX_Attendance.CONTENT_URI,null, null);

	}
	
	public static int deleteID(Context pContext, int ID){
		
		// ID goes in unquoted, so ID 5 gives _id=5.
		String WhereStr = "_id="+ID;
	
		return pContext.getContentResolver().delete(Push_TTX_Attendance.CONTENT_URI,WhereStr, null);
	}
	
	/**
	 * Takes the id as a string and compares it as one quoted value, so "5" gives _id='5'.
	 */
	public static int deleteIDs(Context pContext, String ID) {
		
		String WhereStr = "_id='"+ID+"'";
		
		return pContext.getContentResolver().delete(Push_TTX_Attendance.CONTENT_URI,WhereStr, null);
	}

	/**
	 * Builds the same courseid clause as deleteCourse below.
	 */
	public static int deleteCoursePush(Context pContext, int CID){
		
		String WhereStr = "courseid='"+CID+"'";
		return pContext.getContentResolver().delete(Push_TTX_Attendance.CONTENT_URI,WhereStr, null);
		
	}
	
	public static int deleteLocalPush(Context pContext, int CID){
		
		String WhereStr = "lcid='"+CID+"'";
		return pContext.getContentResolver().delete(Push_TTX_Attendance.CONTENT_URI,WhereStr, null);
		
	}
	

	public static int deleteCourse(Context pContext, int ID){
		
		String WhereStr = "courseid='"+ID+"'";
		return pContext.getContentResolver().delete(Push_TTX_Attendance.CONTENT_URI,WhereStr, null);
		
	}

	/**
	 * Turns the id list into an IN clause, so [3, 7] gives _id IN (3, 7). Items come back in
	 * cursor order, not in the order of IDS.
	 */
	public static ArrayList<UP_TTX_Attendance> getIDS(Context pContext, ArrayList<Integer> IDS){
       ArrayList<UP_TTX_Attendance> list = new ArrayList<UP_TTX_Attendance>();

   	       String[] inControl = new String[IDS.size()];
            int x = 0;
	        for (int lID: IDS){
	         
	        	inControl[x] = String.valueOf(lID);
	        	x++;
	         }
	        
	        String Where =  "_id IN ("+util_String.implode(", ", inControl)+") ";   
	     
	    	Cursor c = pContext.getContentResolver().query(Push_TTX_Attendance.CONTENT_URI, null, Where , null, null);
	    	
	        // moveToFirst is false when nothing matched, which leaves the list empty.
	        if ( c != null  && c.moveToFirst()  ){
	      	  if ( c != null ){
	      	  do {
	      		  UP_TTX_Attendance pItem = getFromCursor(c);
	      		  list.add(pItem);
	      	   } while (c.moveToNext());
	      	  }
	        } 
	        c.close();
		 return list;
    }
	@SuppressWarnings("resource")
	public static boolean checkEmployeeCourse(Context pContext, int courseid, int companyid, int employeeid){
		
		UP_TTX_Attendance pItem = null;
		boolean pFound = false;
		String WhereStr = "lcid='"+courseid+"' AND company='"+companyid+"' AND employeeid='"+employeeid+"' ";
		Cursor cursor  = pContext.getContentResolver().query(Push_TTX_Attendance.CONTENT_URI, null, WhereStr, null, null);
		if ( cursor != null ){	
			 
			 cursor.moveToFirst();
			 pItem = getFromCursor(cursor);
			 cursor.close();
			 if (pItem != null && pItem.getLocalId() > 0){
				 pFound = true;
			 }
		} 
		return pFound;
	}
	
	/**
	 * Returns the row with this _id, or null when none matches.
	 */
	public static UP_TTX_Attendance getID(Context pContext, int pID){
		
		UP_TTX_Attendance pItem = null;
		
		String WhereStr = "_id='"+pID+"'";
		Cursor cursor  = pContext.getContentResolver().query(Push_TTX_Attendance.CONTENT_URI, null, WhereStr, null, null);
		if ( cursor != null ){	
			 
			 cursor.moveToFirst();
			 pItem = getFromCursor(cursor);
			 cursor.close();
		} 
		return pItem;
	}
	
	/**
	 * Returns the first row matching course and employee, whatever its company; null when nothing
	 * matches.
	 */
	public static UP_TTX_Attendance getEmployeeCourse(Context pContext, int CID, int EID){
		
		UP_TTX_Attendance pItem = null;
		
		String WhereStr = "courseid='"+CID+"' AND employeeid='"+EID+"'";
		
		Cursor cursor  = pContext.getContentResolver().query(Push_TTX_Attendance.CONTENT_URI, null, WhereStr, null, null);
		if ( cursor != null ){	
			 
			 cursor.moveToFirst();
			 pItem = getFromCursor(cursor);
			 cursor.close();
		} 
		return pItem;
	}
	
	@SuppressWarnings("resource")
	public static UP_TTX_Attendance getEmployeeCourse(Context pContext, int courseID, int companyid,int EID, boolean Local){
			
			UP_TTX_Attendance pItem = null;
			
			String WhereStr = "courseid='"+courseID+"' AND employeeid='"+EID+"' AND company='"+companyid+"'";
			if (Local) {
			  WhereStr = "lcid='"+courseID+"' AND employeeid='"+EID+"' AND company='"+companyid+"'";
			}
			Cursor cursor  = pContext.getContentResolver().query(Push_TTX_Attendance.CONTENT_URI, null, WhereStr, null, null);
			
			if ( cursor != null ){	
				// Logs the number of matching rows under the tag TTX.
				L.i("TTX", cursor.getCount()+"");
				 cursor.moveToFirst();
				 pItem = getFromCursor(cursor);
				 cursor.close();
			} 
			return pItem;
	   }

	/**
	 * Uses the same IN clause as getIDS but hands back the cursor without reading it.
	 */
	public static Cursor getIDS_Cursor(Context pContext, ArrayList<Integer> IDS){
		
	   	   String[] inControl = new String[IDS.size()];
           int x = 0;
	        for (int lID: IDS){
	         
	        	inControl[x] = String.valueOf(lID);
	        	x++;
	         }
	        
	        
	        String Where =  "_id IN ("+util_String.implode(", ", inControl)+") ";   

	     
	        // The caller reads and closes the cursor.
	        Cursor c = pContext.getContentResolver().query(Push_TTX_Attendance.CONTENT_URI, null, Where , null, null);
	        
		   return c;
	    }
	
	/**
	 * Inserts without _id and returns the URI the resolver gives for the new row.
	 */
	public static Uri Save(Context pContext, UP_TTX_Attendance pItem){
	  	   
	  	   return pContext.getContentResolver().insert(Push_TTX_Attendance.CONTENT_URI, getContentValue(pItem,false));
	  	   
	     }
	 
	 /**
	  * Finds the row by the item's local id and rewrites every other column; returns the number of
	  * rows updated.
	  */
	 public static int Update(Context pContext, UP_TTX_Attendance pItem){
		
	  	
         String WhereStr = "_id='"+pItem.getLocalId()+"'";
                        	
	  	 return pContext.getContentResolver().update(Push_TTX_Attendance.CONTENT_URI, getContentValue(pItem,false), WhereStr, null);

	    }
}
