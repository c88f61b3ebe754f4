/*
 * Tests slot-machine parts one at a time under Robolectric, with the app database at
 * score1.sqlite: BootReceiver scheduling the gift alarm, TimeAlarm posting its notification,
 * needData's record operations and the two shake listeners.
 */
package com.briverio.slotmachine7.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import com.ts.utility.usageDB;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SlotPartsTest {

	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		File db = app.getDatabasePath("score1.sqlite");
		db.getParentFile().mkdirs();
		Utility.dbPath = db.getPath();
	}

	@Test
	public void bootSchedulesGiftAlarmUnlessTurnedOff() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		long now = System.currentTimeMillis();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowAlarmManager.ScheduledAlarm a = alarms.getNextScheduledAlarm();
		// Expected three days after the boot, with a one-minute tolerance for the time between
		// reading the clock and scheduling.
		assertEquals(now + 3 * AlarmManager.INTERVAL_DAY, a.triggerAtTime, 60000);
		assertEquals(TimeAlarm.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
		// With giftnotification set to "0" in usageDB, a second boot is expected to schedule
		// nothing.
		usageDB.updateValue("giftnotification", "0");
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void timeAlarmPostsGiftNotificationOpeningHelloCpp() {
		// An empty intent is passed, so the expected title, text and target below do not depend on
		// it.
		new TimeAlarm().onReceive(app, new Intent());
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals("Slot Machine 7", shadowOf(n).getContentTitle());
		assertEquals("Play 5 games and claim gift", shadowOf(n).getContentText());
		assertEquals(HelloCpp.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void needDataAddsGetsUpdatesDeletes() {
		needData nd = new needData(app);
		nd.getNeeds();
		needData.need p = nd.new need();
		p.id = 4;
		p.name = "ann";
		p.games_played = 3;
		assertTrue(nd.addNewRecord(null, p));
		assertFalse(nd.addNewRecord(null, p)); // id 4 is taken; the database stays usable
		p.games_win = 2;
		// Only games_win changed; the reload shows it stored beside the unchanged name and
		// games_played.
		nd.updateScore(p);
		nd.getNeeds();
		assertEquals(1, nd.listNeeds.size());
		needData.need got = nd.listNeeds.get(0);
		// The four fields are joined into one string so a single assertion checks them all.
		assertEquals("ann 4 3 2", got.name + " " + got.id + " " + got.games_played + " " + got.games_win);
		nd.deleteNeed(4);
		nd.getNeeds();
		assertEquals(0, nd.listNeeds.size());
	}

	/** Sends each listener an accelerometer reading of x on the x axis, ms after the last one. */
	static void send(long ms, float x, SensorEventListener... ls) throws InterruptedException {
		Thread.sleep(ms); // the listeners read the real clock
		// One accelerometer serves every event; each reading is x on the x axis, 0 on y and 9 on
		// z.
		Sensor s = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		for (SensorEventListener l : ls) {
			l.onSensorChanged(SensorEventBuilder.newBuilder(s, new float[] { x, 0, 9 }).build());
		}
	}

	@Test
	public void fastChangeShakesSlowOneDoesNot() throws Exception {
		// An array lets the lambdas count: index 0 for the slot listener, 1 for the roulette
		// listener.
		final int[] shakes = new int[2];
		shakelistner slot = new shakelistner(app);
		slot.setOnShakeListener(() -> shakes[0]++);
		com.ts.roullete.shakelistner roulette = new com.ts.roullete.shakelistner(app);
		roulette.setOnShakeListener(() -> shakes[1]++);
		// A first reading of 0, then 30 after 700 ms, gives no shake on either listener; going
		// back to 0 only 150 ms later gives one shake on each.
		send(0, 0, slot, roulette);
		send(700, 30, slot, roulette);
		assertEquals("0 0", shakes[0] + " " + shakes[1]);
		send(150, 0, slot, roulette);
		assertEquals("1 1", shakes[0] + " " + shakes[1]);
	}
}
