package com.tormevel.flexlibrary.content.model.data;

/**
 * A user group; selectprojects 1 = a list of projects, 2 = one category, other = all active projects.
 */
public class Usergroup {

	private String name;
	private int selectprojects;

	public Usergroup() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSelectprojects() {
		return selectprojects;
	}

	public void setSelectprojects(int selectprojects) {
		this.selectprojects = selectprojects;
	}
}
