/*
 * Shows one project's closed, non-confidential work orders as a list, or an error view when the
 * project or its rows are missing. onCreateView finds the project from the "projectid" argument
 * and queries the work order provider with a selection built from that id, TASK_CLOSED and
 * confidential '0'. It then binds the cursor to an EmployeeWorkOrderClosedAdapter. Row taps
 * broadcast the row id as "woid", scrolling reports the first visible row to the host, and the
 * "LAST_SCROLL_CLOSED" argument restores it. onAttach must run first, since it casts the host
 * activity to both callback interfaces that view creation uses.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.provider.data.Provider_WorkOrder;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.profiles.employee.listadapters.EmployeeWorkOrderClosedAdapter;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Facility_ClosedWorkOrders extends Fragment{
	/**
	 * Set in onAttach to the host activity, which gets the title text once per view creation.
	 */
	SetTitle mCallback;
	/**
	 * Also the host activity, which gets every first-visible position while the list scrolls.
	 */
	scrollUpdateClosed mScroll;
	private Activity context;
	private Project mProject = null;
	/**
	 * Row to scroll back to, taken from the arguments; 0 leaves the list at the top.
	 */
	int _scroll=0;
	public static interface SetTitle {
		public void updateTitle(String title);
	}
	public static interface scrollUpdateClosed {
		public void updateScrollClosed(int pos);
	}
	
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
		/**
		 * Status value matched in the selection; for project 15 the query reads "projectid='15'
		 * AND status='2' AND confidential ='0'".
		 */
		public static final int TASK_CLOSED = 2;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		 
	        context=getActivity();
	      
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
	                 _scroll=bundle.getInt("LAST_SCROLL_CLOSED",0);
                     View view=null;
                     // The client is released right after its one query, while the returned cursor
                     // stays open to be handed to the adapter or closed below.
                     ContentProviderClient mCpc = context.getContentResolver()
              				.acquireContentProviderClient(
              						Provider_WorkOrder.CONTENT_URI);
              		String	query="projectid='"+ mProject.getProjectid() +"' AND status='" + TASK_CLOSED +"'";
              			query=query+" AND confidential ='0'";

              		Cursor mCursor = null;

              		try {

              			mCursor = mCpc.query(Provider_WorkOrder.CONTENT_URI, null,
              					query, null, null);

              		} catch (RemoteException e) {
              			// On a RemoteException mCursor stays null, so the "has no closed work
              			// orders" view is shown.
              			e.printStackTrace();
              		}
              		mCpc.release();
                        
                    
                    if(mCursor!=null && mCursor.getCount()>0)
                    {
            		    String [] from = this.getFromDetails();
            		    int[] to = this.getToDetails();
            		    
            		    EmployeeWorkOrderClosedAdapter mAdapterDetails = new EmployeeWorkOrderClosedAdapter(
            		    		context,R.layout.list_employee_workorder_closed2, mCursor, from, to, 0 );
            		   
                 	    // The list layout has a ListView as its root, which the cast below relies
                 	    // on.
                 	    view = inflater.inflate(R.layout.list, null);
            		    
            		    ListView lv = (ListView) view;
            		    
            			lv.setAdapter(mAdapterDetails);
                           
                         lv.setOnItemClickListener(new ListView.OnItemClickListener() {
               
                             @Override
                             public void onItemClick(AdapterView<?> arg0, View arg1,
                                     int arg2, long arg3) {
                                 Intent intent=new Intent();
                                     intent.setAction("com.tormevel.flextask.viewTask");
                                     
                                     Bundle b=new Bundle();
                                     // arg3 is the row id the adapter reports for the tapped item,
                                     // narrowed to int for the "woid" extra.
                                     b.putInt("woid", (int) arg3);
                                     intent.putExtras(b);
                                     
                                     // Sent through the activity; what opens the work order is up
                                     // to whatever receives this action.
                                     context.sendBroadcast(intent);
                                
                             }
                          });
            		    lv.setOnScrollListener(new AbsListView.OnScrollListener() {

            		    	@Override
            		    	public void onScrollStateChanged(AbsListView view, int scrollState) {
            		    	}

            		    	@Override
            		    	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            		    			int totalItemCount) {
            		    		// Every position is reported, so a return to the top is kept too.
            		    		mScroll.updateScrollClosed(firstVisibleItem);
            		    	}
            		    });
            		    // Only a positive saved row is restored, since 0 is where a new list
            		    // starts anyway.
            		    if(_scroll>0)
            		    {
                	        lv.setSelection(_scroll);

            		    }
                    	
                    }
                    else
                    {
                   	    // A cursor with no rows is not handed to an adapter, so it is closed here.
                   	    if (mCursor != null) mCursor.close();
                   	    view = inflater.inflate(R.layout.list_error, container, false);
                   	    
                       TextView error=(TextView) view.findViewById(R.id.error_box);
                    			 
                    		   		error.setText(util_String.cleanName(mProject.getSitename()) + " has no closed work orders");
                    }
            		    
            		   // Set on both branches: the cleaned site name followed by "'s Closed Work
            		   // Orders".
            		   mCallback.updateTitle(util_String.cleanName(mProject.getSitename()) + "'s Closed Work Orders");
                        
            		    return view;
	    
	}
	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);

	    // This makes sure that the container activity has implemented
	    // the callback interface. If not, it throws an exception
	    try {
	        // If either cast fails, a new ClassCastException carrying the activity's toString text
	        // is thrown.
	        mCallback = (SetTitle) activity;
	        mScroll = (scrollUpdateClosed) activity;
	    } catch (ClassCastException e) {
	        throw new ClassCastException(activity.toString() 
	                + " must implement SetTitle");
	    }
	}

}
