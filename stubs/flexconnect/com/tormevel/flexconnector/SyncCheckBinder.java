// Stands in for the binder of FlexConnect's sync check service
// (com.tormevel.flexconnector.service.SyncCheck). Test class path only.
package com.tormevel.flexconnector;

/**
 * Answers doCheck with the number of tables still to sync: 0 unless a test sets pending.
 */
public class SyncCheckBinder extends SyncCheckService.Stub {

	public static int pending = 0;

	@Override
	public int doCheck(int control) {
		return pending;
	}
}
