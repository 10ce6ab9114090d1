package com.tormevel.flexproject.ui.searchlist.listviews;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tormevel.flexproject.searchlist.cursormanager.ProjectCursorManager;

/**
 * The project list: shows the project summary cursor manager's adapter, so its search and category
 * filters show here, and hands row clicks to the host activity's Callbacks.
 */
public class ProjectSummaryListFragment extends ListFragment {

	/* A call back interface that the host Activity must implement */
	public interface Callbacks {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id);
	}

	/* Dummy call backs */
	private static Callbacks sDummyCallbacks = new Callbacks() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	};

	/* The current call back interface */
	private Callbacks mCallBacks = sDummyCallbacks;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is shared with the cursor manager, which swaps its cursor when filtering.
		setListAdapter(ProjectCursorManager.getProjectSummaryCursorManager(getActivity()).getAdapterDetails());
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The host reads the project id from the row's id tag.
		mCallBacks.onItemClick(l, v, position, id);
	}

	// Container Activity must implement this interface
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (!(activity instanceof Callbacks)) {
			throw new IllegalStateException("Activity must implement fragment's callbacks.");
		}
		mCallBacks = (Callbacks) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mCallBacks = sDummyCallbacks;
	}
}
