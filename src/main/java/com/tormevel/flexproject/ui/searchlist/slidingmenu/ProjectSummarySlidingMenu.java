/*
 * Builds a side menu with one expandable "Category" group whose children come from the project
 * summary cursor manager's category list. Clicking a child turns its label into a filter string
 * and passes it to the cursor manager. The shown label is then reported to the host activity
 * through Callbacks. Until onAttach runs, mCallBacks points at a no-op implementation; onAttach
 * replaces it and rejects a host that does not implement Callbacks.
 */
package com.tormevel.flexproject.ui.searchlist.slidingmenu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tormevel.flexlibrary.ui.menu.MenuListAdapter;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.searchlist.cursormanager.ProjectCursorManager;
import com.tormevel.utilities.models.MenuParent;

import java.util.ArrayList;

public class ProjectSummarySlidingMenu extends Fragment {
	
	/* A call back interface that the host Activity must implement */
	public interface Callbacks {
		public void onChildClick(String displayText);
	}
	
	/* Dummy call backs */
	private static Callbacks sDummyCallbacks = new Callbacks() {
		@Override
        public void onChildClick(String displayText) {
        }
	};
	
	private static final String TAG = ProjectSummarySlidingMenu.class.getSimpleName();
	private static final boolean DEBUG = true;
	ExpandableListView mExpandableList = null;
	
	/* The current call back interface */
	private Callbacks mCallBacks = sDummyCallbacks;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		inflater.inflate(R.layout.menu_list, null);
		View rootView = inflater.inflate(R.layout.menu_list, null);
		
		// Grab the menu list
		mExpandableList = (ExpandableListView) rootView.findViewById(R.id.expandableListViewMenu);
		mExpandableList.setIndicatorBounds(mExpandableList.getRight()- 50, mExpandableList.getWidth());
			
		// Initialise the Arrays
		ArrayList<MenuParent> arrayParents = new ArrayList<MenuParent>();
		
		MenuParent parentProjectTitle = new MenuParent();
		parentProjectTitle.setTitle("Category");
		parentProjectTitle.setMapArrayChildren(ProjectCursorManager.getProjectSummaryCursorManager(getActivity()).getArrayListCategory());
		parentProjectTitle.setType(1);	
		arrayParents.add(parentProjectTitle);
		
		mExpandableList.setAdapter(new MenuListAdapter(getActivity(), arrayParents));
		mExpandableList.setOnChildClickListener(mChildClickListener);
		mExpandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				parent.smoothScrollToPosition(groupPosition);
				return false;
			}
		});
		
		mExpandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Collapse all other groups
				for (int i = 0; i < mExpandableList.getExpandableListAdapter().getGroupCount(); i++) {
					// Only groups that are currently expanded get collapsed, so at most one group
					// stays open.
					if (i != groupPosition) {
						if (mExpandableList.isGroupExpanded(i)) {
							mExpandableList.collapseGroup(i);
						}
					}
				}
			}
		});	
		return rootView;
	}
	
	/*
	 * Add click listener to the child, it is important you grab the tag value so the 
	 * correct search string is pulled from the database
	 */
	private ExpandableListView.OnChildClickListener mChildClickListener = new ExpandableListView.OnChildClickListener() {
		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {
			// The flat list position counts the group header rows above the child. In group 0,
			// child 2 sits after the header and children 0 and 1, at position 2 + 0 + 1 = 3. This
			// matches the list only while the groups before this one are collapsed.
			String childText = (String) parent.getItemAtPosition(childPosition
					+ groupPosition + 1);
			// displayText keeps the full label, including any parenthesised suffix, for the
			// callback, while childText is trimmed below.
			String displayText = (String) parent.getItemAtPosition(childPosition
					+ groupPosition + 1);
			switch (groupPosition) {
			case 0: {
				// For a label such as "Roads (12)", the text before "(" is kept and trimmed,
				// giving "Roads"; a "(" at index 0, or no "(" at all, leaves the label as it is.
				int cutOffPoint = childText.indexOf("(");
				if (cutOffPoint > 0) {
					childText = childText.substring(0, cutOffPoint).trim();
				}
				try {
					TextView childView = (TextView) v
							.findViewById(R.id.menu_list_item_text_child);
					if (childView != null) {
						// A tag on the child's text view overrides the label; if the tag is null,
						// toString throws and the empty catch keeps the trimmed label.
						childText = childView.getTag().toString();
					}
				} catch (Exception e) {
				}
				// Group 0 filters by category; any other group position falls through to the plain
				// text filter in the default branch.
				ProjectCursorManager
						.getProjectSummaryCursorManager(getActivity())
						.filterCategory(childText);
			}
				break;
			default: {
				ProjectCursorManager
						.getProjectSummaryCursorManager(getActivity()).filter(
								childText);
			}
				break;
			}
			// Call back click listener
			mCallBacks.onChildClick(displayText);
			return false;
		}
	};
			
	// Container Activity must implement this interface
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        
        // Throwing here stops a host without Callbacks from replacing the no-op callback with a
        // failing cast.
        if (!(activity instanceof Callbacks)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
        // Set the call back client from the parent Activity
        mCallBacks = (Callbacks) activity;
	}
}
