/*
 * A plain holder whose setters store values unchecked. The id is an int that defaults to 0, and
 * the three Strings default to null, so a category built without setBackground or setFont has no
 * colours rather than fallback ones.
 */
package com.tormevel.flexlibrary.content.model.data;

/**
 * One project category (projects.catid); background and font are colours.
 */
public class ProjectCategory {

	private int projectcategoryId;
	private String name;
	private String background;
	private String font;

	public ProjectCategory() {
	}

	public int getProjectcategoryId() {
		return projectcategoryId;
	}

	public void setProjectcategoryId(int projectcategoryId) {
		this.projectcategoryId = projectcategoryId;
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
