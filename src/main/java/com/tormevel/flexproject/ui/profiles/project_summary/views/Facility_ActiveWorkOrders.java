/*
 * Fragment listing a project's open work orders. It loads the project from the "projectid"
 * argument and queries the workorders provider for rows with status TASK_OPEN and confidential 0.
 * A non-empty cursor goes to EmployeeWorkOrderOpenAdapter in a ListView that restores the saved
 * "LAST_SCROLL" position. The list reports each scroll to the host and broadcasts the clicked row
 * id. The host must implement both callbacks, because onAttach casts it to each, and it receives
 * the title on the list and empty-message paths.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.provider.data.Provider_WorkOrder;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.profiles.employee.listadapters.EmployeeWorkOrderOpenAdapter;
import com.tormevel.utilities.util_String;

/**
 * Fragment listing a project's open, non-confidential work orders; the twin of
 * Facility_ClosedWorkOrders. The host activity must implement both SetTitle and scrollUpdate.
 */
public class Facility_ActiveWorkOrders extends Fragment {
	SetTitle mCallback;
	/**
	 * Set in onAttach together with mCallback; the scroll listener calls it on every scroll event.
	 */
	scrollUpdate mScroll;
	private Activity context;
	private Project mProject = null;
	/**
	 * Row to restore, read from the arguments; 0 leaves the list at its start.
	 */
	int _scroll = 0;

	public static interface SetTitle {
		public void updateTitle(String title);
	}

	public static interface scrollUpdate {
		public void updateScroll(int pos);
	}

	private String[] getFromDetails() {
		return new String[] {};
	}

	private int[] getToDetails() {
		return new int[] {};
	}

	/**
	 * Only work orders whose status column equals this value are listed.
	 */
	public static final int TASK_OPEN = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		context = getActivity();

		Bundle bundle = getArguments();
		// getArguments() must be non-null. A missing id reads as 0 and ends in the error layout
		// without a title.
		int projectid = bundle.getInt("projectid", 0);
		if (projectid > 0) {
			mProject = Helper_Project.getProject(context, projectid);
		}
		if (mProject == null) {
			return inflater.inflate(R.layout.list_error, container, false);
		}
		// First visible row saved by the host; 0 means start at the top.
		_scroll = bundle.getInt("LAST_SCROLL", 0);
		View view = null;
		ContentProviderClient mCpc = context.getContentResolver()
				.acquireContentProviderClient(Provider_WorkOrder.CONTENT_URI);
		String query = "projectid=? AND status=? AND confidential=?";
		// For project 42 the arguments are ["42", "1", "0"], matching status=1 and confidential=0.
		String[] args = new String[] { mProject.getProjectid() + "", TASK_OPEN + "", "0" };

		Cursor mCursor = null;
		try {
			mCursor = mCpc.query(Provider_WorkOrder.CONTENT_URI, null, query, args, null);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Released right after the query; the cursor stays open for the adapter.
		mCpc.release();

		// A failed query shows the same empty message as zero rows.
		if (mCursor != null && mCursor.getCount() > 0) {
			EmployeeWorkOrderOpenAdapter mAdapterDetails = new EmployeeWorkOrderOpenAdapter(
					context, R.layout.list_employee_workorder_closed2, mCursor, getFromDetails(), getToDetails(), 0);

			view = inflater.inflate(R.layout.list, null);
			ListView lv = (ListView) view;
			lv.setAdapter(mAdapterDetails);

			lv.setOnItemClickListener(new ListView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// The row id is broadcast as "woid", as in the closed list.
					Intent intent = new Intent();
					intent.setAction("com.tormevel.flextask.viewTask");
					Bundle b = new Bundle();
					// arg3 is the adapter's item id for the clicked row, narrowed to int for the
					// extra.
					b.putInt("woid", (int) arg3);
					intent.putExtras(b);
					context.sendBroadcast(intent);
				}
			});
			lv.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
						int totalItemCount) {
					// Fires for every scroll callback, including the first layout, so the host
					// always holds the latest first visible row.
					mScroll.updateScroll(firstVisibleItem);
				}
			});
			// Skipped for 0, since a new list already starts at the first row.
			if (_scroll > 0) {
				lv.setSelection(_scroll);
			}
		} else {
			// No adapter took the cursor, so it is closed here.
			if (mCursor != null) mCursor.close();
			view = inflater.inflate(R.layout.list_error, container, false);
			TextView error = (TextView) view.findViewById(R.id.error_box);
			error.setText(util_String.cleanName(mProject.getSitename()) + " has no active work orders");
		}

		mCallback.updateTitle(util_String.cleanName(mProject.getSitename()) + "'s Active Work Orders");
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mCallback = (SetTitle) activity;
			// Both casts run in one try, so lacking either interface raises the combined message
			// below.
			mScroll = (scrollUpdate) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement SetTitle and scrollUpdate");
		}
	}

}
