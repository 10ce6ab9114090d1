package com.tormevel.flexlibrary.content.model.data.training;

/**
 * A mandatory-training rule of a project (row of manditory_training); modules is a JSON array of module id strings.
 */
public class ManditoryTraining {

	private String description;
	private String modules;

	public ManditoryTraining() {
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getModules() {
		return modules;
	}

	public void setModules(String modules) {
		this.modules = modules;
	}
}
