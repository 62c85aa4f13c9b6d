package com.tellalor.sing.app.room.data.beans;

/**
 * 表情元素:Emoji 对应的Model
 */
public final class EmojiItem {
}
