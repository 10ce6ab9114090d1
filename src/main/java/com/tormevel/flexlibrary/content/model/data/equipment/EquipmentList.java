/*
 * Filled by Helper_EquipmentList.getFromCursor, which sets all five fields from the _id, name,
 * model, assetno and picture columns; built any other way, unset fields read 0 or null.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

/**
 * One piece of equipment (row of equipmentlist); picture is the encoded image, "" = none.
 */
public class EquipmentList {

	private int equipmentlistId;
	private String name;
	private String model;
	private String assetno;
	/**
	 * Holds the whole image as one String, so each EquipmentList in an array from getList carries
	 * its own picture data.
	 */
	private String picture;

	public EquipmentList() {
	}

	public int getEquipmentlistId() {
		return equipmentlistId;
	}

	public void setEquipmentlistId(int equipmentlistId) {
		this.equipmentlistId = equipmentlistId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getAssetno() {
		return assetno;
	}

	public void setAssetno(String assetno) {
		this.assetno = assetno;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
