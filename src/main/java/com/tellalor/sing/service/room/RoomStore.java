/*
 * Holds the client's view of one room: a RoomState bundle of per-room objects, plus flags kept
 * directly on the store, all reached through RoomStateProvider getters and setters. The
 * constructor and resetState build a fresh RoomState, so every nested object is replaced at once,
 * while roomFrozen, micLocked, sendingEnabled and patternChanged keep their values. The getters
 * return the live field references, so callers change shared state directly and must fetch again
 * after a reset.
 */
package com.tellalor.sing.service.room;

import com.tellalor.sing.service.room.basicmgr.ChairManager;
import com.tellalor.sing.service.room.basicmgr.RoomSceneData;
import com.tellalor.sing.service.room.basicmgr.ScenePlayerList;
import com.tellalor.sing.service.room.session.JMMasterInfo;
import com.tellalor.sing.service.room.session.JMRoomBaseInfo;
import com.tellalor.sing.service.room.session.JMRoomOwnerInfo;

import java.util.HashMap;
import java.util.Map;

import pb.nano.JmRoomExt;

import roomsession.ChairState;
import roomsession.RoomAudioConfig;
import roomsession.RoomStateProvider;
import roomsession.RoomTicket;
import roomsession.TalkMessageStore;

import servant.AppConfig;

public class RoomStore implements RoomStateProvider {

    /**
     * Non-static inner bundle that resetState swaps out whole. Each field starts as a new default
     * object, except roomSettings, which stays null until setRoomSettings.
     */
    public class RoomState {
        public AppConfig roomSettings;
        public RoomTicket linkController = new RoomTicket();
        public JMRoomBaseInfo baseInfo = new JMRoomBaseInfo();
        public JMMasterInfo masterInfo = new JMMasterInfo();
        public ChairManager themeInfo = new ChairManager();
        public ScenePlayerList statusInfo = new ScenePlayerList();
        public JMRoomOwnerInfo ownerInfo = new JMRoomOwnerInfo();
        public RoomSceneData basicInfo = new RoomSceneData();
        public TalkMessageStore animationState = new TalkMessageStore();
        public ChairState giftState = new ChairState();
        public DispatchWindowConfHolder eventState = new DispatchWindowConfHolder();
        /**
         * Written only by setBlocked and never read in this class.
         */
        public boolean blocked = false;
        /**
         * Written only by setLastTime.
         */
        public long seatVersion = 0;
        /**
         * Written only by setSeatVersion.
         */
        public long seqNumber = 0;
        public JmRoomExt.PlayerMicFaceCategoryRes micFaceCategory = new JmRoomExt.PlayerMicFaceCategoryRes();
        /**
         * Returned live by getMicFaceListMap, so callers fill it directly; it is emptied only when
         * resetState builds a new state.
         */
        public Map<Integer, JmRoomExt.MicFaceListRes> micFaceMap = new HashMap<>();
        public RoomAudioConfig audioConfig = new RoomAudioConfig();
    }

    public RoomState state;
    public boolean inRoomReady;
    public boolean roomFrozen = false;
    /**
     * Returned by getRoomId and written by setUserId; resetState sets it back to 0.
     */
    public long lastUpdateTime = 0;
    public boolean sendingEnabled;
    public boolean micLocked = false;
    /** Set when the room has just switched to the game pattern (24). */
    public boolean patternChanged = false;
    public JmRoomExt.BulletGameTokenNotify bulletToken;
    /**
     * Calling resetState here means state is never null once the object exists.
     */
    public RoomStore() {
        resetState();
    }

    /**
     * Clears lastUpdateTime, inRoomReady and bulletToken along with the state. Objects fetched
     * from the old state before this call stay with their holders but are no longer reachable
     * through the getters.
     */
    public void resetState() {
        state = new RoomState();
        lastUpdateTime = 0;
        inRoomReady = false;
        bulletToken = null;
    }


    @Override
    public JMMasterInfo getMasterInfo() {
        return state.masterInfo;
    }

    @Override
    public JMRoomBaseInfo getRoomBaseInfo() {
        return state.baseInfo;
    }

    @Override
    public RoomAudioConfig getAudioConfig() {
        return state.audioConfig;
    }

