/*
 * Paints the category row of each entry in a project's employee list with a rounded background in
 * the light colour from the stored connection state. The cursor must supply _id, which is read on
 * every bind.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Persist;

public class FacilityEmployeesAdapter extends SimpleCursorAdapter {

    @Override
    public void bindView(View view, Context context, Cursor mCursor) {

        ConnectionState cState = util_Persist.retrieveConnectionState(context);

        TextView vLastName = (TextView) view
                .findViewById(R.id.row_project_facility_employees_lastname);

        TextView vFirstName = (TextView) view
                .findViewById(R.id.row_project_facility_employees_firstname);

        TextView vEmpNo = (TextView) view
                .findViewById(R.id.row_project_facility_employees_empno);

        TextView vJobTitle = (TextView) view
                .findViewById(R.id.row_project_facility_employees_jobtitle);

        // A missing _id column makes getColumnIndex return -1, and getInt then fails.
        mCursor.getInt(mCursor.getColumnIndex("_id"));

        LinearLayout categoryRow = (LinearLayout) view
        		.findViewById(R.id.row_project_facility_employees_categoryrow);
        // A new drawable is made per bind with a 12 pixel radius. parseColor throws if the light
        // colour string is not one it accepts.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(12);
        shape.setColor(Color.parseColor(cState.getColour_light()));
        categoryRow.setBackgroundDrawable(shape);

    }

    /**
     * The arguments pass unchanged to SimpleCursorAdapter.
     */
    public FacilityEmployeesAdapter(Context context, int layout,
            Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

}
