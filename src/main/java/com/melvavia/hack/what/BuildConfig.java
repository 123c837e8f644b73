package com.melvavia.hack.what;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
