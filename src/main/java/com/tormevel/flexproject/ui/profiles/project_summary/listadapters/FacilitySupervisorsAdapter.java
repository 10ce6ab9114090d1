/*
 * Binds one supervisor row. The employeeid column is looked up through Helper_Employee to get a
 * display name and profile picture, and the cursor's name column is written into the job-title
 * view. A supervisor that cannot be found is shown as "Unknown" and keeps whatever picture the
 * view already had.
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

import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_PhotoManipulation;

public class FacilitySupervisorsAdapter extends SimpleCursorAdapter {

	public FacilitySupervisorsAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    @Override
    public void bindView(View view, final Context context, final Cursor mCursor) {
    	
    	final ConnectionState cState = util_Persist.retrieveConnectionState(context);
    	
		final TextView vName = (TextView) view.findViewById(R.id.row_project_facility_supervisors_name);
		final TextView vjobtitle = (TextView) view.findViewById(R.id.row_project_facility_supervisors_jobtitle);

		// The job-title view is filled from this name column, not from the employee record.
		int EID = mCursor.getInt(mCursor.getColumnIndex("employeeid"));
			String Name = mCursor.getString(mCursor.getColumnIndex("name"));

		GradientDrawable shape=new GradientDrawable();
        shape.setCornerRadius(12);
        shape.setColor(Color.parseColor(cState.getColour_light()));
    	
        Employee esupervisor = Helper_Employee.getEmployee(context, EID);
        // A found employee shows as "Surname, Firstname", for example "Smith, Anna". The image
        // view is optional in the layout and is skipped when absent.
        if(esupervisor!=null){
        	vName.setText(esupervisor.getSurname()+", "+esupervisor.getFirstname());
        	String encodedImage = esupervisor.getProfilepicture();
        	final ImageView imgView = (ImageView) view.findViewById(R.id.facility_super_listview_element_table_photoid);
        	if (imgView != null) {
        		imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        		imgView.setImageDrawable(util_PhotoManipulation.getImageDrawable(context, encodedImage, ""));
        	}
        } else{
        	vName.setText("Unknown");
        }
        
        // Appending an empty string turns a null name column into the text "null" instead of
        // passing null to setText.
        vjobtitle.setText(Name+"");
    }

}
