/*
 * Detects shakes from the first accelerometer the device reports and calls a registered
 * OnShakeListener. The constructor registers at once through resume, and pause unregisters. Each
 * accepted reading, at most one every 100 ms, compares the sum of the three axes with the previous
 * accepted reading, divides the change by the elapsed milliseconds, and scales it by 10000. A
 * result above 500 counts as a shake.
 */
package com.ts.roullete;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class shakelistner implements SensorEventListener
{
	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * -1 lets the first event pass the 100 ms gate; that reading is compared with zeroed last
	 * values over a very large interval, so its force is near zero.
	 */
	private long lastUpdate = -1;
	private float last_x, last_y, last_z;
	private long currentTime = -1;
	private float current_x, current_y, current_z, currenForce;
	private static final int FORCE_THRESHOLD = 500;

	private Context mContext;

	// Listening Coordinate constants
	private final int DATA_X = SensorManager.DATA_X;
	private final int DATA_Y = SensorManager.DATA_Y;
	private final int DATA_Z = SensorManager.DATA_Z;

	private List<Sensor> sensors;

	public shakelistner(Context context) {

		mContext = context;

		// Initialization
		resume();
	}

	// Onshake listener
	public interface OnShakeListener {
		void onShake();
	}

	private OnShakeListener mShakeListener;

	public void setOnShakeListener(OnShakeListener listener) {
		this.mShakeListener = listener;

	}

	/**
	 * With no accelerometer, sensor stays null and nothing is registered, so no shake is ever
	 * reported.
	 */
	public void resume() {
		sensorManager = (SensorManager) mContext
				.getSystemService(Context.SENSOR_SERVICE);

		// Get the accelerometer sensors of the device
		sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);

		if (sensors.size() > 0) {
			sensor = sensors.get(0);
		}

		if (sensor != null) {
			sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_GAME);
		}

	}

	public void pause() {
		if (sensor != null) {
			// Removes this listener from every sensor it is registered for.
			sensorManager.unregisterListener(this);
		}

	}
	@Override
	public void onAccuracyChanged(Sensor s, int accuracy) {

	}
    
	@Override
	public void onSensorChanged(SensorEvent event) {

		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
		{
			// Readings with fewer than three values are ignored.
			if(event.values.length >= 3)
			{
				
			
			currentTime = System.currentTimeMillis();
			if ((currentTime - lastUpdate) > 100) { // only allow one update
													// every 100ms.
				long diffTime = (currentTime - lastUpdate);
				lastUpdate = currentTime;
				current_x = event.values[DATA_X];
				current_y = event.values[DATA_Y];
				current_z = event.values[DATA_Z];

				// Example: an axis-sum change of 6.1 over 120 ms gives 6.1 / 120 * 10000 ≈ 508,
				// which is above 500, while 6.0 gives exactly 500 and does not trigger.
				currenForce = Math.abs(current_x + current_y + current_z
						- last_x - last_y - last_z)
						/ diffTime * 10000;

				if (currenForce > FORCE_THRESHOLD) {

					if (mShakeListener != null) {
						mShakeListener.onShake();
					}

				}

				// Updated only for accepted readings, so each comparison spans at least 100 ms.
				last_x = current_x;
				last_y = current_y;
				last_z = current_z;
			}
			}
		}
	}
}
