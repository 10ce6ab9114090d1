/*
 * Shows a "sync pending" screen that first checks that the connector app is installed and the
 * stored session is valid, then either waits for the connector's sync service to report done or
 * goes straight to the project summary. onCreate binds the remote service while serviceCheck is
 * true. onResume validates the session, extends its timeout and posts the polling runnable, which
 * calls setHome once doCheck returns 0 and then clears serviceCheck. serviceCheck is saved in the
 * instance state, so a recreated activity skips the wait. A connectivity receiver sets hideSync
 * and rebuilds the options menu, whose items request a sync or log out.
 */
package com.tormevel.flexproject.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevel.flexconnector.SyncCheckService;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubEmployee;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubEmployee;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.receiver.NetworkChangeReceiver;
import com.tormevel.flexproject.ui.login.LoginActivity;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_Device;
import com.tormevel.utilities.util_Permissions;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_Session;

public class PersonalHomeActivity extends Activity {


    ConnectionState cState;
    Employee user;
    Context mContext;
    Session sess;
    int callCheck = 0;
    Boolean serviceConnected = false;
    Boolean receiverRegistered = false;
    int control = 1;

    final Handler handler = new Handler();
    /**
     * True while the activity must still wait for the sync service; onCreate restores it from
     * saved state and onResume branches on it.
     */
    Boolean serviceCheck = true;
    final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    boolean hideSync = false;// flag used to hide the sync option programmatically
    /**
     * Flips hideSync and calls invalidateOptionsMenu so that onCreateOptionsMenu runs again
     * and shows or hides the sync item to match connectivity.
     */
    private final NetworkChangeReceiver changeWifiReceiver = new NetworkChangeReceiver() {
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (CONNECTIVITY_CHANGE_ACTION.equals(action)) {
                // Reads the active network at the moment the broadcast arrives rather than
                // trusting the intent extras.
                boolean con = isConnected(context);
                if (con) {
                    hideSync = false;// change flag
                    invalidateOptionsMenu();
                } else {
                    hideSync = true;// change flag
                    invalidateOptionsMenu();
                }
            }
        }
    };
/**
 * Returns false when getActiveNetworkInfo gives null, which is the case with no network at all, so
 * the sync item is then hidden.
 */
