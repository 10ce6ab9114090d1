/*
 * Fragment listing a project's employee training records grouped by training module. It loads
 * every record for the project, looks up each record's module, and creates one group per distinct
 * module name. Each group's children are the records from fullList whose module id equals that
 * module's list id, collected by getArrayList. At most one group stays expanded at a time. A
 * missing project or an empty record list shows an error layout instead, and the host activity
 * must implement SetTitle.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_EmployeeTraining;
import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_TrainingModules;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.model.data.training.EmployeeTrainingRecord;
import com.tormevel.flexlibrary.content.model.data.training.TrainingModule;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.profiles.project_summary.listadapters.FacilityQualificationAdapter;
import com.tormevel.flexproject.ui.profiles.project_summary.listadapters.FacilityQualificationParent;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacilityQualifications extends Fragment {
	private static final String TAG = FacilityQualifications.class.getSimpleName();
	ArrayList<HashMap<String, String>> Items;
	private Activity context;
	/**
	 * Filled in onCreateView and scanned by getArrayList, so getArrayList only gives results after
	 * onCreateView has loaded it.
	 */
	EmployeeTrainingRecord [] fullList;
	
	SetTitle mCallback;
	public interface SetTitle {
		public void updateTitle(String title);
	}
	
	private Project mProject = null;
    ExpandableListView mExpandableList = null;
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = null;
        context = getActivity();
        int projectid = getArguments().getInt("projectid",0);
		if(projectid>0){	
			mProject = Helper_Project.getProject(context, projectid);
		}
		// A projectid of 0 or less, or an unknown project, returns a bare error layout and skips
		// the title update.
		if (mProject == null) {
			return inflater.inflate(R.layout.list_error, container, false);
		}
		
		inflater.inflate(R.layout.menu_list,null);
        view = inflater.inflate(R.layout.supplier_training_list, null);
        // get the listview
        mExpandableList = (ExpandableListView) view.findViewById(R.id.expandableListViewMenu);
 
        mExpandableList.setIndicatorBounds(mExpandableList.getRight()- 50, mExpandableList.getWidth());
 
        // setting list adapter
        ArrayList<FacilityQualificationParent> arrayParents = new ArrayList<FacilityQualificationParent>();
        List<String> titles = new ArrayList<String>();
        fullList = Helper_EmployeeTraining.getAllProjects(context, mProject.getProjectid());
        if(fullList.length>0){
	        // one group per distinct module name
	        Map<String,Integer> assoc = new HashMap<String,Integer>();
	        for(EmployeeTrainingRecord item :fullList){
	        	TrainingModule module = Helper_TrainingModules.getModule(context, item.getModuleid());
	        	// A record whose module cannot be found creates no group.
	        	if(module!=null){
		        	if(!util_String.in_array(titles,module.getName())){
		        		titles.add(module.getName());
		        		assoc.put(module.getName(),module.getModulelistId());
		        	}
	        	}
	        }
	        
	        for(String t : titles){
	        	FacilityQualificationParent parentTitle = new FacilityQualificationParent();
				parentTitle.setTitle(t);
				// assoc has an entry for every title, so unboxing the id here does not meet a
				// null.
				parentTitle.setArrayChildren(getArrayList(assoc.get(t)));	
				arrayParents.add(parentTitle);
	        }
	        
	        FacilityQualificationAdapter mNewAdapter = new FacilityQualificationAdapter(getActivity(), arrayParents);
	        mExpandableList.setAdapter(mNewAdapter);
	        // listview group click listener
	        mExpandableList.setOnGroupClickListener(new OnGroupClickListener() {
	 
	            @Override
	            public boolean onGroupClick(ExpandableListView parent, View v,
	                    int groupPosition, long id) {
	                // Returning false after scrolling lets the list still run its default expand
	                // or collapse.
	                parent.smoothScrollToPosition(groupPosition);
	                return false;
	            }
	        });
	 
	        // Listview Group expanded listener
	        mExpandableList.setOnGroupExpandListener(new OnGroupExpandListener() {
	 
	            @Override
	            public void onGroupExpand(int groupPosition) {
	            	// keep only the expanded group open
	            	int groupCount = mExpandableList.getExpandableListAdapter().getGroupCount();
	            	for(int i=0; i<groupCount;i++){
	            	    if( i!= groupPosition){
	            	        if(mExpandableList.isGroupExpanded(i)){
	            	        	mExpandableList.collapseGroup(i);
	            	        }
	            	    }
	            	}
	            }
	        });
	       
            // The title is set only when records exist; the no-records branch shows the site name
            // in the error box instead.
            mCallback.updateTitle(util_String.cleanName(mProject.getSitename())+"'s Qualifications");
	        return view;
        }else{
        	View errorView = inflater.inflate(R.layout.list_error,container,false);
			TextView error = (TextView)errorView.findViewById(R.id.error_box);
			error.setText("No Training Records for  "+ util_String.cleanName(mProject.getSitename()));
			return errorView;
        }
    }
	
	
	@Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
        try {
        	mCallback = (SetTitle) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SetTitle");
        }
    	
    }

 
	/**
	 * A linear scan of fullList per call, so building all groups costs groups times records. A mid
	 * with no matching records returns an empty list, which gives a group with no children.
	 */
	public ArrayList<EmployeeTrainingRecord> getArrayList(int mid){
		ArrayList<EmployeeTrainingRecord> records = new ArrayList<EmployeeTrainingRecord>();
		 for(EmployeeTrainingRecord tr : fullList){
			 if(tr.getModuleid() == mid){
				 records.add(tr);
			 }
		 }
		 return records;
	}
 
    
}
