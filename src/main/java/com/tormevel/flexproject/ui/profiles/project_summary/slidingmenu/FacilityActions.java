package com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu;

/**
 * Holds the action callback of the project profile; the host activity implements PROJMenuaction.
 */
public class FacilityActions {
	public interface PROJMenuaction {
		void processAction(long ID);
	}
}
