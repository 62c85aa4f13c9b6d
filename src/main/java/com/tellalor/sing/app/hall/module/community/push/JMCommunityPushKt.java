/*
 * Holds only a private tag string for community push code.
 */
package com.tellalor.sing.app.hall.module.community.push;

import org.jetbrains.annotations.NotNull;

public final class JMCommunityPushKt {
    @NotNull
    private final static String TAG = "CommunityPush";
}
