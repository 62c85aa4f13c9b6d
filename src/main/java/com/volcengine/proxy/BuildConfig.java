package com.volcengine.proxy;

public final class BuildConfig {
}
