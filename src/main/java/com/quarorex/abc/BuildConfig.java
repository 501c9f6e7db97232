package com.quarorex.abc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quarorex.abc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "para_oppo";
  public static final int VERSION_CODE = 2026042011;
  public static final String VERSION_NAME = "1.0.4";
  public static final String APP_ENV = "prod";
}
