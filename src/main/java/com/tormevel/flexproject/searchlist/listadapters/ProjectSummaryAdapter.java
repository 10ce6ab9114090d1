/*
 * Binds one project row of a cursor into a list item, showing the name with its reference, region,
 * country, a coloured category badge and a logo. The category id is resolved through a helper
 * lookup. The category's background and font strings are parsed as colours to style the badge.
 * Because list rows are reused, the badge is reset before styling. The row id is stored as a tag
 * for the click handler and also logged.
 */
package com.tormevel.flexproject.searchlist.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectCategory;
import com.tormevel.flexlibrary.content.model.data.ProjectCategory;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_PhotoManipulation;
import com.tormevel.utilities.util_String;

/**
 * The Project Summary Adapter displays the project name, region, country, category and company logo. 
 *
 */
public class ProjectSummaryAdapter extends SimpleCursorAdapter
{

	private static final String TAG = ProjectSummaryAdapter.class.getSimpleName();
	
	 @Override  
	 public void bindView(View view, Context mContext, Cursor mCursor)  
	 {  
		 TextView vName 	= (TextView)view.findViewById(R.id.project_listview_element_table_projectname);  
		 TextView vRegion = (TextView)view.findViewById(R.id.project_listview_element_table_region);
		 TextView vCountry = (TextView)view.findViewById(R.id.project_listview_element_table_country);  
		 TextView vCategory= (TextView)view.findViewById(R.id.project_listview_element_table_category);  

		 View tableEntryTag = view.findViewById(R.id.project_listview_element_table_id_tag);

		 String cId   = mCursor.getString(mCursor.getColumnIndex("_id"));
		 String strname  = mCursor.getString(mCursor.getColumnIndex("name"));
		 String namecode  = mCursor.getString(mCursor.getColumnIndex("reference"));
		 String strRegion = mCursor.getString(mCursor.getColumnIndex("region"));
		 String strCountry  = mCursor.getString(mCursor.getColumnIndex("country"));
		 int categoryId  = mCursor.getInt(mCursor.getColumnIndex("catid"));

		 // cleanName is applied only to the name, and the reference is appended as read, so
		 // reference 'D1' makes the text end in ' (D1)'.
		 vName.setText(util_String.cleanName(strname)+" ("+namecode+")");
		 vRegion.setText(strRegion+"");
		 vCountry.setText(strCountry+"");
		
		 
		 // The lookup runs for every row, including a category id of 0.
		 ProjectCategory pc = Helper_ProjectCategory.getCategory(mContext, categoryId);
		 // A reused row is cleared of the previous project's category text and colours first.
		 vCategory.setText("");
		 vCategory.setBackgroundDrawable(null);
		 // The badge takes the name view's colours, so an unstyled category reads like ordinary
		 // text.
		 vCategory.setTextColor(vName.getTextColors());
		 if(pc!=null){
			 vCategory.setText(pc.getName());
			 // Styling needs both colours. If either is null, the badge keeps the plain reset look
			 // with just the name.
			 if(pc.getBackground()!=null && pc.getFont() !=null)
			 {
				 // Color.parseColor throws for an unrecognised string. If the background fails, no
				 // styling is applied. If only the font fails, the rounded background stays but
				 // the text keeps the reset colours.
				 try{
					 GradientDrawable shape = new GradientDrawable();
					 // The radius is in pixels, so the corner size does not scale with screen
					 // density.
					 shape.setCornerRadius(12);
					 shape.setColor(Color.parseColor(pc.getBackground()));				           
					 vCategory.setBackgroundColor(Color.parseColor(pc.getBackground()));
					 vCategory.setBackgroundDrawable(shape);
					 vCategory.setTextColor(Color.parseColor(pc.getFont()));
				 }catch(Exception e){
					 e.printStackTrace();
				 }
			 }
		 }
		 
		 /** 
		  * Set the ID as a tag to pick it up during an on click event. 
		  */
		 tableEntryTag.setTag(cId);
		 // The id is logged under a fixed tag string rather than TAG.
		 L.i("TAG_PRO", cId+"");

		 //Photo
		 String encodedImage = mCursor.getString(mCursor.getColumnIndex("logo"));
		 ImageView imgView = (ImageView) view.findViewById(R.id.project_listview_element_table_logo);
		 if(imgView != null){
			 // CENTER_CROP fills the whole view and cuts off the parts of the logo outside its
			 // aspect ratio.
			 imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			 imgView.setImageDrawable(util_PhotoManipulation.getImageDrawable(mContext,encodedImage,"PP"));
		 }
	 }  

	 public ProjectSummaryAdapter(Context context, int layout, Cursor c,   
			 String[] from, int[] to, int flags) {  
		 super(context, layout, c, from, to, flags);  
	 }  

}
