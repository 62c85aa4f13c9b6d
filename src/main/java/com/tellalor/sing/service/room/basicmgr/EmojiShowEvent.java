package com.tellalor.sing.service.room.basicmgr;

/**
 * 麦上表情: the emoji message to show (read as emoji, emojiData or name by the screens).
 */
public class EmojiShowEvent {
    private final String emoji;

    public EmojiShowEvent(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getEmojiData() {
        return emoji;
    }

    public String getName() {
        return emoji;
    }
}
