/*
 * Main game activity; it loads the native hellocpp library when the class loads. onCreate reads
 * the needs table, initialises ScoreWrapper and calls its download counters, adds a launcher
 * shortcut while the stored download value is "false", and sets up a shake detector that starts
 * paused. It then starts the static Facade with a callback that signs in to the cloud service. A
 * Timer requests a bottom banner ad every 17 seconds while bShowAd is true. Lifecycle callbacks
 * are passed on to the facade, and onDestroy cancels the timer and calls ScoreWrapper.destroy.
 */
package com.briverio.slotmachine7.free;

import android.content.Intent;
import android.os.Bundle;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.u.CommonUtil;
import com.ts.nw.ScoreWrapper;
import com.ts.utility.usageDB;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HelloCpp extends Cocos2dxActivity{
	
	static {
        // The static block runs when the class loads, so the native library is present before any
        // instance of the activity exists.
        System.loadLibrary("hellocpp");
   }
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// facade is assigned in onCreate, which runs before onResume. The result listener ignores
		// the value it receives.
		facade.onResume(this, new IFreeResultListener() {
			
			@Override
			public void onResult(int olddata) {
			}
		});
		
	}
	
	@Override
	protected void onPause() {
		facade.onPause();
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the timer started in onCreate, so no more banner requests run after the activity
		// is gone.
		timer.cancel();
		facade.onDestroy();
		ScoreWrapper.destroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		facade.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		facade.onStop();
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// ScoreWrapper gets the result first; the superclass handles it only when ScoreWrapper
		// returns false.
		if(ScoreWrapper.activityResult(requestCode, resultCode, data) == false)
			super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		bConfigChangeInit = false;
        super.onCreate(savedInstanceState);
        // Loads every needs row into a needData object that is then dropped. Opening the database
        // through DBHelper also creates the table on first run.
        needData needs = new needData(this);
        needs.getNeeds();
        // usageDB reads from dbPath, so the path is set before ScoreWrapper.init and set again
        // before getValue reads the download key.
        usageDB.dbPath = Utility.dbPath;
        ScoreWrapper.init(this);

        usageDB.dbPath = Utility.dbPath;
        // compareToIgnoreCase returning 0 means the stored value equals "false" in any letter
        // case. When no value is stored, the default "false" also matches.
        if(usageDB.getValue("download", "false").compareToIgnoreCase("false") == 0){
			ScoreWrapper.updateDownloadCount("slot7", "slot7" , 1);
			ShortcutIcon();
		}
        ScoreWrapper.updateDownloadCount("slot7R", "slot7R" , 2);
        
		mShaker = new shakelistner( this );
		mShaker.setOnShakeListener( new shakelistner.OnShakeListener () {
			public void onShake()
			{
				ScoreWrapper.onShake();
			}
		}); 
		// The constructor already registered the accelerometer listener; pause unregisters it at
		// once, so no shakes are reported until resume is called.
		mShaker.pause();
		facade = Facade.Instance();
		// The instance is kept in the static facade field that the lifecycle methods use. The
		// callback signs in with a fixed prefix plus a random int and toasts either the returned
		// UID or the error.
		facade.onCreate(this, 1000, new Facade.ICallbackListener() {
			@Override
			public void callback(String arg0) {
				IvyCloud.Instance().signInCloud("MyTestId"+new Random().nextInt(), new IMyCloud.OnDataLoadedListener() {
					@Override
					public void onSuccess(String data) {
						CommonUtil.Toast("SignIn HLCloud success, your UID is : "+data);
					}
					@Override
					public void onFailure(String errorMsg) {
						CommonUtil.Toast("SignIn HLCloud failure, Err : "+errorMsg);
					}
				});
			}
		});

		bShowAd = true;
		
		 TimerTask tt = new TimerTask()
	        { 
	            @Override
	            public void run()
	            {
	            	// The flag is checked on every run, so clearing bShowAd stops banner requests
	            	// without cancelling the timer.
	            	if(bShowAd){
	                    Facade.Instance().showAd(IAd.AD_MODE.BANNER, IAd.AD_POS.MIDDLE_BOTTOM);
	            	}
	            } 
	        }; 
	        
	        timer = new Timer(); 
	        // The first run comes after 5 ms, then one every 17000 ms.
	        timer.schedule(tt, 5, 17000); 

       
    }
	
	/**
	 * Builds an intent that opens this activity in a new task and clears any activities above it.
	 * It sends that intent, with the app name and icon, to the launcher's install-shortcut
	 * broadcast action.
	 */
	private void ShortcutIcon()
    {
          Intent shortcutIntent = new Intent(getApplicationContext(), HelloCpp.class);
          shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

          Intent addIntent = new Intent();
          addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
          addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
          addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.
                                     fromContext(getApplicationContext(), R.drawable.icon));

          addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
          getApplicationContext().sendBroadcast(addIntent);
    }
	 
	 /**
	  * Set to true in onCreate and read by the timer task on each run.
	  */
	 boolean bShowAd;
	 Timer timer;
	 private shakelistner mShaker;
	 /**
	  * Static, so it is shared by all instances of the activity; each onCreate reassigns it from
	  * Facade.Instance().
	  */
	 private static Facade facade; 
}
