package com.tormevel.utilities.models;

import java.util.LinkedHashMap;

/**
 * One group of the search list's sliding menu: a title, a type and its children (key -> label,
 * in insertion order).
 */
public class MenuParent {

	private String title;
	private int type;
	private LinkedHashMap<String, String> mapArrayChildren;

	public MenuParent() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public LinkedHashMap<String, String> getMapArrayChildren() {
		return mapArrayChildren;
	}

	public void setMapArrayChildren(LinkedHashMap<String, String> mapArrayChildren) {
		this.mapArrayChildren = mapArrayChildren;
	}
}
