/*
 * Holds one private int constant set from a char literal, and nothing else.
 */
package com.tellalor.sing.app.room.setting.settingpresident;

public final class JMRoomSettingPlayersAdapterKt {
   private static final int PRESIDENT = '\u0200';
}
