package com.h.a.z.u;

/**
 * Stand-in for the cloud SDK's sign-in. There is no account service behind it: a sign-in with an
 * id answers success with that same id; one without an id answers failure.
 */
public class IvyCloud {

	private static IvyCloud instance;

	public static synchronized IvyCloud Instance() {
		if (instance == null)
			instance = new IvyCloud();
		return instance;
	}

	public void signInCloud(String id, IMyCloud.OnDataLoadedListener listener) {
		if (id == null || id.length() == 0)
			listener.onFailure("no id");
		else
			listener.onSuccess(id);
	}
}
