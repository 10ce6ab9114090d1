package com.tormevel.flexlibrary.content.model.data;

/**
 * A work order category; background and font are colours, "" when not set.
 */
public class WorkOrderCatgeory {

	private String name;
	private String background;
	private String font;

	public WorkOrderCatgeory() {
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
