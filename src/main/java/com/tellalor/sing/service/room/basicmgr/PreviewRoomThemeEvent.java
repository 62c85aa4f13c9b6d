package com.tellalor.sing.service.room.basicmgr;

/**
 * 预览房间主题. Carries no data.
 */
public class PreviewRoomThemeEvent {
}
