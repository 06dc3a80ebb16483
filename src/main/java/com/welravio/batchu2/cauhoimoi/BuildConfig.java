package com.welravio.batchu2.cauhoimoi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
