/*
 * A plain holder for one tree node. parent is a bare int, not an object reference, so the tree's
 * links exist only as numbers the reader must resolve. Setters store values unchecked, and unset
 * fields read 0 or null.
 */
package com.tormevel.flexlibrary.content.model.data;

/**
 * One node of a project's document tree; directory holds the document's URL.
 */
public class ProjectDocuments {

	private int projdocsid;
	private int parent;
	private String filename;
	private String directory;

	public ProjectDocuments() {
	}

	public int getProjdocsid() {
		return projdocsid;
	}

	public void setProjdocsid(int projdocsid) {
		this.projdocsid = projdocsid;
	}

	public int getParent() {
		return parent;
	}

	public void setParent(int parent) {
		this.parent = parent;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}
}
