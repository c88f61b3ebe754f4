/*
 * On a broadcast, builds a PendingIntent that opens HelloCpp. It passes that to
 * TiddaUtility.showFutureNotification with the game title, an icon and gift text, so tapping the
 * notification starts the game.
 */
package com.briverio.slotmachine7.free;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ts.social.TiddaUtility;

public class TimeAlarm extends BroadcastReceiver {
    	
	    @Override
	    public void onReceive(Context context, Intent paramIntent) {
	    	   Intent intent = new Intent(context, HelloCpp.class);
	           PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent,
	               0);
	           TiddaUtility.showFutureNotification(context, "Slot Machine 7", pIntent, R.drawable.icon32, "Play 5 games and claim gift", "Claim free gift");	
	    }
}
