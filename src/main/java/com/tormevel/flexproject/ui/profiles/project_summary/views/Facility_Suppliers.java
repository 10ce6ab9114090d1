/*
 * Lists the active suppliers linked to one project and sends a broadcast asking to view a supplier
 * when a row is tapped. onCreateView loads the project and collects the ids of its subcontractors
 * from Helper_SubProjects. It then queries the subcontractor provider for those ids and either
 * binds the cursor to a SuppliersAdapter or shows an error layout that names the site. The hosting
 * activity must implement SetTitle, which onAttach stores before onCreateView uses it.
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
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubProjects;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.provider.data.subcontractor.Provider_Subcontractor;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.searchlist.listadapters.SuppliersAdapter;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Facility_Suppliers extends Fragment {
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
			mProject = Helper_Project.getProjectForId(context, projectid);
		}
		if (mProject == null) {
			return inflater.inflate(R.layout.list_error, container, false);
		}
		final ContentProviderClient mCpc = context.getContentResolver()
				.acquireContentProviderClient(
						Provider_Subcontractor.CONTENT_URI);

		// The project's subcontractor ids are joined with commas into an IN list, giving a
		// selection such as _id in(4,9) AND active='1' for ids 4 and 9.
		String[] plist = Helper_SubProjects.getSIDforPID(context, mProject.getProjectid()+"");
		String query = "_id in("+util_String.implode(",", plist)+") AND active='1'";
		Cursor mCursor = null;
		try {
			mCursor = mCpc.query(Provider_Subcontractor.CONTENT_URI, null,
					query, null, null);
		} catch (RemoteException e) {
			// A RemoteException is only logged; the cursor stays null and the error view is shown.
			e.printStackTrace();
		}
		mCpc.release();
		// A missing or empty result closes the cursor and shows the site's no-suppliers message
		// instead of a list.
		if (mCursor != null && mCursor.getCount() > 0) {
			SuppliersAdapter mAdapterDetails = new SuppliersAdapter(
					context,
					R.layout.suppliers_listview_element_table,
					mCursor,
					getFromDetails(),
					getToDetails(), 0);
			// The inflated root is cast to ListView, so the layout's root must be a ListView.
			view = inflater.inflate(R.layout.list, null);
			((ListView) view).setAdapter(mAdapterDetails);
			((AdapterView<?>) view)
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							// The tapped row's id is cast to int and sent as subcontractorid in a
							// com.tormevel.flex.viewSupplier broadcast.
							Intent intent = new Intent();
					    	intent.setAction("com.tormevel.flex.viewSupplier");
					        Bundle b = new Bundle();
					        b.putInt("subcontractorid", (int)id);
					        intent.putExtras(b);
					        context.sendBroadcast(intent);
						}
					});
		} else {
			if (mCursor != null) mCursor.close();
			view = inflater.inflate(R.layout.list_error, container, false);
			TextView error = (TextView) view.findViewById(R.id.error_box);
			error.setText(util_String
					.cleanName(mProject.getSitename()) + " has no suppliers");
		}
		// The title is set for both the list and the no-suppliers view, but not on the early
		// return when there is no project.
		mCallback.updateTitle(util_String.cleanName(mProject.getSitename())
				+ "'s Suppliers");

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
