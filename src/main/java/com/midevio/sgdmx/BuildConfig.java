package com.midevio.sgdmx;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
