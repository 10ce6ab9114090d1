/*
 * Binds one subcontractor employee row of a cursor into a list item, showing the name, job title,
 * employing company name and profile picture. The company is stored as a numeric id and resolved
 * to its name through a helper lookup. Text fields are set on every path, using a space for
 * missing values, so recycled rows do not keep stale text. The row id is stored as a tag on a
 * marker view for the click handler.
 */
package com.tormevel.flexproject.searchlist.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_Subcontractor;
import com.tormevel.flexlibrary.content.model.data.subcontractor.Subcontractor;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_PhotoManipulation;

/**
 * Subcontractor Employee Adapter is used in the List View to display employee information like first and last name, company and job title. 
 *
 */
public class SubEmployeeAdapter extends SimpleCursorAdapter
{
	private static final  String TAG = SubEmployeeAdapter.class.getSimpleName();

	 @Override  
	 public void bindView(View view, Context mContext, Cursor mCursor)  
	 {  
		 TextView lastName 	= (TextView)view.findViewById(R.id.employee_listview_element_table_lastname);  
		 TextView jobTitle  = (TextView)view.findViewById(R.id.employee_listview_element_table_jobtitle);
		 // The company name goes into the view whose id is named for the project, reusing the
		 // employee row layout ids.
		 TextView company = (TextView)view.findViewById(R.id.employee_listview_element_table_projectid);
		 View tableEntryTag = view.findViewById(R.id.employee_listview_element_table_id_tag);

		 String strFirstname = mCursor.getString(mCursor.getColumnIndex("firstname"));
		 String strLastname  = mCursor.getString(mCursor.getColumnIndex("surname"));
		 if((strFirstname != null) && (strLastname != null)){
			 // Surname and first name are joined by a single space only, with no comma.
			 lastName.setText(strLastname + " "+strFirstname);
		 }else{
			 lastName.setText(" ");
		 }
		 String strJobTitle   = mCursor.getString(mCursor.getColumnIndex("jobtitle"));
		 // Unlike the name fields, an empty job title is also blanked, so both null and "" show a
		 // space.
		 if((strJobTitle == null) || (strJobTitle.length() <= 0))
			 jobTitle.setText(" ");
		 else
			 jobTitle.setText(strJobTitle);
		 
		 String cId   = mCursor.getString(mCursor.getColumnIndex("_id"));

		 int compId   = mCursor.getInt(mCursor.getColumnIndex("subid"));
		 // The space set here stays when the id is 0 or less, or when a positive id finds no
		 // subcontractor.
		 company.setText(" ");
		 if(compId >0){
			 Subcontractor sub = Helper_Subcontractor.getSubcontractorForId(mContext, compId);
			 if(sub != null)
				 company.setText(sub.getCompanyname());
		 }	 
		 
		 /** 
		  * Set the ID as a tag to pick it up during an on click event. 
		  */
		 tableEntryTag.setTag(cId);

		 //Photo
		 String encodedImage = mCursor.getString(mCursor.getColumnIndex("profilepic"));
		 ImageView imgView = (ImageView) view.findViewById(R.id.employee_listview_element_table_photoid);
		 if(imgView != null){
			 // CENTER_CROP fills the view and crops the picture to fit, unlike the FIT_CENTER
			 // scaling used for equipment and employee photos.
			 imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			 imgView.setImageDrawable(util_PhotoManipulation.getImageDrawable(mContext,encodedImage,""));
		 }
	 }  

	 public SubEmployeeAdapter(Context context, int layout, Cursor c,   
			 String[] from, int[] to, int flags) {  
		 super(context, layout, c, from, to, flags);  
	 }  

}
