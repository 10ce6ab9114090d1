package com.tormevel.flexlibrary.content.model.data.subcontractor;

/**
 * A subcontractor company (row of subcontractors; companyname is its name column).
 */
public class Subcontractor {

	private String companyname;

	public Subcontractor() {
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
}
