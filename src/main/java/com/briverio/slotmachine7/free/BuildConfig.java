package com.briverio.slotmachine7.free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
