package com.ts.nw;

/**
 * What TiddaRestService tells its listener: the connection's state and each chunk received.
 */
public interface IServerData {
	void status(boolean bConnected);

	void dataRecieved(String strData);
}
