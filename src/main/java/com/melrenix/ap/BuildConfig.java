package com.melrenix.ap;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
