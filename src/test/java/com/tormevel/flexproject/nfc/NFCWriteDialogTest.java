/*
 * Drives NFCWriteDialog through Robolectric with a hand-built tag and checks util_NFC directly.
 * TagService answers the calls a Tag makes on the NFC service and records what was written and
 * whether a lock was asked for; tag() wraps it with one technology and its card state and
 * capacity. The dialog tests deliver the tag the way foreground dispatch does, as a new intent
 * between pause and resume.
 */
package com.tormevel.flexproject.nfc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_NFC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Writing location data to an NFC tag and util_NFC's rules. */
@RunWith(RobolectricTestRunner.class)
public class NFCWriteDialogTest {

	/** The NFC service's side of a tag in range: keeps what is written and whether it was locked. */
	static class TagService extends INfcTag.Default {
		NdefMessage written;
		boolean locked;
		/**
		 * 0 by default so locking succeeds; any other value is returned as a failure status and
		 * leaves locked false.
		 */
		int lockResult;

		/**
		 * Answers true for any cookie, so the Tag's calls are not refused as coming from an old
		 * tag.
		 */
		@Override public boolean isTagUpToDate(long cookie) { return true; }
		@Override public boolean isNdef(int h) { return true; }
		/**
		 * 0 is the success status, so writeNdefMessage returns normally.
		 */
		@Override public int ndefWrite(int h, NdefMessage m) { written = m; return 0; }
		@Override public int ndefMakeReadOnly(int h) { locked = lockResult == 0; return lockResult; }
	}

	/** The intent a tag in range is delivered with; Ndef tags get a card state and a capacity. */
	static Intent tag(TagService pService, int pTech, int pCardState, int pMaxSize) {
		Bundle extras = new Bundle();
		// The card state decides Ndef.isWritable and the max length decides getMaxSize.
		extras.putInt(Ndef.EXTRA_NDEF_CARDSTATE, pCardState);
		extras.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, pMaxSize);
		Tag t = new Tag(new byte[]{1}, new int[]{pTech}, new Bundle[]{extras}, 1, 0L, pService);
		// Robolectric's connect() leaves the tag unmarked, so the tag is marked as the service would.
		t.setConnectedTechnology(pTech);
		return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, t);
	}

	@Before
	public void setUp() {
		// Turns on the NFC feature so NfcAdapter.getDefaultAdapter returns an adapter for the
		// dialog and the assertions.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
	}

	@Test
	public void writesTheTagLocksItAndCloses() {
		ActivityController<NFCWriteDialog> c = Robolectric.buildActivity(NFCWriteDialog.class,
				new Intent().putExtra("tagInfo", "07AB12")).setup();
		NFCWriteDialog d = c.get();
		// Resuming the dialog enables foreground dispatch for it.
		assertEquals(d, shadowOf(NfcAdapter.getDefaultAdapter(d)).getEnabledActivity());
		((Switch) d.findViewById(R.id.lockOption)).setChecked(true);
		TagService s = new TagService();
		// With the lock switch on, the write locks the tag, and a success closes the dialog and
		// disables foreground dispatch.
		c.pause().newIntent(tag(s, TagTechnology.NDEF, Ndef.NDEF_MODE_READ_WRITE, 100)).resume();
		assertEquals("text/plain", s.written.getRecords()[0].toMimeType());
		assertEquals("07AB12", new String(s.written.getRecords()[0].getPayload(), UTF_8));
		assertTrue(s.locked);
		assertTrue(d.isFinishing());
		assertEquals(d, shadowOf(NfcAdapter.getDefaultAdapter(d)).getDisabledActivity());
		c.pause();
	}

	@Test
	public void showsWhyTheWriteFailedAndCloseCloses() {
		ActivityController<NFCWriteDialog> c = Robolectric.buildActivity(NFCWriteDialog.class,
				new Intent().putExtra("tagInfo", "07AB12")).setup();
		NFCWriteDialog d = c.get();
		TextView text = d.findViewById(R.id.nfcdialogTextView);
		// The leading space belongs to the prompt text.
		assertEquals(" Bring NFC tag into Range", text.getText().toString());
		TagService s = new TagService();
		// A read-only card state stops writeTag before writing; its message replaces the prompt
		// and the dialog stays open.
		c.pause().newIntent(tag(s, TagTechnology.NDEF, Ndef.NDEF_MODE_READ_ONLY, 100)).resume();
		assertEquals("Tag is read-only", text.getText().toString());
		assertNull(s.written);
		assertFalse(d.isFinishing());
		d.findViewById(R.id.nfcClose).performClick();
		assertTrue(d.isFinishing());
		c.pause();
	}

	@Test
	public void writeTagReportsEachOutcome() {
		Context ctx = RuntimeEnvironment.getApplication();
		assertEquals("No tag found", util_NFC.writeTag(ctx, new Intent(), "X", false));
		TagService s = new TagService();
		// "X" as one text/plain record takes 14 bytes.
		assertEquals("Tag is too small: 5 bytes, 14 needed",
				util_NFC.writeTag(ctx, tag(s, TagTechnology.NDEF, Ndef.NDEF_MODE_READ_WRITE, 5), "X", false));
		// A capacity of exactly 14 is enough, since the check only fails when the maximum is below
		// the size.
		assertEquals("SUCCESS", util_NFC.writeTag(ctx, tag(s, TagTechnology.NDEF, Ndef.NDEF_MODE_READ_WRITE, 14), "X", false));
		assertFalse(s.locked);
		// Any non-zero status makes makeReadOnly fail; the message is still written, as the
		// payload check shows.
		s.lockResult = -8;
		assertEquals("Tag written but could not be locked",
				util_NFC.writeTag(ctx, tag(s, TagTechnology.NDEF, Ndef.NDEF_MODE_READ_WRITE, 100), "Y", true));
		assertEquals("Y", new String(s.written.getRecords()[0].getPayload(), UTF_8));
		// A blank tag is formatted with the message, read-only when locked.
		TagService blank = new TagService();
		assertEquals("SUCCESS", util_NFC.writeTag(ctx, tag(blank, TagTechnology.NDEF_FORMATABLE, 0, 0), "Z", true));
		assertEquals("Z", new String(blank.written.getRecords()[0].getPayload(), UTF_8));
		assertTrue(blank.locked);
		// An NFC-A tag offers neither Ndef nor NdefFormatable.
		assertEquals("Tag not supported", util_NFC.writeTag(ctx, tag(s, TagTechnology.NFC_A, 0, 0), "X", false));
	}

	@Test
	public void generateUIDPadsCustomerAndId() {
		assertEquals("07AB12@@@@@@@@@@@@0000000000000005", util_NFC.generateUID("07", "AB12", 5));
		// A 16-character customer id needs no padding; one character more gives an empty string.
		assertEquals("070123456789ABCDEF0000000000001234", util_NFC.generateUID("07", "0123456789ABCDEF", 1234));
		assertEquals("", util_NFC.generateUID("07", "0123456789ABCDEFG", 1));
	}
}
