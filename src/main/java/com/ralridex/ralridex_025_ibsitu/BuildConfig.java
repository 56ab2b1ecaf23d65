package com.ralridex.ralridex_025_ibsitu;

public final class BuildConfig {
   public static final boolean DEBUG = Boolean.parseBoolean(null);
}
