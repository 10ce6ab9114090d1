/*
 * Shows one level of a project's document tree and lets the host activity move between levels.
 * onCreateView reads "projectid" and "parentDocument" from the arguments and loads that level
 * through Helper_ProjectDocuments.getDocumentTree. For a positive parent it also loads the
 * parent's own record. Taps on a row, and on the back icon shown when a parent is set, only pass a
 * document id to the host through setParentDocument. Header text comes from a stored option and
 * header colours from the saved ConnectionState.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_FlexOption;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectDocuments;
import com.tormevel.flexlibrary.content.model.data.ProjectDocuments;
import com.tormevel.flexlibrary.content.model.data.ProjectLocations;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Persist;

public class Facility_Documents extends Fragment {
	SetTitle mCallback;
	setParentDocument pCallback;
	private Activity context;
	private ProjectLocations mProject = null;
	/**
	 * Gives the header colours; read again on each view creation.
	 */
	ConnectionState cState=null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	 
        this.context=getActivity();

View view=null;
        // Its colour strings must be accepted by Color.parseColor, which throws
        // IllegalArgumentException otherwise.
        cState = util_Persist.retrieveConnectionState(this.context);

                 Bundle bundle=getArguments();
                 int projectid=bundle.getInt("projectid", 0);
                 int parent=bundle.getInt("parentDocument", 0);
                
                 // A projectid of 0 skips everything and returns null, so the fragment gets no
                 // view.
                 if(projectid!=0)
                 {
                	 // With parent 0 no parent record is loaded and the back icon stays hidden.
                	 if(parent>0)
                	 {
                		 parentDocument=Helper_ProjectDocuments.getProjectDocumentsForId(context, parent);
                	 }
                	  list=Helper_ProjectDocuments.getDocumentTree(context,projectid,parent);
                    view = inflater.inflate(R.layout.facility_documents_wrapper, container, false);
                   mCallback.updateTitle("Facility Documents");
                   
                   if(parent>0 )
                   {

  	        			 ImageView addOption=(ImageView) view.findViewById(R.id.action_back);
  	        			 addOption.setVisibility(View.VISIBLE);
  	        			addOption.setOnClickListener(new View.OnClickListener() {
         	   			@Override
         	   			public void onClick(View v) {
         	   				// Sends the current parent's own parent id, moving up one level.
         	   				pCallback.setParentDocument(parentDocument.getParent());
         	   				}
  	        			});
                   }
                	final ListView gridView = (ListView) view.findViewById(R.id.elementlistView);
                     
                     FacilityDocumentsAdapter customGridAdapter = new FacilityDocumentsAdapter(context, R.layout.facility_documents_item, list);
                     gridView.setAdapter(customGridAdapter);

                     LinearLayout vHeader = (LinearLayout) view.findViewById(R.id.title_header);
         			 TextView vHeaderT=(TextView) view.findViewById(R.id.header_title);
         			 // Header label taken from the option keyed "pp_sublocation_label".
         			 String inc=Helper_FlexOption.getID(context, "pp_sublocation_label");

         			// A missing option leaves the header blank.
         			vHeaderT.setText(inc != null ? inc : "");
         			
         			/*
         			 * 	Setting up the UI colours
         			 * based on the connection state
         			 * values
         			 */
         			GradientDrawable shape =  new GradientDrawable();
         	        // Radius in pixels for the rounded header background.
         	        shape.setCornerRadius( 12 );
         	        shape.setColor(Color.parseColor(cState.getColour_light()));
         	        vHeader.setBackgroundDrawable(shape);
         	        vHeaderT.setTextColor(Color.parseColor(cState.getColour_dark()));
         			view.setEnabled(true);

         			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                         @Override
                         public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                         	// Each row carries its document id as the tag of this child view; the
                         	// text must be a whole number or parseInt throws.
                         	View viewTagId=v.findViewById(R.id.documents_listview_element_table_id_tag);
				               		pCallback.setParentDocument(Integer.parseInt(viewTagId.getTag().toString()));
                         }
                    });
                 }
        
        return view;
	    
	}
	/**
	 * Documents of the level being shown, used as the adapter's data.
	 */
	ProjectDocuments[] list;
	/**
	 * Record of the current parent; stays unset when parent is 0.
	 */
	ProjectDocuments parentDocument;

	
	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);

	    // This makes sure that the container activity has implemented
	    // the callback interface. If not, it throws an exception
	    try {
	        mCallback = (SetTitle) activity;
	        // If either cast fails, a new ClassCastException carrying the activity's toString text
	        // is thrown.
	        pCallback=(setParentDocument) activity;
	    } catch (ClassCastException e) {
	        throw new ClassCastException(activity.toString() 
	                + " must implement SetTitle");
	    }
	}
	public static interface SetTitle {
		public void updateTitle(String title);
	}
	/**
	 * Implemented by the host activity, which receives the document id of the level to open.
	 */
	public static interface setParentDocument {
		public void setParentDocument(int parent);
	}
}
