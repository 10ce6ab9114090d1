/*
 * Fragment listing one project's workplace inspections. It loads the project from the "projectid"
 * argument and queries the wi_inspection provider for that project's rows with status above 0. It
 * hands a non-empty cursor to FacilityWorkplaceInspectionListAdapter inside a ListView; otherwise
 * it shows a message. The host's title is updated through SetTitle, which onAttach captures before
 * onCreateView runs.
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
import android.widget.ListView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.provider.data.workplaceinspections.Provider_WIInspection;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.profiles.project_summary.listadapters.FacilityWorkplaceInspectionListAdapter;
import com.tormevel.utilities.util_String;

/**
 * Lists a project's workplace inspections, or shows an error text when there are none. The host
 * activity must implement SetTitle.
 */
public class FacilityWorkplaceInspection extends Fragment {
	SetTitle mCallback;
	private Activity context;
	private Project mProject = null;

	public interface SetTitle {
		public void updateTitle(String title);
	}

	/**
	 * Passed as the adapter's from and to arrays; both are empty, so no column-to-view pairs are
	 * supplied.
	 */
	private String[] getFromDetails() {
		return new String[0];
	}

	private int[] getToDetails() {
		return new int[0];
	}

	FacilityWorkplaceInspectionListAdapter mAdapterDetails;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		context = getActivity();
		int projectid = getArguments().getInt("projectid", 0);
		if (projectid > 0) {
			mProject = Helper_Project.getProject(context, projectid);
		}
		if (mProject == null) {
			return inflater.inflate(R.layout.list_error, container, false);
		}
		View view = null;
		ContentProviderClient mCpc = context.getContentResolver().acquireContentProviderClient(Provider_WIInspection.CONTENT_URI);
		// This project's inspections with a status above 0, as for audits.
		String query = "projectid=? AND status>?";
		// Selection arguments bind in order. For project 42 they are ["42", "0"], giving
		// projectid=42 AND status>0.
		String[] args = new String[] { mProject.getProjectid() + "", "0" };
		Cursor mCursor = null;
		try {
			// A null projection returns all columns, and a null sort order leaves ordering to the
			// provider.
			mCursor = mCpc.query(Provider_WIInspection.CONTENT_URI, null, query, args, null);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// The client is released straight after the query; the returned cursor remains usable and
		// is handed on below.
		mCpc.release();

		// The rows use the audit item layout, whose ids the adapter reads.
		if (mCursor != null && mCursor.getCount() > 0) {
			// The adapter takes over the open cursor, so it is not closed here.
			mAdapterDetails = new FacilityWorkplaceInspectionListAdapter(context, R.layout.facility_audit_item, mCursor, getFromDetails(), getToDetails(), 0);
			// No root is given, so the inflated root is the ListView itself, which the next line
			// casts.
			view = inflater.inflate(R.layout.list, null);
			((ListView) view).setAdapter(mAdapterDetails);
		} else {
			// Closed here because no adapter took ownership of the cursor.
			if (mCursor != null) mCursor.close();
			view = inflater.inflate(R.layout.list_error, container, false);
			TextView error = (TextView) view.findViewById(R.id.error_box);
			error.setText(util_String.cleanName(mProject.getSitename()) + " has no workplace inspections");
		}

		// Reached on both the list and the empty-message paths, so the title is set either way.
		mCallback.updateTitle(util_String.cleanName(mProject.getSitename()) + "'s Workplace Inspections");
		return view;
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

}
