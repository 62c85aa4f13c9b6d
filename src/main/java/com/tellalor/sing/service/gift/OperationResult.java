/*
 * A base result pairs a success flag with a message and is extended by the send, present,
 * transfer, failed and simple gift results. The other nested classes are plain payloads;
 * GiftDownloadManager posts GiftClearEvent and GiftAnimReadyEvent on the EventBus. Every payload
 * is filled in its constructor and never changes, except GiftAnimMedalsEvent, whose medal list is
 * set afterwards through setMedals. Lists, byte arrays and beans are kept as the passed
 * references, so a later change by the sender shows through the event.
 */
package com.tellalor.sing.service.gift;

import com.tellalor.sing.service.gift.data.JMGiftAnimBean;
import com.tellalor.sing.service.gift.data.JMGiftWallBean;

import java.util.List;

import pb.nano.JmCommonExt;
import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;

public class OperationResult {
    /**
     * Assigned only in the constructor; subclasses reach them directly because they are protected.
     */
    protected boolean success;
    protected String message;

    public OperationResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Carries no data; GiftDownloadManager posts it after the gift store receives a new list, so
     * subscribers react to its type alone.
     */
    public static class GiftClearEvent {

    }

    /**
     * Carries no data: the gift effect thresholds have been refreshed.
     */
    public static class GiftRefreshEvent {
    }

    /**
     * 通知UI处理礼物资源安装完成
     */
    public static class GiftAnimReadyEvent{
        /**
         * The same bean passed to downloadGiftAnim, so the subscriber receives the gift id and
         * animation path of the finished download.
         */
        private JMGiftAnimBean mAnimBean;
        public GiftAnimReadyEvent(JMGiftAnimBean animBean){
            mAnimBean = animBean;
        }

        public JMGiftAnimBean getAnimBean() {
            return mAnimBean;
        }
    }

    public static class GiftWallEvent {
        private List<JMGiftWallBean> giftWall;
        private boolean hasMore;
        private long timestamp;

        /**
         * All three values are fixed here; hasMore has no accessor in this class.
         */
        public GiftWallEvent(List<JMGiftWallBean> giftWall, boolean hasMore, long timestamp) {
            this.giftWall = giftWall;
            this.hasMore = hasMore;
            this.timestamp = timestamp;
        }

