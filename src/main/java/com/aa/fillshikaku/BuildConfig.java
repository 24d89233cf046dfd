package com.aa.fillshikaku;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jlgame.znb.hffk.mmy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "momoyu";
  public static final int VERSION_CODE = 103;
  public static final String VERSION_NAME = "0.0.8";
}
