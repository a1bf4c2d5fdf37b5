package com.example.ithemepack;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.themelist.iconpack.wallpaper";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 20250612;
    public static final String VERSION_NAME = "20250612";
}
