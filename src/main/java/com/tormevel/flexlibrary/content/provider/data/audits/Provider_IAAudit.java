/*
 * Holds the content URI of the ia_audit table, built once by Provider_Base.getUri.
 */
package com.tormevel.flexlibrary.content.provider.data.audits;

import android.net.Uri;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

public class Provider_IAAudit {

	public static final Uri CONTENT_URI = Provider_Base.getUri("ia_audit");
}
