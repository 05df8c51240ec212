package com.bytedance.sdk.openadsdk.mediation.adapter.unity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.sdk.openadsdk.mediation.adapter.unity";
  public static final String BUILD_TYPE = "release";
  public static final String ADAPTER_VERSION = "4.13.1.1";
}
