package com.tormevel.flexproject;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
