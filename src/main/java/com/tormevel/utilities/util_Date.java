package com.tormevel.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the Unix-second dates that come from the server (PHP time()).
 */
public class util_Date {

	public static final String DEFAULT_FORMAT = "dd MMM yyyy";

	/**
	 * Formats pSeconds with the SimpleDateFormat pattern pFormat in the device's time zone; an empty
	 * pattern means DEFAULT_FORMAT. Every caller passes false for pFlag and it does not change the
	 * result.
	 */
	public static String getDatePHP(long pSeconds, String pFormat, boolean pFlag) {
		String pattern = pFormat.equals("") ? DEFAULT_FORMAT : pFormat;
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(pSeconds * 1000L));
	}
}
