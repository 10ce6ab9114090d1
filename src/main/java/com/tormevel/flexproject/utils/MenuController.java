/*
 * Picks menu resources for screen types and controls the visibility of the sync icon. Callers
 * register an ActionBarSherlock menu, a platform menu, or both, through setMenu on the shared
 * instance from getMenuSelector. syncIconDisplay, syncIconHide and syncIconUpdate then apply the
 * stored visibility flag to whichever menus are registered. The menus and the flag are static, so
 * every instance and caller shares them.
 */
package com.tormevel.flexproject.utils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.tormevel.flexproject.R;

public class MenuController {
	public enum menuConfigurations {
		STANDARD_SCREEN, HOME_SCREEN, STANDARD_SCREEN_RESET_OPTION
	}

	/**
	 * When true, every sync visibility request is forced to hidden.
	 */
	private static boolean DEBUG_HIDE_SYNC_ICON = false;
	private static MenuController mRef;
	private static Menu mMenu;
	private static android.view.Menu mMenuAbs;
	/**
	 * Starts false, and changes only through syncIconDisplay or syncIconHide, and then only when
	 * at least one menu is registered.
	 */
	private static boolean mDisplaySync;

	static {
		mDisplaySync = false;
	}

	public static int getMenuId(menuConfigurations configuration) {
		// STANDARD_SCREEN and any other value not listed below fall through to menu_dual.
		int menuId = R.menu.menu_dual;
		switch (configuration) {
			case HOME_SCREEN:
				menuId = R.menu.menu_single_menu;
				break;
			case STANDARD_SCREEN_RESET_OPTION:
				menuId = R.menu.menu_dual_reset;
				break;
			default:
				break;
		}
		return menuId;
	}

	public static void setMenuSyncingVisible(
			Menu menu, boolean val) {
		if (DEBUG_HIDE_SYNC_ICON) {
			val = false;
		}

		// The sync item is looked up by id; a menu without it is skipped with no error.
		MenuItem syncing = menu.findItem(R.id.menu_sync_notification);
		if (syncing != null) {
			syncing.setVisible(val);
		}
	}

	private static void setMenuSyncingVisible(android.view.Menu menu, boolean val) {
		if (DEBUG_HIDE_SYNC_ICON) {
			val = false;
		}
		// The platform menu must contain the sync item, because its visibility is set without a
		// null check.
		android.view.MenuItem syncing = menu.findItem(R.id.menu_sync_notification);
		syncing.setVisible(val);

	}

	/**
	 * Does nothing until a platform menu has been registered through setMenu.
	 */
	public static void setMenuSyncingVisible(boolean val) {
		if (mMenuAbs != null) {
			setMenuSyncingVisible(mMenuAbs, val);
		}
	}

	public static void setMenuResetVisible(android.view.Menu menu, boolean val) {
		// The menu must contain the reset item, because it is used without a null check.
		android.view.MenuItem reset = menu.findItem(R.id.menu_reset_search_filters);
		reset.setVisible(val);

	}

	public void syncIconDisplay() {
		if (mMenuAbs != null) {
			mDisplaySync = true;
			setMenuSyncingVisible(mMenuAbs, mDisplaySync);
		}

		if (mMenu != null) {
			mDisplaySync = true;
			setMenuSyncingVisible(mMenu, mDisplaySync);
		}
	}

	public void syncIconHide() {
		if (mMenuAbs != null) {
			mDisplaySync = false;
			setMenuSyncingVisible(mMenuAbs, mDisplaySync);
		}
		if (mMenu != null) {
			mDisplaySync = false;
			setMenuSyncingVisible(mMenu, mDisplaySync);
		}
	}

	/**
	 * Reapplies the stored flag without changing it, for example after a menu has been registered
	 * again.
	 */
	public void syncIconUpdate() {
		if (mMenuAbs != null) {

			setMenuSyncingVisible(mMenuAbs, mDisplaySync);
		}
		if (mMenu != null) {

			setMenuSyncingVisible(mMenu, mDisplaySync);
		}
	}

	public void setMenu(android.view.Menu menu) {
		mMenuAbs = menu;
	}

	public void setMenu(Menu menu) {
		mMenu = menu;
	}

	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized MenuController getMenuSelector() {
		if (mRef == null) {
			mRef = new MenuController();
		}
		return mRef;
	}

	public boolean isSyncIconVisible() {
		return mDisplaySync;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	/**
	 * Clearing the instance leaves the static menus and the flag in place, so the next
	 * getMenuSelector call returns a new instance that still sees them.
	 */
	public void finish() {
		if (mRef != null) {
			mRef = null;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		finish();
	}
}
