package com.tellalor.sing.service.room.basicmgr;

/**
 * 关闭房间内的对话框. Carries no data.
 */
public class CloseDialogEvent {
}
