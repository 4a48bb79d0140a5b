package com.selmelor.inApp_keyboard;

public final class BuildConfig {
}
