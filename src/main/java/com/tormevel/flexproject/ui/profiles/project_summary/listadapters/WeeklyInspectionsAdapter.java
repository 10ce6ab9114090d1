/*
 * Feeds an ExpandableListView from a list of WeeklyInspectionsParent. Each group row shows the
 * parent's title on a rounded shape filled with the connection's light colour. Each child row
 * casts the child to WeeklyInspection and formats its inspection date twice, once as a day name
 * and once as a date. Counts and items are read straight from the shared list on each call.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.model.data.safety.WeeklyInspection;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Persist;

import java.util.ArrayList;

/**
 * An expandable list of weekly inspections. Each WeeklyInspectionsParent supplies a week title and
 * the inspections of that week, one row per inspection showing its day and date.
 */
public class WeeklyInspectionsAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	/**
	 * The caller's list itself, not a copy, so the caller's later edits show here after a refresh.
	 */
	private ArrayList<WeeklyInspectionsParent> mParent;
	private Context context;

	public WeeklyInspectionsAdapter(Context context, ArrayList<WeeklyInspectionsParent> parent) {
		mParent = parent;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return mParent.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mParent.get(groupPosition).getArrayChildren().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mParent.get(groupPosition).getTitle();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mParent.get(groupPosition).getArrayChildren().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions, so they repeat across groups.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

		// Recycled group rows are reused; only a null view is inflated.
		if (view == null) {
			view = inflater.inflate(R.layout.supplier_item_parent, parent, false);
		}

		// The week header is tinted with the light connection colour, like the qualification groups.
		ConnectionState cState = util_Persist.retrieveConnectionState(context);

		TextView tv = (TextView) view.findViewById(R.id.menu_list_item_parent_text_view);
		tv.setText(getGroup(groupPosition).toString());

		// A fresh drawable for each bind, so no two rows share one background object.
		GradientDrawable shape = new GradientDrawable();
		// The radius is in pixels, so the corners look smaller on denser screens.
		shape.setCornerRadius(12);
		// Color.parseColor throws IllegalArgumentException if colour_light is in a format it does
		// not recognise, and this call is not guarded.
		shape.setColor(Color.parseColor(cState.getColour_light()));
		tv.setBackgroundDrawable(shape);

		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
			ViewGroup parent) {

		if (view == null) {
			view = inflater.inflate(R.layout.weekly_inspection_item_child, parent, false);
		}

		// The cast holds because getChild returns elements of the parent's WeeklyInspection list.
		WeeklyInspection wi = (WeeklyInspection) getChild(groupPosition, childPosition);

		TextView vDay = (TextView) view.findViewById(R.id.row_weekly_inspection_day);
		TextView vDate = (TextView) view.findViewById(R.id.row_weekly_inspection_date);

		// Dates are Unix seconds; the day name is shown next to the app's default date format.
		vDay.setText(util_Date.getDatePHP(wi.getDateofinspection(), "EEEE", false));
		vDate.setText(util_Date.getDatePHP(wi.getDateofinspection(), "", false));

		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
