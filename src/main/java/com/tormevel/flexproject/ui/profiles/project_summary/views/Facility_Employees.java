/*
 * Shows the employees linked to one project, or an error view when the project or matching rows
 * are missing. onCreateView finds the project from the "projectid" argument and queries the
 * employee content provider for that project's rows with status 1. It binds the cursor to an
 * EmployeeAdapter in a plain ListView. Tapping a row broadcasts its id as "employeeid" through the
 * activity. The title goes to the host through SetTitle, so onAttach has to cast the activity
 * before the view is built.
 */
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
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.provider.data.Provider_EmployeeContent;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.searchlist.listadapters.EmployeeAdapter;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Facility_Employees extends Fragment {
	/**
	 * Host activity, set in onAttach; gets the title once per view creation.
	 */
	SetTitle mCallback;
	private Activity context;
	private Project mProject = null;

	 ArrayList<HashMap<String, String>> Items;

		/**
		 * Both empty arrays go to the adapter constructor as its column and view mappings.
		 */
		private String[] getFromDetails()
		{
			return new String [] {};
		}
	
		private int[] getToDetails()
		{
		    return new int[] { };
		}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	 
	        this.context=getActivity();
	        
	                 Bundle bundle=getArguments();
	                 // The arguments must carry a positive "projectid" of a stored project. Without
	                 // one, mProject stays null and only the plain error view is shown.
	                 int projectid=bundle.getInt("projectid", 0);
	                 if(projectid>0)
	                 {
	                	 mProject=Helper_Project.getProject(context, projectid);
	                 }
	                 if (mProject == null) {
	                 	return inflater.inflate(R.layout.list_error, container, false);
	                 }
	                 
                     View view=null;
                     // The client is released right after its one query, while the cursor stays
                     // open for the adapter or is closed below.
                     ContentProviderClient mCpc = context.getContentResolver()
                				.acquireContentProviderClient(
                						Provider_EmployeeContent.CONTENT_URI);
                		// For project 15 the selection reads "projectid='15'AND status=1"; the id
                		// is quoted, the status is not.
                		String	query="projectid='"+ mProject.getProjectid() +"'AND status=1";
                		
                		Cursor  mCursor = null;
                  		
                  		try {
                  			
                  			mCursor = mCpc.query(Provider_EmployeeContent.CONTENT_URI, null,query, null, null);
                  			
                  		} catch (RemoteException e) {
                  			// On a RemoteException mCursor stays null, so the "has no employees"
                  			// view is shown.
                  			e.printStackTrace();
                  		}
                  		mCpc.release();
                	
                  if(mCursor!=null && mCursor.getCount()>0)
                  {
	            		    String [] from = this.getFromDetails();
	            		    int[] to = this.getToDetails();
	            		    
	            		   // Log marker written only when rows were found.
	            		   L.i("CHeckpoint","1");

	            		    EmployeeAdapter mAdapterDetails = new EmployeeAdapter(
	            		    		context,R.layout.employee_listview_element_table, mCursor, from, to, 0 );
	            		   
	                 	    // The list layout has a ListView as its root, which the cast below
	                 	    // relies on.
	                 	    view = inflater.inflate(R.layout.list, null);
	            		    
	            		    ListView lv = (ListView) view;
	            		    
	            			lv.setAdapter(mAdapterDetails);
	         
	            		/*
	            		 * 	call intent
	            		 */
	                         lv.setOnItemClickListener(new ListView.OnItemClickListener() {
	               
	                             @Override
	                             public void onItemClick(AdapterView<?> arg0, View arg1,
	                                     int arg2, long arg3) {
	                                 Intent intent=new Intent();
	                                     intent.setAction("com.tormevel.flex.viewEmployee");
	                                     
	                                     Bundle b=new Bundle();
	                                     // arg3 is the row id from the adapter, narrowed to int
	                                     // for the "employeeid" extra.
	                                     b.putInt("employeeid", (int) arg3);
	                                     intent.putExtras(b);
	                                     
	                                     // Sent through the activity; what opens the employee is
	                                     // up to whatever receives this action.
	                                     context.sendBroadcast(intent);
	                                
	                             }
	                          });
	                    }
	                    else
	                    {
	                   	    // A cursor with no rows is not handed to an adapter, so it is closed
	                   	    // here.
	                   	    if (mCursor != null) mCursor.close();
	                   	    view = inflater.inflate(R.layout.list_error, container, false);
	                   	    
	                       TextView error=(TextView) view.findViewById(R.id.error_box);
	                    			 
	                    		   		error.setText(util_String.cleanName(mProject.getSitename()) + " has no employees");
	                    }
	            		    
	            		    // Set on both branches: the cleaned site name followed by "'s Facility
	            		    // Employees".
	            		    mCallback.updateTitle(util_String.cleanName(mProject.getSitename()) + "'s Facility Employees");
			
			return view;
		
	}
	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);

	    // This makes sure that the container activity has implemented
	    // the callback interface. If not, it throws an exception
	    try {
	        // A host that does not implement SetTitle gets a new ClassCastException naming the
	        // activity.
	        mCallback = (SetTitle) activity;
	    } catch (ClassCastException e) {
	        throw new ClassCastException(activity.toString() 
	                + " must implement SetTitle");
	    }
	}
	
	/**
	 * Implemented by the host activity, which shows the title text it is given.
	 */
	public static interface SetTitle {
		public void updateTitle(String title);
	}
}
