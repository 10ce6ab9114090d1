package com.tormevel.flexlibrary.content.model.data;

/**
 * One supervisor row of a project.
 */
public class ProjectSupers {

	private int employeeid;

	public ProjectSupers() {
	}

	public int getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(int employeeid) {
		this.employeeid = employeeid;
	}
}
