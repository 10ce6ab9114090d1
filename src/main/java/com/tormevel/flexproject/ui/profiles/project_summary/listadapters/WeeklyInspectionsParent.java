package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import com.tormevel.flexlibrary.content.model.data.safety.WeeklyInspection;

import java.util.ArrayList;

/**
 * One group of WeeklyInspectionsAdapter: a week title ("yyyy - Week w") and the inspections of
 * that week.
 */
public class WeeklyInspectionsParent {
	private String title;
	private ArrayList<WeeklyInspection> arrayChildren;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<WeeklyInspection> getArrayChildren() {
		return arrayChildren;
	}

	public void setArrayChildren(ArrayList<WeeklyInspection> arrayChildren) {
		this.arrayChildren = arrayChildren;
	}
}
