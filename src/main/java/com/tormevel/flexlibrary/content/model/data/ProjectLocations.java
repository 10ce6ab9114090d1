/*
 * A plain holder for one location; the setters store values unchecked, ints default to 0 and name
 * to null.
 */
package com.tormevel.flexlibrary.content.model.data;

/**
 * One location of a project; parent is the enclosing location, 0 at the top.
 */
public class ProjectLocations {

	private int projectlocationsId;
	/**
	 * Stored on each location, so locations from several projects held together can be told apart
	 * by this field.
	 */
	private int projectid;
	/**
	 * Since an unset int reads 0 and 0 marks the top, a ProjectLocations built without setParent
	 * counts as a top-level location.
	 */
	private int parent;
	private String name;
	private int category;
	private int active;

	public ProjectLocations() {
	}

	public int getProjectlocationsId() {
		return projectlocationsId;
	}

	public void setProjectlocationsId(int projectlocationsId) {
		this.projectlocationsId = projectlocationsId;
	}

	public int getProjectid() {
		return projectid;
	}

	public void setProjectid(int projectid) {
		this.projectid = projectid;
	}

	public int getParent() {
		return parent;
	}

	public void setParent(int parent) {
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}
}
