package com.tormevel.flexlibrary.content.model.data;

/**
 * An employee's permission on a category of projects.
 */
public class ProjectPermissions {

	private int catid;

	public ProjectPermissions() {
	}

	public int getCatid() {
		return catid;
	}

	public void setCatid(int catid) {
		this.catid = catid;
	}
}
