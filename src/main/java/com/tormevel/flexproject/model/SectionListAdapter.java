package com.tormevel.flexproject.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tormevel.flexproject.R;
import com.tormevel.utilities.models.Section;

import java.util.List;

/**
 * Expandable adapter of the profile's sliding menu: one group per Section (its title) and one child
 * per section item. A child's id is the item id given to Section.addSectionItem, so click handlers
 * dispatch on it; the child row shows the item's label with the drawable named by the item.
 */
public class SectionListAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private List<Section> mSections;
	private Context context;

	public SectionListAdapter(Context pContext, List<Section> pSections) {
		mSections = pSections;
		inflater = LayoutInflater.from(pContext);
		context = pContext;
	}

	@Override
	public int getGroupCount() {
		return mSections.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mSections.get(groupPosition).getSectionItems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mSections.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mSections.get(groupPosition).getSectionItems().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * The item id, not the position. Several items may share one id (all mandatory rules use 314).
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return mSections.get(groupPosition).getSectionItems().get(childPosition).getId();
	}

	/**
	 * Child ids repeat, so they are not stable.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.slidingmenu_sectiontitle, parent, false);
		}
		TextView tv = (TextView) view.findViewById(R.id.slidingmenu_section_title);
		tv.setText(mSections.get(groupPosition).getTitle());
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
			ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.slidingmenu_sectionitem, parent, false);
		}
		Section.SectionItem item = mSections.get(groupPosition).getSectionItems().get(childPosition);

		TextView tv = (TextView) view.findViewById(R.id.slidingmenu_sectionitem_label);
		tv.setText(item.getLabel());

		// The icon is a drawable name such as "icon_person"; 0 (no such drawable) shows no icon.
		int icon = context.getResources().getIdentifier(item.getIcon(), "drawable", context.getPackageName());
		tv.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
