/*
 * Binds one person row for the mandatory-training list from a cursor. Name, job title, company id
 * and profile picture come straight from the row's columns, while the project column is turned
 * into a site label through a project lookup. Missing text columns are shown as a single space,
 * and the row's _id is kept as a tag on a marker view.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.model.data.training.ManditoryTraining;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_PhotoManipulation;

public class FacilityMandatoryTrainingAdapter extends SimpleCursorAdapter {
	ManditoryTraining[] mt;
	ManditoryTraining training;
    
    public FacilityMandatoryTrainingAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    @Override
    public void bindView(View view, final Context context, final Cursor mCursor) {

        TextView lastName = (TextView) view.findViewById(R.id.employee_listview_element_table_lastname);
		TextView jobTitle = (TextView) view.findViewById(R.id.employee_listview_element_table_jobtitle);
		TextView companyId = (TextView) view.findViewById(R.id.employee_listview_element_table_companyid);
		TextView projectId = (TextView) view.findViewById(R.id.employee_listview_element_table_projectid);
		final View tableEntryTag = view.findViewById(R.id.employee_listview_element_table_id_tag);
        
        String strFirstname = mCursor.getString(mCursor.getColumnIndex("firstname"));
        String strLastname = mCursor.getString(mCursor.getColumnIndex("surname"));
        // Both names must be present, or a single space is shown instead; for example, surname
        // Smith with no first name gives " ".
        if (strFirstname != null && strLastname != null) {
        	lastName.setText(strLastname + ", " + strFirstname);
		} else {
			lastName.setText(" ");
		}
        String strJobTitle = mCursor.getString(mCursor.getColumnIndex("jobtitle"));
        if (strJobTitle != null) {
        	jobTitle.setText(strJobTitle);
        } else {
        	jobTitle.setText(" ");
        }
        String cmpId = mCursor.getString(mCursor.getColumnIndex("companyid"));
        if (cmpId != null) {
        	companyId.setText(cmpId);
        } else {
        	companyId.setText(" ");
        }
        int projId = mCursor.getInt(mCursor.getColumnIndex("projectid"));
        // An id of zero or less shows a space, and a positive id whose project is not found writes
        // nothing. A found project with site name Depot and reference P7 shows as "Depot(P7)",
        // with no space before the bracket.
        if (projId > 0) {
        	Project project = Helper_Project.getProjectForId(context, projId);
            if (project != null) {
            	projectId.setText(project.getSitename() + "(" + project.getProjectReference() + ")");
            }
        } else {
        	projectId.setText(" ");
        }
        
        // Read as a string so the tag holds the id text. The marker view is optional in the
        // layout, and the tag is skipped when the view is absent.
        String cId = mCursor.getString(mCursor.getColumnIndex("_id"));
		
		if (tableEntryTag != null) {
			tableEntryTag.setTag(cId);
		}
        
        String encodedImage = mCursor.getString(mCursor.getColumnIndex("profilepicture"));
        
        final ImageView imgView = (ImageView) view.findViewById(R.id.employee_listview_element_table_photoid);
        // The image view is optional. When it is present, the encoded picture string is passed
        // with an empty string to util_PhotoManipulation, which builds the drawable.
        if (imgView != null) {
        	imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        	imgView.setImageDrawable(util_PhotoManipulation.getImageDrawable(context, encodedImage, ""));
		}
    }
}
