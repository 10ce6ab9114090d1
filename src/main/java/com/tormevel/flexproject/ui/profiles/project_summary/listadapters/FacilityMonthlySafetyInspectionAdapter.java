/*
 * Binds one monthly safety inspection row. The inspector id is resolved to a name, the date and
 * score come from the cursor, and the PDF column decides whether the full-report button is shown.
 * The header text is built from a customer-specific project label, and the category row gets a
 * rounded background in the light colour from the persisted connection state.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Persist;

public class FacilityMonthlySafetyInspectionAdapter extends SimpleCursorAdapter {

	public FacilityMonthlySafetyInspectionAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    @Override
    public void bindView(View view, final Context context, final Cursor mCursor) {
    	
    	final ConnectionState cState = util_Persist.retrieveConnectionState(context);
    	
    	final TextView vInspector = (TextView) view.findViewById(R.id.row_project_monthly_safety_inspections_inspector);
    	final TextView vHeader = (TextView) view.findViewById(R.id.row_project_monthly_safety_inspections_title);
    	final TextView vDate = (TextView) view.findViewById(R.id.row_project_monthly_safety_inspections_completed);
    	final TextView vSAS = (TextView) view.findViewById(R.id.row_project_monthly_safety_inspections_sas);
    	final ImageButton vPDF = (ImageButton) view.findViewById(R.id.row_project_monthly_safety_inspections_fullreport);

    	int Inspector = mCursor.getInt(mCursor.getColumnIndex("inspector"));
    	long DATE = mCursor.getLong(mCursor.getColumnIndex("date"));
    	int SCORE = mCursor.getInt(mCursor.getColumnIndex("score"));
    	String PDF = mCursor.getString(mCursor.getColumnIndex("pdf"));
    	
    	// %PROJECT% goes through util_Customer.replaceVariables so the heading uses the customer's
    	// wording for a project, followed by " Inspections Completed".
    	vHeader.setText(util_Customer.replaceVariables(context, "%PROJECT%") + " Inspections Completed");

    	LinearLayout categoryRow=(LinearLayout)view.findViewById(R.id.row_project__monthly_safety_inspections_categoryrow);
    	GradientDrawable shape=new GradientDrawable();
        shape.setCornerRadius(12);
        shape.setColor(Color.parseColor(cState.getColour_light()));
        categoryRow.setBackgroundDrawable(shape);
    	
    	Employee ee = Helper_Employee.getEmployee(context, Inspector);
    	// When no employee matches the inspector id, the view keeps whatever text it already had.
    	if(ee!=null){
    		vInspector.setText(ee.getSurname()+", "+ee.getFirstname());
    	}
    	
    	vDate.setText(util_Date.getDatePHP(DATE,"",false));
    	// The score is shown as a whole-number percentage; for example, 85 becomes "85%".
    	vSAS.setText(SCORE+"%");
    	
    	// Only a string that URLUtil accepts as a URL keeps the button visible, and that URL is
    	// stored as the button's tag so it can be read back from the view. INVISIBLE still keeps
    	// the button's space in the layout.
    	if(PDF==""||!URLUtil.isValidUrl(PDF)){
    		vPDF.setVisibility(View.INVISIBLE);
    	} else {
    		vPDF.setTag(PDF);
    	}

    }

}
