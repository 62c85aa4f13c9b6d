package com.tellalor.sing.service.room.basicmgr;

/**
 * 打开发福袋对话框. Carries no data.
 */
public class OpenSendFortuneBagDialogEvent {
}
