/*
 * Plain holder for the current login's employee id, company, user group and expiry time, with no
 * logic. Callers decide what the values mean and when the session has run out.
 */
package com.tormevel.flexlibrary.content.model.utilities;

/**
 * The logged-in user: company 0 = own employee, above 0 = subcontractor company; session_timeout in epoch ms.
 */
public class Session {

	private int session_eid;
	private int company;
	private int session_usergroup;
	/**
	 * This must be a long, because epoch milliseconds are in the trillions, far above int's
	 * maximum of about 2.1 billion.
	 */
	private long session_timeout;

	public Session() {
	}

	public int getSession_eid() {
		return session_eid;
	}

	public void setSession_eid(int session_eid) {
		this.session_eid = session_eid;
	}

	public int getCompany() {
		return company;
	}

	public void setCompany(int company) {
		this.company = company;
	}

	public int getSession_usergroup() {
		return session_usergroup;
	}

	public void setSession_usergroup(int session_usergroup) {
		this.session_usergroup = session_usergroup;
	}

	public long getSession_timeout() {
		return session_timeout;
	}

	public void setSession_timeout(long session_timeout) {
		this.session_timeout = session_timeout;
	}
}
