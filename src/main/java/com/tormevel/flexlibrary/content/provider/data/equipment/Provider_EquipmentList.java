/*
 * Holds the content URI of the equipmentlist table, built by Provider_Base.getUri.
 */
package com.tormevel.flexlibrary.content.provider.data.equipment;

import android.net.Uri;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

public class Provider_EquipmentList {

	public static final Uri CONTENT_URI = Provider_Base.getUri("equipmentlist");
}
