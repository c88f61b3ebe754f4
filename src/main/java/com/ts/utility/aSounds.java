package com.ts.utility;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/* Short game sounds over one SoundPool; callers refer to a sound by their own key */
public class aSounds {

	static aSounds instance;
	static SoundPool soundPool;
	static HashMap<Integer, Integer> soundMap;
	static AudioManager audioManager;
	static Context mContext;

	public static synchronized aSounds getInstance() {
		if (instance == null) {
			instance = new aSounds();
		}
		return instance;
	}

	public static void initSounds(Context c) {
		mContext = c.getApplicationContext();
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundMap = new HashMap<Integer, Integer>();
		audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public static void addSound(int key, int rawRes) {
		soundMap.put(key, soundPool.load(mContext, rawRes, 1));
	}

	/**
	 * Plays the sound added under key at the music stream's volume; rate 1 is normal speed.
	 */
	public static void playSound(int key, float rate) {
		int id = soundMap.get(key);
		float vol = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(id, vol, vol, 1, 0, rate);
	}
}