    @Override
    public long getRoomId() {
        // Returns lastUpdateTime, the value last passed to setUserId, or 0 after a reset.
        return lastUpdateTime;
    }

    @Override
    public boolean isRejoining() {
        // Compares two ids taken from different objects in the current state, the master info's
        // self user id and the base info's room id.
        return getMasterInfo().getSelfUserId() == getRoomBaseInfo().getRoomId();
    }

    @Override
    public RoomTicket getTicket() {
        return state.linkController;
    }

    @Override
    public ScenePlayerList getMicManager() {
        return state.statusInfo;
    }

    @Override
    public ChairState getChairState() {
        return state.giftState;
    }

    @Override
    public boolean isOwner() {
        // Reads the current ticket, so replacing it through setLinkController changes this answer.
        return state.linkController.isRejoin();
    }

    @Override
    public boolean isInRoom() {
        // Reports roomFrozen, which only setRoomFrozen changes and resetState leaves alone.
        return roomFrozen;
    }

    @Override
    public boolean isOnMic() {
        return getMasterInfo().getOnChair();
    }

    @Override
    public boolean isMicOpen() {
        // Reports micLocked, changed only by setMicLocked.
        return micLocked;
    }

    @Override
    public boolean isPlaying() {
        // Reports sendingEnabled, changed only by setMuted.
        return sendingEnabled;
    }

    @Override
    public RoomSceneData getSeatManager() {
        return state.basicInfo;
    }

    @Override
    public ChairManager getChairManager() {
        return state.themeInfo;
    }

    @Override
    public JmRoomExt.PlayerMicFaceCategoryRes getMicFaceCategory() {
        return state.micFaceCategory;
    }

    @Override
    public Map<Integer, JmRoomExt.MicFaceListRes> getMicFaceListMap() {
        return state.micFaceMap;
    }

    @Override
    public JMRoomOwnerInfo getOwnerInfo() {
        return state.ownerInfo;
    }

    public AppConfig getRoomSettings() {
        // Null until setRoomSettings is called, and null again after each resetState.
        return state.roomSettings;
    }

    @Override
    public JmRoomExt.BulletGameTokenNotify getBulletGameToken() {
        // Null until setBulletGameTokenNotify is called, and null again after each resetState.
        return bulletToken;
    }

    @Override
    public void setLastTime(long time) {
        // The value goes into the current state's seatVersion, so the next resetState discards it.
        this.state.seatVersion = time;
    }

    public void setRoomSettings(AppConfig roomSession) {
        this.state.roomSettings = roomSession;
    }

    public void setRoomFrozen(boolean frozen) {
        roomFrozen = frozen;
    }

    public void setMicLocked(boolean isOpen) {
        micLocked = isOpen;
    }

    public void setBlocked(boolean blocked) {
        this.state.blocked = blocked;
    }

    public void setPatternChanged(boolean patternChanged) {
        this.patternChanged = patternChanged;
    }

    public void setSeatVersion(long version) {
        // The value goes into seqNumber, not into seatVersion.
        this.state.seqNumber = version;
    }

    @Override
    public void setUserId(long lastUpdateTime) {
        // The argument becomes what getRoomId returns.
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public void setBulletGameTokenNotify(JmRoomExt.BulletGameTokenNotify token) {
        this.bulletToken = token;
    }

    @Override
    public void setMuted(boolean isPlaying) {
        // The argument becomes what isPlaying returns.
        this.sendingEnabled = isPlaying;
    }

    public void setLinkController(RoomTicket linkController) {
        // Replacing the ticket also changes isOwner and getTicket, which both read this field.
        this.state.linkController = linkController;
    }

    @Override
    public void setMicFaceCategory(JmRoomExt.PlayerMicFaceCategoryRes body) {
        // Replaces the object, so a reference fetched earlier through getMicFaceCategory no longer
        // matches the stored one.
        state.micFaceCategory = body;
    }

    @Override
    public void setReady(boolean readyState) {
        // inRoomReady has no getter in this class; resetState sets it back to false.
        this.inRoomReady = readyState;
    }

    @Override
    public TalkMessageStore getMessageStore() {
        return state.animationState;
    }
}
