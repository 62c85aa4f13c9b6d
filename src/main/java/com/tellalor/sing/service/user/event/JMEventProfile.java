/*
 * Turns call messages pushed by the server into event objects. Each event constructor copies a
 * JmCallsvcExt.CallToMsg field by field into a new VCEventPushData, and the event's class, not any
 * field, tells which call step arrived. VCEventPushData is also a plain mutable holder filled
 * through setters, because its fields after exitReason are never read from the message.
 * ViewCallEvent adds an appId, a token, a cType and the loaded VCConfigData to that data. Every
 * class here except NetworkEvent is Serializable, as is every object a ViewCallEvent reaches, so a
 * whole event can be written with Java serialization.
 */
package com.tellalor.sing.service.user.event;

import java.io.Serializable;

import pb.nano.JmCallsvcExt;

/**
 * Events and data of one-to-one calls (video and voice). The server pushes each call step as a
 * CallToMsg; the events carry its values in a VCEventPushData, which screens also fill
 * themselves when they start a call. ViewCallEvent travels between the call screens as the
 * "data" extra, so the data classes are Serializable.
 */
public class JMEventProfile {

    /**
     * One call's data: caller, receiver, channel, billing and the outcome of the call. The
     * virtual (pre-recorded) call also keeps its media and messages here.
     */
    public static class VCEventPushData implements Serializable {
        /**
         * The CallToMsg constructor fills callerId through exitReason; the other fields keep their
         * defaults (0, null or false) until a setter runs.
         */
        private long callerId;
        private String callerName;
        private String callerHeader;
        /**
         * When built from a CallToMsg this holds the message's own array, because the reference is
         * assigned and not cloned, so changing an element also changes it in the message.
         */
        private long[] callerPrivilegeIds;
        /**
         * The CallToMsg constructor never sets this, so it reads 0 on pushed events until
         * setReceiverId is called.
         */
        private long receiverId;
        private String channel;
        private int from;
        private long payId;
        private long incomeId;
        private int freeCount;
        private long diamond;
        private int duration;
        private boolean calling;
        private int exitReason;
        /**
         * This field is separate from ViewCallEvent.appId, so setting one leaves the other
         * unchanged.
         */
        private String appId;
        private String mediaUrl;
        private String mediaUrlOri;
        private String successMsg;
        private String failMsg;
        private String callId;
        /**
         * Defaults to false, so isVoice returns false on data built from a CallToMsg unless
         * setVoice(true) follows.
         */
        private boolean voice;
        private int downloadTimeout;

        /**
         * All fields start at 0, null or false; callers set only the values their call needs.
         */
        public VCEventPushData() {
        }

        /**
         * Copies thirteen fields from msg; msg must not be null, or the first read throws
         * NullPointerException. The values are read once, so later changes to msg's scalar fields
         * do not reach this object.
         */
        public VCEventPushData(JmCallsvcExt.CallToMsg msg) {
            this.callerId = msg.callerId;
            this.callerName = msg.callerName;
            this.callerHeader = msg.callerHeader;
            this.callerPrivilegeIds = msg.callerPrivilegeIds;
            this.channel = msg.channel;
            this.from = msg.from;
            this.payId = msg.payId;
            this.incomeId = msg.incomeId;
            this.freeCount = msg.freeCount;
            this.diamond = msg.diamond;
            this.duration = msg.duration;
            this.calling = msg.calling;
            this.exitReason = msg.exitReason;
        }

        public long getCallerId() {
            return callerId;
        }

        public void setCallerId(long callerId) {
            this.callerId = callerId;
        }

        public String getCallerName() {
            return callerName;
        }

        public void setCallerName(String callerName) {
            this.callerName = callerName;
        }

        public String getCallerHeader() {
            return callerHeader;
        }

        public void setCallerHeader(String callerHeader) {
            this.callerHeader = callerHeader;
        }

        public long[] getCallerPrivilegeIds() {
            return callerPrivilegeIds;
        }

        public void setCallerPrivilegeIds(long[] callerPrivilegeIds) {
            this.callerPrivilegeIds = callerPrivilegeIds;
        }

