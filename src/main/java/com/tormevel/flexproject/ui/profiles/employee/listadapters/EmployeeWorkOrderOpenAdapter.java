/*
 * Binds one row of an employee's open work order list from a cursor that must contain the
 * projectid, startdate, duedate, category, priority, name and number columns. The name colour
 * comes from the connection state held by util_Persist. The project and category ids are resolved
 * through their helpers into a site label and a coloured badge of initials. The due date is
 * compared with the current time so that overdue rows stand out. Tapping the badge shows the full
 * category name for one second.
 */
package com.tormevel.flexproject.ui.profiles.employee.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.helper.data.Helper_WorkorderCategory;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.model.data.WorkOrderCatgeory;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Persist;

/**
 * SimpleCursorAdapter subclass whose bindView override sets the row views itself and does not call
 * the inherited bindView.
 */
public class EmployeeWorkOrderOpenAdapter extends SimpleCursorAdapter {

    private static final String TAG = EmployeeWorkOrderOpenAdapter.class
            .getSimpleName();

    @Override
    public void bindView(View view, Context context, Cursor mCursor) {

        ConnectionState cState = util_Persist.retrieveConnectionState(context);

        TextView vCategory = (TextView) view
                .findViewById(R.id.row_employee_work_order_category);

        TextView vDue = (TextView) view
                .findViewById(R.id.row_employee_work_order_completedate);

        TextView vPriority = (TextView) view
                .findViewById(R.id.row_employee_work_order_priority);

        TextView vName = (TextView) view
                .findViewById(R.id.row_employee_work_order_name);

        TextView vNumber = (TextView) view
                .findViewById(R.id.row_employee_work_order_number);

        TextView vProject = (TextView) view
                .findViewById(R.id.row_employee_work_order_project);

        LinearLayout vCAT = (LinearLayout) view
                .findViewById(R.id.layout_category);

        TextView vCategory_FULL = (TextView) view
                .findViewById(R.id.row_work_order_category_full);

        int PID = mCursor.getInt(mCursor.getColumnIndex("projectid"));
        mCursor.getLong(mCursor.getColumnIndex("startdate"));
        long DUE = mCursor.getLong(mCursor.getColumnIndex("duedate"));
        int CATEGORY = (mCursor.getInt(mCursor.getColumnIndex("category")));
        int PRIORITY = (mCursor.getInt(mCursor.getColumnIndex("priority")));
        String NAME = mCursor.getString(mCursor.getColumnIndex("name"));
        String NUMBER = mCursor
                .getString(mCursor.getColumnIndex("number"));

        Project project = null;

        vNumber.setText(NUMBER);

        /**
         * WORK ORDER PROJECT
         */

        if (PID > 0) {
            // The project label is written only when the id is positive. If no project is found,
            // the label becomes a single space. An id of 0 or less leaves whatever text the
            // recycled view held.
            project = Helper_Project.getProjectForId(context, PID);
            if (project != null) {
                String pText = "" + project.getSitename() + " ["
                        + project.getProjectReference() + "]";
                vProject.setText(pText);
            } else {
                vProject.setText(" ");
            }
        }

        /**
         * WORK ORDER DUE
         */

        vDue.setText(util_Date.getDatePHP(DUE, "", false));

        // The due date is held in seconds and multiplied by 1000 to compare it with the clock in
        // milliseconds. For example, DUE 100 gives 100000 ms, which is long past, so the date is
        // shown bold italic in the class_bad colour. A due date of 0 also counts as past. A future
        // date is shown grey italic.
        if ((DUE * 1000) < System.currentTimeMillis()) {
            vDue.setTypeface(null, Typeface.BOLD_ITALIC);
            vDue.setTextColor(context.getResources()
                    .getColor(R.color.class_bad));
        } else {
            vDue.setTextColor(Color.GRAY);
            vDue.setTypeface(null, Typeface.ITALIC);
        }

        vName.setText(NAME);
        // The name colour is the connection state's dark colour. Color.parseColor throws
        // IllegalArgumentException if that string is not a colour it accepts.
        vName.setTextColor(Color.parseColor(cState.getColour_dark()));

        // Priorities 1, 2 and 3 give L, M and H on green, orange and red circles. Any other value
        // leaves the letter and background the view already had.
        switch (PRIORITY) {
            case 1:
                vPriority.setText("L");
                vPriority.setBackgroundResource(R.drawable.circle_green);
                break;
            case 2:
                vPriority.setText("M");
                vPriority.setBackgroundResource(R.drawable.circle_orange);
                break;
            case 3:
                vPriority.setText("H");
                vPriority.setBackgroundResource(R.drawable.circle_red);
                break;
        }

        // When the category id is 0 or less, the badge text, colours and visibility are left as
        // the recycled view had them.
        if (CATEGORY > 0) {

            WorkOrderCatgeory cat = Helper_WorkorderCategory.getCategory(
                    context, CATEGORY);

            if (cat != null) {

                String shortname = "";

                if (cat.getName().equalsIgnoreCase("")) {
                    shortname = "?";
                } else {
                    // The initials are the upper-cased first letter of each space-separated word
                    // longer than one character. "fire safety check" gives "FSC", "A Team" gives
                    // "T", and an empty name gives "?".
                    String[] words = cat.getName().split(" ");
                    for (String word : words) {
                        if (word.length() > 1) {
                            shortname = shortname
                                    + word.substring(0, 1).toUpperCase();
                        }
                    }
                }

                vCategory_FULL.setText(cat.getName());
                vCategory.setText(shortname);

                // Color code the category labels

                if (!cat.getBackground().equalsIgnoreCase("")) {

                    // Both labels share one rounded shape in the category's background colour. A
                    // background string that parseColor does not accept throws.
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(12);
                    shape.setColor(Color.parseColor(cat.getBackground()));
                    vCategory.setBackgroundDrawable(shape);
                    vCategory_FULL.setBackgroundDrawable(shape);

                     if (!cat.getFont().equalsIgnoreCase("")) {
                        if (!cat.getFont().equalsIgnoreCase("")) {
                            // The font colour is applied only when it is longer than four
                            // characters, so "#FFF" is skipped and "#FFFFFF" is used.
                            if (cat.getFont().length() > 4) {
                                L.i("TASK", "Color: " + cat.getFont());
                                vCategory.setTextColor(Color.parseColor(cat.getFont()));
                                vCategory_FULL.setTextColor(Color.parseColor(cat.getFont()));
                            }
                        }
                    }

                }

                // The badge row is shown when the category is found and hidden when the lookup
                // returns null.
                vCAT.setVisibility(View.VISIBLE);

                vCAT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the full name and posts a hide on the main looper, so the name
                        // disappears 1000 ms after each tap.
                        vCategory_FULL.setVisibility(View.VISIBLE);
                        Handler handler = new Handler();

                        handler.postDelayed(new Runnable() {
                            public void run() {
                                vCategory_FULL.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                });

            } else {
                vCAT.setVisibility(View.GONE);
            }

        }

    }

    /**
     * All arguments are passed unchanged to SimpleCursorAdapter.
     */
    public EmployeeWorkOrderOpenAdapter(Context context, int layout,
            Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

}
