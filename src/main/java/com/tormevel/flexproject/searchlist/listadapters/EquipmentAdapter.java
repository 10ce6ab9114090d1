/*
 * Binds one equipment row of a cursor into a list item, showing the category name, asset or serial
 * number, description, owner name and picture. Category and owner are stored as numeric ids, and
 * each is turned into display text through a helper lookup. A blank is shown when the id is not
 * positive or nothing is found. Most text fields are first reset to a space, so a recycled row
 * never keeps the previous item's values. The row id is stored as a tag on a marker view for the
 * click handler.
 */
package com.tormevel.flexproject.searchlist.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentCategory;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentCategory;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_PhotoManipulation;

/**
 * Equipment Adapter is used in the List View to display asset information like Asset ID, Group, Owner and description. 
 *
 */
public class EquipmentAdapter extends SimpleCursorAdapter
{
	@Override  
	public void bindView(View view, Context mContext, Cursor mCursor)  
	{  
		// With a null cursor nothing is bound, so a reused row keeps whatever it showed before.
		if (mCursor != null) {  
			TextView category = (TextView)view.findViewById(R.id.equipment_listview_element_table_category);  
			TextView assetNo   = (TextView)view.findViewById(R.id.equipment_listview_element_table_assetno);
			TextView descript   = (TextView)view.findViewById(R.id.equipment_listview_element_table_description);
			TextView owner      = (TextView)view.findViewById(R.id.equipment_listview_element_table_owner);
			View tableEntryTag = view.findViewById(R.id.equipment_listview_element_table_id_tag);

			int IntCategory= mCursor.getInt(mCursor.getColumnIndex("category"));

			// Reset first, so only a found category overwrites the blank.
			category.setText(" ");
			if(IntCategory>0){	
				EquipmentCategory cat = Helper_EquipmentCategory.getGroupForId(mContext, IntCategory);
				if(cat !=null){
					category.setText(cat.getName());
				}
			}

			String strSerialNumber = mCursor.getString(mCursor.getColumnIndex("serialno"));
			// The asset number takes priority and the serial number is the fallback. For example,
			// assetno '' with serialno 'S-9' shows 'S-9', and both empty or null leave the space.
			String strAssetNo 	 = mCursor.getString(mCursor.getColumnIndex("assetno"));
			assetNo.setText(" ");
			try{
				if((strAssetNo != null) && (!strAssetNo.equalsIgnoreCase(""))){
					assetNo.setText(strAssetNo);
				}else if((strSerialNumber != null) && (!strSerialNumber.equalsIgnoreCase(""))){
					assetNo.setText(strSerialNumber);
				}
			}catch(Exception e){

			}

			String description = mCursor.getString(mCursor.getColumnIndex("name"));
			descript.setText(" ");
			try{
				if(description != null){
					// Leading and trailing whitespace is stripped before display, so ' Drill '
					// shows as 'Drill'.
					description = description.trim();
					descript.setText(description);
				}
			}catch(Exception e){

			}

			// The owner column is looked up as a user id, not an employee id, and the name is
			// shown surname first, as 'Surname, Firstname'.
			int ownerId   = mCursor.getInt(mCursor.getColumnIndex("owner"));
			if(ownerId > 0){
				//get user here
				Employee employee = Helper_Employee.getEmployeeForUserId(mContext, ownerId);
				if(employee != null){
					owner.setText(employee.getSurname()+", "+employee.getFirstname());
				}else{
					owner.setText(" ");
				}
			}else{
				owner.setText(" ");
			}

			String cId  = mCursor.getString(mCursor.getColumnIndex("_id"));

			/** 
			 * Set the ID as a tag to pick it up during an on click event. 
			 */
			tableEntryTag.setTag(cId);
			String encodedImage = null;
			ImageView imgView = null;
			//Photo
			try{
				// Both lookups sit inside the try, so any failure leaves imgView null and the
				// picture step below is skipped.
				encodedImage = mCursor.getString(mCursor.getColumnIndex("picture"));
				imgView = (ImageView) view.findViewById(R.id.equipment_listview_element_table_photoid);
			}catch(Exception e){

			}
			if(imgView != null){
				imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imgView.setImageDrawable(util_PhotoManipulation.getImageDrawable(mContext,encodedImage,"EQ"));
			}
		}

	}  

	public EquipmentAdapter(Context context, int layout, Cursor c,   
			String[] from, int[] to, int flags) {  
		super(context, layout, c, from, to, flags);  
	}  

}
