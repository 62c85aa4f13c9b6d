package com.tellalor.sing.app.room.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The room emoji list, read by Gson from assets/emoji/config.js (see EmojiManager). Field names are
 * the JSON keys.
 */
public class JXEmojiConfigData {

    private List<EmojiBean> emoji = new ArrayList<>();

    /** Never null: a config without an "emoji" key gives an empty list. */
    public List<EmojiBean> getEmoji() {
        if (emoji == null) {
            emoji = new ArrayList<>();
        }
        return emoji;
    }

    public void setEmoji(List<EmojiBean> emoji) {
        this.emoji = emoji;
    }

    public static class EmojiBean {

        private int emojiId;
        private String name;
        /** Panel icon, relative to assets/emoji; empty when the panel shows path instead. */
        private String icon;
        /** The animation (gif or svga), relative to assets/emoji. */
        private String path;
        /**
         * 1 = a random pick among ids (dice and the like), 2 and 3 are not shown in the panel,
         * 3 plays as svga.
         */
        private int type;
        /** Playback speed handed to the gif and svga players. */
        private int speed;
        /** Comma-separated result ids for type 1. */
        private String ids;

        public int getEmojiId() {
            return emojiId;
        }

        public void setEmojiId(int emojiId) {
            this.emojiId = emojiId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public String getIds() {
            return ids == null ? "" : ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }
    }
}
