/*
 * Binds one supplier row of a cursor into a list item, showing the company name, region, an
 * approval status badge, the supplier type and a logo. The numeric status column chooses both the
 * badge text and its background drawable. The type id is resolved to a name through a helper
 * lookup. The row id is stored as a tag on a marker view for the click handler.
 */
package com.tormevel.flexproject.searchlist.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SupplierTypes;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SupplierTypes;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_PhotoManipulation;

/**
 * The Supplier Adapter displays company information like company name, region, approval status and type.
 *
 */
public class SuppliersAdapter extends SimpleCursorAdapter
{
	 private static final  String TAG = SuppliersAdapter.class.getSimpleName();
	 @Override  
	 public void bindView(View view, Context mContext, Cursor mCursor)  
	 {  
		 TextView vCompanyName 	= (TextView)view.findViewById(R.id.suppliers_listview_element_table_companyname);  
		 TextView vRegion = (TextView)view.findViewById(R.id.suppliers_listview_element_table_region);
		 TextView vCountry = (TextView)view.findViewById(R.id.suppliers_listview_element_table_country);  
		 TextView vType = (TextView)view.findViewById(R.id.suppliers_listview_element_table_type);  
		 
		 View tableEntryTag = view.findViewById(R.id.suppliers_listview_element_table_id_tag);

		 String cId   = mCursor.getString(mCursor.getColumnIndex("_id"));
		 String companyname  = mCursor.getString(mCursor.getColumnIndex("name"));
		 String region = mCursor.getString(mCursor.getColumnIndex("region"));
		 mCursor.getString(mCursor.getColumnIndex("country"));
		 int type   = mCursor.getInt(mCursor.getColumnIndex("type"));
		 int status   = mCursor.getInt(mCursor.getColumnIndex("status"));
		 
		 // Present values get a trailing space appended, and null shows a single space, so the
		 // view is always overwritten.
		 if(companyname != null) 
			 vCompanyName.setText(companyname+" ");
		 else
			 vCompanyName.setText(" ");
		 
		 if(region != null) 
			 vRegion.setText(region+" ");
		 else
			 vRegion.setText(" ");
		// The view whose id is named for country holds the approval status badge, with its text
		// centred over the coloured bar.
		vCountry.setGravity(Gravity.CENTER);
		// Status 2 is shown as approved and 3 as not approved. Every other value, including 0,
		// falls to pending with the orange bar.
		switch (status) {
		case 2:
			vCountry.setText("Approved");
			vCountry.setBackgroundResource(R.drawable.status_bar_green);
			 break;

		case 3:
			vCountry.setText("Not Approved");
			vCountry.setBackgroundResource(R.drawable.status_bar_red);
			 break;
		default:
			vCountry.setText("Pending");
			vCountry.setBackgroundResource(R.drawable.status_bar_orange);
			 break;
		}
		 
		 // The type is looked up for every row, whatever the id value.
		 SupplierTypes st = Helper_SupplierTypes.getType(mContext, type);
		 // The type name is written only when a type is found for the id; otherwise it is blank.
		 if(st != null)
				vType.setText(st.getName()+"");
		 else
				vType.setText("");
		 /** 
		  * Set the ID as a tag to pick it up during an on click event. 
		  */
		 tableEntryTag.setTag(cId);

		 // A failure in reading the logo column or setting the image is swallowed, so a recycled
		 // row can keep its previous logo.
		 try{
			 //Photo
			 String encodedImage = mCursor.getString(mCursor.getColumnIndex("logo"));
			 ImageView imgView = (ImageView) view.findViewById(R.id.suppliers_listview_element_table_logo);
			 if(imgView != null){
				 imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				 // The encoded logo and the "SUB" argument are both passed straight to the photo
				 // helper, which builds the drawable.
				 imgView.setImageDrawable(util_PhotoManipulation.getImageDrawable(mContext,encodedImage,"SUB"));
			 }
		 }catch(Exception e){

		 }
	 }  

	 public SuppliersAdapter(Context context, int layout, Cursor c,   
			 String[] from, int[] to, int flags) {  
		 super(context, layout, c, from, to, flags);  
	 }  

}
