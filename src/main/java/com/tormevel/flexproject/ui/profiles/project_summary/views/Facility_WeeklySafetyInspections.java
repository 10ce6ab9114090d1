/*
 * Shows a project's weekly safety inspections as an expandable list grouped by inspection week.
 * onCreateView loads the project from the "projectid" argument and fetches all its inspections
 * into fullList. It builds one week key per distinct dated inspection, asks getArrayList for each
 * key's children, and hands the groups to WeeklyInspectionsAdapter. A missing project or an empty
 * inspection array returns the error layout instead. The host activity must implement SetTitle,
 * which onAttach checks and onCreateView then calls to set the title.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.helper.data.safety.Helper_WeeklyInspection;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.model.data.safety.WeeklyInspection;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.profiles.project_summary.listadapters.WeeklyInspectionsAdapter;
import com.tormevel.flexproject.ui.profiles.project_summary.listadapters.WeeklyInspectionsParent;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Facility_WeeklySafetyInspections extends Fragment {

	private Activity context;
	ArrayList<HashMap<String, String>> Items;
	
    /* Activity callbacks */
    SetTitle mCallback;
    
	/* Current Project */
	private Project mProject = null;
	
	/* Tag name for logs */
	private static final String TAG = Facility_WeeklySafetyInspections.class.getSimpleName();
	
	/* The inspections list */
	ExpandableListView mExpandableList = null;
	/**
	 * Holds every inspection of the current project; it is filled in onCreateView and rescanned by
	 * getArrayList, so it must be set before any grouping call.
	 */
	WeeklyInspection[] fullList;
	
	// Container Activity must implement this interface
    public interface SetTitle {
        public void updateTitle(String title);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		// Set the context
		context = getActivity();

		// A missing or non-positive id leaves mProject null, which falls through to the error
		// layout below.
		int projectid = getArguments().getInt("projectid", 0);
		if (projectid > 0) {
			// Set The Project
			mProject = Helper_Project.getProjectForId(context,projectid);
		}
		if (mProject == null) {
			return inflater.inflate(R.layout.list_error, container, false);
		}
		
		inflater.inflate(R.layout.menu_list, null);
		View rootView = inflater.inflate(R.layout.supplier_training_list, null);
		
		// Grab the menu list
		mExpandableList = (ExpandableListView) rootView.findViewById(R.id.expandableListViewMenu);
		mExpandableList.setIndicatorBounds(mExpandableList.getRight()- 50, mExpandableList.getWidth());

		// Initialise the Arrays
		ArrayList<WeeklyInspectionsParent> arrayParents = new ArrayList<WeeklyInspectionsParent>();
		List<String> titles = new ArrayList<String>();
		
		// Populate the Arrays
		fullList = Helper_WeeklyInspection.getAllProject(context, mProject.getProjectid());
		if(fullList.length > 0) {
			// get titles
			for(WeeklyInspection item : fullList) {
				// Inspections with no positive inspection date get no week key, so they never
				// start a group of their own.
				if(item.getDateofinspection() > 0) {
					// The key joins the year and the week-of-year number by this pattern; the
					// in_array check keeps one title per week, in the order weeks are first met in
					// fullList.
					if(!util_String.in_array(titles, util_Date.getDatePHP(item.getDateofinspection(), "yyyy - 'Week 'w", false))) {
						titles.add(util_Date.getDatePHP(item.getDateofinspection(), "yyyy - 'Week 'w", false));
					}
				}
			}			
		} else {
			// Reached only when the project has no inspections at all; the message names the site
			// so the empty state is clear.
			View view = inflater.inflate(R.layout.list_error, container, false);
			final TextView error = (TextView) view.findViewById(R.id.error_box);
			error.setText("No Weekly Inspection for  " + mProject.getSitename());
			return view;
		}
		// Each title becomes one group whose children are every inspection with the same week key,
		// matched ignoring case.
		for (String t : titles) {
			WeeklyInspectionsParent parentTitle = new WeeklyInspectionsParent();
			parentTitle.setTitle(t);
			parentTitle.setArrayChildren(getArrayList(t));
			arrayParents.add(parentTitle);
		}
		
		// Set adapter
		mExpandableList.setAdapter(new WeeklyInspectionsAdapter(getActivity(), arrayParents));
		
		mExpandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				parent.smoothScrollToPosition(groupPosition);
				// Returning false lets the list still expand or collapse the group after scrolling
				// to it.
				return false;
			}
		});
		
		mExpandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Collapse all other groups
				for (int i = 0; i < mExpandableList.getExpandableListAdapter().getGroupCount(); i++) {
					// Collapsing every other group keeps at most one week open at a time.
					if (i != groupPosition)
						mExpandableList.collapseGroup(i);
				}
			}
		});	
		
		// Set the title
		mCallback.updateTitle(mProject.getSitename() + "'s Facility Weekly Inspections");
		
		// Return inflated list
		return rootView;
	}

	// Container Activity must implement this interface
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        try {
            // A host that does not implement SetTitle fails here with a clearer message, before
            // onCreateView reaches updateTitle.
            mCallback = (SetTitle) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SetTitle");
        }	
	}
	
	/**
	 * Returns the inspections in fullList whose week key equals weekKey, ignoring case. It relies
	 * on fullList having been loaded in onCreateView. It rescans the whole array once per title.
	 */
	public ArrayList<WeeklyInspection> getArrayList(String weekKey) {
		ArrayList<WeeklyInspection> inspections = new ArrayList<WeeklyInspection>();		
		for(WeeklyInspection item : fullList) {
			if(weekKey.equalsIgnoreCase(util_Date.getDatePHP(item.getDateofinspection(), "yyyy - 'Week 'w", false))) {
				inspections.add(item);
			}
		}
		return inspections;
	}
}
