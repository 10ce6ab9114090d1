/*
 * Paints the category row of each entry in a project's full equipment list with a rounded
 * background in the light colour from the connection state stored by util_Persist. The cursor must
 * contain _id, which is read on every bind.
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

public class FacilityCompleteEquipmentListAdapter extends SimpleCursorAdapter {

    @SuppressWarnings("deprecation")
	@Override
    public void bindView(View view, Context context, Cursor mCursor) {

        ConnectionState cState = util_Persist.retrieveConnectionState(context);

        TextView vType = (TextView) view
                .findViewById(R.id.row_project_complete_equipment_list_type);

        TextView vSerialNo = (TextView) view
                .findViewById(R.id.row_project_complete_equipment_list_serialno);

        TextView vDescripLoc = (TextView) view
                .findViewById(R.id.row_project_complete_equipment_list_descriploc);

        TextView vPersonResp = (TextView) view
                .findViewById(R.id.row_project_complete_equipment_list_personresp);

        TextView vEndOfLife = (TextView) view
                .findViewById(R.id.row_project_complete_equipment_list_endoflife);

        TextView vStatus = (TextView) view
                .findViewById(R.id.row_project_complete_equipment_list_status);

        // getColumnIndex gives -1 when _id is absent, and getInt then fails. CursorAdapter also
        // needs this column.
        mCursor.getInt(mCursor.getColumnIndex("_id"));

        LinearLayout categoryRow = (LinearLayout) view
        		.findViewById(R.id.row_project_complete_equipmentlist_categoryrow);
        // Each bind creates its own drawable with a 12 pixel corner radius, so recycled rows never
        // share a shape.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(12);
        // Color.parseColor throws IllegalArgumentException for a light colour string it cannot
        // read.
        shape.setColor(Color.parseColor(cState.getColour_light()));
        categoryRow.setBackgroundDrawable(shape);

    }

    /**
     * The arguments go unchanged to SimpleCursorAdapter.
     */
    public FacilityCompleteEquipmentListAdapter(Context context, int layout,
            Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

}
