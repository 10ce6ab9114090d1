/*
 * Holds the content URI of the project_supers table, built by Provider_Base.getUri.
 */
package com.tormevel.flexlibrary.content.provider.data;

import android.net.Uri;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

public class Provider_ProjectSupers {

	public static final Uri CONTENT_URI = Provider_Base.getUri("project_supers");
}
