package com.tormevel.flexlibrary.content.model.data.subcontractor;

/**
 * A subcontractor type (row of suppliertypes).
 */
public class SupplierTypes {

	private String name;

	public SupplierTypes() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
