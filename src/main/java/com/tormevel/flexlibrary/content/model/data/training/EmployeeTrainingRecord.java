/*
 * A plain holder; setters store values unchecked, and unset fields read 0 or null.
 */
package com.tormevel.flexlibrary.content.model.data.training;

/**
 * An employee's record for one training module (row of employeetrainingrecord); dates in Unix seconds, 0 = not set.
 */
public class EmployeeTrainingRecord {

	private int employeeid;
	private int moduleid;
	private String certno;
	/**
	 * A long defaults to 0, which the type's rule reads as not set, so a record never given a
	 * completion date needs no extra flag. long also holds second counts past the 2038 limit of a
	 * signed int.
	 */
	private long datecompleted;
	private long dateexpiry;

	public EmployeeTrainingRecord() {
	}

	public int getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(int employeeid) {
		this.employeeid = employeeid;
	}

	public int getModuleid() {
		return moduleid;
	}

	public void setModuleid(int moduleid) {
		this.moduleid = moduleid;
	}

	public String getCertno() {
		return certno;
	}

	public void setCertno(String certno) {
		this.certno = certno;
	}

	public long getDatecompleted() {
		return datecompleted;
	}

	public void setDatecompleted(long datecompleted) {
		this.datecompleted = datecompleted;
	}

	public long getDateexpiry() {
		return dateexpiry;
	}

	public void setDateexpiry(long dateexpiry) {
		this.dateexpiry = dateexpiry;
	}
}
