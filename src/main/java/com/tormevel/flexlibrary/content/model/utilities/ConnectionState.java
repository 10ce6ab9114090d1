/*
 * Mutable holder for the device's connection settings, filled and read only through its setters
 * and getters. It does no parsing, so the colour strings are checked only where they are used.
 */
package com.tormevel.flexlibrary.content.model.utilities;

/**
 * FlexConnect's connection details for this device, kept by util_Persist.
 */
public class ConnectionState {

	private String connectionCode;
	private String customerid;
	private boolean personalDevice;
	private String colour_dark;
	/**
	 * WeeklyInspectionsAdapter passes colour_light to Color.parseColor, so the value must be in a
	 * form that method accepts, such as "#RRGGBB"; otherwise Color.parseColor throws while drawing
	 * the week header.
	 */
	private String colour_light;

	public ConnectionState() {
	}

	public String getConnectionCode() {
		return connectionCode;
	}

	public void setConnectionCode(String connectionCode) {
		this.connectionCode = connectionCode;
	}

	public String getCustomerid() {
		return customerid;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public boolean getPersonalDevice() {
		return personalDevice;
	}

	public void setPersonalDevice(boolean personalDevice) {
		this.personalDevice = personalDevice;
	}

	public String getColour_dark() {
		return colour_dark;
	}

	public void setColour_dark(String colour_dark) {
		this.colour_dark = colour_dark;
	}

	public String getColour_light() {
		return colour_light;
	}

	public void setColour_light(String colour_light) {
		this.colour_light = colour_light;
	}
}
