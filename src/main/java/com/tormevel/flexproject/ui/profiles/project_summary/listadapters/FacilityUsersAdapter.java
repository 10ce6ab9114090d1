/*
 * Binds one facility user row from a cursor. Name, job title and encoded profile picture come from
 * the row's columns, and the usergroup id is resolved to a group name through Helper_Usergroups.
 * Each bind reads the persisted connection state for the light colour used by the rounded
 * drawable.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Usergroups;
import com.tormevel.flexlibrary.content.model.data.Usergroup;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_PhotoManipulation;

public class FacilityUsersAdapter extends SimpleCursorAdapter {

	public FacilityUsersAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    @Override
    public void bindView(View view, final Context context, final Cursor mCursor) {
    	
    	final ConnectionState cState = util_Persist.retrieveConnectionState(context);
    	
		final TextView vName = (TextView) view.findViewById(R.id.row_project_facility_users_name);
		final TextView vjobtitle = (TextView) view.findViewById(R.id.row_project_facility_users_jobtitle);
		final TextView vUsergroup = (TextView) view.findViewById(R.id.row_project_facility_users_usergroup);

		String strFirstname = mCursor.getString(mCursor.getColumnIndex("firstname"));
		String strLastname = mCursor.getString(mCursor.getColumnIndex("surname"));
	    String strJobTitle = mCursor.getString(mCursor.getColumnIndex("jobtitle"));
	    int usergroupId = mCursor.getInt(mCursor.getColumnIndex("usergroup"));
	    String encodedImage = mCursor.getString(mCursor.getColumnIndex("profilepicture"));

		GradientDrawable shape=new GradientDrawable();
        shape.setCornerRadius(12);
        shape.setColor(Color.parseColor(cState.getColour_light()));
        
        // An id with no matching group leaves the usergroup view's existing text. Appending ""
        // renders a null group name as "null".
        Usergroup ugroup = Helper_Usergroups.getGroupForId(context, usergroupId);
        if(ugroup!=null){
        	vUsergroup.setText(ugroup.getName()+"");
        }
        
        // Shown as "Surname, Firstname". String concatenation turns a missing column into the word
        // null, for example "null, Anna".
        vName.setText(strLastname + ", " + strFirstname);
        vjobtitle.setText(strJobTitle);

		final ImageView imgView = (ImageView) view.findViewById(R.id.facilityuser_listview_element_table_photoid);
		// The image view is optional in the layout. When it is present, util_PhotoManipulation
		// turns the cursor's encoded picture into a drawable, which is fitted to the view.
		if (imgView != null) {
			imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imgView.setImageDrawable(util_PhotoManipulation.getImageDrawable(context, encodedImage, ""));
		}
    }

}
