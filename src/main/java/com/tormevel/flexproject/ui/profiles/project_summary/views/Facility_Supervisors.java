/*
 * Lists the active facility supervisors of one project and sends a broadcast asking to view a
 * supervisor's employee record when a row is tapped. onCreateView loads the project from the
 * projectid argument and queries the supervisors content provider through a ContentProviderClient.
 * It then either binds the cursor to a FacilitySupervisorsAdapter or shows an error layout that
 * names the site. The hosting activity must implement SetTitle, which onAttach stores before
 * onCreateView sets the title.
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
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectSupers;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.model.data.ProjectSupers;
import com.tormevel.flexlibrary.content.provider.data.Provider_ProjectSupers;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.profiles.project_summary.listadapters.FacilitySupervisorsAdapter;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Facility_Supervisors extends Fragment {
	SetTitle mCallback;

	private Project mProject = null;
	ArrayList<HashMap<String, String>> Items;
	private Activity context;

	/**
	 * Both mapping arrays are empty, so no cursor column is mapped to a view through them.
	 */
	private String[] getFromDetails() {
		String[] from = {};
		return from;
	}

	private int[] getToDetails() {
		int[] to = {};
		return to;
	}

	public interface SetTitle {
		public void updateTitle(String t);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		this.context = getActivity();
		int projectid = getArguments().getInt("projectid", 0);
		// mProject is loaded only for a positive id; without a stored project, only the plain error
		// view is shown.
		if (projectid > 0) {
			mProject = Helper_Project.getProject(context, projectid);
		}
		if (mProject == null) {
			return inflater.inflate(R.layout.list_error, container, false);
		}
		final ContentProviderClient mCpc = context.getContentResolver()
				.acquireContentProviderClient(
						Provider_ProjectSupers.CONTENT_URI);
		// Selects rows for this project with active equal to '1', for example projectid='57' AND
		// active='1' for project 57.
		String query = "projectid='" + mProject.getProjectid()
				+ "' AND active='1'";	
		Cursor mCursor = null;
		try {
			// A RemoteException is only logged; mCursor stays null, which leads to the error view.
			mCursor = mCpc.query(Provider_ProjectSupers.CONTENT_URI, null,
					query, null, null);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// The client is released right after the query, whatever the outcome.
		mCpc.release();
		// A non-empty cursor is handed to the adapter; an empty one is closed here because nothing
		// else uses it.
		if (mCursor != null && mCursor.getCount() > 0) {
			 FacilitySupervisorsAdapter mAdapterDetails = new
			 FacilitySupervisorsAdapter(context,
			 R.layout.list_project_facility_supervisors_history, mCursor,
			 getFromDetails(), getToDetails(), 0);
			// The inflated root is cast to ListView, so the layout's root must be a ListView.
			view = inflater.inflate(R.layout.list, null);
		
			((ListView) view).setAdapter(mAdapterDetails);
		
			((AdapterView<?>) view)
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							
							L.i("PP", id+"");
							// The row id reported by the list is looked up as a supervisor record,
							// and that record's employee id is sent in a
							// com.tormevel.flex.viewEmployee broadcast.
							ProjectSupers sup = Helper_ProjectSupers.getItem(context, (int)id);

							Intent intent = new Intent();
					    	intent.setAction("com.tormevel.flex.viewEmployee");
					        Bundle b = new Bundle();
					        b.putInt("employeeid", sup.getEmployeeid());
					        intent.putExtras(b);
					        context.sendBroadcast(intent);
						}
					});
		} else {
			if (mCursor != null) mCursor.close();
			view = inflater.inflate(R.layout.list_error, container, false);
			TextView error = (TextView) view.findViewById(R.id.error_box);
			error.setText(util_String
					.cleanName(mProject.getSitename()) + " has no facility supervisors");
		}
		// The title is set for both the list and the no-supervisors view, but not on the early
		// return when there is no project.
		mCallback.updateTitle(util_String.cleanName(mProject.getSitename())
				+ "'s Facility Supervisors");

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mCallback = (SetTitle) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement SetTitle");
		}
	}

}
