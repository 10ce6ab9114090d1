package com.tormevel.flexlibrary.content.model.data.training;

/**
 * A training module (row of trainingmodules); modulelistId is its _id, the moduleid of training records.
 */
public class TrainingModule {

	private int modulelistId;
	private String name;

	public TrainingModule() {
	}

	public int getModulelistId() {
		return modulelistId;
	}

	public void setModulelistId(int modulelistId) {
		this.modulelistId = modulelistId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
