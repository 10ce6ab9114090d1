/*
 * Binds one workplace-inspection cursor row to a list row by reading the project, type, inspector,
 * completion date and score columns. It looks up the inspector through Helper_Employee and the
 * inspection type through Helper_WIType, then fills the name, photo, type, date and score views.
 * The score also picks a coloured status background.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.helper.data.workplaceinspections.Helper_WIType;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.workplaceinspections.WI_Types;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_PhotoManipulation;

public class FacilityWorkplaceInspectionListAdapter extends SimpleCursorAdapter {
	@Override
	public void bindView(View view, Context context, Cursor mCursor) {
		util_Persist.retrieveConnectionState(context);
		// General Details
		TextView vInspector = (TextView) view.findViewById(R.id.textInspector);
		TextView vType = (TextView) view.findViewById(R.id.textType);
		TextView vDate = (TextView) view.findViewById(R.id.textDate);
		TextView vScore = (TextView) view.findViewById(R.id.textScore);
		ImageView vEmployeeImage = (ImageView) view
				.findViewById(R.id.imageViewInspector);

		// Group Details
		int projectid = mCursor.getInt(mCursor.getColumnIndex("projectid"));
		int typeId = mCursor.getInt(mCursor.getColumnIndex("typeid"));
		int inspector = mCursor.getInt(mCursor.getColumnIndex("inspector"));
		long date = mCursor.getInt(mCursor.getColumnIndex("completedate"));
		int score = mCursor.getInt(mCursor.getColumnIndex("score"));

		// A reused row is cleared first, so when no employee or type matches, the name and type
		// stay blank and the picture is the placeholder.
		vInspector.setText("");
		vType.setText("");
		// The image view may be absent from the row layout, so every use of it is null-checked and
		// the binder still works with layouts that lack it.
		if (vEmployeeImage != null) {
			vEmployeeImage.setImageResource(R.drawable.ic_blank_employee);
		}
		Employee ee = Helper_Employee.getEmployee(context, inspector);
		if (ee != null) {
			if (vEmployeeImage != null && !"".equals(ee.getProfilepicture())) {
				vEmployeeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
				vEmployeeImage.setImageDrawable(util_PhotoManipulation
						.getImageDrawable(context,
								ee.getProfilepicture(), ""));
			}
			// The name is shown only when both parts are non-empty, formatted as surname, first
			// name and project id; for example surname Lee, first name Ann and project 12 give
			// "Lee, Ann P(12)".
			if(!"".equals(ee.getFirstname()) && !"".equals(ee.getSurname())){
				vInspector.setText(ee.getSurname() + ", "+ee.getFirstname()+" P("+projectid+")");
			}
		}

		vDate.setText(util_Date.getDatePHP(date,"",false));
		vScore.setText("");
		// Score bands: 80 and above is green, 61 to 79 is orange, and 60 or below (including zero
		// or negative) is red; for example 60 falls to red and 61 shows orange. Every branch
		// writes the same "score %" text, so only the background differs.
		if (score >= 80) {
			vScore.setText(score + " %");
			vScore.setBackgroundResource(R.drawable.status_bar_green);
		} else if (score < 80 && score > 60) {
			vScore.setText(score + " %");
			vScore.setBackgroundResource(R.drawable.status_bar_orange);
		} else {
			vScore.setText(score + " %");
			vScore.setBackgroundResource(R.drawable.status_bar_red);
		}

		// The type name stays blank when no type matches typeId.
		WI_Types itype = Helper_WIType.getId(context, typeId);
		if (itype != null) {
			vType.setText(itype.getName());
		}

	}

	/**
	 * The from, to and flags arguments pass unchanged to SimpleCursorAdapter; the row content
	 * itself is set in bindView.
	 */
	public FacilityWorkplaceInspectionListAdapter(Context context, int layout,
			Cursor c, String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
	}
}
