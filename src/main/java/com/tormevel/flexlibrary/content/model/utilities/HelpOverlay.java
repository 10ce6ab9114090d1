package com.tormevel.flexlibrary.content.model.utilities;

/**
 * Records that a help overlay was dismissed for a screen, company and employee (date in epoch ms).
 */
public class HelpOverlay {

	private String screen;
	private int company;
	private int employeeid;
	private long date;

	public HelpOverlay() {
	}

	public String getScreen() {
		return screen;
	}

	public void setScreen(String screen) {
		this.screen = screen;
	}

	public int getCompany() {
		return company;
	}

	public void setCompany(int company) {
		this.company = company;
	}

	public int getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(int employeeid) {
		this.employeeid = employeeid;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}
}
