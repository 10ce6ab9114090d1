/*
 * Adapts a list of MenuParent groups to an ExpandableListView. Group and child counts and contents
 * are read straight from the list and each parent's map on every call. getGroup and getChild hand
 * back display strings. getChildView also tags each row's text view with the map key, so a click
 * handler can tell which entry was chosen. The list is kept by reference, so later changes show
 * once the view refreshes.
 */
package com.tormevel.flexlibrary.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tormevel.flexproject.R;
import com.tormevel.utilities.models.MenuParent;

import java.util.ArrayList;
import java.util.Map;

/**
 * Expandable menu: one group per MenuParent (its title), one child per entry of its map. A child
 * is its display text; its row's text view carries the entry's key as tag.
 */
public class MenuListAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private ArrayList<MenuParent> mParent;

	public MenuListAdapter(Context pContext, ArrayList<MenuParent> pParent) {
		mParent = pParent;
		inflater = LayoutInflater.from(pContext);
	}

	@Override
	public int getGroupCount() {
		return mParent.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mParent.get(groupPosition).getMapArrayChildren().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mParent.get(groupPosition).getTitle();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getEntry(groupPosition, childPosition).getValue();
	}

	/**
	 * Copies the map's entries into a new ArrayList on every call and indexes it, so child order
	 * is the map's iteration order. That order must stay the same between calls, or a position
	 * would name a different entry. For example, with three entries, childPosition 2 gives the
	 * third entry iterated.
	 */
	private Map.Entry<String, String> getEntry(int groupPosition, int childPosition) {
		return new ArrayList<Map.Entry<String, String>>(mParent.get(groupPosition).getMapArrayChildren().entrySet()).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Child ids are plain positions, so they are unique only within one group.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		// A recycled row is reused as it is; only a null view is inflated from the layout.
		if (view == null) {
			view = inflater.inflate(R.layout.supplier_item_parent, parent, false);
		}
		TextView tv = (TextView) view.findViewById(R.id.menu_list_item_parent_text_view);
		tv.setText(getGroup(groupPosition).toString());
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.menu_list_item_child, parent, false);
		}
		Map.Entry<String, String> entry = getEntry(groupPosition, childPosition);
		TextView tv = (TextView) view.findViewById(R.id.menu_list_item_text_child);
		tv.setText(entry.getValue());
		// The key goes into the tag rather than the text, because getChild returns only the value;
		// a click handler reads the key back from this tag.
		tv.setTag(entry.getKey());
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
