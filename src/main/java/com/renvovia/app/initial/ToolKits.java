/*
 * Startup initializers written as a fluent chain: each method returns the shared instance, so
 * calls like log().utils().mmkv() chain.
 */
package com.renvovia.app.initial;

import com.blankj.utilcode.util.Utils;
import com.renvovia.ClassPath;
import com.renvovia.app.BaseApplication;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import app.log.LogConfig;
import app.log.Logger;

public final class ToolKits {
    @NotNull
    public static final ToolKits INSTANCE = new ToolKits();

    private ToolKits() {
    }

    /**
     * Sets the logger as non-debuggable with a fixed name prefix and save path; exceptions are
     * swallowed so the chain continues.
     */
    @NotNull
    public final ToolKits log() {
        try {
            LogConfig config = new LogConfig()
                    .setDebuggable(false)
                    .setNamePrefix("whalesing")
                    .setSavePath(ClassPath.INSTANCE.getSALTON_PATH());
            Logger.init(config);
        } catch (Exception e) {
            // ignored
        }
        return this;
    }

    @NotNull
    public final ToolKits utils() {
        // This and mmkv() need BaseApplication's instance already set.
        Utils.init(BaseApplication.Companion.getSInstance());
        return this;
    }

    @NotNull
    public final ToolKits mmkv() {
        String rootDir = MMKV.initialize(BaseApplication.Companion.getSInstance());
        new StringBuilder().append("mmkv root: ").append(rootDir);
        return this;
    }
}
