package com.tormevel.utilities;

import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Builds and writes the NFC tag data for locations.
 */
public class util_NFC {

	public static String TAG = util_NFC.class.getSimpleName();

	/**
	 * Same layout as FlexNfcCardDataUtility.compileData: the two-digit type, the customer id padded
	 * with '@' to 16 characters, then the id as 16 zero-padded digits. For example type "07",
	 * customer "AB12" and location 5 give "07AB12@@@@@@@@@@@@0000000000000005". A customer id
	 * longer than 16 characters gives "".
	 */
	public static String generateUID(String pType, String pCustomerId, int pId) {
		if (pCustomerId.length() > 16) {
			return "";
		}
		String data = pType + pCustomerId;
		for (int x = pCustomerId.length(); x < 16; x++) {
			data += "@";
		}
		return data + String.format(Locale.US, "%016d", pId);
	}

	/**
	 * Writes pData as one text/plain NDEF record to the tag carried by pIntent, and makes the tag
	 * read-only when pLock is set. Returns "SUCCESS", or the reason the write failed.
	 */
	public static String writeTag(Context pContext, Intent pIntent, String pData, boolean pLock) {
		Tag tag = pIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (tag == null) {
			return "No tag found";
		}
		NdefRecord record = new NdefRecord(NdefRecord.TNF_MIME_MEDIA, "text/plain".getBytes(Charset.forName("US-ASCII")),
				new byte[0], pData.getBytes(Charset.forName("UTF-8")));
		NdefMessage message = new NdefMessage(new NdefRecord[]{record});
		int size = message.toByteArray().length;
		try {
			Ndef ndef = Ndef.get(tag);
			if (ndef != null) {
				ndef.connect();
				try {
					if (!ndef.isWritable()) {
						return "Tag is read-only";
					}
					if (ndef.getMaxSize() < size) {
						return "Tag is too small: " + ndef.getMaxSize() + " bytes, " + size + " needed";
					}
					ndef.writeNdefMessage(message);
					if (pLock && !ndef.makeReadOnly()) {
						return "Tag written but could not be locked";
					}
				} finally {
					ndef.close();
				}
				L.i(TAG, "written " + pData);
				return "SUCCESS";
			}
			NdefFormatable format = NdefFormatable.get(tag);
			if (format != null) {
				format.connect();
				try {
					if (pLock) {
						format.formatReadOnly(message);
					} else {
						format.format(message);
					}
				} finally {
					format.close();
				}
				L.i(TAG, "formatted " + pData);
				return "SUCCESS";
			}
			return "Tag not supported";
		} catch (Exception e) {
			return "Failed to write tag: " + e.getMessage();
		}
	}
}
