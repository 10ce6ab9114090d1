/*
 * Filled by Helper_SubEmployee.getFromCursor, which sets all six fields from the _id, firstname,
 * surname, username, usergroup and status columns. When the query found no row it returns no
 * object at all, so a SubEmployee obtained there has every field set.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

/**
 * An employee of a subcontractor (row of subemployees).
 */
public class SubEmployee {

	/**
	 * Set from the row's _id column, the same value Helper_SubEmployee.getSubemployee queries by.
	 */
	private int subemployeeId;
	private String firstname;
	private String surname;
	private String username;
	private int usergroup;
	private int status;

	public SubEmployee() {
	}

	public int getSubemployeeId() {
		return subemployeeId;
	}

	public void setSubemployeeId(int subemployeeId) {
		this.subemployeeId = subemployeeId;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getUsergroup() {
		return usergroup;
	}

	public void setUsergroup(int usergroup) {
		this.usergroup = usergroup;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
