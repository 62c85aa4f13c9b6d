/*
 * Holds one shared int constant, START_AVATAR_LOOP, with the value 111.
 */
package com.tellalor.sing.app.hall.module.hallpage.widget;

public final class LoopScrollAvatarKt {
    public static final int START_AVATAR_LOOP = 111;
}
