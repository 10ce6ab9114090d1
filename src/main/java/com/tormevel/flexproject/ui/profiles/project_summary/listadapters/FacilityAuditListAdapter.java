/*
 * Binds one row of a project's audit list. The auditor id is resolved through Helper_Employee into
 * a name and picture, the completion date is formatted, the score is shown as a percentage on a
 * coloured bar, and the type id is resolved through Helper_IAType into a name. Both helpers are
 * queried on every bind, for new and recycled rows alike.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.helper.data.audits.Helper_IAType;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.audits.IA_Types;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_PhotoManipulation;

public class FacilityAuditListAdapter extends SimpleCursorAdapter {

    @SuppressWarnings("deprecation")
	@Override
    public void bindView(View view, Context context, Cursor mCursor) {

        util_Persist.retrieveConnectionState(context);

        TextView vInspector = (TextView) view
                .findViewById(R.id.textInspector);

        TextView vType = (TextView) view
                .findViewById(R.id.textType);

        TextView vDate = (TextView) view
                .findViewById(R.id.textDate);

        TextView vScore = (TextView) view
                .findViewById(R.id.textScore);

        ImageView vEmployeeImage = (ImageView) view
                .findViewById(R.id.imageViewInspector);

        // Each column named here must be in the cursor, because getColumnIndex gives -1 for a
        // missing column and the get call then fails.
        int projectid = mCursor.getInt(mCursor.getColumnIndex("projectid"));
        int typeId = mCursor.getInt(mCursor.getColumnIndex("typeid"));
        int inspector = mCursor.getInt(mCursor.getColumnIndex("auditor"));
        long dateComplited = mCursor.getInt(mCursor.getColumnIndex("completedate"));
        int score = mCursor.getInt(mCursor.getColumnIndex("score"));

        Employee ee = Helper_Employee.getEmployee(context, inspector);

        // A reused row is cleared first, so when no employee or type matches, the name and type
        // stay blank and the picture is the placeholder.
        vInspector.setText("");
        vType.setText("");
        if (vEmployeeImage != null) {
            vEmployeeImage.setImageResource(R.drawable.ic_blank_employee);
        }
        if (ee != null) {

            // A non-empty profile picture path is loaded through util_PhotoManipulation into the
            // image, scaled with FIT_CENTER.
            if (vEmployeeImage != null && ee.getProfilepicture() != "") {
                vEmployeeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (ee.getProfilepicture() != null
                        && !ee.getProfilepicture().equalsIgnoreCase("")) {
                    vEmployeeImage
                            .setImageDrawable(util_PhotoManipulation.getImageDrawable(context,
                                    ee.getProfilepicture(), ""));
                } else {
                    vEmployeeImage
                            .setBackgroundResource(R.drawable.ic_blank_employee);
                }
            }

            // The name is set only when both the first name and the surname are non-empty. It
            // reads as surname, first name and project id, e.g. surname X, first name Y and
            // project 12 give "X, Y P(12)".
            if (!"".equals(ee.getFirstname()) && !"".equals(ee.getSurname())) {
                vInspector.setText(ee.getSurname() + ", "
                        + ee.getFirstname() + " P(" + projectid + ")");
            }

        }

        vDate.setText(util_Date.getDatePHP(dateComplited, "", false));

        vScore.setText("");
        // A score of 80 or more is green, 61 to 79 is orange, and 60 or less, including 0 and
        // negative values, is red. For example, 80 is green, 70 orange and 60 red.
        if (score >= 80) {
            vScore.setText(score + " %");
            vScore.setBackgroundResource(R.drawable.status_bar_green);
        } else {
            if (score < 80 && score > 60) {
                vScore.setText(score + " %");
                vScore.setBackgroundResource(R.drawable.status_bar_orange);
            } else {
                vScore.setText(score + " %");
                vScore.setBackgroundResource(R.drawable.status_bar_red);
            }
        }

        // The type name is set only when the type id is found. Otherwise the text stays blank.
        IA_Types itype = Helper_IAType.getId(context, typeId);

        if (itype != null) {
            vType.setText(itype.getName());
        }

    }

    /**
     * All arguments are passed unchanged to SimpleCursorAdapter.
     */
    public FacilityAuditListAdapter(Context context, int layout,
            Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

}
