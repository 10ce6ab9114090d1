package com.tormevel.flexlibrary.content.model.data.equipment;

/**
 * An equipment category (row of equipmentcategory).
 */
public class EquipmentCategory {

	private String name;

	public EquipmentCategory() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
