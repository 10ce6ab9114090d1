package com.tormevel.utilities;

import android.text.Html;

import java.util.List;

/**
 * String helpers named after their PHP counterparts.
 */
public class util_String {

	/**
	 * Names come from the server as stored there: backslash-escaped (PHP addslashes) and with
	 * HTML entities. For example "O\'Neil &amp; Sons" becomes "O'Neil & Sons".
	 */
	public static String cleanName(String pName) {
		return Html.fromHtml(pName.replaceAll("\\\\(.)", "$1")).toString().trim();
	}

	/**
	 * Joins pParts with pGlue between them, e.g. implode(", ", {"1","2"}) gives "1, 2".
	 */
	public static String implode(String pGlue, String[] pParts) {
		StringBuilder sb = new StringBuilder();
		for (int x = 0; x < pParts.length; x++) {
			if (x > 0) {
				sb.append(pGlue);
			}
			sb.append(pParts[x]);
		}
		return sb.toString();
	}

	/**
	 * True when pList holds a string equal to pNeedle (case-sensitive).
	 */
	public static boolean in_array(List<String> pList, String pNeedle) {
		return pList.contains(pNeedle);
	}
}
