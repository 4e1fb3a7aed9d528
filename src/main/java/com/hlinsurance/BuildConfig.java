package com.hlinsurance;

/** Build constants; written by hand since the build has no Android Gradle plugin to generate them. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.hlinsurance";
    public static final String FLAVOR = "prod";
}
