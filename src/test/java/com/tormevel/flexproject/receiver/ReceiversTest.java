/*
 * Sends each project receiver an explicit broadcast and checks which activity it starts and with
 * what project id, using the rows queue.sql installs. ProjectMaster opens the home screen,
 * ProjectSuppliers passes its id on to the project profile, and ProjectView maps a location to its
 * project and opens nothing when the location is unknown.
 */
package com.tormevel.flexproject.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tormevel.flexconnector.FlexConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The broadcasts other Flex apps send to open this app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		FlexConnect.install("queue.sql");
	}

	/** Sends the broadcast to the receiver as another app would and returns the screen it opens. */
	private Intent receive(Class<?> pReceiver, int pId) {
		// An explicit component delivers the broadcast only to that receiver.
		return receive(new Intent().setClassName(app, pReceiver.getName()).putExtra("projectid", pId));
	}

	private Intent receive(Intent pBroadcast) {
		app.sendBroadcast(pBroadcast);
		// Runs the queued onReceive before the started activity is read; getNextStartedActivity
		// gives null when none was started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void eachReceiverOpensItsScreen() {
		assertEquals("com.tormevel.flexproject.ui.PersonalHomeActivity",
				receive(ProjectMaster.class, 0).getComponent().getClassName());
		Intent profile = receive(ProjectSuppliers.class, 4);
		assertEquals("com.tormevel.flexproject.ui.profiles.PROJActivity", profile.getComponent().getClassName());
		assertEquals(4, profile.getIntExtra("projectid", 0));
		// Location 12 belongs to project 7.
		profile = receive(ProjectView.class, 12);
		assertEquals("com.tormevel.flexproject.ui.profiles.PROJActivity", profile.getComponent().getClassName());
		assertEquals(7, profile.getIntExtra("projectid", 0));
	}

	@Test
	public void projectViewOpensNothingForAnUnknownLocation() {
		assertNull(receive(ProjectView.class, 99));
	}

	@Test
	public void broadcastsWithoutExtrasTakeIdMinusOne() {
		// With no projectid extra the receivers read -1: ProjectSuppliers passes it on, and
		// ProjectView finds no location for it.
		Intent profile = receive(new Intent().setClassName(app, ProjectSuppliers.class.getName()));
		assertEquals(-1, profile.getIntExtra("projectid", 0));
		assertNull(receive(new Intent().setClassName(app, ProjectView.class.getName())));
	}
}
