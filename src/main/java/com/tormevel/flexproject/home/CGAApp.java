/*
 * Starts the application by loading a connection state, saving it to persistent storage when one
 * is returned, and installing a crash reporter as the default uncaught exception handler for all
 * threads. The loaded state stays in a field that other code reads or replaces through the getter
 * and setter.
 */
package com.tormevel.flexproject.home;

import android.app.Application;

import com.tormevel.flexlibrary.content.helper.Helper_ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.utilities.CrashErrorReporter;
import com.tormevel.utilities.util_Persist;

public class CGAApp extends Application {
	
	  public static String TAG = CGAApp.class.getSimpleName(); 
	  private ConnectionState cState;
	
	    @Override
		public void onCreate(){
	    		 super.onCreate();
	    		 cState =  Helper_ConnectionState.getState(getApplicationContext(), 99);
	    		 if (cState != null) util_Persist.storeConnectionState(getApplicationContext(), cState);
	    		 
	    		 long lastCrash = util_Persist.retrieveLong(getApplicationContext(),"APP_CRASH");
	    		 
	    		 if (lastCrash > 0){
	    			 
	    			 
	    		 }
	    		 
	    		    // Installed last, so an exception thrown earlier in onCreate does not reach
	    		    // this handler.
	    		    Thread.setDefaultUncaughtExceptionHandler(new CrashErrorReporter(getApplicationContext()));
	    		    
	    		
		}
	    public  ConnectionState  getConnectionState(){
	    	return cState;
	    }
	    public void setConnectionState(ConnectionState cState){
	    	this.cState = cState;
	    }

}
