package com.tormevel.utilities.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One titled section of the profile's sliding menu. Each item has an id, a label and the name of
 * its drawable (e.g. "icon_person").
 */
public class Section {

	private String title;
	private List<SectionItem> sectionItems = new ArrayList<SectionItem>();

	public Section(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public List<SectionItem> getSectionItems() {
		return sectionItems;
	}

	public void addSectionItem(int id, String label, String icon) {
		sectionItems.add(new SectionItem(id, label, icon));
	}

	public static class SectionItem {

		private int id;
		private String label;
		private String icon;

		public SectionItem(int id, String label, String icon) {
			this.id = id;
			this.label = label;
			this.icon = icon;
		}

		public int getId() {
			return id;
		}

		public String getLabel() {
			return label;
		}

		public String getIcon() {
			return icon;
		}
	}
}