        public long getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(long receiverId) {
            this.receiverId = receiverId;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public long getPayId() {
            return payId;
        }

        public void setPayId(long payId) {
            this.payId = payId;
        }

        public long getIncomeId() {
            return incomeId;
        }

        public void setIncomeId(long incomeId) {
            this.incomeId = incomeId;
        }

        public int getFreeCount() {
            return freeCount;
        }

        public void setFreeCount(int freeCount) {
            this.freeCount = freeCount;
        }

        public long getDiamond() {
            return diamond;
        }

        public void setDiamond(long diamond) {
            this.diamond = diamond;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public boolean getCalling() {
            return calling;
        }

        public void setCalling(boolean calling) {
            this.calling = calling;
        }

        public int getExitReason() {
            return exitReason;
        }

        public void setExitReason(int exitReason) {
            this.exitReason = exitReason;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getMediaUrlOri() {
            return mediaUrlOri;
        }

        public void setMediaUrlOri(String mediaUrlOri) {
            this.mediaUrlOri = mediaUrlOri;
        }

        public String getSuccessMsg() {
            return successMsg;
        }

        public void setSuccessMsg(String successMsg) {
            this.successMsg = successMsg;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public void setFailMsg(String failMsg) {
            this.failMsg = failMsg;
        }

        public String getCallId() {
            return callId;
        }

        public void setCallId(String callId) {
            this.callId = callId;
        }

        public boolean isVoice() {
            return voice;
        }

        public void setVoice(boolean voice) {
            this.voice = voice;
        }

        public int getDownloadTimeout() {
            return downloadTimeout;
        }

        public void setDownloadTimeout(int downloadTimeout) {
            this.downloadTimeout = downloadTimeout;
        }
    }

    /**
     * The call fees and free counts that apply to the call.
     */
    public static class VCConfigData implements Serializable {
        /**
         * Both values are copied from the response when the object is built and are final, so
         * reloaded settings need a new VCConfigData.
         */
        private final int voiceCallFee;
        private final int myVoiceFreeCount;

        /**
         * setting must not be null; only the voice fee and the own voice free count are kept.
         */
        public VCConfigData(JmCallsvcExt.CallSetting1V1Res setting) {
            this.voiceCallFee = setting.voiceCallFee;
            this.myVoiceFreeCount = setting.myVoiceFreeCount;
        }

        public int getVoiceCallFee() {
            return voiceCallFee;
        }

        public int getMyVoiceFreeCount() {
            return myVoiceFreeCount;
        }
    }

    /**
     * Base of the call events: the call's data.
     */
    public static class CallEvent implements Serializable {
        /**
         * The reference is final, but the VCEventPushData it points to stays mutable. getData
         * returns that same object, so setters called on it change what every holder of this event
         * sees.
         */
        private final VCEventPushData data;

        public CallEvent(VCEventPushData data) {
            this.data = data;
        }

        public VCEventPushData getData() {
            return data;
        }
    }

    /**
     * A call to answer or to place. appId and token are those of the voice channel; cType is the
     * call type (1 video, 2 voice); cfgData is added once the call settings are loaded.
     */
    public static class ViewCallEvent extends CallEvent {
        /**
         * Neither constructor fills these fields: appId, token and cfgData stay null and cType
         * stays 0 until their setters run.
         */
        private String appId;
        private String token;
        private int cType;
        private VCConfigData cfgData;

        /**
         * Wraps the given data without copying, so the caller and the event share one
         * VCEventPushData.
         */
        public ViewCallEvent(VCEventPushData data) {
            super(data);
        }

        /**
         * Builds fresh data from the pushed message, the same way each event class below does.
         */
        public ViewCallEvent(JmCallsvcExt.CallToMsg msg) {
            super(new VCEventPushData(msg));
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getcType() {
            return cType;
        }

        public void setcType(int cType) {
            this.cType = cType;
        }

        public VCConfigData getCfgData() {
            return cfgData;
        }

        public void setCfgData(VCConfigData cfgData) {
            this.cfgData = cfgData;
        }
    }

    /**
     * The call was answered and has begun.
     */
    public static class ViewCallBeginEvent extends CallEvent {
        /**
         * Each event from here to ViewCallBeginCostEvent has only this constructor, so its data
         * always comes from a CallToMsg, and receiverId, callId and the other unset fields stay at
         * their defaults.
         */
        public ViewCallBeginEvent(JmCallsvcExt.CallToMsg msg) {
            super(new VCEventPushData(msg));
        }
    }

    /**
     * The call ended; data holds the duration, cost and exit reason.
     */
    public static class ViewCallEndEvent extends CallEvent {
        public ViewCallEndEvent(JmCallsvcExt.CallToMsg msg) {
            super(new VCEventPushData(msg));
        }
    }

    /**
     * The called player refused the call.
     */
    public static class ViewCallRefuseEvent extends CallEvent {
        public ViewCallRefuseEvent(JmCallsvcExt.CallToMsg msg) {
            super(new VCEventPushData(msg));
        }
    }

    /**
     * A billing step of the call was charged.
     */
    public static class ViewCallPayEvent extends CallEvent {
        public ViewCallPayEvent(JmCallsvcExt.CallToMsg msg) {
            super(new VCEventPushData(msg));
        }
    }

    /**
     * Charging of the call has begun.
     */
    public static class ViewCallBeginCostEvent extends CallEvent {
        public ViewCallBeginCostEvent(JmCallsvcExt.CallToMsg msg) {
            super(new VCEventPushData(msg));
        }
    }

    /**
     * The network went down (status 0) or came back (status 1) during a call.
     */
    public static class NetworkEvent {
        /**
         * Stored as given, with no range check. Unlike the call events, this class is not
         * Serializable.
         */
        private final int status;

        public NetworkEvent(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