        public List<JMGiftWallBean> getGiftWall() {
            return giftWall;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    public static class GrayGiftListEvent {
        /**
         * The list passed in is held as is, so the sender's later edits show through getGrayGifts.
         */
        private List<JmGiftExt.JmGrayGift> grayGifts;

        public GrayGiftListEvent(List<JmGiftExt.JmGrayGift> grayGifts) {
            this.grayGifts = grayGifts;
        }

        public List<JmGiftExt.JmGrayGift> getGrayGifts() {
            return grayGifts;
        }
    }

    /**
     * This class and OnlineFlowerUpdateEvent hold the same single field, so only the class tells a
     * subscriber which case it received.
     */
    public static class OnlineFlowerEvent {
        private JmRoomExt.JmOnlineFlower flower;

        public OnlineFlowerEvent(JmRoomExt.JmOnlineFlower flower) {
            this.flower = flower;
        }

        public JmRoomExt.JmOnlineFlower getFlower() {
            return flower;
        }
    }

    public static class OnlineFlowerUpdateEvent {
        private JmRoomExt.JmOnlineFlower flower;

        public OnlineFlowerUpdateEvent(JmRoomExt.JmOnlineFlower flower) {
            this.flower = flower;
        }

        public JmRoomExt.JmOnlineFlower getFlower() {
            return flower;
        }
    }

    public static class GiftBroadcastEvent{
        private JMGiftAnimBean mAnimBean;
        private long senderId;
        private long sendTime;
        /**
         * Held as the same array the sender passed, so the bytes are shared rather than copied.
         */
        private byte[] data;
        private JmCommonExt.GuildNameplate nameplate;

        /**
         * Parameter order puts nameplate before data; both are typed differently, so a swap fails
         * to compile, but the two long values can be swapped silently.
         */
        public GiftBroadcastEvent(JMGiftAnimBean animBean, long senderId,long sendTime,JmCommonExt.GuildNameplate nameplate,byte[] data) {
            mAnimBean = animBean;
            this.senderId = senderId;
            this.sendTime = sendTime;
            this.nameplate = nameplate;
            this.data = data;
        }
        public JMGiftAnimBean getAnimBean() {
            return mAnimBean;
        }

        public byte[] getData() {
            return data;
        }

        public long getSenderId() {
            return senderId;
        }

        public long getSendTime() {
            return sendTime;
        }
    }

    public static class GiftNameplateEvent{
        private JMGiftAnimBean mAnimBean;
        /**
         * Stored alongside the bean; this class offers no getter for it.
         */
        private JmCommonExt.GuildNameplate nameplate;

        public GiftNameplateEvent(JMGiftAnimBean animBean,JmCommonExt.GuildNameplate nameplate) {
            mAnimBean = animBean;
            this.nameplate = nameplate;
        }
        public JMGiftAnimBean getAnimBean() {
            return mAnimBean;
        }
    }

    public static class GiftAnimShowEvent{
        public GiftAnimShowEvent(JMGiftAnimBean animBean) {
            mAnimBean = animBean;
        }

        private JMGiftAnimBean mAnimBean;

        public JMGiftAnimBean getAnimBean() {
            return mAnimBean;
        }
    }

    /**
     * special is fixed at construction, while medals stays null until setMedals is called.
     */
    public static class GiftAnimMedalsEvent{
        public GiftAnimMedalsEvent(JMGiftAnimBean animBean, boolean special) {
            mAnimBean = animBean;
            this.special = special;
        }

        private JMGiftAnimBean mAnimBean;
        private List<JmRoomExt.JmBroadcastChat.Medal> medals;
        private boolean special;

        public JMGiftAnimBean getAnimBean() {
            return mAnimBean;
        }

        public List<JmRoomExt.JmBroadcastChat.Medal> getMedals() {
            return medals;
        }

        public boolean isSpecial() {
            return special;
        }

        /**
         * The only setter among these events, so a subscriber that reads getMedals before this
         * runs gets null.
         */
        public void setMedals(List<JmRoomExt.JmBroadcastChat.Medal> medals) {
            this.medals = medals;
        }
    }

    public static class GiftAnimPlayEvent{
        public GiftAnimPlayEvent(JMGiftAnimBean animBean) {
            mAnimBean = animBean;
        }

        private JMGiftAnimBean mAnimBean;

        public JMGiftAnimBean getAnimBean() {
            return mAnimBean;
        }
    }

    public static class GiftSendResult extends OperationResult {
        private long timestamp;
        private int count;
        private int type;
        private int level;
        /**
         * The message comes after count and type, and level comes last, unlike the base
         * constructor's (success, message) order.
         */
        public GiftSendResult(boolean success, long timestamp, int count, int type, String message,int level) {
            super(success, message);
            this.timestamp = timestamp;
            this.count = count;
            this.type = type;
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public int getCount() {
            return count;
        }

        public int getType() {
            return type;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    public static class GiftPresentResult extends OperationResult{
        /**
         * Kept apart from the inherited success flag, so a result can report success and presented
         * independently.
         */
        private boolean presented;
        private JmGiftExt.JmGiftPresentRes presentRes;
        /**
         * 礼物数量
         */
        private int count;
        /**
         * presentRes is stored but this class exposes only getCount and isPresented beside the
         * inherited getters.
         */
        public GiftPresentResult(boolean success, boolean presented , String message,JmGiftExt.JmGiftPresentRes presentRes,int count) {
            super(success, message);
            this.presented = presented;
            this.count = count;
            this.presentRes = presentRes;
        }
        public int getCount(){
            return count;
        }

        public boolean isPresented() {
            return presented;
        }
    }

    /**
     *  转赠的回调
     */
    public static class TransferGiftResult extends OperationResult {
        /**
         * Held with the inherited success flag and message; it is set only through the
         * constructor.
         */
        private JmGiftExt.JmTransferGiftRes transferRes;
        public TransferGiftResult(boolean success, String message, JmGiftExt.JmTransferGiftRes transferRes) {
            super(success, message);
            this.transferRes = transferRes;
        }
    }

    public static class GiftCountEvent{
        /**
         * Set once in the constructor and read back unchanged through getCount.
         */
        private int count;

        public GiftCountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    public static class GiftAnimEvent{
        public GiftAnimEvent(JMGiftAnimBean animBean) {
            mAnimBean = animBean;
        }

        private JMGiftAnimBean mAnimBean;

        public JMGiftAnimBean getAnimBean() {
            return mAnimBean;
        }
    }

    /**
     * Same single-bean shape as GiftAnimEvent; subscribers tell them apart by class.
     */
    public static class GiftAnimHolder{
        public GiftAnimHolder(JMGiftAnimBean animBean) {
            mAnimBean = animBean;
        }

        private JMGiftAnimBean mAnimBean;

        public JMGiftAnimBean getAnimBean() {
            return mAnimBean;
        }
    }

    /**
     * This class and the next hold no fields, so posting one signals by type alone.
     */
    public static class GiftAnimShowEventHolder{
    }

    public static class GiftAnimPlayEventHolder{
    }

    public static class FailedGiftResult extends OperationResult {

        /**
         * success comes from the caller here, as in SimpleGiftResult; neither subclass adds
         * fields.
         */
        public FailedGiftResult(boolean success, String message ) {
            super(success, message);
        }
    }
    public static class SimpleGiftResult extends OperationResult {
        public SimpleGiftResult(boolean success, String message ) {
            super(success, message);
        }
    }

    public static class GiftPathEvent{
        /**
         * A single path string, fixed at construction.
         */
        private String path;

        public GiftPathEvent(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
