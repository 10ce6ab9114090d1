/*
 * Paints the category row of each entry in a project's active work order list with a rounded
 * background in the light colour taken from the connection state stored by util_Persist. The
 * cursor must provide an _id column, which is read on every bind.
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

public class FacilityActiveWorkOrdersAdapter extends SimpleCursorAdapter {

    @Override
    public void bindView(View view, Context context, Cursor mCursor) {

        ConnectionState cState = util_Persist.retrieveConnectionState(context);

        TextView vSublocation = (TextView) view
                .findViewById(R.id.row_project_active_wo_sublocation);

        TextView vCategory = (TextView) view
                .findViewById(R.id.row_project_active_wo_category);

        TextView vNumber = (TextView) view
                .findViewById(R.id.row_project_active_wo_number);

        TextView vName = (TextView) view
                .findViewById(R.id.row_project_active_wo_name);

        TextView vAssignedTo = (TextView) view
                .findViewById(R.id.row_project_active_wo_assignedto);

        TextView vStartDate = (TextView) view
                .findViewById(R.id.row_project_active_wo_startdate);

        TextView vDueDate = (TextView) view
                .findViewById(R.id.row_project_active_wo_duedate);

        TextView vPriority = (TextView) view
                .findViewById(R.id.row_project_active_wo_priority);

        // getColumnIndex returns -1 when _id is missing and getInt then fails. CursorAdapter
        // itself also needs the _id column.
        mCursor.getInt(mCursor.getColumnIndex("_id"));

        LinearLayout categoryRow = (LinearLayout) view
        		.findViewById(R.id.row_project_active_wo_categoryrow);
        // Every bind makes its own drawable, so no two rows share one shape instance.
        // GradientDrawable takes the corner radius of 12 in pixels.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(12);
        // Color.parseColor throws IllegalArgumentException unless the stored light colour is a
        // form it accepts, such as #RRGGBB.
        shape.setColor(Color.parseColor(cState.getColour_light()));
        categoryRow.setBackgroundDrawable(shape);

    }

    /**
     * The arguments, including the CursorAdapter flags, go unchanged to SimpleCursorAdapter.
     */
    public FacilityActiveWorkOrdersAdapter(Context context, int layout,
            Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

}
