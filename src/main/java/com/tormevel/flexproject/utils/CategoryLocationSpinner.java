/*
 * Adapts a list of location category ids for a spinner. Both getView and getDropDownView call
 * getCustomView, which inflates a new row from the constructor's layout id, looks the id up
 * through Helper_ProjectLocationCategory, and fills in the category name, a tag and optional
 * colours.
 */
package com.tormevel.flexproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectLocationCategory;
import com.tormevel.flexlibrary.content.model.data.ProjectLocationCategory;
import com.tormevel.flexproject.R;

import java.util.ArrayList;

public class CategoryLocationSpinner extends ArrayAdapter<Integer>{
	Context context;
	int Layout;
	ArrayList<Integer> projectsLocation;
	public CategoryLocationSpinner( Context context, int textViewResourceId,  ArrayList<Integer> objects) {
		super(context, textViewResourceId,  objects);
		this.projectsLocation = objects;
		this.context = context;
		this.Layout = textViewResourceId;
	}
	
	public View getCustomView(int position, View convertView, ViewGroup parent,boolean showDropDownButton) {
	    // The Integer is unboxed here, so the list must not contain null entries.
	    int locCat =  projectsLocation.get(position);
	    LayoutInflater inflater = (LayoutInflater) context
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(Layout, parent, false);
	    
	    LinearLayout taskMaster = (LinearLayout) layout
	                    .findViewById(R.id.LinearLayout1);
	    
	    
	    TextView vCat = (TextView) layout.findViewById(R.id.location_category);
	    ProjectLocationCategory lCat = Helper_ProjectLocationCategory.getCategory(context, locCat);
	    // If the label view is missing or no category is found, the row is returned as inflated,
	    // with no text, tag or colour.
	    if(vCat != null && lCat != null)
	    {
	    
	    vCat.setText(lCat.getName());
	    // The layout must contain LinearLayout1 whenever a category is found, because its tag is
	    // set to the category id with no check.
	    taskMaster.setTag(lCat.getLocationcategoryId());
	    if(lCat.getBackground() != null && lCat.getFont() != null){
	    	try
	    	{
	    		GradientDrawable shape =  new GradientDrawable();
	             shape.setCornerRadius(12f);
	             shape.setColor(Color.parseColor(lCat.getBackground()));

	    		// setBackgroundDrawable runs after setBackgroundColor and replaces the flat
	    		// colour, so a value like #336699 shows as a fill with 12-pixel rounded corners.
	    		// An unparseable colour throws; the exception is caught and printed, and any
	    		// earlier steps stay applied.
	    		vCat.setBackgroundColor(Color.parseColor(lCat.getBackground()));
	    		vCat.setBackgroundDrawable(shape);
	    		vCat.setTextColor(Color.parseColor(lCat.getFont()));
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    	}
	    }
	   
	    
	    
	    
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
