// Stands in for a device with the host app FlexConnect (com.tormevel.flexconnector) installed and
// synced with stubs/flexconnect/demo.sql, on which the user opens this app from the launcher.
package com.tormevel.flexconnector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevel.flexproject.home.CGAApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Starts the manifest's launcher activity, follows the activities the app starts itself until it
 * waits on the user, and prints each screen's name and the last screen's title and visible texts.
 * Not a test: run it by name (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Device.class)
public class Start {

	/** The app's own Application, created after FlexConnect is installed, as on a device. */
	public static class Device extends CGAApp {
		@Override
		public void onCreate() {
			FlexConnect.install("demo.sql");
			super.onCreate();
		}
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// AsyncTasks run when executed; their results are delivered by the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<? extends Activity> screen = null;
		while (intent != null) {
			if (screen != null) {
				screen.pause().stop();
				if (screen.get().isFinishing()) {
					screen.destroy();
				}
			}
			System.out.println("-> " + intent.getComponent().getShortClassName());
			screen = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
			intent = null;
			// Ten seconds of the app's time is past every delay it waits before moving on.
			for (int i = 0; i < 10 && intent == null; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				intent = next(app);
			}
		}
		Activity a = screen.get();
		System.out.println("Screen reached: " + a.getClass().getSimpleName() + "  title: " + a.getTitle());
		print(a.getWindow().getDecorView());
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			System.out.println("Dialog:");
			print(d.getWindow().getDecorView());
		}
	}

	/** The next activity of the app that was started, or null. */
	private static Intent next(Application app) {
		Intent i;
		while ((i = shadowOf(app).getNextStartedActivity()) != null) {
			if (i.getComponent() != null && app.getPackageName().equals(i.getComponent().getPackageName())) {
				return i;
			}
		}
		return null;
	}

	/** Prints the text (or, when empty, the hint) of each visible TextView. */
	private static void print(View v) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
			if (s != null && s.length() > 0) {
				System.out.println("  " + (t.getText().length() > 0 ? s : "[" + s + "]"));
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
