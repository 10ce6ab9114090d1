/*
 * Holds a project as ten fields set one by one through plain setters. projectid is the only int;
 * the other nine are Strings that stay null until set, so callers reading contact or location
 * details must allow for null. No setter checks or transforms its value, and no equals or hashCode
 * is declared, so two Projects with the same projectid are still distinct objects.
 */
package com.tormevel.flexlibrary.content.model.data;

/**
 * One row of FlexConnect's projects table (projectid = _id, sitename = name, projectReference = reference).
 */
public class Project {

	private int projectid;
	private String sitename;
	private String projectReference;
	private String region;
	private String country;
	private String telephone;
	private String email;
	private String emergencycontact;
	private String website;
	/**
	 * Kept as a single String, not as separate numbers, so any splitting into parts falls to the
	 * code that reads it.
	 */
	private String coordinates;

	public Project() {
	}

	public int getProjectid() {
		return projectid;
	}

	public void setProjectid(int projectid) {
		this.projectid = projectid;
	}

	public String getSitename() {
		return sitename;
	}

	public void setSitename(String sitename) {
		this.sitename = sitename;
	}

	public String getProjectReference() {
		return projectReference;
	}

	public void setProjectReference(String projectReference) {
		this.projectReference = projectReference;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmergencycontact() {
		return emergencycontact;
	}

	public void setEmergencycontact(String emergencycontact) {
		this.emergencycontact = emergencycontact;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}
}
