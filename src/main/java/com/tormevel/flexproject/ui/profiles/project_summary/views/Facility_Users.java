package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectPermissions;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.provider.data.Provider_EmployeeContent;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.profiles.project_summary.listadapters.FacilityUsersAdapter;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the employees who have access to the project. The host activity must implement SetTitle,
 * and onAttach enforces this.
 */
public class Facility_Users extends Fragment {

	private Activity context;
	ArrayList<HashMap<String, String>> Items;
	
    /* Activity callbacks */
    SetTitle mCallback;
    
	/* Current Project */
	private Project mProject = null;
	
	// Container Activity must implement this interface
    public interface SetTitle {
        public void updateTitle(String title);
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		context = getActivity();
		
		// A missing or non-positive id leaves mProject unloaded.
		int projectid = getArguments().getInt("projectid", 0);
		if (projectid > 0) {
			// Set The Project
			mProject = Helper_Project.getProject(context,projectid);
		}
		if (mProject == null) {
			return inflater.inflate(R.layout.list_error, container, false);
		}
		
		// Grab the screen
		View view;
        
		// Get ContentProviderClient
		ContentProviderClient mCpc = context.getContentResolver().acquireContentProviderClient(Provider_EmployeeContent.CONTENT_URI);
		// Get The list of people who have access to the project in a string array
		String[] eps = Helper_ProjectPermissions.getProjectIDSforEmployee(context, mProject.getProjectid());
		// Build The Selection Clause
		String query = "_id IN ("+  util_String.implode(", ",eps) + ")";
		// Pull the list of employees with access to the project
		Cursor mCursor = null;
		// The selection lists the permitted ids inline. For example, eps {"4", "9"} gives "_id IN
		// (4, 9)". Rows come back sorted by surname.
		try {
			mCursor = mCpc.query(Provider_EmployeeContent.CONTENT_URI, null, query, null, "surname ASC");
		} catch (RemoteException e) {
			// On a RemoteException mCursor stays null, and the error view below is shown instead
			// of the list.
			e.printStackTrace();
		}
		mCpc.release();
		// A null or empty cursor both lead to the "has no facility users" message.
		if (mCursor != null && mCursor.getCount() > 0) {				
			// New adapter 
			FacilityUsersAdapter mAdapterDetails = new FacilityUsersAdapter(context, R.layout.list_project_facility_users_history, mCursor,getFromDetails(), getToDetails(), 0);

			// The list view
			ListView listview = (ListView) inflater.inflate(R.layout.list, null);
			listview.setAdapter(mAdapterDetails);
            
			// Add onclick listener for employee
			listview.setOnItemClickListener(  
					new AdapterView.OnItemClickListener(){
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long employeeid) {
							// This opens up the employee profile
							Intent intent = new Intent();
							// This is sent as a broadcast, so whichever receiver is registered for
							// this action shows the profile.
							intent.setAction("com.tormevel.flex.viewEmployee");  
							// Create a new bundle holding the selected employee id
							Bundle b = new Bundle();
							// The long row id is narrowed to int for the extra.
							b.putInt("employeeid", (int) employeeid);
							intent.putExtras(b);
		                	context.sendBroadcast(intent);
						}
			        }
			 );

			// Assign the view
			view = listview;
		} else {
			if (mCursor != null) mCursor.close();
			view = inflater.inflate(R.layout.list_error, container, false);
			TextView error = (TextView) view.findViewById(R.id.error_box);
			error.setText(util_String.cleanName(mProject.getSitename()) + " has no facility users");
		}
		
		// Set the title
		mCallback.updateTitle(util_String.cleanName(mProject.getSitename()) + "'s Facility Users");

		// Return the view...
		return view;
	}

	// Container Activity must implement this interface
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without SetTitle fails here with a clear message, because onCreateView calls
        // mCallback without checking it.
        try {
            mCallback = (SetTitle) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SetTitle");
        }
    }

	/**
	 * Both mappings are empty, so no cursor column is bound through them.
	 */
	private String[] getFromDetails() {
        String[] from = new String[] {
            };
        return from;
    }
    
    private int[] getToDetails() {
        int[] to = new int[] {
                };
        return to;
    }
}