public boolean isConnected(Context context)// isConnected method to check network connection
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    /**
     * Null until onServiceConnected and again after a disconnect; the polling runnable checks for
     * null and retries rather than failing.
     */
    SyncCheckService service;
    SyncCheckConnection connection;
    /**
     * Polls the bound service once a second until doCheck returns 0. It then opens home and clears
     * serviceCheck, and nothing more is posted. control goes up after every successful poll, so
     * each call passes a higher value, starting from 1. A RemoteException skips the increment and
     * polls again in 1000 ms.
     */
    Runnable checksyncstatus = new Runnable() {


        @Override
        public void run() {
            try {
                if (service != null) {
                    if (service.doCheck(control) == 0) {
                        setHome();
                        serviceCheck = false;
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                } else {
                    handler.postDelayed(this, 1000);
                }
                control++;
            } catch (RemoteException e) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        savedInstanceState.putBoolean("serviceControl", serviceCheck);
        super.onSaveInstanceState(savedInstanceState);
    }
    /**
     * Returns whether the connector package is installed. When it is not, it shows a dialog whose
     * OK button opens the store listing through a market URI. The activity is not finished, so
     * onResume simply skips its work and the screen stays on "sync pending".
     */
    public Boolean checkConnect() {
        Boolean inst = util_Device.appInstalled("com.tormevel.flexconnector", mContext);
        if (!inst) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("FlexConnect Application");
            alertDialog.setMessage("All Flex Apps require FlexConnect to be installed before they can be used.");
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.tormevel.flexconnector"));
                    startActivity(intent);
                }
            });
            alertDialog.setIcon(R.drawable.icon_chartclip);
            alertDialog.show();
        }

        return inst;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        setTitle(R.string.app_name);
        setContentView(R.layout.sync_pending);
        // Only a recreated activity has a bundle; a fresh launch keeps the default true and waits
        // for sync.
        if (savedInstanceState != null) {
            serviceCheck = savedInstanceState.getBoolean("serviceControl");
        }

        // The explicit class name targets the connector's SyncCheck service in the other package;
        // BIND_AUTO_CREATE creates the service if it is not running, and onServiceConnected fills
        // in service later.
        if (serviceCheck) {
            TextView sync = (TextView) findViewById(R.id.syncText);
            sync.setText("Sync in Operation\nPlease Wait");
            connection = new SyncCheckConnection();
            Intent intent = new Intent();
            intent.setClassName("com.tormevel.flexconnector", "com.tormevel.flexconnector.service.SyncCheck");
            bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        // Resets the value passed to doCheck so that each new instance starts polling from 1.
        control = 1;
    }


    /**
     * Each resume reloads the connection state and the session from persistence, so changes made
     * elsewhere, such as a logout, are seen here.
     */
    public void onResume() {
        super.onResume();
        if (checkConnect()) {
            if (checkConnect()) {
                cState = util_Persist.retrieveConnectionState(mContext);
                L.i("STATE", cState.getConnectionCode());
                sess = util_Persist.retrieveSession(mContext);
                IntentFilter filter = new IntentFilter(CONNECTIVITY_CHANGE_ACTION);
                // receiverRegistered lets onDestroy unregister only when registration has actually
                // happened.
                registerReceiver(changeWifiReceiver, filter);
                receiverRegistered = true;
                // A session counts as valid when the employee id is positive and either the device
                // is personal, so no timeout applies, or the timeout lies in the future. Example:
                // a timeout set at 10:00 runs to 11:00; on a shared device, resuming at 11:05
                // kills the session and returns to login.
                if (sess.getSession_eid() > 0 && (cState.getPersonalDevice() || sess.getSession_timeout() > System.currentTimeMillis())) {

                    // A company of 0 means the id is looked up as an Employee; any other value
                    // means it is looked up as a SubEmployee.
                    if (sess.getCompany() == 0) {

                        Employee emp = Helper_Employee.getEmployee(mContext, sess.getSession_eid());
                        if (emp != null) {
                            // The username "support" passes regardless of status; every other
                            // employee needs both status and user_active equal to 1.
                            if (emp.getUsername().equalsIgnoreCase("support") || (emp.getStatus() == 1 && emp.getUser_active() == 1)) {
                                L.i("TAG", "employee name " + emp.getUsername());
                                L.i("TAG", "employee status" + emp.getStatus());
                                L.i("TAG", "employee user" + emp.getUser_active());
                                sess.setSession_usergroup(emp.getUsergroup());
                                // Moves the timeout to one hour (3600000 ms) from now on each
                                // valid resume, then persists it with the connection state so the
                                // next check sees it.
                                sess.setSession_timeout(System.currentTimeMillis() + 3600000);
                                util_Persist.storeConnectionState(getApplicationContext(), cState);
                                util_Persist.storeSession(mContext, sess);

                                // While a sync is pending, the first poll runs after 1000 ms;
                                // otherwise the user goes home immediately.
                                if (serviceCheck) {
                                    handler.postDelayed(checksyncstatus, 1000);
                                } else {
                                    setHome();
                                }
                            } else {
                                // killSession is given LoginActivity as the screen to return to;
                                // finish then removes this screen from the back stack.
                                sess = new Session();
                                util_Session.killSession(mContext, LoginActivity.class);
                                finish();
                            }
                        } else {
                            L.i("EP", "Employee not found");
                            util_Session.killSession(mContext, LoginActivity.class);
                            finish();
                        }
                    } else {
                        // Subcontractor employees are checked only on status, with no support
                        // exception and no user_active test.
                        SubEmployee emp = Helper_SubEmployee.getSubemployee(mContext, sess.getSession_eid());
                        if (emp != null) {
                            if (emp.getStatus() == 1) {
                                L.i("TAG", "employee name " + emp.getUsername());
                                L.i("TAG", "employee status" + emp.getStatus());
                                sess.setSession_usergroup(emp.getUsergroup());
                                sess.setSession_timeout(System.currentTimeMillis() + 3600000);
                                util_Persist.storeConnectionState(getApplicationContext(), cState);
                                util_Persist.storeSession(mContext, sess);

                                if (serviceCheck) {
                                    handler.postDelayed(checksyncstatus, 1000);
                                } else {
                                    setHome();
                                }
                            } else {
                                sess = new Session();
                                util_Session.killSession(mContext, LoginActivity.class);
                                finish();
                            }
                        } else {
                            L.i("EP", "Employee not found");
                            util_Session.killSession(mContext, LoginActivity.class);
                            finish();
                        }
                    }

                } else {

                    // Reached for a non-positive id or an expired timeout on a shared device.
                    L.i("EP", "Employee not found");
                    util_Session.killSession(mContext, LoginActivity.class);
                
                    finish();
                }
            }
        }
    }

    @Override
    public void onPause() {
        // onResume posts the polling again while a sync is pending.
        handler.removeCallbacks(checksyncstatus);
        super.onPause();
    }

    /**
     * Requires permission "PP" at level 1. On success this activity stays under the summary
     * screen. On failure it shows a toast using the customer's own term for projects and closes.
     */
    public void setHome() {
        if (util_Permissions.checkP(mContext, "PP", 1)) {
            Intent i = new Intent(this, FlexNFCProjectSummary.class);
            startActivity(i);
        } else {
            Toast.makeText(mContext, "You do not have suffient permissions to View " + util_Customer.replaceVariables(mContext, "%PROJECT%") + " information.", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sync:
                // Gives each listed table the current time minus 300000 ms (five minutes) through
                // bulkSetNext before the sync broadcast below, so the tables are marked before the
                // connector is asked to sync.
                Helper_Sync.bulkSetNext(mContext, new String[]{"projects", "permissions", "customer_details", "subprojectpermissions", "project_category", "projectlocations", "project_supers", "projectpermissions", "workorders"
                        , "equipmentlist", "employee", "incidentsummary", "monthlyinspections", "subcontractors", "ia_audit", "trainingmodules", "subemployees", "wi_inspection", "manditory_training","employeetrainingrecord","trainingmodules"},
                        System.currentTimeMillis() - 300000L, true);

                // request sync to start
                Intent triggerPush = new Intent();
                triggerPush.setAction("com.tormevel.flexconnect.doSync");
                // The request is fire-and-forget; this activity waits for no reply and only shows
                // a toast.
                sendBroadcast(triggerPush);
                Toast.makeText(mContext, "Update Requested", Toast.LENGTH_SHORT).show();
                break;
            case R.id.mnu_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure you want to logout?");
                builder.setCancelable(true);

                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Stores a fresh session with eid -1, which fails the eid > 0 test
                                // in onResume on the next launch, then broadcasts the logout so
                                // other apps can react.
                                Session sess = new Session();
                                sess.setSession_eid(-1);
                                util_Persist.storeSession(mContext, sess);
                                Intent logoutBroadcast = new Intent();
                                logoutBroadcast.setAction("com.tormevel.flexconnector.EmployeeLogout");
                                mContext.sendBroadcast(logoutBroadcast);
                                Toast.makeText(mContext, "Logout Complete", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });

                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
                break;

        }
        // Handled items still fall through to super, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * On connect, stores the stub proxy and, after 500 ms, makes one doCheck(1) call whose result
     * and RemoteException are both ignored; the result that decides navigation comes from
     * checksyncstatus.
     */
    class SyncCheckConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder boundService) {
            service = SyncCheckService.Stub.asInterface(boundService);
            serviceConnected = true;
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                public void run() {
                    try {
                        if (service != null) {
                            service.doCheck(1);
                        }
                    } catch (RemoteException e) {
                    }
                }
            }, 500);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After this, the polling runnable keeps retrying every second until the service
            // connects again.
            service = null;
        }
    }

    @Override
    protected void onDestroy() {
        // connection is set only where bindService is called, so a binding is released even if
        // the service never connected.
        if (connection != null) {
            releaseService();
        }
        super.onDestroy();
        if (receiverRegistered)// unregister the broadcast receiver only if onResume registered it
        {
            unregisterReceiver(changeWifiReceiver);
        }
    }

    /* releasing the service */
    private void releaseService() {
        // Clearing connection means the null check in onDestroy skips a second unbind.
        unbindService(connection);
        connection = null;
        serviceConnected = false;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dual, menu);
        // The sync item is hidden whenever hideSync is true, which the connectivity receiver
        // sets when offline.
        MenuItem update = menu.findItem(R.id.menu_sync);   //hide sync option when offline
        // Called again after each invalidateOptionsMenu from the receiver, so visibility follows
        // the latest connectivity change.
        if (hideSync == true) {
            update.setVisible(false);
            L.i("TAG", hideSync + "setVisible false");
        } else {
            update.setVisible(true);
            L.i("TAG", hideSync + "setVisible true");
        }
        return true;
    }

    /**
     * Uses the same permission test as setHome, but on failure it shows a warning dialog and keeps
     * the activity open instead of finishing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_control_project:
                if (util_Permissions.checkP(mContext, "PP", 1)) {
                    Intent intent = new Intent(getApplicationContext(), FlexNFCProjectSummary.class);
                    startActivity(intent);
                } else {
                    util_Permissions.permissionsWarning(this, "You do not have suffient permissions to View " + util_Customer.replaceVariables(mContext, "%PROJECTS%") + ".").show();
                }
                break;
            default:
                break;

        }
    }
}
