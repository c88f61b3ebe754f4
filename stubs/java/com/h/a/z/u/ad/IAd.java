package com.h.a.z.u.ad;

/**
 * Stand-in for the ad SDK's ad kinds and places.
 */
public interface IAd {

	enum AD_MODE {
		BANNER
	}

	enum AD_POS {
		MIDDLE_BOTTOM
	}
}
