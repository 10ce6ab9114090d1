/*
 * Same shape as ProjectCategory: an int id defaulting to 0, and name, background and font Strings
 * defaulting to null. Each is set through a setter that stores the value unchecked, so unset
 * colours read null rather than any fallback.
 */
package com.tormevel.flexlibrary.content.model.data;

/**
 * One category of project locations; background and font are colours.
 */
public class ProjectLocationCategory {

	private int locationcategoryId;
	private String name;
	private String background;
	private String font;

	public ProjectLocationCategory() {
	}

	public int getLocationcategoryId() {
		return locationcategoryId;
	}

	public void setLocationcategoryId(int locationcategoryId) {
		this.locationcategoryId = locationcategoryId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getFont() {
		return font;
	}

	public void setFont(String font) {
		this.font = font;
	}
}
