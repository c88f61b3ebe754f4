/*
 * When this receiver gets a broadcast, it points usageDB at the shared database path. If the
 * stored "giftnotification" value is 1 (the default when it is absent), it asks ScoreWrapper to
 * schedule a notification.
 */
package com.briverio.slotmachine7.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ts.nw.ScoreWrapper;
import com.ts.utility.usageDB;

public class BootReceiver extends BroadcastReceiver {
	@Override
	  public void onReceive(Context context, Intent intent) {
	    usageDB.dbPath = Utility.dbPath;
	    String strNotification = usageDB.getValue("giftnotification", "1");
	    if(Integer.parseInt(strNotification) == 1){
	    	ScoreWrapper.scheduledNotification(3,context);
	    }
	  }
}
