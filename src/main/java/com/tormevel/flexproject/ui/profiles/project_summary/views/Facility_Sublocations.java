/*
 * Shows one level of a project's location tree as a list, and lets the user step down into a child
 * location or back up one level. A search dialog finds locations by name or by category. The
 * hosting activity must implement both SetTitle and setParent, because onAttach stores it as
 * mCallback and pCallback before onCreateView uses them. Navigation never writes to the parent
 * field here; each tap only passes a location id to setParent. The fields projectid, parent, list
 * and dialog are shared by the main list, the search dialog and its listeners, and list is
 * reloaded each time a search view changes.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevel.flexlibrary.content.helper.data.Helper_FlexOption;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectLocations;
import com.tormevel.flexlibrary.content.model.data.ProjectLocations;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.nfc.NFCWriteDialog;
import com.tormevel.flexproject.utils.CategoryLocationSpinner;
import com.tormevel.flexproject.utils.LocationSpinner;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_NFC;
import com.tormevel.utilities.util_Persist;

import java.util.ArrayList;

public class Facility_Sublocations extends Fragment {
	
	private Activity context;
	/**
	 * Holds the locations last loaded; the search actions replace it, so it reflects whatever the
	 * dialog loaded most recently.
	 */
	ProjectLocations[] list;

	int projectid;
	/**
	 * Id of the location whose children are shown; 0 or less means the project's top level, and
	 * then no parent location is loaded.
	 */
	int parent;
	ProjectLocations parentLocation;
	SetTitle mCallback;
	setParent pCallback;
	private ProjectLocations mProject = null;
	Dialog dialog; 
	ConnectionState cState = null;
	/**
	 * Distinct active category ids gathered by searchByCategory; as a field it keeps entries from
	 * earlier calls, and the contains check stops repeats.
	 */
	ArrayList<Integer> categoryList = new ArrayList<Integer>();
	
    /**
     * Implemented by the hosting activity to receive the title text built in onCreateView.
     */
    public interface SetTitle {
        public void updateTitle(String t);
    }
    
    /**
     * Implemented by the hosting activity to receive the id of the location to show next, from
     * list taps, the back arrow and name search.
     */
    public interface setParent {
         public void setParent(int parent);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = null;
		context = getActivity();
		 // The connection state supplies the light and dark header colours used further down.
		 cState = util_Persist.retrieveConnectionState(context);
		Bundle bundle = getArguments();
		projectid = bundle.getInt("projectid", 0);
		parent = bundle.getInt("parent", 0);
		// Without a project id nothing is inflated and null is returned, so the fragment has no
		// view and never asks for an options menu.
		if (projectid != 0) {
			if (parent > 0) {
				// Loaded only for a real parent, because the back arrow needs that location's own
				// parent id.
				parentLocation = Helper_ProjectLocations.getProjectLocationsForId(context,
						parent);
			}
			list = Helper_ProjectLocations.getProjectTree(context, projectid,
					parent);

			view = inflater.inflate(
					R.layout.projectlocation_element_wrapper, container,
					false);
			// The title is updated only when the option exists, and %PROJECT% is substituted by
			// util_Customer before the activity receives it.
			String include = Helper_FlexOption.getID(context, "pp_sublocation_label");
			if (include != null) {
				mCallback.updateTitle(util_Customer.replaceVariables(context, "%PROJECT% "+include));
			}
			// The back arrow appears only below the top level and requests parentLocation's
			// parent, so while showing the children of a location whose parent is 3 it moves to
			// location 3.
			if (parent > 0) {
				ImageView addOption = (ImageView) view
						.findViewById(R.id.action_back);
				addOption.setVisibility(View.VISIBLE);
				addOption.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						pCallback.setParent(parentLocation.getParent());
					}
				});
			}

			ListView gridView = (ListView) view
					.findViewById(R.id.elementlistView);
			// Create the location adapter and set it on the list

			ProjectLocationAdapter customGridAdapter = new ProjectLocationAdapter(
					context, R.layout.sublocation_item, list);
			gridView.setAdapter(customGridAdapter);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// Each row carries its location id as the tag of a child view; the tag is
					// parsed as an int and passed to setParent to open that location's children,
					// so a non-numeric tag throws NumberFormatException.
					View viewTagId = view.findViewById(R.id.location_listview_element_table_id_tag);
					
					pCallback.setParent(Integer.parseInt(viewTagId.getTag().toString()));
					
				}
			});
			LinearLayout vHeader = (LinearLayout) view
					.findViewById(R.id.title_header);
			TextView vHeaderT = (TextView) view.findViewById(R.id.header_title);

			String inc = Helper_FlexOption.getID(context, "pp_sublocation_label");
			vHeaderT.setText(inc != null ? inc : "");

			
			// The header gets a rounded background in the light colour and text in the dark
			// colour; Color.parseColor throws IllegalArgumentException if either stored string is
			// not a colour.
			GradientDrawable shape = new GradientDrawable();
			shape.setCornerRadius(12);
			shape.setColor(Color.parseColor(cState.getColour_light()));

			vHeader.setBackgroundDrawable(shape);
			vHeaderT.setTextColor(Color.parseColor(cState.getColour_dark()));

			view.setEnabled(true);
			// Turns on onCreateOptionsMenu, which adds the search item.
			setHasOptionsMenu(true);
		}
		return view;

	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_search, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
	  
		case R.id.m_search:
			// The search item opens the dialog and consumes the event; every other item goes to
			// the superclass.
			showSearchDialog();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	private void showSearchDialog() {
		// An open dialog is cancelled first, so only one search dialog exists at a time.
		if(dialog != null && dialog.isShowing()){
		dialog.cancel();
		dialog = null;
		}
		// A full-screen translucent dialog whose listView is shared by both search modes.
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.search_layout);
		
		ImageView writeTag =(ImageView) dialog.findViewById(R.id.write_location_tag);
		LinearLayout searchByName =(LinearLayout) dialog.findViewById(R.id.imageTitle);
		LinearLayout searchByCategory =(LinearLayout) dialog.findViewById(R.id.imageCategory);
		final LinearLayout searchByNameWrapper =(LinearLayout) dialog.findViewById(R.id.layoutSearchName);
		final LinearLayout searchByCatWrapper =(LinearLayout) dialog.findViewById(R.id.layoutSearchCategory);
		
		searchByName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each mode button switches which input wrapper is visible and then reloads the
				// shared list for that mode.
				searchByNameWrapper.setVisibility(View.VISIBLE);
				searchByCatWrapper.setVisibility(View.GONE);
				searchByLocationName();
			
			}
		});
		
		searchByCategory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchByNameWrapper.setVisibility(View.GONE);
				searchByCatWrapper.setVisibility(View.VISIBLE);
				searchByCategory();
			}
		});
		
		// search by location name by default
		searchByLocationName();
		
		// searchByLocationName has already called show(), so this check passes once the dialog is
		// open.
		if(writeTag != null && dialog.isShowing()){
		writeTag.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The clicked image's tag must hold a number, which becomes the last argument of
				// the NFC UID after the fixed prefix and the customer id; the UID goes to
				// NFCWriteDialog as tagInfo.
				ImageView mlocationTag = (ImageView) dialog.findViewById(v.getId());
				
				String tagId = mlocationTag.getTag().toString();
				
				int bundleArg = Integer.valueOf(tagId);
				
				String nfcTag = util_NFC.generateUID("07",util_Persist.retrieveConnectionState(context).getCustomerid(),bundleArg);
				
				L.i("NFC", nfcTag);
				
				Intent nfcDialogActivity = new Intent(context, NFCWriteDialog.class);
				
				nfcDialogActivity.putExtra("tagInfo", nfcTag);
				
				nfcDialogActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				context.startActivity(nfcDialogActivity);
			}
		});
		}
		
	}
	
	
	public void searchByLocationName() {
		
		// Resets the shared list to all children of parent; this runs when the dialog opens and
		// each time name mode is chosen.
		ListView gridView = (ListView) dialog.findViewById(R.id.listView);
		if (parent > 0) {
			parentLocation = Helper_ProjectLocations.getProjectLocationsForId(context,
					parent);
		}
		list = Helper_ProjectLocations.getProjectTree(context, projectid,
				parent);
		 gridView.setAdapter(new LocationSpinner(context,R.layout.sublocation_spinner, list));
		
		 gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The chosen row's id comes from the projectMaster tag and goes to setParent; the
				// list is then reloaded from this fragment's unchanged parent field, and the
				// dialog closes.
				RelativeLayout taskmaster = (RelativeLayout) view.findViewById(R.id.projectMaster);
				int id1 = Integer.parseInt(taskmaster.getTag().toString());
				pCallback.setParent(id1);
				if (parent > 0) {
					parentLocation = Helper_ProjectLocations.getProjectLocationsForId(context,parent);
				}
				list = Helper_ProjectLocations.getProjectTree(context, projectid,parent);
				ListView gridView = (ListView) dialog.findViewById(R.id.listView);
				gridView.setAdapter(new LocationSpinner(context,R.layout.sublocation_spinner, list));
				dialog.dismiss();
			}
		});
		
		EditText filter_text =  (EditText) dialog.findViewById(R.id.filter_text);
		// Returning false lets every key still reach the EditText.
		filter_text.setOnKeyListener(new View.OnKeyListener() {

			public boolean onKey(View v, int keyCode, KeyEvent event) {
				
				return false;
			}
		});
		filter_text.addTextChangedListener(new  TextWatcher() {
		
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				L.i("TAG", s.toString()+"char ");
				
				// Empty text restores the full set of children, and any other text loads only the
				// matches from getProjectTreeFiltred, so typing a word and then erasing it goes
				// from filtered back to the whole level.
				if(s.toString().equalsIgnoreCase("")){
					if (parent > 0) {
						parentLocation = Helper_ProjectLocations.getProjectLocationsForId(context,parent);
					}
					list = Helper_ProjectLocations.getProjectTree(context, projectid,parent);
					ListView gridView = (ListView) dialog.findViewById(R.id.listView);
					gridView.setAdapter(new LocationSpinner(context,R.layout.sublocation_spinner, list));
				}else{
					list = Helper_ProjectLocations.getProjectTreeFiltred(context, projectid,parent,s.toString());
				
				ListView gridView = (ListView) dialog.findViewById(R.id.listView);
				 gridView.setAdapter(new LocationSpinner(context,R.layout.sublocation_spinner, list));
				}
			}
		});

		// Shown only if not already visible, so switching back to name mode reuses the open
		// dialog.
		if(!dialog.isShowing()){
			dialog.show();
		}
	}
	
	
	public void searchByCategory() {
		
		Spinner categorySpinner =  (Spinner) dialog.findViewById(R.id.spinnerCategory);
		
		
		// Categories are gathered from the full, unfiltered children of parent.
		list = Helper_ProjectLocations.getProjectTree(context, projectid, parent);
	
		for(ProjectLocations l : list){

			// Rows with an empty name are skipped; of the rest, only rows with active equal to 1
			// and a positive category add an id.
			if (l.getName().equalsIgnoreCase("")) {
				continue;
			} else if (l.getCategory() > 0 && l.getActive() == 1) {
				if (!categoryList.contains(l.getCategory())){
					categoryList.add(l.getCategory());
				}
			}
			
		
		}	
		
		// With no categories the spinner gets no adapter, and a toast is shown instead.
		if (categoryList != null && categoryList.size() > 0) {
			categorySpinner.setAdapter(new CategoryLocationSpinner(context,R.layout.category_location_spinner_item, categoryList));
			categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parentView, View view,
						int position, long id) {
					LinearLayout taskMaster =  (LinearLayout) view.findViewById(R.id.LinearLayout1);
					int tagId = 0;
					// The row tag is expected to be an Integer; if the cast fails, tagId stays 0,
					// list is not refiltered and its current content is shown.
					try{ tagId = (Integer) taskMaster.getTag(); }catch(Exception e) {
						L.i("categoryList", "Failed getting task category id");
						e.printStackTrace();
					}
					L.i("categoryList", tagId+ "tagid" );
					if (parent > 0) {
						parentLocation = Helper_ProjectLocations.getProjectLocationsForId(context,parent);
					}
					
					if (tagId >0){
						list = Helper_ProjectLocations.getProjectTreeFilterCategory(context,projectid,parent, tagId);	
					}
					// A null or empty result leaves the adapter that was already set in place.
					if (list != null && list.length > 0){	
					  ListView gridView = (ListView) dialog.findViewById(R.id.listView);
					  gridView.setAdapter(new LocationSpinner(context,	R.layout.sublocation_spinner, list));
					 }
				}
			
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
				});
			
		}else{
			Toast.makeText(context, "No category set", Toast.LENGTH_SHORT).show();
		}
		
		
	}
	

	@Override
	public void onAttach(Activity activity) {
	    // The same activity must implement both interfaces; if either cast fails, a
	    // ClassCastException naming the activity is thrown.
	    super.onAttach(activity);
	    try {
	        mCallback = (SetTitle) activity;
	        pCallback = (setParent) activity;
	    } catch (ClassCastException e) {
	        throw new ClassCastException(activity.toString()
	                + " must implement SetTitle");
	    }
	}

}
