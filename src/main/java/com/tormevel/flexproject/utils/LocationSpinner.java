/*
 * Adapts an array of ProjectLocations for a spinner. Both getView and getDropDownView call
 * getCustomView, which inflates a new row from the constructor's layout id. It then tags two child
 * views with the location id, shows the location name, and, if the location has a category, looks
 * it up through Helper_ProjectLocationCategory to show the category name and its colours.
 */
package com.tormevel.flexproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectLocationCategory;
import com.tormevel.flexlibrary.content.model.data.ProjectLocationCategory;
import com.tormevel.flexlibrary.content.model.data.ProjectLocations;
import com.tormevel.flexproject.R;

public class LocationSpinner extends ArrayAdapter<ProjectLocations>{
	Context context;
	int Layout;
	ProjectLocations[] projectsLocation;
	public LocationSpinner( Context context, int textViewResourceId,  ProjectLocations[] objects) {
		super(context, textViewResourceId,  objects);
		this.projectsLocation = objects;
		this.context = context;
		this.Layout = textViewResourceId;
	}
	
	public View getCustomView(int position, View convertView, ViewGroup parent,boolean showDropDownButton) {
	    // Array entries may be null; a null entry gives the inflated row with no tags or text.
	    ProjectLocations projectL = projectsLocation[position];
	    LayoutInflater inflater = (LayoutInflater) context
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(Layout, parent, false);
	    
	    RelativeLayout taskMaster = (RelativeLayout) layout
	                    .findViewById(R.id.projectMaster);
	    if(taskMaster != null && projectL!= null)
	    {
	    	taskMaster.setTag(projectL.getProjectlocationsId());
	    }
	    
	    ImageView writeTag = (ImageView) layout.findViewById(R.id.write_location_tag);
	    // The write_location_tag image carries the same location id as the row container, so
	    // either view can be used to identify the location.
	    if(writeTag != null && projectL!= null)
	    {
	    	writeTag.setTag(projectL.getProjectlocationsId());
	    }
	    
	    TextView vName = (TextView) layout.findViewById(R.id.location_name);
	    TextView vCat = (TextView) layout.findViewById(R.id.location_category);
	    if(projectL != null)
	    {
	    // When the entry is not null, the layout must contain location_name and location_category,
	    // because both are used without null checks.
	    vName.setText(projectL.getName());
	    
	    // Category ids of zero or below count as no category. For example, category 0 leaves the
	    // category label as inflated and skips the lookup.
	    if(projectL.getCategory() > 0)
	    {
	   ProjectLocationCategory pc = Helper_ProjectLocationCategory.getCategory(context, projectL.getCategory());
	    
	    // A positive id with no matching category also leaves the label untouched.
	    if(pc != null)
	    {
	    	vCat.setText(pc.getName());
	    	
	    	 if(pc.getBackground() != null && pc.getFont() != null){
	 	    	
 	    
               // Styling is applied only when both colour strings are set. The drawable replaces
               // the flat background colour, giving a rounded fill with a 12-pixel radius. An
               // unparseable colour throws; the exception is caught and printed, and any steps
               // already done stay applied.
               try
	    	   {
                    GradientDrawable shape =  new GradientDrawable();
            		shape.setCornerRadius(12f);
                     shape.setColor(Color.parseColor(pc.getBackground()));
            		vCat.setBackgroundColor(Color.parseColor(pc.getBackground()));
            		vCat.setBackgroundDrawable(shape);
            		vCat.setTextColor(Color.parseColor(pc.getFont()));
	    	   }
	    	   catch(Exception e)
	    	   {
	    		 e.printStackTrace();
	    	   }
	    	}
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
