/*
 * Runs a project list screen inside a sliding-menu layout: the content frame holds a
 * ProjectSummaryListFragment and the menu frame holds a ProjectSummarySlidingMenu, and both report
 * back through onItemClick and onChildClick. One ProjectCursorManager is shared by every path that
 * changes the list: search typing, restored state, the reset menu option and cleanup in onDestroy.
 * A connectivity receiver is registered in onResume and unregistered in onPause. It flips hideSync
 * and rebuilds the options menu so the sync item appears only while a network is connected. Filter
 * state saved in onSaveInstanceState is read in onCreate, applied once in onResume, and reflected
 * in the title when the menu is created.
 */
package com.tormevel.flexproject.ui;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevel.flexlibrary.content.helper.Helper_Overlay;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.HelpOverlay;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.receiver.NetworkChangeReceiver;
import com.tormevel.flexproject.searchlist.cursormanager.ProjectCursorManager;
import com.tormevel.flexproject.ui.profiles.PROJActivity;
import com.tormevel.flexproject.ui.searchlist.listviews.ProjectSummaryListFragment;
import com.tormevel.flexproject.ui.searchlist.slidingmenu.ProjectSummarySlidingMenu;
import com.tormevel.flexproject.utils.MenuController;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Persist;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class FlexNFCProjectSummary extends SlidingFragmentActivity implements ProjectSummaryListFragment.Callbacks,
        com.tormevel.flexproject.ui.searchlist.slidingmenu.ProjectSummarySlidingMenu.Callbacks {

    /**
     * When true, the help overlay is shown even if Helper_Overlay.showScreen returns false.
     */
    Boolean OVER_DEBUG = false;

    Context context;
    Session sess;
    Dialog dialog;
    ConnectionState cState = null;
    private static final boolean DEBUG = false;
    public static final String ARG_STRING_ITEM_ID = "item_string";
    private Menu mActionBarMenu;
    private MenuItem mActionBarSearchMenuItem;
    /**
     * Opens the sliding menu from the action bar icon. On layouts where the menu is only behind
     * the content, a second showMenu is posted 50 ms later.
     */
    private View.OnClickListener mActionMenuOnClickListerner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // On wide layouts onCreate disables sliding, so this check skips showMenu there.
            if (!getSlidingMenu().isMenuShowing() && getSlidingMenu().isSlidingEnabled()) {
                getSlidingMenu().showMenu();
            }
            if (findViewById(R.id.menu_frame) == null) {
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSlidingMenu().showMenu();
                    }
                }, 50);
            }
        }
    };
    private Fragment mContent;
    /**
     * Filter type code restored from saved state (1 text, 2 category, 3 company, 0 none); onResume
     * applies it and then resets it to 0.
     */
    int savedFilter = 0;
    /**
     * Criteria of the restored filter. A non-empty value makes onCreatePanelMenu show the reset
     * item and retitle the bar; the reset option clears it.
     */
    String savedText = "";
    private ProjectCursorManager mCursorManager;
    final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    boolean hideSync = false;
    /**
     * Text shown after the title prefix for the current filter; saved and restored with the filter
     * so the title can be rebuilt.
     */
    String fDisplay;
    /**
     * Current search text, or null while the search field is empty.
     */
    private String grid_currentQuery = null;

    /**
     * Reacts only to the connectivity action and rechecks the live network state instead of
     * reading the broadcast extras.
     */
    private final NetworkChangeReceiver changeWifiReceiver = new NetworkChangeReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CONNECTIVITY_CHANGE_ACTION.equals(action)) {

                boolean con = FlexNFCProjectSummary.this.isConnected(context);

                if (con) {
                    hideSync = false;
                    // Invalidating the menu makes onCreatePanelMenu run again, which reads
                    // hideSync to show or hide the sync item.
                    invalidateOptionsMenu();
                } else {
                    hideSync = true;
                    invalidateOptionsMenu();

                }

            }
        }
    };

    /**
     * Returns true only when an active network exists and reports connected; with no active
     * network (for example, all radios off) it returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sliding DataBase List");
        setContentView(R.layout.responsive_content_frame);

        // The application context is kept for later toasts, broadcasts and overlay saves, which
        // can outlive a single callback.
        context = this.getApplicationContext();
        sess = util_Persist.retrieveSession(context);

        // The manager starts unfiltered with an empty string; any restored filter is applied later
        // in onResume.
        mCursorManager = ProjectCursorManager.getProjectSummaryCursorManager(getApplicationContext());
        mCursorManager.filter("");

        // Whether the content layout itself contains menu_frame picks the mode. If it does not,
        // the menu is a separate behind view opened by full-screen swipes. If it does, the menu is
        // always visible, so a blank behind view is set and sliding is turned off.
        if (findViewById(R.id.menu_frame) == null) {
            setBehindContentView(R.layout.menu_frame);
            getSlidingMenu().setSlidingEnabled(true);
            getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        } else {
            View v = new View(this);
            setBehindContentView(v);
            getSlidingMenu().setSlidingEnabled(false);
            getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        }
        // Restores the content fragment and the filter type, criteria and display text written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            mContent = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
            savedFilter = savedInstanceState.getInt("filterType", 0);
            savedText = savedInstanceState.getString("filterText", "");
            fDisplay = savedInstanceState.getString("filterDisplay", "");

        }
        // A new list fragment is created only when none was restored.
        if (mContent == null)
            mContent = new ProjectSummaryListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, mContent).commit();
        // menu_frame exists in both modes (inside the content layout or as the behind view), so
        // this replace works either way.
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new ProjectSummarySlidingMenu())
                .commit();
        // Sliding menu geometry and shading; onResume applies the same settings again and returns
        // to the content.
        SlidingMenu sm = getSlidingMenu();
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadow);
        sm.setBehindScrollScale(0.25f);
        sm.setFadeDegree(0.25f);
        sm.showContent();

        // The help overlay is posted 500 ms after creation rather than shown during onCreate.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                showActivityOverlay();

            }
        }, 500);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The menu is closed before state is saved.
        getSlidingMenu().showContent();
        super.onSaveInstanceState(outState);

        // The filter type and criteria are read from the cursor manager so the live filter is
        // saved, not the value restored earlier.
        if (mCursorManager != null) {
            outState.putInt("filterType", mCursorManager.getFilterType());
            outState.putString("filterText", mCursorManager.getCriteria());
            outState.putString("filterDisplay", fDisplay);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter(CONNECTIVITY_CHANGE_ACTION);
        registerReceiver(changeWifiReceiver, filter);

        // Codes: 1 is free text, 2 is category, 3 is company. Any other value leaves the
        // unfiltered list set in onCreate. A restored filter is applied on the first resume only,
        // so later resumes keep the user's current filter.
        switch (savedFilter) {
            case 1:
                mCursorManager.filter(savedText);
                break;
            case 2:
                mCursorManager.filterCategory(savedText);
                break;
            case 3:
                mCursorManager.filterCompany(savedText);
                break;

        }
        // Only the type is reset; savedText stays set so onCreatePanelMenu can still rebuild the
        // filtered title. The logs after this line therefore always print 0 for the filter.
        savedFilter = 0;
        L.i("ANNA", "FILTER :" + savedFilter);
        L.i("ANNA", "FILTER TEXT :" + savedText);

        SlidingMenu sm = getSlidingMenu();
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadow);
        sm.setBehindScrollScale(0.25f);
        sm.setFadeDegree(0.25f);
        sm.showContent();

    }

    /**
     * Replaces the content fragment and records it in mContent, then closes the sliding menu on a
     * runnable posted 50 ms after the commit.
     */
    public void switchContent(Fragment fragment) {
        mContent = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                getSlidingMenu().showContent();
            }
        }, 50);
    }

    // menu stuff
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // inflate the search menu
        mActionBarMenu = menu;
        // Inflates the menu with the reset option, registers it with the shared menu selector so
        // it can update its sync icon, and starts with reset hidden.
        getMenuInflater().inflate(
                MenuController.getMenuId(MenuController.menuConfigurations.STANDARD_SCREEN_RESET_OPTION), menu);
        MenuController.getMenuSelector().setMenu(mActionBarMenu);
        MenuController.getMenuSelector().syncIconUpdate();
        MenuController.setMenuResetVisible(mActionBarMenu, false);
        // setup custom action bar
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setCustomView(R.layout.actionbar_title);
        // sel_prev_jobtitle
        TextView titleView = (TextView) findViewById(R.id.sel_prev_jobtitle);
        titleView.setText(getString(R.string.cga_title_project));
        ((ImageView) findViewById(R.id.actionbar_openclose_menu_image))
                .setOnClickListener(mActionMenuOnClickListerner);

        // get searchview in the actionbar
        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // store the reference to the search menu item. Used by the SearchView if
        // we need to dismiss it ourself
        mActionBarSearchMenuItem = mActionBarMenu.findItem(R.id.menu_search);
        // set listener for search going on
        searchView.setOnQueryTextListener(queryListener);

        // The sync item follows hideSync, which the connectivity receiver sets.
        MenuItem update = mActionBarMenu.findItem(R.id.menu_sync);
        // Sync is hidden while there is no network connection
        if (hideSync) {
            update.setVisible(false);
        } else {
            update.setVisible(true);
        }

        // Collapsing on focus loss also empties the query, but the list keeps the filter last
        // typed.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean queryTextFocused) {

                // Losing focus collapses the search field and clears its text.
                if (!queryTextFocused) {
                    mActionBarSearchMenuItem.collapseActionView();
                    searchView.setQuery("", false);
                }

            }
        });
        // After a restore with a non-empty filter, the reset item is shown and the title is
        // rebuilt from fDisplay through onChildClick. For example, a restored fDisplay of "North"
        // gives the title "Facility: North".
        if (!savedText.equalsIgnoreCase("")) {
            MenuController.setMenuResetVisible(mActionBarMenu, true);
            onChildClick(fDisplay);
        }
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_search:
                ((SearchView) mActionBarMenu.findItem(R.id.menu_search).getActionView()).setVisibility(View.VISIBLE);
                break;

            case R.id.menu_sync:

                // Passes the listed table names and a time one second before now to
                // Helper_Sync.bulkSetNext, then broadcasts the doSync action and confirms with a
                // toast.
                Helper_Sync.bulkSetNext(context, new String[]{"projects", "project_category", "projectlocations",
                        "projectlocations", "project_supers",
                        "projectpermissions"}, System.currentTimeMillis()-1000);

                Intent triggerPush = new Intent();
                triggerPush.setAction("com.tormevel.flexconnect.doSync");
                this.sendBroadcast(triggerPush);

                Toast.makeText(context, "Update Requested", Toast.LENGTH_SHORT).show();
                break;

            // Asks for confirmation first. Yes replaces the stored session with one whose employee
            // id is -1, broadcasts the logout action and finishes this activity; No only cancels
            // the dialog.
            case R.id.menu_logout:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage("Are you sure you want to logout?");
                builder1.setCancelable(true);
                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        /**
                         * forces employee to login again
                         */
                        Session sess = new Session();
                        sess.setSession_eid(-1);
                        util_Persist.storeSession(context, sess);


                        Intent i = new Intent();

                        i.setAction("com.tormevel.flexconnector.EmployeeLogout");
                        context.sendBroadcast(i);
                        Toast.makeText(context, "Logout Complete", Toast.LENGTH_SHORT).show();

                        /**
                         * closes the activity so that it must login again
                         */
                        finish();
                    }
                });
                builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert11 = builder1.create();
                alert11.show();

                break;

            // Clears the list filter and savedText so a later menu rebuild does not restore the
            // filtered title, then resets the title text and size.
            case R.id.menu_reset_search_filters:
                mCursorManager.filter("");
                savedText = "";
                MenuController.setMenuResetVisible(mActionBarMenu, false);
                TextView title = (TextView) findViewById(R.id.sel_prev_jobtitle);
                title.setTextSize(18f);
                title.setText("Facility");
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Typing filters the list on each change, and submitting only rebuilds the action bar and
     * title. Both return false, so the SearchView keeps its default handling.
     */
    private final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextChange(String newText) {
            // An empty query changes only the subtitle; the cursor manager keeps the last filter
            // applied.
            if (TextUtils.isEmpty(newText)) {
                getActionBar().setSubtitle("Filtered List");
                grid_currentQuery = null;
            } else {
                grid_currentQuery = newText;
                // finds search result based on the search string that is
                // currently being typed
                mCursorManager.filter(grid_currentQuery);
                fDisplay = newText;
                MenuController.setMenuResetVisible(mActionBarMenu, true);
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Collapses and clears the search field, then rebuilds the custom action bar, because
            // the custom view is replaced here.
            getActionBar().setCustomView(findViewById(R.id.menu_home));
            final SearchView searchView = (SearchView) mActionBarMenu.findItem(R.id.menu_search).getActionView();
            mActionBarSearchMenuItem.collapseActionView();
            searchView.clearFocus();
            searchView.setQuery("", false);
            getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getActionBar().setCustomView(R.layout.actionbar_title);
            ((ImageView) findViewById(R.id.actionbar_openclose_menu_image))
                    .setOnClickListener(mActionMenuOnClickListerner);
            String display = "Asset List Filtered: " + query;
            TextView title = (TextView) findViewById(R.id.sel_prev_jobtitle);
            title.setText(display);
            // The prefix alone is 21 characters, so every submitted title is set to 15sp.
            if (display.length() > 15) {
                title.setTextSize(15f);

            }
            MenuController.setMenuResetVisible(mActionBarMenu, true);

            return false;
        }

    };

    /**
     * Each list row carries its project id as a string tag on a child view; the id is parsed to an
     * int and passed to PROJActivity as "projectid". A tag that is not numeric makes parseInt
     * throw.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        View viewTagId = view.findViewById(R.id.project_listview_element_table_id_tag);

        String tagId = (String) viewTagId.getTag();
        L.i("TAG_PRO", tagId + "tagId");
        Intent intent = new Intent(this, PROJActivity.class);
        L.i("PP", "projectid : " + tagId);
        Bundle m = new Bundle();
        m.putInt("projectid", Integer.parseInt(tagId));
        intent.putExtras(m);
        startActivity(intent);

    }

    /**
     * Called by the sliding menu when a choice is made, and by onCreatePanelMenu to rebuild a
     * restored title. The prefix is 10 characters, so any display text longer than 5 characters
     * shrinks the title. For example, "Northside" gives 19 characters and 15sp.
     */
    @Override
    public void onChildClick(String display) {

        fDisplay = display;

        String s = "Facility: " + display;
        TextView title = (TextView) findViewById(R.id.sel_prev_jobtitle);
        title.setText(s);
        if (s.length() > 15) {
            title.setTextSize(15f);

        }
        // Closes the sliding menu so the filtered list is visible.
        getSlidingMenu().showContent();
        MenuController.setMenuResetVisible(mActionBarMenu, true);

    }

    // Back sends the task to the background instead of closing the activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background, and the key is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Unregistering here pairs with the registration in onResume, so the receiver is registered
     * only while the screen is in the foreground.
     */
    @Override
    public void onPause() {
        // The receiver registered in onResume is registered again on the next resume.
        unregisterReceiver(changeWifiReceiver);
        super.onPause();
    }

    /**
     * Releases the cursor manager, closes any open help overlay and detaches this menu from the
     * shared selector.
     */
    @Override
    protected void onDestroy() {

        // An exception from finishing the cursor manager is swallowed, so the overlay is still
        // dismissed and super.onDestroy still runs.
        try {
            if (mCursorManager != null) {
                mCursorManager.finish();
            }
        } catch (final Exception e) {
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The static menu controller no longer holds this screen's menu.
        MenuController.getMenuSelector().setMenu((Menu) null);
        super.onDestroy();
    }

    /**
     * Shows the help overlay only when Helper_Overlay.showScreen approves the
     * "flexproject.homescreen" key for the session's company and employee, or when OVER_DEBUG is
     * set. Tapping done dismisses it and saves a HelpOverlay record with the current time through
     * Helper_Overlay.Save. It uses sess, so it depends on onCreate having loaded the session
     * first.
     */
    private void showActivityOverlay() {

        if (Helper_Overlay.showScreen(this, "flexproject.homescreen", sess.getCompany(), sess.getSession_eid())
                || OVER_DEBUG) {

            // Cancels an overlay that is still showing so two are not stacked.
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
                dialog = null;
            }
            dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.overlay_flex_nfc_project_sumary);

            TextView tv3 = (TextView) dialog.findViewById(R.id.textView3);
            TextView tv2 = (TextView) dialog.findViewById(R.id.textView2);
            TextView tv = (TextView) dialog.findViewById(R.id.textView1);
            TextView doneButton = (TextView) dialog.findViewById(R.id.doneButton);
            // Only the three text views get the asset font; the done button keeps its default
            // typeface.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Chantelli_Antiqua.ttf");

            tv.setTypeface(font);
            tv2.setTypeface(font);
            tv3.setTypeface(font);

            doneButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    HelpOverlay item = new HelpOverlay();
                    item.setScreen("flexproject.homescreen");
                    item.setCompany(sess.getCompany());
                    item.setEmployeeid(sess.getSession_eid());
                    item.setDate(System.currentTimeMillis());
                    Helper_Overlay.Save(context, item);

                }
            });

            if (!dialog.isShowing()) {

                dialog.show();
            }

        }

    }

}
