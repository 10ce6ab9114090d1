/*
 * Holds one shared integer constant, PROJECT_FULL, set to 1004.
 */
package com.tormevel.flexproject.utils;

public class ProjectConstants {
	public static final int PROJECT_FULL = 1004;
}
