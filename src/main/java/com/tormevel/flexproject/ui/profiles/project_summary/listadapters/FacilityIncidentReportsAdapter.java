/*
 * Binds one incident-report row from a cursor into a list item, writing the type, date, person,
 * description and status into the row's text views. The person column is turned into a display
 * name by looking up its id through either the employee helper or the subcontractor-employee
 * helper, chosen by its prefix. The row's type strip gets a rounded background tinted with the
 * light colour from the persisted connection state, which is read again on every bind.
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

import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubEmployee;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubEmployee;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Persist;

public class FacilityIncidentReportsAdapter extends SimpleCursorAdapter {

	public FacilityIncidentReportsAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    @Override
    public void bindView(View view, final Context context, final Cursor mCursor) {
    	
    	final ConnectionState cState = util_Persist.retrieveConnectionState(context);
    	
    	final TextView vType = (TextView) view.findViewById(R.id.row_project_incident_type);
    	final TextView vDate = (TextView) view.findViewById(R.id.row_project_incident_date);
    	final TextView vPerson = (TextView) view.findViewById(R.id.row_project_incident_person);
    	final TextView vDescription = (TextView) view.findViewById(R.id.row_project_incident_description);
    	final TextView vStatus = (TextView) view.findViewById(R.id.row_project_incident_status);
    	
    	@SuppressWarnings("unused")
		int _id = mCursor.getInt(mCursor.getColumnIndex("_id"));
    	@SuppressWarnings("unused")
		int projectid = mCursor.getInt(mCursor.getColumnIndex("projectid"));
    		
    	String type = mCursor.getString(mCursor.getColumnIndex("type"));
    	String employee = mCursor.getString(mCursor.getColumnIndex("employeeid"));
    	String description = mCursor.getString(mCursor.getColumnIndex("description"));
    	Long date = mCursor.getLong(mCursor.getColumnIndex("date"));
    	int status = mCursor.getInt(mCursor.getColumnIndex("status"));
    	
    	LinearLayout typeAccident = (LinearLayout)view.findViewById(R.id.row_project_incident_type_l);
    	LinearLayout vDescriptionWrapper = (LinearLayout) view.findViewById(R.id.row_project_incident_descriptionWrapper);
    	
    	// The corner radius of 12 is in pixels. Color.parseColor throws IllegalArgumentException
    	// if the stored light colour is not a colour string it accepts.
    	GradientDrawable shape=new GradientDrawable();
        shape.setCornerRadius(12);
        shape.setColor(Color.parseColor(cState.getColour_light()));
        typeAccident.setBackgroundDrawable(shape);
    	
    	vType.setText(type);
    	
    	// A date of zero or less writes nothing, so the date view keeps whatever text it already
    	// had.
    	if(date>0){
    		vDate.setText(util_Date.getDatePHP(date, "", false));
    	}
    	
    	// employeeid is stored as "<type>-<id>", E = employee, S = subcontractor employee
    	String parts[] = employee.split("-");
    	// Cleared first so that a row whose person cannot be resolved shows blank instead of the
    	// name left on a recycled view.
    	vPerson.setText("");
    	
    	// Only the first two pieces are used. "S-42" looks up subcontractor employee 42, "E-7-x"
    	// still reads type E and id 7, and a value with no dash leaves the name blank. An id that
    	// is not numeric makes Integer.valueOf throw NumberFormatException.
    	if(parts.length>1){
    		String etype = parts[0]; 
			String eid = parts[1];
    		if(etype.equalsIgnoreCase("E")){   			
    			Employee emp = Helper_Employee.getEmployee(context, Integer.valueOf(eid));
    			if(emp!=null){
    				vPerson.setText(emp.getSurname()+", "+emp.getFirstname());
    			}
    		} else if(etype.equalsIgnoreCase("S")){
    			SubEmployee emp = Helper_SubEmployee.getSubemployee(context, Integer.valueOf(eid));
    			if(emp!=null){
    				vPerson.setText(emp.getSurname()+", "+emp.getFirstname());
    			}
    		}
    	}
    	
    	
    	// A null or empty description hides both the wrapper and the text view; any other shows both.
    	if(description!=null&&!description.equalsIgnoreCase("")){
    		vDescription.setText(description);
    		vDescriptionWrapper.setVisibility(View.VISIBLE);
    		vDescription.setVisibility(View.VISIBLE);
    	} else{
    		vDescriptionWrapper.setVisibility(View.GONE);
    		vDescription.setVisibility(View.GONE);
    	}
    	
    	// Status codes map to labels: 0 is Review Completed, 1 and 2 are both Pending, and 3 is
    	// Peer Review. Any other value writes no text.
    	if(status==0){
    		vStatus.setText("Review Completed");
    	} else if(status==1){
    		vStatus.setText("Pending");
    	}  else if(status==2){
    		vStatus.setText("Pending");
    	} else if(status==3){
    		vStatus.setText("Peer Review");
    	}

    }

}
