package com.daltatro.etnamobile.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daltatro.etnamobile.android.eoption";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorEOption";
  public static final boolean PRODUCTION = true;
  public static final int VERSION_CODE = 81;
  public static final String VERSION_NAME = "3.65.3";
  public static final int MIN_SDK_VERSION = 17;


}
