package com.h.a.z.u;

/**
 * Stand-in for the cloud SDK's callback types.
 */
public interface IMyCloud {

	interface OnDataLoadedListener {
		void onSuccess(String data);

		void onFailure(String errorMsg);
	}
}
