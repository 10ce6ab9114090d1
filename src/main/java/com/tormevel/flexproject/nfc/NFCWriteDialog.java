/*
 * Runs as a full-screen dialog that writes the string from the tagInfo extra to an NFC tag. On
 * each resume it enables foreground dispatch, so a discovered tag comes back to this same instance
 * through onNewIntent. There the first tag is written with the lock switch's state. Success sets
 * TAG_Written, so the next resume turns dispatch off and closes; failure shows the returned
 * message. While resumed, a timer advances the animation every 500 ms.
 */
package com.tormevel.flexproject.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.tormevel.flexlibrary.nfc.NFCAnimation;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_NFC;

import java.util.Timer;
import java.util.TimerTask;

public class NFCWriteDialog extends Activity {


	    public  static final String TAGTEXT = "tagInfo";
	    Button closeButton;
	    TextView text;
	    private NfcAdapter mAdapter;
	    private String mNfcData;
	    private boolean mInWriteMode;
	    /**
	     * Set only when writeTag returns SUCCESS; onResume reads it to close the dialog.
	     */
	    Boolean TAG_Written = false;
	    Context mContext;
	    
	    NFCAnimation _mainView = null;
	  
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	         mContext = getApplicationContext(); 
	         setContentView(R.layout.dialog_writenfc);	      
	         _mainView =  (NFCAnimation)findViewById(R.id.anim_view2);  
	       
	         getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	        mAdapter = NfcAdapter.getDefaultAdapter(this);
	        
	        // Restore state before rotation
	        String mIntentString = null;
	        if (savedInstanceState != null) {
	            mIntentString = savedInstanceState.getString(TAGTEXT);
	        }
	        
	        // With no extras at all the data to write becomes "FAIL"; a missing tagInfo extra
	        // leaves mNfcData unset.
	        if (mIntentString == null) {
	            Bundle extras = getIntent().getExtras();
	            String lTagInfo = extras != null ? extras.getString("tagInfo"): "FAIL";
	            if (lTagInfo != null) {
	                mNfcData = lTagInfo;
	            }
	        }
	        
	        String dialogTitle = getString(R.string.title_nfc_dialog);
	        setTitle(dialogTitle);
	        text = (TextView)findViewById(R.id.nfcdialogTextView);
	        text.setText(" Bring NFC tag into Range");
	        text.setTextColor(getResources().getColor(R.color.black));
	        text.setGravity(Gravity.CENTER);
	        closeButton = (Button)findViewById(R.id.nfcClose);
	    
	    }
	    
	    @Override
	    public void onResume() {
	        
	        // Android pauses the activity to deliver onNewIntent and resumes it afterwards, so
	        // this check runs right after each write attempt.
	        if (TAG_Written) {
	            disableWriteMode();
	            finish();
	        } else {
	        	enableWriteMode();
	        }
	        
	        // The first tick runs at once and then every 500 ms until onPause cancels it; each
	        // resume makes a new timer.
	        timer = new Timer();
			timer.schedule(new timerTask(), 0L, 500);
	        super.onResume();
	    }
	    
	    @Override
	    protected void onPause() {
	        super.onPause();   
	        if (timer != null){
	        	timer.cancel();
	        	timer.purge();
	        	timer = null;
	        }
	       }
	  

	    @Override
	    public void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
	        String lResult;
	        // The flag is cleared first, so one tag is handled per enable; after a failed write
	        // the following resume enables writing again.
	        if (mInWriteMode) {
	            mInWriteMode = false;
	            Switch lock = (Switch) findViewById(R.id.lockOption);
	            Boolean dLock = lock.isChecked();
	            lResult = util_NFC.writeTag(mContext, intent, mNfcData, dLock);
	            if (lResult.equals("SUCCESS")){
	            	TAG_Written = true;
	            } else {
	               text.setText(lResult);	
	            }
	        } 
	    }
	    
	    
	    private void updateImage() {
			
			// TimerTask runs on a background thread, so the view change is posted to the UI
			// thread.
			this.runOnUiThread(new Runnable() {
				 public void run() {
					 _mainView.changePage(true);
				 }
			 });
			
		}
	    
	    private void enableWriteMode() {
	        mInWriteMode = true;
	        // The intent targets this same class with FLAG_ACTIVITY_SINGLE_TOP, so tag intents
	        // reach onNewIntent of the running instance instead of starting a new one. The filter
	        // takes only ACTION_TAG_DISCOVERED, with no tech lists.
	        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
	            getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
	        IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
	        
	        IntentFilter[] filters = new IntentFilter[] { tagDetected };
	        mAdapter.enableForegroundDispatch(this, pendingIntent, filters, null);
	    }
	    
	    private void disableWriteMode() {
	        
	        mAdapter.disableForegroundDispatch(this);
	        
	    }
	    
	    /**
	     * Finishes only for the nfcClose id; other ids are ignored.
	     */
	    public void onClick(View view) {
	        switch (view.getId()) {
	           
	            case R.id.nfcClose:
	            	  finish();
	                break;
	        }
	    }
	    
	   /**
	    * Static, so one timer reference is shared by every instance of this dialog.
	    */
	   private static Timer timer;
	   class timerTask extends TimerTask {

			public void run() {
							
				updateImage();
				
				}
		   }
	   

}
