/*
 * Holds only a private tag string for community group code.
 */
package com.tellalor.sing.app.hall.module.community.service;

import org.jetbrains.annotations.NotNull;

public final class JMGroupCtrlKt {
    @NotNull
    private final static String TAG = "Community_Group";
}
