package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间设置变更 (服务器广播): 新的房间模式与音质, 是否刷新麦位, 以及模式或音质是否真的变了.
 * Subscribers name the same values after their screens: roomPattern, updateChair, enabled/setting/success/showInteractionTip.
 */
public class RoomSettingBackEvent {
    private final int pattern;
    private final int voice;
    private final boolean refreshChairs;
    private final boolean changed;

    public RoomSettingBackEvent(int pattern, int voice, boolean refreshChairs, boolean changed) {
        this.pattern = pattern;
        this.voice = voice;
        this.refreshChairs = refreshChairs;
        this.changed = changed;
    }

    public int getPattern() {
        return pattern;
    }

    public int getRoomPattern() {
        return pattern;
    }

    public int getVoice() {
        return voice;
    }

    public boolean isRefreshChairs() {
        return refreshChairs;
    }

    public boolean isUpdateChair() {
        return refreshChairs;
    }

    /**
     * True when the pattern or the voice quality differs from before.
     */
    public boolean isChanged() {
        return changed;
    }

    public boolean isEnabled() {
        return changed;
    }

    public boolean getSetting() {
        return changed;
    }

    public boolean isSuccess() {
        return changed;
    }

    public boolean isShowInteractionTip() {
        return changed;
    }
}
