/*
 * A plain mutable holder: the no-argument constructor leaves every int at 0 and every String at
 * null, and each setter stores its argument unchanged with no checks, so an object is only as
 * complete as the setters its builder called. No equals or hashCode is declared, so two objects
 * compare by identity.
 */
package com.tormevel.flexlibrary.content.model.data;

/**
 * One row of FlexConnect's employee table.
 */
public class Employee {

	/**
	 * Kept as an int, so an Employee that was never given an id reads 0 rather than failing.
	 */
	private int employeeId;
	private String firstname;
	private String surname;
	private String profilepicture;
	private int status;
	private int user_active;
	private int usergroup;
	private String username;

	public Employee() {
	}

	public int getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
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

	public String getProfilepicture() {
		return profilepicture;
	}

	public void setProfilepicture(String profilepicture) {
		this.profilepicture = profilepicture;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getUser_active() {
		return user_active;
	}

	public void setUser_active(int user_active) {
		this.user_active = user_active;
	}

	public int getUsergroup() {
		return usergroup;
	}

	public void setUsergroup(int usergroup) {
		this.usergroup = usergroup;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
