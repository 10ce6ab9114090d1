/*
 * Plain holder for one expandable group's data, a title and a list of training records, set and
 * read through accessors that do no checks.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import com.tormevel.flexlibrary.content.model.data.training.EmployeeTrainingRecord;

import java.util.ArrayList;

/**
 * One group of FacilityQualificationAdapter: a module name and the training records under it.
 */
public class FacilityQualificationParent {
	private String title;
	/**
	 * Null until setArrayChildren is called; the group keeps the caller's list itself, so later
	 * changes to that list show through here.
	 */
	private ArrayList<EmployeeTrainingRecord> arrayChildren;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<EmployeeTrainingRecord> getArrayChildren() {
		return arrayChildren;
	}

	public void setArrayChildren(ArrayList<EmployeeTrainingRecord> arrayChildren) {
		this.arrayChildren = arrayChildren;
	}
}
