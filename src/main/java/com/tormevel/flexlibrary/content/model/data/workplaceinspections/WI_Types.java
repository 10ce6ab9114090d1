package com.tormevel.flexlibrary.content.model.data.workplaceinspections;

/**
 * A workplace-inspection type (row of wi_types).
 */
public class WI_Types {

	private String name;

	public WI_Types() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
