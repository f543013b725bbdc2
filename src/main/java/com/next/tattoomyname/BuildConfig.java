package com.next.tattoomyname;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
