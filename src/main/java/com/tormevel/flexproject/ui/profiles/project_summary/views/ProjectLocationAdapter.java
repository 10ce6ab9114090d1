/*
 * Renders each project location as a row showing its name and its category, with the category
 * label coloured from the stored category's background and font colours. getView delegates to
 * getCustomView, which inflates a fresh row from the layout id given to the constructor. It reads
 * the location at that position from the same array passed to ArrayAdapter. The location id is set
 * as a tag on two row views so that later handlers can tell which location a row stands for.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectLocationCategory;
import com.tormevel.flexlibrary.content.model.data.ProjectLocationCategory;
import com.tormevel.flexlibrary.content.model.data.ProjectLocations;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Persist;

public class ProjectLocationAdapter extends ArrayAdapter<ProjectLocations> {

	ProjectLocations[] types;
	int layoutType, pp;
	@SuppressWarnings("unused")
	Session sess;
	ConnectionState cState;
	Context context;
	
	public ProjectLocationAdapter(Context context, int textViewResourceId,
			ProjectLocations[] objects) {
		super(context, textViewResourceId, objects);

		layoutType = textViewResourceId;
		this.types = objects;
		this.context = context;
		this.cState = util_Persist.retrieveConnectionState(context);
	}

	public View getCustomView(int position, View view, ViewGroup parent) {
		// Records the last position rendered; it is overwritten on every call.
		this.pp = position;
		
		ProjectLocations type = types[position];

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call; the passed-in view is not reused.
		view = inflater.inflate(layoutType, parent, false);

		TextView vName = (TextView) view.findViewById(R.id.location_name);
		ImageView vNFC = (ImageView) view.findViewById(R.id.write_location_tag);
		TextView vCat = (TextView) view.findViewById(R.id.location_category);
		View viewTagId = view.findViewById(R.id.location_listview_element_table_id_tag);
		
		// Location Name
		if (type.getName() != null) {
			vName.setText(type.getName());
		}
		
		// Category Name
		if (type.getCategory() > 0) {
			// Only a positive category id triggers the lookup, so rows with category 0 keep the
			// layout's default label.
			ProjectLocationCategory pc = Helper_ProjectLocationCategory.getCategory(context, type.getCategory());
			if (pc != null) {
				vCat.setText(pc.getName());
				if (pc.getBackground() != null && pc.getFont() != null) {
					// Color.parseColor throws on a string it cannot parse; the catch logs it and
					// leaves the label with whatever colours were set before the failure.
					try {
					    // Rounded background for the category label
					    GradientDrawable shape = new GradientDrawable();
					    shape.setCornerRadius( 12 );
					    shape.setColor(Color.parseColor(pc.getBackground()));

				        vCat.setBackgroundColor(Color.parseColor(pc.getBackground()));
				        // The rounded shape replaces the plain background colour set on the line
				        // before.
				        vCat.setBackgroundDrawable(shape);
				        vCat.setTextColor(Color.parseColor(pc.getFont()));
				        
					} catch(Exception e) {
						e.printStackTrace();
					}					
				}
			}
		}
		
		viewTagId.setTag(type.getProjectlocationsId());
		vNFC.setTag(type.getProjectlocationsId());
		
		return view;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}
}
