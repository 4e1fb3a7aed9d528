package com.hlinsurance;

/** Build constants; written by hand since the build has no Android Gradle plugin to generate them. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.hlinsurance";
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
