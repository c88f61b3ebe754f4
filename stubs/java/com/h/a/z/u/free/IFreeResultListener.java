package com.h.a.z.u.free;

/**
 * Stand-in for the ad SDK's free-reward callback.
 */
public interface IFreeResultListener {
	void onResult(int olddata);
}
