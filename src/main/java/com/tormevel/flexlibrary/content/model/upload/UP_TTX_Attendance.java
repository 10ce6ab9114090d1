/*
 * Carries one attendance row between the push_ttx_attendance table and the code that reads or
 * queues it. It has a no-argument constructor and one getter/setter pair per column. It adds no
 * checks, no logic and no defaults beyond Java's zero and null.
 */
package com.tormevel.flexlibrary.content.model.upload;

/**
 * An attendance row waiting for upload (row of push_ttx_attendance).
 */
public class UP_TTX_Attendance {

	private int localId;
	private int cId;
	private int lcId;
	private int company;
	private int eid;
	/**
	 * Kept as an opaque String; nothing here encodes, decodes or checks its content.
	 */
	private String signature;
	/**
	 * Submitted and nfc are plain ints, so any value is accepted; nothing here limits them to 0 or
	 * 1.
	 */
	private int submitted;
	private int nfc;

	public UP_TTX_Attendance() {
	}

	public int getLocalId() {
		return localId;
	}

	public void setLocalId(int localId) {
		this.localId = localId;
	}

	public int getcId() {
		return cId;
	}

	public void setcId(int cId) {
		this.cId = cId;
	}

	public int getLcId() {
		return lcId;
	}

	public void setLcId(int lcId) {
		this.lcId = lcId;
	}

	public int getCompany() {
		return company;
	}

	public void setCompany(int company) {
		this.company = company;
	}

	public int getEid() {
		return eid;
	}

	public void setEid(int eid) {
		this.eid = eid;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public int getSubmitted() {
		return submitted;
	}

	public void setSubmitted(int submitted) {
		this.submitted = submitted;
	}

	public int getNfc() {
		return nfc;
	}

	public void setNfc(int nfc) {
		this.nfc = nfc;
	}
}
