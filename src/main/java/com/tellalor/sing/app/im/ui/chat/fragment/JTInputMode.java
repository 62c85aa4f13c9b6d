package com.tellalor.sing.app.im.ui.chat.fragment;

/**
 * 输入框模式
 */
public enum JTInputMode {
    //文字 语音 表情 礼物 视频 none
    TEXT, // 软键盘
    VOICE, // 语音
    EMOTICON, // 表情
    GIFT, // 礼物fragment
    VIDEO, // 视频
    NONE // 无
}
