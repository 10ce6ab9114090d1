/*
 * Fragment that builds a project's sliding menu as an expandable list of sections and forwards
 * item taps to the hosting activity. onAttach binds the activity as both callback interfaces.
 * onCreateView reads the projectid argument, builds the sections with createMenu and expands every
 * group. Which sections appear depends on permission checks, the session's company and the
 * project's mandatory training rules. onChildClick sends mandatory-training taps with their label
 * to one callback and every other item id to the other.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu;

import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_ACTIVEORDERS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_AUDITS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_CLOSEDORDERS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_COMPLETEEQUIPMENTLIST;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_DOCUMENTS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_FACILITYEMPLOYEES;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_FACILITYQUALIFICATIONS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_FACILITYSUPERVISORS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_FACILITYUSERS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_HOME;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_INCIDENTREPORTS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_MANDATORY;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_MONTHLYINSPECTIONS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_SUBCONTRACTORS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_SUBLOCATION;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_WEEKLYINSPECTIONS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_WORKPLACEINSPECTIONS;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_FlexOption;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_ManditoryTraining;
import com.tormevel.flexlibrary.content.model.data.training.ManditoryTraining;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.model.SectionListAdapter;
import com.tormevel.utilities.L;
import com.tormevel.utilities.models.Section;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_Permissions;
import com.tormevel.utilities.util_Persist;

import java.util.ArrayList;
import java.util.List;

public class FacilityTabs extends Fragment implements OnChildClickListener {
	/**
	 * Set from the "projectid" argument before createMenu runs; 0 or less means no project, and
	 * the Mandatory section is skipped.
	 */
	int PID =  0;
	/**
	 * Implemented by the host activity; receives the id of every tapped item other than mandatory
	 * training.
	 */
	public interface PROJMenuaction {
		void processAction(long ID);
	}
	/**
	 * Receives T_MANDATORY together with the tapped row's label text, which is the rule
	 * description.
	 */
	public interface PROJMenuTraining {
		void processActionTraining(long ID, String Description);
	}

	/**
	 * Both are assigned in onAttach from the same activity and used in onChildClick without null
	 * checks, so clicks rely on onAttach having run.
	 */
	PROJMenuaction mCallback;
	PROJMenuTraining tCallback;

	private ExpandableListView sectionListView;
	private Activity context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getArguments() must be non-null; a fragment created without an arguments Bundle throws
		// here.
		PID = getArguments().getInt("projectid", 0);
		// Must be assigned before createMenu, which passes context to the session, option and
		// permission helpers.
		context = getActivity();
		List<Section> sectionList = createMenu();
		View view = inflater.inflate(R.layout.slidingmenu_fragment, container, false);
		sectionListView = (ExpandableListView) view.findViewById(R.id.slidingmenu_view);
		// A null indicator removes the expand/collapse arrow, which fits groups that are never
		// collapsed.
		sectionListView.setGroupIndicator(null);
		SectionListAdapter sectionListAdapter = new SectionListAdapter(getActivity(), sectionList);

		sectionListView.setAdapter(sectionListAdapter);

		sectionListView.setOnGroupClickListener(new OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
				// Returning true consumes group clicks, so section headers never collapse.
				return true;
			}
		});
		sectionListView.setOnChildClickListener(this);

		// Expands every group so all items are visible as soon as the menu appears.
		int count = sectionListAdapter.getGroupCount();
		for (int position = 0; position < count; position++)
			sectionListView.expandGroup(position);

		return view;
	}

	private List<Section> createMenu() {
		// The session is used only for the company check that gates the work-order section.
		Session sess = util_Persist.retrieveSession(context);

		List<Section> sectionList = new ArrayList<Section>();
		// Assembling the section details
		Section aDemoSection = new Section(util_Customer.replaceVariables(getActivity(), "%PROJECT%") + " Details");
		aDemoSection.addSectionItem(T_HOME, "Home", "icon_person");
		aDemoSection.addSectionItem(T_DOCUMENTS, "Documents", "icon_intray2");
		sectionList.add(aDemoSection);

		Section hDemoSection = new Section("Location");
		// The sub-location item label is whatever the "pp_sublocation_label" flex option holds.
		String inc = Helper_FlexOption.getID(context, "pp_sublocation_label");
		hDemoSection.addSectionItem(T_SUBLOCATION, inc, "icon_satelite");
		sectionList.add(hDemoSection);

		Section bDemoSection = new Section("Supervisors");
		bDemoSection.addSectionItem(T_FACILITYSUPERVISORS, util_Customer.replaceVariables(getActivity(), "%PROJECT%") + "  Supervisors", "icon_employee");
		bDemoSection.addSectionItem(T_FACILITYUSERS, util_Customer.replaceVariables(getActivity(), "%PROJECT%") + "  Users", "icon_people4");
		sectionList.add(bDemoSection);
		
		// Employee sections appear only when checkP passes for "EP" at level 1; the other sections
		// check level 2.
		if(util_Permissions.checkP(context, "EP", 1)){
			Section cDemoSection = new Section("Employee Details");
			cDemoSection.addSectionItem(T_FACILITYEMPLOYEES, util_Customer.replaceVariables(getActivity(), "%PROJECT%") + "  Employees", "icon_people3");
			cDemoSection.addSectionItem(T_FACILITYQUALIFICATIONS, util_Customer.replaceVariables(getActivity(), "%PROJECT%") + "  Qualifications", "icon_chartclip");
			sectionList.add(cDemoSection);
		}
		
		Section dDemoSection = new Section("Safety Details");
		// doAdd records whether either permission block added an item, so an empty Safety section
		// is never added; for example, if only "IR" passes, the section holds just Incident
		// Reports.
		Boolean doAdd = false;
		if (util_Permissions.checkP(context, "SI", 2)) {
			dDemoSection.addSectionItem(T_AUDITS, "Audits", "icon_clipboardstar");
			dDemoSection.addSectionItem(T_WORKPLACEINSPECTIONS, "Workplace Inspections", "icon_clipboardribbon4");
			dDemoSection.addSectionItem(T_MONTHLYINSPECTIONS, "Monthly Inspections", "icon_clipboardstar");
			dDemoSection.addSectionItem(T_WEEKLYINSPECTIONS, "Weekly Inspections", "icon_clipboardribbon4");
			doAdd = true;
		}
		if (util_Permissions.checkP(context, "IR", 2)) {
			dDemoSection.addSectionItem(T_INCIDENTREPORTS, "Incident Reports", "icon_firstaid");
			doAdd = true;
		}
		if(doAdd){
			sectionList.add(dDemoSection);
		}
		
		// Work orders need both the "WO" permission and a session company of 0.
		if(util_Permissions.checkP(context, "WO", 2) && sess.getCompany()==0){
			Section eDemoSection = new Section(util_Customer.replaceVariables(getActivity(), "%WOLABEL%"));
			eDemoSection.addSectionItem(T_ACTIVEORDERS, "Active Orders", "icon_intray2");
			eDemoSection.addSectionItem(T_CLOSEDORDERS, "Closed Orders", "icon_outtray2");
			sectionList.add(eDemoSection);
		}
		
		if(util_Permissions.checkP(context, "EQ", 2)){
			Section fDemoSection = new Section("Equipment Details");
			fDemoSection.addSectionItem(T_COMPLETEEQUIPMENTLIST, "Equipment List", "icon_nametag4");
			sectionList.add(fDemoSection);
		}
		
		if(util_Permissions.checkP(context, "SUB", 2)){
			Section gDemoSection = new Section("Subcontractors");
			gDemoSection.addSectionItem(T_SUBCONTRACTORS, "Subcontractors", "icon_truck4");
			sectionList.add(gDemoSection);
		}
		
		
		// Each rule with a non-empty description becomes an item, and all of them share
		// T_MANDATORY. The section is added whenever rules exist, so rules whose descriptions are
		// all blank give an empty Mandatory header.
		if(PID>0){
			ManditoryTraining [] rules = Helper_ManditoryTraining.getProjectIDS(context, PID);
			if(rules!=null && rules.length>0){
				Section mandatorySection = new Section("Mandatory");
				for (ManditoryTraining rule : rules) {
					if(!rule.getDescription().equalsIgnoreCase("")){
						mandatorySection.addSectionItem(T_MANDATORY,rule.getDescription(), "icon_presentation");
					}
				}

				
				sectionList.add(mandatorySection);
			}
		}
		return sectionList;
	}

	@Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
        // The host activity must implement both PROJMenuaction and PROJMenuTraining; otherwise
        // attaching fails with a ClassCastException.
        try {
        	mCallback = (PROJMenuaction) activity;
        	tCallback = (PROJMenuTraining) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    	
    }

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// All mandatory items share the T_MANDATORY id, so the row's label text is what tells the
		// training callback which item was tapped.
		if (id == T_MANDATORY) {
			L.i("PP","Man Training Click");
			// The label view is read from the tapped row; if the row lacks it, the tap is only
			// logged and no callback fires.
			TextView textView = (TextView) v.findViewById(R.id.slidingmenu_sectionitem_label);
			if(textView!=null){
				tCallback.processActionTraining(id,textView.getText().toString());
			}else{
				L.i("PP","Wrong View");
			}
		} else {
			mCallback.processAction(id);
		}
		// Returning false leaves the click reported as not handled.
		return false;
	}

}
