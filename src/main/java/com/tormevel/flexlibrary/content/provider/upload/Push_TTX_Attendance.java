/*
 * Holds the push_ttx_attendance table's content URI, built once by Provider_Base.getUri.
 */
package com.tormevel.flexlibrary.content.provider.upload;

import android.net.Uri;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

public class Push_TTX_Attendance {

	public static final Uri CONTENT_URI = Provider_Base.getUri("push_ttx_attendance");
}
