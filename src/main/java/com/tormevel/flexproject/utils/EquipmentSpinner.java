/*
 * Adapts an array of EquipmentList items for a spinner. Both getView and getDropDownView go
 * through getCustomView. That method inflates a new row from the constructor's layout id, tags it
 * with the equipment id, and fills in the name, the asset number and an optional photo for the
 * item at that position.
 */
package com.tormevel.flexproject.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentList;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Photo;

public class EquipmentSpinner extends ArrayAdapter<EquipmentList> {
	
	Context context;
	int layoutElement;
	int type;
	EquipmentList[] equipments;
	
	public EquipmentSpinner(Context context,
			int textViewResourceId, EquipmentList[] objects) {
		super(context, textViewResourceId, objects);
		this.equipments = objects;
		this.context = context;
		this.layoutElement = textViewResourceId;
		this.type = type;
	}

	
	public View getCustomView(int position, View convertView, ViewGroup parent,boolean showDropDownButton) {
	    // The position indexes the array given to the constructor, so it must be less than the
	    // array's length.
	    EquipmentList equipment = equipments[position];
	    LayoutInflater inflater = (LayoutInflater) context
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(layoutElement, parent, false);
	    
	    RelativeLayout vMaster = (RelativeLayout) layout
	                    .findViewById(R.id.projectMaster);
	    // The tag is set only when the inflated layout contains the projectMaster view.
	    if(vMaster != null)
	    {
	    	vMaster.setTag(equipment.getEquipmentlistId());
	    }
	    
	    // The name, asset number and image views are used without null checks, so the layout must
	    // define all three ids.
	    TextView vName = (TextView) layout.findViewById(R.id.equipment_listview_element_table_asset_name);
	    TextView vAssetNumber= (TextView) layout.findViewById(R.id.equipment_listview_element_table_assetno);
	    
	    ImageView imgView = (ImageView) layout.findViewById(R.id.equipment_listview_element_table_photoid);

	    // Model and name are joined with a comma. For example, model "X200" and name "Lift" give
	    // "X200, Lift", and a null part is printed as "null".
	    vName.setText(equipment.getModel()+", "+equipment.getName());
	   
	   vAssetNumber.setText(equipment.getAssetno());
	   
	   // getPicture must not return null. An empty string means there is no photo, so the layout's
	   // default image is left in place. Any other string is turned into a bitmap by
	   // util_Photo.decodeImage.
	   if(!equipment.getPicture().equalsIgnoreCase("")){
			  imgView.setImageBitmap(util_Photo.decodeImage(equipment.getPicture()));

	   }
	    
	    return layout;
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
	    return getCustomView(position, convertView, parent , false);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    return getCustomView(position, convertView, parent ,true);
	    
	}
}
