/*
 * Shows the incident summary records of one project as a list, or an error layout when the project
 * or its incidents are missing. onAttach runs first and stores the host activity as the SetTitle
 * callback, and onCreateView later uses it to set the title. onCreateView reads the "projectid"
 * argument and loads the Project. It then queries the incident summary provider for rows with that
 * project id and hands a non-empty cursor to FacilityIncidentReportsAdapter inside a ListView.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.app.Activity;
import android.content.ContentProviderClient;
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
import com.tormevel.flexlibrary.content.provider.data.safety.Provider_IncidentSummary;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.profiles.project_summary.listadapters.FacilityIncidentReportsAdapter;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Facility_IncidentReports extends Fragment{
    /**
     * Variables Set for the Showing the Created List
     */
	ArrayList<HashMap<String, String>> Items; 
	private Activity context;
	/**
	 * Both this and getToDetails return empty arrays, so the adapter is built with no from-column
	 * and to-view pairs.
	 */
	private String[] getFromDetails(){
		String[] Details=new String[]{};
		return Details;
	 }
    private int[] getToDetails(){
    	int[] ToDetails=new int[]{};
    	 return ToDetails;
    }
	/**
	 * Interface Class
	 */
	SetTitle mCallback;
	/**
	 * The host activity must implement this; onAttach casts the activity to it.
	 */
	public interface SetTitle {
		public void updateTitle(String updatetxt);
	} 
	/*
	 * Project
	 */
	private  Project mProject=null;
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		/**
		 * Setting the Content View for Activity
		 */
		View view;
				this.context=getActivity();
				
				/*Get the Project Id of the Project....*/
				int pid=getArguments().getInt("projectid", 0);
			       if(pid>0){
						// A missing or zero "projectid" argument defaults to 0, skips the lookup
						// and leaves mProject null.
						this.mProject=Helper_Project.getProject(this.context, pid);
					}
					if (mProject == null) {
						// This early return happens before any query and without a title update,
						// so the bare error layout has no text set.
						return inflater.inflate(R.layout.list_error, container, false);
					}
			    
				/*
				 * DB 
				 */
				 ContentProviderClient mCpc = this.context.getContentResolver().acquireContentProviderClient(Provider_IncidentSummary.CONTENT_URI);
	                
		   		  /**
		   		   *  Build the Query
		   		   */
		   		String query="projectid='"+this.mProject.getProjectid()+"'";
		   		// The selection compares projectid as a quoted string, so project 42 gives
		   		// projectid='42'; null projection, arguments and sort order leave columns and row
		   		// order to the provider.
		   		Cursor mCursor=null;
					try {
						 mCursor=mCpc.query(Provider_IncidentSummary.CONTENT_URI, null, query,null,null);
						} catch (RemoteException e) {
							// A RemoteException only prints, and mCursor stays null, which leads
							// to the error branch below.
							e.printStackTrace();
						}
					// The client is released as soon as the query returns or throws.
					mCpc.release();
					  // Only a cursor with at least one row goes to the adapter, which keeps it
					  // for the list.
					  if(mCursor!=null && mCursor.getCount()>0){
				        	 		/*
						     * 		View Adapter
						     */
						    FacilityIncidentReportsAdapter mAdapterDetails=new FacilityIncidentReportsAdapter(this.context,R.layout.list_project_incident_reports_history,mCursor, getFromDetails(),getToDetails(),0);
						     /*
						      * 		Settings of the List
						      */
						    ListView list=(ListView) inflater.inflate(R.layout.list,null);
			    	        	
					    list.setAdapter(mAdapterDetails);
			    	        // Row clicks are accepted but do nothing.
			    	        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			    	        		@Override
		    	        			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {}
		    	        		});
				        	view=list;
			      }else{
						// An empty cursor has no adapter to own it, so it is closed here.
						if (mCursor != null) mCursor.close();
						view = inflater.inflate(R.layout.list_error, container, false);
				         TextView error = (TextView) view.findViewById(R.id.error_box);
				         // The cleaned site name fills the message, giving "<name> has no
				         // incidents".
				         error.setText(util_String.cleanName(this.mProject.getSitename())+" has no incidents");
			      }
		/**
		 * Sets the Title using the Interface
		 */	
		this.mCallback.updateTitle(util_String.cleanName(this.mProject.getSitename())+"'s Incidents");	
		// The title is set on both the list and the no-incidents paths.
		return view;
	}
	/**
	 * Checks that the host activity implements SetTitle
	 */
	@Override
	 public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.mCallback = (SetTitle) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SetTitle");
        }
    }
}
