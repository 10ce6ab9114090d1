/*
 * Integer ids for the project sliding menu. FacilityTabs passes the T_ values as item ids when
 * building sections and dispatches clicks on them, so each T_ value here is distinct. T_MANDATORY
 * is the one id onChildClick treats specially.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu;

public class FacilityConstants {
	/**
	 * Shared by every mandatory-training item, so it alone cannot tell those items apart.
	 */
	public static final int T_MANDATORY = 314;
	public static final int T_DOCUMENTS = 315;

	public static final int T_WORKPLACEINSPECTIONS = 307;
	public static final int T_SUBLOCATION = 313;
	
	public static final int T_HOME = 3001;
	public static final int T_FACILITYSUPERVISORS = 3002;
	public static final int T_FACILITYUSERS = 3003; 
	public static final int T_FACILITYEMPLOYEES = 3004;
	public static final int T_FACILITYQUALIFICATIONS = 3005;
	public static final int T_AUDITS = 3006;
	public static final int T_MONTHLYINSPECTIONS = 3007;
	public static final int T_INCIDENTREPORTS = 3008;
	public static final int T_ACTIVEORDERS = 3009;
	public static final int T_CLOSEDORDERS = 3010;
	public static final int T_COMPLETEEQUIPMENTLIST = 3011;
	public static final int T_SUBCONTRACTORS = 3012;
	public static final int T_WEEKLYINSPECTIONS = 3013;
	
	// Profile Details
	public static final int A_PICTURE = 2001;
	public static final int A_NFC = 2002;
}
