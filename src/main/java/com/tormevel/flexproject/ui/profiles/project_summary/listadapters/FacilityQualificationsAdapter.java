/*
 * Binds one qualification row from a cursor by formatting its datecompleted column with
 * util_Date.getDatePHP and writing the result into the completion-date view.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Persist;

public class FacilityQualificationsAdapter extends SimpleCursorAdapter {

	public FacilityQualificationsAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    @Override
    public void bindView(View view, final Context context, final Cursor mCursor) {
    	
    	// The persisted connection state is read on every bind to get the light colour for the
    	// drawable built below.
    	final ConnectionState cState = util_Persist.retrieveConnectionState(context);
    	
		final TextView vName=(TextView)view.findViewById(R.id.row_project_facility_users_name);
		final TextView vCompleteDate = (TextView) view.findViewById(R.id.row_project_facility_qualification_complete);

		@SuppressWarnings("unused")
		int _id = mCursor.getInt(mCursor.getColumnIndex("_id"));
		@SuppressWarnings("unused")
		int moduleid = mCursor.getInt(mCursor.getColumnIndex("moduleid"));
		@SuppressWarnings("unused")
		long employeeid = mCursor.getLong(mCursor.getColumnIndex("employeeid"));
			
		long Complete = mCursor.getLong(mCursor.getColumnIndex("datecompleted"));
		@SuppressWarnings("unused")
		long Expiry = mCursor.getLong(mCursor.getColumnIndex("dateexpiry"));

		GradientDrawable shape=new GradientDrawable();
        shape.setCornerRadius(12);
        shape.setColor(Color.parseColor(cState.getColour_light()));
        
        // Every value, including zero, is passed to getDatePHP, so what a missing completion date
        // looks like depends on that helper.
        vCompleteDate.setText(util_Date.getDatePHP(Complete, "", false));
        
    }

}
