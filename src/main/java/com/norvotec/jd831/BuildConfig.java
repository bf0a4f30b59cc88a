package com.norvotec.jd831;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norvotec.work831";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.08";
  public static final int VERSION_CODE = 108;
  public static final String COMPUTER_HOST = "https://gateway.example:30443";
}
