// Stands in for installing the host app FlexConnect (com.tormevel.flexconnector) on the device:
// its provider, its package and its sync check service, inside a Robolectric run.
package com.tormevel.flexconnector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteDatabase;

import com.tormevel.flexlibrary.content.provider.Provider_Base;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Installs the FlexConnect stand-in: a database made from schema.sql and the given scripts (test
 * class path resources), served by FlexConnectProvider, the package known to the package manager,
 * and the SyncCheck component bound to a SyncCheckBinder.
 */
public class FlexConnect {

	public static final String PACKAGE = "com.tormevel.flexconnector";

	/**
	 * Returns the database, so a test can read or change the host's data directly.
	 */
	public static SQLiteDatabase install(String... sqlResources) {
		Application app = RuntimeEnvironment.getApplication();
		SQLiteDatabase db = SQLiteDatabase.create(null);
		run(db, "schema.sql");
		for (String s : sqlResources) {
			run(db, s);
		}

		ProviderInfo info = new ProviderInfo();
		info.authority = Provider_Base.AUTHORITY;
		info.packageName = PACKAGE;
		Robolectric.buildContentProvider(FlexConnectProvider.class).create(info).get().db = db;

		PackageInfo pkg = new PackageInfo();
		pkg.packageName = PACKAGE;
		shadowOf(app.getPackageManager()).installPackage(pkg);

		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(PACKAGE, PACKAGE + ".service.SyncCheck"), new SyncCheckBinder());
		return db;
	}

	/** Runs each statement of a script; ';' ends a statement outside quotes and comments. */
	private static void run(SQLiteDatabase db, String resource) {
		String sql;
		try (InputStream in = FlexConnect.class.getClassLoader().getResourceAsStream(resource)) {
			sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException(resource, e);
		}
		StringBuilder stmt = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (!quoted && c == '-' && sql.startsWith("--", i)) {
				i = sql.indexOf('\n', i);
				if (i < 0) {
					break;
				}
				continue;
			}
			if (c == '\'') {
				quoted = !quoted;
			}
			if (!quoted && c == ';') {
				exec(db, stmt);
			} else {
				stmt.append(c);
			}
		}
		exec(db, stmt);
	}

	private static void exec(SQLiteDatabase db, StringBuilder stmt) {
		if (stmt.toString().trim().length() > 0) {
			db.execSQL(stmt.toString());
		}
		stmt.setLength(0);
	}
}
