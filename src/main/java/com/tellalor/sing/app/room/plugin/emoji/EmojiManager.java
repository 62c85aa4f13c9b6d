package com.tellalor.sing.app.room.plugin.emoji;

import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.app.room.data.beans.JXPlayerBean;

import app.config2.JsonConfigLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmojiManager {

    public int startIndex = 0;
    public int pageIndex = 0;
    public int pageSize = 12;
    public ArrayList<JXPlayerBean> players = new ArrayList<>();
    public JXEmojiConfigData emojiConfig;

    /**
     * Volatile so the double-checked lock in getInstance sees a fully built instance from any
     * thread.
     */
    public volatile static EmojiManager instance;

    public final static EmojiManager getInstance() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Skips entries of type 2 and 3 and cuts the rest into pages of pageSize, in config order,
     * with the last page holding the remainder. For 25 shown entries and pageSize 12 the result is
     * pages of 12, 12 and 1; an empty catalogue gives an empty list.
     */
    public List<List<JXEmojiConfigData.EmojiBean>> getEmojiPages() {
        if (emojiConfig == null) {
            emojiConfig = JsonConfigLoader.getInstance().loadFromAssets(JXEmojiConfigData.class, "emoji/config", "js");
        }
        int len = emojiConfig.getEmoji().size();
        List<List<JXEmojiConfigData.EmojiBean>> pages = new ArrayList<>();
        List<JXEmojiConfigData.EmojiBean> datas = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < len; i++) {
            // types 2 and 3 are not shown in the emoji panel
            if (emojiConfig.getEmoji().get(i).getType() == 2 || emojiConfig.getEmoji().get(i).getType() == 3) {
                // When the final entry is skipped, this is the only place the open partial page
                // gets added. Right after a full page was closed, datas is empty and nothing extra
                // is added.
                if (i == len - 1 && datas.size() > 0) {
                    pages.add(datas);
                }
                continue;
            }
            // count counts only shown entries, so skipped types do not shorten a page.
            count++;
            datas.add(emojiConfig.getEmoji().get(i));
            if (count % pageSize == 0) {
                pages.add(datas);
                datas = new ArrayList<>();
            } else if (i == len - 1) {
                pages.add(datas);
            }
        }
        return pages;
    }

    /**
     * Scans linearly and returns the first entry whose id matches, or null when none does.
     */
    public JXEmojiConfigData.EmojiBean getEmojiById(int emojiId) {
        if (emojiConfig == null) {
            emojiConfig = JsonConfigLoader.getInstance().loadFromAssets(JXEmojiConfigData.class, "emoji/config", "js");
        }
        int len = emojiConfig.getEmoji().size();
        for (int i = 0; i < len; i++) {
            JXEmojiConfigData.EmojiBean emojiBean = emojiConfig.getEmoji().get(i);
            if (emojiBean.getEmojiId() == emojiId) {
                return emojiBean;
            }
        }
        return null;
    }

    public String getBackgroundUrl(String dir) {
        return "file://" + dir + File.separator + "background.png";
    }

    public String getAssetUrl(String dir) {
        return "file:///android_asset/emoji/" + dir;
    }

    public String getFrameUrl(String dir, int idx) {
        return "file://" + dir + File.separator + idx + ".png";
    }

    public String getImageUrl(String dir, String imgname) {
        return "file://" + dir + File.separator + imgname + ".png";
    }

    public String getAnimationUrl(String dir) {
        return "file://" + dir + File.separator + "animation.gif";
    }

    /**
     * A mic face pack unpacks into a folder holding its one animation file; that file is the path
     * to play. An empty or unreadable folder gives the folder itself.
     */
    public String getPathV2(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null || files.length == 0) {
            return dir;
        }
        return files[0].getAbsolutePath();
    }
}
