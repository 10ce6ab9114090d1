/*
 * Lists a project's equipment and offers a search dialog over it. onCreateView finds the project
 * from the "projectid" argument and queries the equipment provider for that project's rows whose
 * active value lies strictly between '0' and '10'. It binds the cursor to an EquipmentAdapter, or
 * shows an error view. Taps in the list and in the dialog both broadcast the equipment id as
 * "eqid". Scrolling reports the first visible row to the host and "LAST_SCROLL_EQ" restores it.
 * The search menu is enabled only at the end of a view creation that found the project, and
 * onAttach must cast the host to both callbacks before any view is built.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentList;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentList;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexlibrary.content.provider.data.equipment.Provider_EquipmentList;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.searchlist.listadapters.EquipmentAdapter;
import com.tormevel.flexproject.utils.EquipmentSpinner;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Facility_CompleteEquipmentList extends Fragment  {
	/**
	 * Host activity, set in onAttach; gets the title once per view creation.
	 */
	SetTitle mCallback;
	/**
	 * Host activity as well; gets every first-visible position while the list scrolls.
	 */
	scrollUpdateEQ mScroll;
	/**
	 * Kept in a field but released right after its one query in onCreateView.
	 */
	ContentProviderClient mCpc;
	
	private Activity context;
	private Project mProject = null;
	/**
	 * Cursor from the query, handed to the adapter when it has rows and closed otherwise.
	 */
	Cursor mCursor=null;
	int _scroll=0;
	/**
	 * Search dialog from the last showSearchDialog call; replaced on each call.
	 */
	Dialog dialog;
	String FILTER_TEXT="";
	
	/**
	 * Status codes for the active column; the selection's bounds '0' and '10' equal
	 * EQ_STATUS_delete and EQ_STATUS_decommissioned, and the strict comparisons leave both out.
	 */
	public static final int EQ_STATUS_delete = 0;
    public static final int EQ_STATUS_active = 1;
    public static final int EQ_STATUS_nottostandard = 2;
    public static final int EQ_STATUS_needsattention = 3;
    public static final int EQ_STATUS_involvedinIncident = 6;
	public static final int EQ_STATUS_failedInspection = 7;
	public static final int EQ_STATUS_missedInspection = 8;
	public static final int EQ_STATUS_missedMaintenance = 9;
	public static final int EQ_STATUS_decommissioned = 10;
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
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
		Session sess=null;
		String query;
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		 
	        this.context=getActivity();
	        this.sess = util_Persist.retrieveSession(this.context);

	                 Bundle bundle=getArguments();
	                 int projectid=bundle.getInt("projectid", 0);
	                 if(projectid>0)
	                 {
	                	 mProject=Helper_Project.getProject(context, projectid);
	                 }
	                 if (mProject == null) {
	                 	return inflater.inflate(R.layout.list_error, container, false);
	                 }
	                 // Row to scroll back to; the default 0 leaves the list at the top.
	                 _scroll=bundle.getInt("LAST_SCROLL_EQ",0);
		                  mCpc = context.getContentResolver()
	              				.acquireContentProviderClient(
	              						Provider_EquipmentList.CONTENT_URI);
	              		 // For project 15 this reads "projectid='15'  AND (active>'0' AND
	              		 // active<'10')".
	              		 String query="projectid='"+ mProject.getProjectid() +"'  AND (active>'0' AND active<'10')";

	                        try {
								mCursor = mCpc.query(Provider_EquipmentList.CONTENT_URI, null, query, null, null);
							} catch (RemoteException e1) {
								// A RemoteException is only logged, and the branch below then
								// works without a new cursor.
								e1.printStackTrace();
							}
	                        mCpc.release();
				                    View view=null;
				                    
				                    if(mCursor!=null && mCursor.getCount()>0)
				                    {
				            		    String [] from = this.getFromDetails();
				            		    int[] to = this.getToDetails();
				            		    
				                        EquipmentAdapter mAdapterDetails = new EquipmentAdapter(
				            		    		context,R.layout.equipment_listview_element_table, mCursor, from, to, 0 );
				            		   
				                 	    // The list layout has a ListView as its root, which the
				                 	    // cast below relies on.
				                 	    view = inflater.inflate(R.layout.list, null);
				            		    
				            		    ListView lv = (ListView) view;
				            		    
				            			lv.setAdapter(mAdapterDetails);
				    	            
				                         lv.setOnItemClickListener(new ListView.OnItemClickListener() {
				               
														@Override
														public void onItemClick(AdapterView<?> arg0,
																View arg1, int arg2, long arg3) {
				            							Bundle bundle=new Bundle();
				                						// arg3 is the row id from the adapter, narrowed to
				                						// int for the "eqid" extra.
				                						bundle.putInt("eqid", (int)arg3);
				                						Intent forward = new Intent();
				                						forward.setAction("com.tormevel.flexeq.viewEquipment");
				                						forward.putExtras(bundle);
				                						// Sent through the application context with the
				                						// viewEquipment action; whatever receives that
				                						// action decides what opens.
				                						context.getApplicationContext().sendBroadcast(forward);

														}
				                             
				                          });
				                         
				            		    lv.setOnScrollListener(new AbsListView.OnScrollListener() {

				            		    	@Override
				            		    	public void onScrollStateChanged(AbsListView view,
				            		    			int scrollState) {
				            		    	}

				            		    	@Override
				            		    	public void onScroll(AbsListView view, int firstVisibleItem,
				            		    			int visibleItemCount, int totalItemCount) {
				            		    		// Every position is reported, so a return to the top is kept too.
				            		    		mScroll.updateScrollEQ(firstVisibleItem);
				            		    	}
				            		    });
				            		    // Only a positive saved row is restored, since 0 is where
				            		    // a new list starts anyway.
				            		    if(_scroll>0)
				            		    {
				                	        lv.setSelection(_scroll);

				            		    }
				                    }
				                    else
				                    {
				                   	    // A cursor with no rows is not handed to an adapter, so it
				                   	    // is closed here.
				                   	    if (mCursor != null) mCursor.close();
				                   	    view = inflater.inflate(R.layout.list_error, container, false);
				                   	    
				                       TextView error=(TextView) view.findViewById(R.id.error_box);
				                    			 
				                    		   		error.setText(util_String.cleanName(mProject.getSitename()) + " has no equipment");
				                    }

				                    // Set on both branches: the cleaned site name followed by "'s
				                    // Equipment".
				                    mCallback.updateTitle(util_String.cleanName(mProject.getSitename()) + "'s Equipment");

            // Reached only after the project was found, so the search item never appears over the
            // early error view.
            setHasOptionsMenu(true);

            return view;			
		}
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		    // Only m_search is handled here; every other item goes to the superclass.
		    switch (item.getItemId())
		    {
		         case R.id.m_search:
		        	 showSearchDialog();
		                 return true;
		    }
		        return super.onOptionsItemSelected(item);
		}

		/**
		 * Cancels a dialog still showing, then builds a translucent, title-less dialog from
		 * search_project whose list starts with the project's getProjectNoDecomnmissioned data.
		 * Each text change in filter_text swaps the list's adapter, and picking a row broadcasts
		 * its id and dismisses the dialog.
		 */
		private void showSearchDialog() {
			if(dialog!=null && dialog.isShowing())
	         {
	        	 dialog.cancel();
	        	 dialog=null;
	         }
	        dialog=new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
	         dialog.setContentView(R.layout.search_project);
	         final ListView gridView = (ListView) dialog.findViewById(R.id.listView);

				if(mProject!=null)
				{
					EquipmentList[] data =Helper_EquipmentList.getProjectNoDecomnmissioned(context, mProject.getProjectid(),true);
		             EquipmentSpinner customGridAdapter = new EquipmentSpinner(context, R.layout.equipment_spinner, data);
		            gridView.setAdapter(customGridAdapter);
				}
	            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	                @Override
	                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

	                	RelativeLayout taskmaster = (RelativeLayout) v.findViewById(R.id.projectMaster);
	                    // The row's projectMaster view must carry a tag whose text is a whole
	                    // number, or parseInt throws NumberFormatException.
	                    int id1 = Integer.parseInt(taskmaster.getTag().toString());
		         		Bundle bundle=new Bundle();
		                bundle.putInt("eqid", id1);
		                Intent forward = new Intent();
		                forward.setAction("com.tormevel.flexeq.viewEquipment");
		     			forward.putExtras(bundle);
		     			context.getApplicationContext().sendBroadcast(forward);
		     			dialog.dismiss();
	                }
	            });
	            EditText filter_text=(EditText) dialog.findViewById(R.id.filter_text);
	            filter_text.setOnKeyListener(new View.OnKeyListener() {
	     	        @Override
	     	        public boolean onKey(View v, int keyCode, KeyEvent event) {
	     	            // Returning false leaves every key to the EditText's normal handling.
	     	            return false;
	     	        }
	     	    });
	            filter_text.addTextChangedListener(new TextWatcher() {

	     	        @Override
	     	        public void onTextChanged(CharSequence s, int start, int before, int count) {

	     	        }
	     	        @Override
	     	        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	     	        @Override
	     	        public void afterTextChanged(Editable s) {
	     	        	L.i("TAG", s.toString()+"char ");
	     	        	// Empty text rebuilds the unfiltered list; any other text is passed to
	     	        	// filterQueryNoDecomnmissioned, and either way a new EquipmentSpinner
	     	        	// replaces the adapter.
	     	        	if(s.toString().equalsIgnoreCase(""))
	     				{
		     				EquipmentList[] data =Helper_EquipmentList.getProjectNoDecomnmissioned(context, mProject.getProjectid(),true);
		     	            EquipmentSpinner customGridAdapter = new EquipmentSpinner(context, R.layout.equipment_spinner, data);
		     	          	
		     	            gridView.setAdapter(customGridAdapter);
	     				}
	     				else
	     				{
	     				  	EquipmentList[] eq =Helper_EquipmentList.filterQueryNoDecomnmissioned(context, mProject.getProjectid(), s.toString());
	     					
	     		            EquipmentSpinner customGridAdapter = new EquipmentSpinner(context, R.layout.equipment_spinner, eq);
	     		        	gridView.setAdapter(customGridAdapter);

	     				}

	     	        }
	     	    });
		         
	             // The dialog was just created, so each call shows it.
	             if (!dialog.isShowing()) {
	                 dialog.show();
	             }
			
		}
		
		@Override
		public void onAttach(Activity activity) {
		    super.onAttach(activity);

		    // This makes sure that the container activity has implemented
		    // the callback interface. If not, it throws an exception
		    try {
		        // If either cast fails, a new ClassCastException carrying the activity's toString
		        // text is thrown.
		        mCallback = (SetTitle) activity;
		        mScroll = (scrollUpdateEQ) activity;
		    } catch (ClassCastException e) {
		        throw new ClassCastException(activity.toString() 
		                + " must implement SetTitle");
		    }
		}
		
		public static interface SetTitle {
			public void updateTitle(String title);
		}
		/**
		 * Implemented by the host activity to keep the list's first visible row.
		 */
		public static interface scrollUpdateEQ {
			public void updateScrollEQ(int pos);
		}
}
