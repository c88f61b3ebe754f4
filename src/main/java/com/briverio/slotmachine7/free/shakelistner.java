/*
 * Detects shakes using the first accelerometer the device reports. The constructor registers for
 * game-rate updates, and resume and pause register and unregister the listener. Each reading that
 * arrives more than 100 ms after the last sample is compared with that sample. When the scaled
 * change passes the threshold, the registered OnShakeListener is called.
 */
package com.briverio.slotmachine7.free;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class shakelistner implements SensorEventListener
{
    private SensorManager sensorManager;
	private List<Sensor> sensors;
    private Sensor sensor;  
    private OnShakeListener mShakeListener;
    private Context mContext;
	/**
	 * Starting at -1 makes the first reading's time gap exceed 100 ms, so the first reading is
	 * always sampled.
	 */
	private long lastUpdate = -1;
	private long currentTime = -1;
	private final int DATA_X = SensorManager.DATA_X;
	private final int DATA_Y = SensorManager.DATA_Y;
	private final int DATA_Z = SensorManager.DATA_Z;
	
	/**
	 * These start at 0, so the first sample's force is measured against zero.
	 */
	private float last_x;
	private float last_y;
	private float last_z;
	
	private float current_x;
	private float current_y;
	private float current_z;
	private float currenForce;
	/**
	 * Compared with currenForce, which is the change per millisecond multiplied by 10000.
	 */
	private static final int FORCE_THRESHOLD = 700;
	
	public interface OnShakeListener
    {
        public void onShake();
    }

    public shakelistner(Context context)
    {
        mContext = context;
        resume();
       
    }
    
    public void setOnShakeListener(OnShakeListener listener)
    {
        this.mShakeListener = listener;
    }

    public void resume() {
        // The sensor is looked up on each call; on a device with no accelerometer, sensor stays
        // null and nothing is registered.
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (sensors.size() > 0) {
            sensor = sensors.get(0);
        }
        if(sensor !=null){
        sensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void pause() {
    	if(sensor !=null){
        // unregisterListener(this) removes this listener from every sensor it was registered with.
        sensorManager.unregisterListener(this);
    	}
    }


    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        // get acceleration sensor
        Sensor sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
        	if(event.values.length < 3) return;
        	currentTime = System.currentTimeMillis();
        	// Readings that arrive within 100 ms of the last sample are dropped, which limits
        	// sampling to about ten per second.
        	if (currentTime - lastUpdate > 100 ){
        		long diffTime = currentTime - lastUpdate;
        		lastUpdate = currentTime;
        		current_x = event.values[DATA_X];
    			current_y = event.values[DATA_Y];
    			current_z = event.values[DATA_Z];
    			
    			// The three axes are summed, so opposite changes on two axes can cancel out.
    			// Example: a summed change of 2.1 over 150 ms gives 2.1/150*10000 = 140, below
    			// 700; a change of 12 over 150 ms gives 800, which fires.
    			currenForce = (Math.abs(current_x+current_y+current_z-last_x-last_y-last_z)/diffTime)*10000;
    			
    			if(currenForce > FORCE_THRESHOLD){
    				if (mShakeListener != null)
    					mShakeListener.onShake();
				}
    			// The last values are updated only on sampled readings, so the next change is
    			// measured from this sample.
    			last_x = current_x;
    			last_y = current_y;
    			last_z = current_z;
			}
        }
    }

   
}
