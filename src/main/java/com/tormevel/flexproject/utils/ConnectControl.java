/*
 * Holds a fixed list of eighteen lowercase identifiers in one public static array.
 */
package com.tormevel.flexproject.utils;

public class ConnectControl {
	/**
	 * The array is not final, so both its reference and its entries can be replaced at runtime.
	 */
	public static String[] CONNECT_ENABLE = { 
		"projects",
		"permissions",
		"customer_details",
		"subprojectpermissions",
		"project_category",
		"projectlocations",
		"project_supers",
		"projectpermissions",
		"workorders",
		"equipmentlist",
		"employee",	
		"incidentsummary",
		"monthlyinspections",
		"subcontractors",	
		"ia_audit",
		"trainingmodules",
		"subemployees",
		"wi_inspection",
			 
	};
	
	
}
