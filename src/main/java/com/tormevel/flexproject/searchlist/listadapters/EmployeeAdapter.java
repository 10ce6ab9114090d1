/*
 * Binds one employee row of a cursor into a list item view, showing the name, job title, company
 * id, project site and photo. The base adapter inflates rows from the layout and calls bindView
 * for each visible row with the cursor already on that row, so each call reads only the current
 * row. The project column holds a numeric id that is turned into site text through a helper
 * lookup. The row's id is stored as a tag on a marker view so a click handler can read it back.
 */
package com.tormevel.flexproject.searchlist.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_PhotoManipulation;

/**
 * Employee Adapter is used in the List View to display employee information like first and last name, site and job title. 
 *
 */
public class EmployeeAdapter extends SimpleCursorAdapter
{

	private static final String TAG = EmployeeAdapter.class.getSimpleName();

	 @Override  
	 public void bindView(View view, Context context, Cursor mCursor)  
	 {  
		 TextView lastName = 	(TextView)view.findViewById(R.id.employee_listview_element_table_lastname);
		 TextView jobTitle = 	(TextView)view.findViewById(R.id.employee_listview_element_table_jobtitle);
		 TextView companyId = 	(TextView)view.findViewById(R.id.employee_listview_element_table_companyid);
		 TextView projectId = 	(TextView)view.findViewById(R.id.employee_listview_element_table_projectid);
		 View tableEntryTag = view.findViewById(R.id.employee_listview_element_table_id_tag);

		 // Both name parts must be present: a surname 'Smith' with a null first name blanks the
		 // whole field instead of showing half of it.
		 String strFirstname = mCursor.getString(mCursor.getColumnIndex("firstname"));
		 String strLastname  = mCursor.getString(mCursor.getColumnIndex("surname"));
		 if((strFirstname != null) && (strLastname != null)){
			 lastName.setText(strLastname + ", "+strFirstname);
		 }else{
			 // A space is set instead of leaving the view alone, because recycled row views would
			 // otherwise keep the previous employee's text.
			 lastName.setText(" ");
		 }

		 String strJobTitle   = mCursor.getString(mCursor.getColumnIndex("jobtitle"));if(strJobTitle != null) jobTitle.setText(strJobTitle);else jobTitle.setText(" ");
		 String cmpId   = mCursor.getString(mCursor.getColumnIndex("companyid"));if(cmpId != null) companyId.setText(cmpId);else companyId.setText(" ");
		 // Ids of 0 or less are treated as no project and show a blank.
		 int projId   = mCursor.getInt(mCursor.getColumnIndex("projectid"));
		 if(projId > 0){
			 Project project = Helper_Project.getProjectForId(context, projId);
			 if(project != null){
				 // With site 'North' and reference 'P12' the text becomes 'North(P12)', with no
				 // space before the bracket.
				 projectId.setText(project.getSitename()+"("+project.getProjectReference()+")");
			 }else{
				 projectId.setText(" ");
			 }
		 }else{
			 projectId.setText(" ");
		 }

		 // The id is read as a string, so the tag holds a String and click handlers must treat it
		 // as one.
		 String cId   = mCursor.getString(mCursor.getColumnIndex("_id"));

		 /** 
		  * Set the ID as a tag to pick it up during an on click event. 
		  */
		 if(tableEntryTag != null)
			 tableEntryTag.setTag(cId);

		 //Photo
		 String encodedImage = mCursor.getString(mCursor.getColumnIndex("profilepicture"));
		 ImageView imgView = (ImageView) view.findViewById(R.id.employee_listview_element_table_photoid);
		 if(imgView != null){
			 imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			 // encodedImage may be null here and is passed to the photo helper as it is.
			 imgView.setImageDrawable(util_PhotoManipulation.getImageDrawable(context,encodedImage,""));
		 }
	 }  

	 /**
	  * All arguments go to the base adapter, but because bindView is overridden without calling
	  * super, the from and to mappings do not set the row's views.
	  */
	 public EmployeeAdapter(Context context, int layout, Cursor c,   
			 String[] from, int[] to, int flags) {  
		 super(context, layout, c, from, to, flags);  
	 }  

}
