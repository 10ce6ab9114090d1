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
import android.widget.ListView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_EmployeeTraining;
import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_ManditoryTraining;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.model.data.training.ManditoryTraining;
import com.tormevel.flexlibrary.content.provider.data.Provider_EmployeeContent;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.profiles.project_summary.listadapters.FacilityMandatoryTrainingAdapter;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists a project's employees with status 1 who failed a course in the mandatory training rule
 * named by the "TYPE" argument, that is, who lack a valid record for one of its modules.
 */
public class Facility_MandatoryTraining extends Fragment{
    /**
     * Variables Set for the Showing the Created List
     */
	ArrayList<HashMap<String, String>> Items; 
	private Activity context;
	/**
	 * The adapter gets no column-to-view pairs, so any binding of row fields happens inside the
	 * adapter itself.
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
	public interface SetTitle {
		public void updateTitle(String updatetxt);
	} 
	/*
	 * Project
	 */
	private  Project mProject=null;
	
	
	
	/**
	 * There are three outcomes: no matching rule, a rule with no courses, or the employee list (or
	 * its empty message). Each path assigns view exactly once.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		/**
		 * Setting the Content View for Activity
		 */
		View view;
		// Parses the rule's modules field, a JSON array of module id strings such as ["3","7"].
		Gson js=new Gson();
				this.context=getActivity();
				
				/* Bundle up arguments*/
				Bundle bundle = this.getArguments();
				/**
				 * Get the Extra from the Fragment Activity
				 */
				int pid=bundle.getInt("projectid", 0);
			       // Only a positive id loads the project. A missing "projectid" argument gives
			       // the default 0.
			       if(pid>0){
						this.mProject=Helper_Project.getProject(this.context, pid);
					}
					if (mProject == null) {
						return inflater.inflate(R.layout.list_error, container, false);
					}
			
	   		  	String ruleName=bundle.getString("TYPE");
	   		L.i("RULE", ruleName+"ruleName");
		    	// Get Project Training	
		   		ManditoryTraining rule=Helper_ManditoryTraining.getNameProject(this.context, ruleName, this.mProject.getProjectid());
		   		// When no rule matches the name for this project, an error is shown instead of a
		   		// list.
		   		if(rule==null){
		   				view = inflater.inflate(R.layout.list_error, container, false);
			         	TextView error = (TextView) view.findViewById(R.id.error_box);
			         	error.setText("Cannot find Manditory Training Rule");
		         	}else{
		         	// Get the course module ids from the rule
		         	String[] mids=js.fromJson(rule.getModules(), String[].class);
		         	// Check If the Accreditation has any Courses on it
		         	if(mids.length==0){
			     		 // An empty module array means the rule has nothing to assess, so no
			     		 // employee query is run.
			     		 view = inflater.inflate(R.layout.list_error, container, false);
				         TextView error = (TextView) view.findViewById(R.id.error_box);
				         error.setText("Rule has no Courses Set");
		         	}else{
	                /*
	                 *  	Data base Connection
	                 */
	                 ContentProviderClient mCpc = this.context.getContentResolver().acquireContentProviderClient(Provider_EmployeeContent.CONTENT_URI);
		   		
		   			
		   			// Get the employees who failed a course within this rule.
		   			String[] eids=Helper_EmployeeTraining.ManditoryFailedCheck(this.context, mids);
		   			
			   			// build Query
			   		String query="projectid='"+this.mProject.getProjectid()+"'AND status='1'" +
			   			" AND _id IN ("+util_String.implode(",", eids)+")";
			   		// For example, project 42 with failed ids 5 and 9 gives projectid='42'AND
			   		// status='1' AND _id IN (5,9).
			   		L.i("A", query+"query");
			   		Cursor mCursor=null;
						try {
							 // Employees are returned sorted by surname, A to Z.
							 mCursor=mCpc.query(Provider_EmployeeContent.CONTENT_URI, null, query, null, "surname ASC");
						} catch (RemoteException e) {
							e.printStackTrace();
						}
						mCpc.release();
					  // A null cursor and an empty result both lead to the "no outstanding
					  // courses" message.
					  if(mCursor!=null && mCursor.getCount()>0){
				        	 /*
						     * 		View Adapter
						     */
						    FacilityMandatoryTrainingAdapter mAdapterDetails=new FacilityMandatoryTrainingAdapter(this.context,R.layout.employee_listview_element_table,mCursor, getFromDetails(),getToDetails(),0);
						     /*
						      * 		Settings of the List
						      */
			    	        ListView list=(ListView) inflater.inflate(R.layout.list,null);
				        	list.setAdapter(mAdapterDetails);
				        	view=list;
				        	
				        // Sets the Title Using the Implemented Callback Method
				     if(rule!=null && !rule.getDescription().equalsIgnoreCase("")  && this.mProject!=null){     
				        	 this.mCallback.updateTitle("Mandatory Training Assessment Failed for- "+util_String.cleanName(this.mProject.getSitename())+" , for the " +
				        	 		rule.getDescription());
				       }   
			      }else{
						if (mCursor != null) mCursor.close();
						view = inflater.inflate(R.layout.list_error, container, false);
				         TextView error = (TextView) view.findViewById(R.id.error_box);
				         // The rule description is added to the message only when it is non-empty.
				         if(rule!=null && !rule.getDescription().equalsIgnoreCase("")){
				        	 	error.setText(" There are no outstanding courses required for "+util_String.cleanName(this.mProject.getSitename())+" , for the " +
				        	 		rule.getDescription());
				         }else{
				        	 	error.setText(" There are no outstanding courses required for "+util_String.cleanName(this.mProject.getSitename()));
				        	 }
				         // On this path the title is always set, without the rule description.
				         this.mCallback.updateTitle("There are no outstanding courses required for "+util_String.cleanName(this.mProject.getSitename()));
			      }
		   		}
		   	}
		return view;
	}
	/**
	 * Checks that the host activity implements SetTitle
	 */
	@Override
	 public void onAttach(Activity activity) {
       super.onAttach(activity);
       try {
           // This runs before onCreateView, so mCallback is set when the title is updated. A host
           // without SetTitle fails here with a message naming it.
           this.mCallback = (SetTitle) activity;
       } catch (ClassCastException e) {
           throw new ClassCastException(activity.toString() + " must implement SetTitle");
       }
   }
}
