/*
 * Holds the logged-in user's own state in a room as public fields with getters and setters, and
 * passes it between Android components as a Parcelable. That state covers admin type, chair and
 * mic flags, and dragon ball and panel flags. Identity is not stored: getSelfUserId, getId,
 * getSelfId and getIcon ask the user service through ServiceLocator on every call, so they follow
 * the current session. The self flag is set by setSelfByUserId or by reading a parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, because the parcel
 * holds bare values with no names.
 */
package com.tellalor.sing.service.room.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.service.ServiceLocator;
import com.tellalor.sing.service.room.bean.JMPlayerInfo;
import com.tellalor.sing.service.user.IJMUserService;

public class JMMasterInfo extends JMPlayerInfo implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates, so every slot of
     * the returned array is null.
     */
    public static final Creator<JMMasterInfo> CREATOR = new Creator<JMMasterInfo>() {
        @Override
        public JMMasterInfo createFromParcel(Parcel source) {
            return new JMMasterInfo(source);
        }

        @Override
        public JMMasterInfo[] newArray(int size) {
            return new JMMasterInfo[size];
        }
    };
    public int adminType;
    public boolean micOpen;
    public boolean onChair;
    public boolean self;
    /**
     * A new object starts at -1; the Parcel constructor overwrites it with whatever value was
     * written.
     */
    public int selfRankIndex = -1;
    public boolean banSpeak;
    public boolean speakOnOff;
    public boolean micLocked;
    public boolean inviting;
    public boolean requesting;
    public boolean visitorMuted;
    public boolean seatLocked;
    public int chairRank;
    public boolean speaking;
    public boolean silenced;
    public boolean pinned;
    public boolean presenter;
    public boolean dragonBallStarted;
    public boolean dragonBallShowing;
    public boolean dragonBallCollected;
    public boolean giftPanelShowing;
    public boolean president;
    public boolean dragonShowing;
    public boolean assistMode;
    public boolean playingMusic;
    public boolean shakingDragonBall;
    public boolean firstDragonBallSend;

    public JMMasterInfo() {
    }

    /**
     * Clears only the mic lock, inviting and requesting flags; chair, speaking, admin and every
     * other flag keep their values.
     */
    public void resetStates(){
        setMicLocked(false);
        setInviting(false);
        setRequesting(false);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(adminType);
        dest.writeByte((byte) (micOpen ? 1 : 0));
        dest.writeByte((byte) (onChair ? 1 : 0));
        dest.writeByte((byte) (self ? 1 : 0));
        dest.writeInt(selfRankIndex);
        dest.writeByte((byte) (banSpeak ? 1 : 0));
        dest.writeByte((byte) (speakOnOff ? 1 : 0));
        dest.writeByte((byte) (micLocked ? 1 : 0));
        dest.writeByte((byte) (inviting ? 1 : 0));
        dest.writeByte((byte) (requesting ? 1 : 0));
        dest.writeByte((byte) (visitorMuted ? 1 : 0));
        dest.writeByte((byte) (seatLocked ? 1 : 0));
        dest.writeInt(chairRank);
        dest.writeByte((byte) (speaking ? 1 : 0));
        dest.writeByte((byte) (silenced ? 1 : 0));
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeByte((byte) (presenter ? 1 : 0));
        dest.writeByte((byte) (dragonBallStarted ? 1 : 0));
        dest.writeByte((byte) (dragonBallShowing ? 1 : 0));
        dest.writeByte((byte) (dragonBallCollected ? 1 : 0));
        dest.writeByte((byte) (giftPanelShowing ? 1 : 0));
        dest.writeByte((byte) (president ? 1 : 0));
        dest.writeByte((byte) (dragonShowing ? 1 : 0));
        dest.writeByte((byte) (assistMode ? 1 : 0));
        dest.writeByte((byte) (playingMusic ? 1 : 0));
        dest.writeByte((byte) (shakingDragonBall ? 1 : 0));
        dest.writeByte((byte) (firstDragonBallSend ? 1 : 0));
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; any non-zero byte reads as
     * true, so only 0 gives false.
     */
    public JMMasterInfo(Parcel in) {
        adminType = in.readInt();
        micOpen = in.readByte() != 0;
        onChair = in.readByte() != 0;
        self = in.readByte() != 0;
        selfRankIndex = in.readInt();
        banSpeak = in.readByte() != 0;
        speakOnOff = in.readByte() != 0;
        micLocked = in.readByte() != 0;
        inviting = in.readByte() != 0;
        requesting = in.readByte() != 0;
        visitorMuted = in.readByte() != 0;
        seatLocked = in.readByte() != 0;
        chairRank = in.readInt();
        speaking = in.readByte() != 0;
        silenced = in.readByte() != 0;
        pinned = in.readByte() != 0;
        presenter = in.readByte() != 0;
        dragonBallStarted = in.readByte() != 0;
        dragonBallShowing = in.readByte() != 0;
        dragonBallCollected = in.readByte() != 0;
        giftPanelShowing = in.readByte() != 0;
        president = in.readByte() != 0;
        dragonShowing = in.readByte() != 0;
        assistMode = in.readByte() != 0;
        playingMusic = in.readByte() != 0;
        shakingDragonBall = in.readByte() != 0;
        firstDragonBallSend = in.readByte() != 0;
    }

    public boolean getVisitorMuted() {
        return this.visitorMuted;
    }

    public boolean getSpeakOnOff() {
        return this.speakOnOff;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }

    public void setBanSpeak(boolean banSpeak) {
        this.banSpeak = banSpeak;
    }

    public void setMicLocked(boolean micLocked) {
        this.micLocked = micLocked;
    }

    public void setSilenced(boolean silenced) {
        this.silenced = silenced;
    }

    public void setSeatLocked(boolean seatLocked) {
        this.seatLocked = seatLocked;
    }

    public void setOnChair(boolean onChair) {
        this.onChair = onChair;
    }

    public void setMicOpen(boolean micOpen) {
        this.micOpen = micOpen;
    }

    public void setSpeakOnOff(boolean speakOnOff) {
        this.speakOnOff = speakOnOff;
    }

    /**
     * Sets self to true only when id equals the logged-in user's id, fetched at the moment of the
     * call; any other id clears it.
     */
    public void setSelfByUserId(long id) {
        self = getSelfUserId() == id;
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public void setSelfRankIndex(int rankIndex) {
        selfRankIndex = rankIndex;
    }

    /**
     * True for exactly three adminType values: 20, 21 and 40. Any other value, including the
     * default 0, gives false, and isAdmin returns the same answer.
     */
    public boolean isManager() {
        return adminType == 20 || adminType == 40 || adminType == 21;
    }

    public int getAdminType() {
        return adminType;
    }

    public void setInviting(boolean inviting) {
        this.inviting = inviting;
    }

    /**
     * 获取自己的 userId
     */
    public long getSelfUserId() {
        // Walks user service, session and user info on each call with nothing cached, so the
        // result changes as soon as the logged-in user changes.
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
    }

    public void setVisitorMuted(boolean isMute) {
        visitorMuted = isMute;
    }

    public int getSelfRankIndex() {
        return selfRankIndex;
    }

    public void setChairRank(int rank) {
        chairRank = rank;
    }

    public int getChairRank() {
        return chairRank;
    }

    public boolean getSpeaking() {
        return speaking;
    }

    public boolean getBanSpeak() {
        return banSpeak;
    }

    /**
     * Returns 0 because only ints and bytes are written, with no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public boolean getMicLocked() {
        return this.micLocked;
    }

    public boolean getSilenced() {
        return this.silenced;
    }

    public boolean getSeatLocked() {
        return this.seatLocked;
    }

    public boolean isSelfUser(long userId) {
        return getSelfUserId() == userId;
    }

    public boolean getSelf() {
        return this.self;
    }

    public boolean getOnChair() {
        return this.onChair;
    }

    public boolean getMicOpen() {
        return this.micOpen;
    }

    /**
     * Prints only admin type, chair flag, rank index, ban flag and speak switch, under m-prefixed
     * labels; every other field is left out.
     */
    public String toString() {
        return "[mAdminType:" + this.adminType + ", mIsOnChair:" + this.onChair + ", mSelfRankIndex:" + this.selfRankIndex + ", mIsBanSpeak:" + this.banSpeak + ", mIsSpeakOnOff:" + this.speakOnOff + "]";
    }

    public boolean getRequesting() {
        return this.requesting;
    }

    public boolean getInviting() {
        return this.inviting;
    }

    /**
     * The names callers also use: the master is the logged-in user, and self marks the room owner.
     */
    public long getId() {
        return getSelfUserId();
    }

    public long getSelfId() {
        return getSelfUserId();
    }

    /**
     * Reads the logged-in user's icon from the session on each call, not from any field of this
     * object.
     */
    public String getIcon() {
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getIcon();
    }

    /**
     * Uses the same test as isSelfUser: it compares against the logged-in user's id, not against
     * the self flag.
     */
    public boolean isSelf(long userId) {
        return isSelfUser(userId);
    }

    /**
     * isOwner, isSelfOwner and isRoomOwner all return the self flag, so they report whatever
     * setSelfByUserId, a parcel or a direct field write last put there.
     */
    public boolean isOwner() {
        return self;
    }

    public boolean isSelfOwner() {
        return self;
    }

    public boolean isRoomOwner() {
        return self;
    }

    /**
     * Returns the raw adminType; isManager is the check that groups values into manager roles.
     */
    public int getRole() {
        return adminType;
    }

    public boolean isAdmin() {
        return isManager();
    }

    /**
     * The setSelf and setChair names forward to the plain setters, so both sets of names change
     * the same fields. Note that setChairIndex writes chairRank, not selfRankIndex.
     */
    public void setSelfAdminType(int adminType) {
        setAdminType(adminType);
    }

    public void setSelfPresenter(boolean presenter) {
        this.presenter = presenter;
    }

    public void setChairBanSpeak(boolean banSpeak) {
        setBanSpeak(banSpeak);
    }

    public void setChairSpeakOnoff(boolean speakOnOff) {
        setSpeakOnOff(speakOnOff);
    }

    public void setChairIndex(int index) {
        setChairRank(index);
    }

    /**
     * The speaking, dragon ball, panel and music setters are plain stores; none of them changes
     * any other flag.
     */
    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public void setDragonBallStarted(boolean started) {
        dragonBallStarted = started;
    }

    public void setDragonBallShowing(boolean showing) {
        dragonBallShowing = showing;
    }

    public void setDragonBallCollected(boolean collected) {
        dragonBallCollected = collected;
    }

    public boolean isDragonBallShowing() {
        return dragonBallShowing;
    }

    public boolean isGiftPanelShowing() {
        return giftPanelShowing;
    }

    public void setGiftPanelShowing(boolean giftPanelShowing) {
        this.giftPanelShowing = giftPanelShowing;
    }

    public boolean isPresident() {
        return president;
    }

    public boolean isDragonShowing() {
        return dragonShowing;
    }

    public boolean isAssistMode() {
        return assistMode;
    }

    public void setPlayingMusic(boolean playingMusic) {
        this.playingMusic = playingMusic;
    }

    public boolean isShakingDragonBall() {
        return shakingDragonBall;
    }

    public boolean isFirstDragonBallSend() {
        return firstDragonBallSend;
    }
}
