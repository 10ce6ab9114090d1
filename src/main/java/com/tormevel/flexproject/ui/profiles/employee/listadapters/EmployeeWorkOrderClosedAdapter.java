/*
 * Binds one row of an employee's closed work order list from a cursor that must contain the
 * projectid, startdate, completedate, category, priority, name and number columns. The project id
 * is looked up through Helper_Project to build a site label. The category id is looked up through
 * Helper_WorkorderCategory to build a coloured badge of initials, and tapping the badge shows the
 * full category name for one second. The cursor is already on the row being bound, and
 * getColumnIndex gives -1 for a missing column, which makes the following get call fail.
 */
package com.tormevel.flexproject.ui.profiles.employee.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.helper.data.Helper_WorkorderCategory;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.model.data.WorkOrderCatgeory;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Persist;

/**
 * SimpleCursorAdapter subclass whose bindView override fills the row views straight from the
 * cursor and does not call the inherited bindView.
 */
public class EmployeeWorkOrderClosedAdapter extends SimpleCursorAdapter {

    private static final String TAG = EmployeeWorkOrderClosedAdapter.class.getSimpleName();

    @SuppressWarnings("deprecation")
	@Override
    public void bindView(View view, Context context, Cursor mCursor) {

        util_Persist.retrieveConnectionState(context);

        TextView vCategory = (TextView) view
                .findViewById(R.id.row_employee_work_order_category);

        TextView vEnd = (TextView) view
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
        long END = mCursor.getLong(mCursor.getColumnIndex("completedate"));
        int CATEGORY = (mCursor.getInt(mCursor.getColumnIndex("category")));
        int PRIORITY = (mCursor.getInt(mCursor.getColumnIndex("priority")));
        String NAME = mCursor.getString(mCursor.getColumnIndex("name"));
        String NUMBER = mCursor
                .getString(mCursor.getColumnIndex("number"));

        Project project = null;

        // The project label is cleared to a single space before the lookup, so an id of 0 or less,
        // or an id with no matching project, shows no stale site.
        vProject.setText(" ");

        /**
         * WORK ORDER PROJECT
         */

        if (PID > 0) {
            project = Helper_Project.getProjectForId(context, PID);
            if (project != null) {
                // The site name is followed by the reference in brackets, e.g. site Depot and
                // reference R7 give "Depot [R7]".
                String pText = "" + project.getSitename() + " ["
                        + project.getProjectReference() + "]";
                vProject.setText(pText);
            }
        }

        vNumber.setText(NUMBER);

        // A completion date of 0 or less shows as empty text. Any other value is formatted and
        // shown bold italic in grey.
        if (END > 0) {
            vEnd.setText(util_Date.getDatePHP(END, "", false));
            vEnd.setTypeface(null, Typeface.BOLD_ITALIC);
            vEnd.setTextColor(context.getResources().getColor(
                    R.color.flex_grey));
        } else {
            vEnd.setText("");
        }

        if (!NAME.equalsIgnoreCase("")) {
            vName.setText(NAME);
        } else {
            vName.setText("");
        }

        // Priorities 1, 2 and 3 give L, M and H on green, orange and red circles. Any other value
        // blanks the letter but keeps the view's previous background.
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
            default:
                vPriority.setText("");
        }

        vCategory.setText("");

        Log.i("CAT", "" + CATEGORY);

        if (CATEGORY > 0) {

            WorkOrderCatgeory cat = Helper_WorkorderCategory.getCategory(
                    context, CATEGORY);

            if (cat != null) {

                String shortname = "";

                if (cat.getName().equalsIgnoreCase("")) {
                    shortname = "?";
                } else {
                    // Splits on single spaces and keeps the upper-cased first letter of each word
                    // longer than one character. "fire safety check" gives "FSC", and "A Team"
                    // gives "T". One-letter words and the empty pieces left by double spaces add
                    // nothing.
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

                    // One rounded shape is shared by both labels. Color.parseColor throws
                    // IllegalArgumentException if the stored background is not a colour string it
                    // accepts, such as #RRGGBB.
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(12);
                    shape.setColor(Color.parseColor(cat.getBackground()));
                    vCategory.setBackgroundDrawable(shape);
                    vCategory_FULL.setBackgroundDrawable(shape);

                     if (!cat.getFont().equalsIgnoreCase("")) {
                        if (!cat.getFont().equalsIgnoreCase("")) {
                            // The font colour is used only when it is longer than four characters,
                            // so "#FFF" is ignored and "#FFFFFF" is applied.
                            if (cat.getFont().length() > 4) {
                                L.i("TASK", "Color: " + cat.getFont());
                                vCategory.setTextColor(Color.parseColor(cat.getFont()));
                                vCategory_FULL.setTextColor(Color.parseColor(cat.getFont()));
                            }
                        }
                    }
                }

                vCAT.setVisibility(View.VISIBLE);

                vCAT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap shows the full name and posts a hide on a Handler tied to the
                        // main thread's looper, so the name goes after 1000 ms. Every tap posts
                        // its own hide.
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
     * All arguments go unchanged to SimpleCursorAdapter. The flags are CursorAdapter flags such as
     * FLAG_REGISTER_CONTENT_OBSERVER.
     */
    public EmployeeWorkOrderClosedAdapter(Context context, int layout,
            Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

}
