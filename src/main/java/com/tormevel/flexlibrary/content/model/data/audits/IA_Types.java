package com.tormevel.flexlibrary.content.model.data.audits;

/**
 * An internal-audit type (row of ia_types).
 */
public class IA_Types {

	private String name;

	public IA_Types() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
