package com.example.sefinsa_app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.example.acme_v188";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "acme";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.0.1";
}
