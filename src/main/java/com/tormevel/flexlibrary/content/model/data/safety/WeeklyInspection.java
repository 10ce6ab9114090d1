package com.tormevel.flexlibrary.content.model.data.safety;

/**
 * A weekly safety inspection of a project (row of weeklyinspections); dateofinspection in Unix seconds.
 */
public class WeeklyInspection {

	private long dateofinspection;

	public WeeklyInspection() {
	}

	public long getDateofinspection() {
		return dateofinspection;
	}

	public void setDateofinspection(long dateofinspection) {
		this.dateofinspection = dateofinspection;
	}
}
