package com.tellalor.sing.app.im.model;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.tellalor.sdk.im.WhaleImSdk;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMSoundElement;
import com.tellalor.sing.app.im.bean.TIMCloudCustomData;
import com.tellalor.sing.app.widgets.recyclerview.base.RcvMultipleBaseAdapter;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.im.bean.JMChatAdapterViewHolder;
import com.tellalor.sing.service.im.bean.JMImConstant;
import com.tellalor.sing.service.im.bean.JMTMessage;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.JsonUtils;
import com.tellalor.sing.widget.ImVoicePlayerProgressView;
import com.tellalor.sing.widget.privilege.LinearGradientFontSpanKt;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.NoProgressCallback;

import pb.nano.JmUserExt;

import app.dialog.common.MediaPlayerManager;
import app.log.Logger;
import app.init.AppEnv;
import app.service.ServiceLocator;
import toast.ToastUtil;

public class JXVoiceMessage extends JMTMessage {

    public enum VoiceState {
        Normal,
        Playing,
        Paused
    }

    public VoiceState voiceState;
    public int progress = 0;
    public ImageView rightPlayBtn, leftPlayBtn;
    public ImVoicePlayerProgressView rightProgressView, leftProgressView;
    public TIMCloudCustomData customData;
    public volatile boolean vipBubble = false;
    public String audioPath;
    public long progressIntervalMs = 500; // 进度更新间隔
    /**
     * Bound to the main looper, so every progress tick runs on the UI thread and may touch the
     * views directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (voiceState == VoiceState.Playing && !TextUtils.isEmpty(audioPath)) {
                MediaPlayer player = MediaPlayerManager.getInstance().getPlayer(audioPath);
                if (player != null) {
                    int duration = player.getDuration();
                    int currentPosition = player.getCurrentPosition();
                    if (duration > 0) {
                        // Computed as a double so the result is not truncated to 0 by integer
                        // division and does not overflow int before dividing. Example: position
                        // 1500 ms of 6000 ms gives 25.
                        int progress = (int) ((currentPosition * 100.0) / duration);
                        updateProgress(progress);
                    }
                    // It reschedules even while the duration is not yet known, so the bar starts
                    // moving once the player reports one. The chain ends on the first tick where
                    // the state is no longer Playing, the path is empty or the manager has no
                    // player.
                    startProgressUpdates(); // 重复调度
                }
            }
        }
    };

    // 创建语音消息
    public JXVoiceMessage(String voiceUrl, long Duration) {
        // Duration is narrowed to int for the SDK call.
        this.message = IMMessage.createSound(voiceUrl, (int) Duration);
    }

    public JXVoiceMessage(IMMessage message) {
        this.message = message;
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) {
            return revokeSummary;
        }

        return BaseApplication.getApplication().getString(R.string.IM_ChatList_Audio);
    }

    public final boolean isCallActivity(Context context){
        // Compares simple class names only, so a context of any other class, including one that
        // wraps a call activity, returns false.
        if(context.getClass().getSimpleName().equals(JMImConstant.VIDEO_CALL_ACTIVITY_NAME)||context.getClass().getSimpleName().equals(JMImConstant.AUDIO_CALL_ACTIVITY_NAME)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void showMessage(final JMChatAdapterViewHolder holder, final Context context) {

        if (holder.leftAvatar != null) {
            holder.leftAvatar.setVisibility(View.VISIBLE);
        }
        // When the custom data is empty or fails to parse, customData keeps whatever it held
        // before (null on the first bind).
        if (!TextUtils.isEmpty(message.getCustomData())) {
            try {
                customData = JsonUtils.fromJson(message.getCustomData(), TIMCloudCustomData.class);
            } catch (Exception e) {
                Logger.error("VoiceMessage", e.getMessage());
            }
        }

        clearView(holder);
        // Inflated without attaching; clearView runs first and the view is added to the bubble
        // once, below.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.voice_chat_layout, getBubbleView(holder), false);
        TextView voiceDurationTV = (TextView) view.findViewById(R.id.voice_duration_tv);
        LinearLayout leftLL = (LinearLayout) view.findViewById(R.id.leftVoiceContainer);
        TextView leftDurationTV = (TextView) view.findViewById(R.id.leftVoiceDurationTV);
        leftPlayBtn = (ImageView) view.findViewById(R.id.leftVoicePlayBtn);
        leftProgressView = (ImVoicePlayerProgressView) view.findViewById(R.id.leftVoiceProgressView);
        LinearLayout rightLL = (LinearLayout) view.findViewById(R.id.rightVoiceContainer);
        TextView rightDurationTV = (TextView) view.findViewById(R.id.rightVoiceDurationTV);
        rightPlayBtn = (ImageView) view.findViewById(R.id.rightVoicePlayBtn);
        rightProgressView = (ImVoicePlayerProgressView) view.findViewById(R.id.rightVoiceProgressView);
        IMSoundElement element = (IMSoundElement) message.getElement();
        voiceDurationTV.setText(element.getDuration() + "''");
        voiceDurationTV.setTextColor(context.getResources().getColor(R.color.white));
        leftDurationTV.setText(element.getDuration() + "''");
        rightDurationTV.setText(element.getDuration() + "''");
        if (isSelf()) {
            leftLL.setVisibility(View.GONE);
            rightLL.setVisibility(View.VISIBLE);
            holder.leftUnRead.setVisibility(View.GONE);
        } else {
            leftLL.setVisibility(View.VISIBLE);
            rightLL.setVisibility(View.GONE);
            // Priority 1 is what playAudioFile writes after a play, so the unread dot hides for
            // voices already played.
            holder.leftUnRead.setVisibility(message.getPriority() == 1 ? View.GONE : View.VISIBLE);
        }
        getBubbleView(holder).addView(view);
        refreshPlayButton();
        updateProgress(progress);
        // 消息普通状态
        if (getVoiceState() == VoiceState.Normal) {
            if (!TextUtils.isEmpty(audioPath)) {
                MediaPlayerManager.getInstance().stop(audioPath);
            }
        } else if (getVoiceState() == VoiceState.Paused) { // 消息暂停状态
            pausePlayback(this);
        }

        // The listener is replaced on each bind, so it always acts on the message currently bound.
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                holder.leftUnRead.setVisibility(View.GONE);
                // Checked after the unread dot is hidden, so a tap during a call clears the dot
                // without playing.
                if (isCallActivity(holder.leftUnRead.getContext())) {
                    ToastUtil.showText(AppEnv.getString(R.string.OnCalling));
                    return;
                }
                //按钮点击逻辑判断
                if (getVoiceState() == VoiceState.Playing) {
                    pausePlayback(JXVoiceMessage.this);
                } else if (getVoiceState() == VoiceState.Paused) {
                    resumePlayback(JXVoiceMessage.this);
                } else {
                    playVoice(JXVoiceMessage.this);
                }
            }
        });

        // 设置气泡
        {
            showStatus(holder);

            LinearLayout layout = getBubbleView(holder);
            // Reset before the sender checks so a recycled holder does not keep the VIP look of
            // the message it showed before.
            vipBubble = false;

            if (isSelf()) {
                if (customData != null && customData.getUserPrivilegeConfID() != null && customData.getUserPrivilegeConfID().length > 0) {

                    JmUserExt.PrivilegeConf[] privilegeConf = null;
                    IJMUserService userService = ServiceLocator.getService(IJMUserService.class);
                    JmUserExt.GetPrivilegeConfRes res = userService.getUserBasicMgr().getProfileManager().getPrivilegeConfRes();
                    if (res != null) {
                        privilegeConf = res.privilegeConf;
                    }

                    vipBubble = false;
                    // The default look is applied first; a matching conf below overrides the
                    // padding and background.
                    view.setPadding(0, 0, 0, 0);

                    GlideLoader.INSTANCE.dismissDotNineBg(layout);
                    layout.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(7),
                            DensityUtil.dp2px(15), DensityUtil.dp2px(7));
                    layout.setBackgroundResource(R.drawable.im_chat_msg_to_bg);
                    if (privilegeConf != null && privilegeConf.length > 0) {
                        // The break leaves only the inner loop, so the remaining ids are still
                        // checked and a later matching id replaces the bubble set by an earlier
                        // one.
                        for (int id : customData.getUserPrivilegeConfID()) {
                            for (JmUserExt.PrivilegeConf conf : privilegeConf) {
                                if ("22".equals(conf.privilegeTypeCode) && conf.userPrivilegeConfId == id) {
                                    vipBubble = true;
                                    view.setPadding(DensityUtil.dp2px(15), 0, DensityUtil.dp2px(15), 0);
                                    GlideLoader.INSTANCE.setDotNineBg(layout, JMPathData.getOssCdnPrivilegeUrl(conf.bubbleAndroid));
                                    refreshPlayButton();
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    vipBubble = false;
                    view.setPadding(0, 0, 0, 0);
                    GlideLoader.INSTANCE.dismissDotNineBg(layout);
                    layout.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(7),
                            DensityUtil.dp2px(15), DensityUtil.dp2px(7));
                    layout.setBackgroundResource(R.drawable.im_chat_msg_to_bg);
                }
            } else {
                if (customData != null && customData.getUserPrivilegeConfID() != null && customData.getUserPrivilegeConfID().length > 0) {

                    JmUserExt.PrivilegeConf[] privilegeConf = null;
                    IJMUserService userService = ServiceLocator.getService(IJMUserService.class);
                    JmUserExt.GetPrivilegeConfRes res = userService.getUserBasicMgr().getProfileManager().getPrivilegeConfRes();
                    if (res != null) {
                        privilegeConf = res.privilegeConf;
                    }

                    vipBubble = false;
                    // The default look is applied first; a matching conf below overrides the
                    // padding, background and duration color.
                    view.setPadding(0, 0, 0, 0);
                    GlideLoader.INSTANCE.dismissDotNineBg(layout);
                    layout.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(7),
                            DensityUtil.dp2px(15), DensityUtil.dp2px(7));
                    layout.setBackgroundResource(R.drawable.im_chat_msg_from_bg);
                    leftDurationTV.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.COLOR_333333));

                    if (privilegeConf != null && privilegeConf.length > 0) {
                        for (int id : customData.getUserPrivilegeConfID()) {
                            for (JmUserExt.PrivilegeConf conf : privilegeConf) {
                                if ("22".equals(conf.privilegeTypeCode) && conf.userPrivilegeConfId == id) {
                                    vipBubble = true;
                                    view.setPadding(DensityUtil.dp2px(15), 0, DensityUtil.dp2px(15), 0);
                                    leftDurationTV.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
                                    GlideLoader.INSTANCE.setDotNineBg(layout, JMPathData.getOssCdnPrivilegeUrl(conf.bubbleAndroid));
                                    refreshPlayButton();
                                    break;
                                }
                            }
                        }

                    }
                } else {
                    vipBubble = false;
                    view.setPadding(0, 0, 0, 0);
                    GlideLoader.INSTANCE.dismissDotNineBg(layout);
                    layout.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(7),
                            DensityUtil.dp2px(15), DensityUtil.dp2px(7));
                    layout.setBackgroundResource(R.drawable.im_chat_msg_from_bg);
                    leftDurationTV.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.COLOR_333333));
                }
            }
        }

        // 设置名字
        {
            if (!isSelf() && holder.leftNickNameTV != null) {
                holder.leftNickNameTV.setVisibility(View.VISIBLE);
                String extraInfo = message.getExtraInfo();
                String nickname = TextUtils.isEmpty(extraInfo) ? message.getSummaryText() : extraInfo;
                holder.leftNickNameTV.setText(nickname);
                if (customData != null && customData.getUserPrivilegeConfID() != null && customData.getUserPrivilegeConfID().length > 0) {
                    JmUserExt.PrivilegeConf privilegeConf = null;
                    JmUserExt.PrivilegeConf[] res = null;

                    IJMUserService userService = ServiceLocator.getService(IJMUserService.class);
                    JmUserExt.GetPrivilegeConfRes confRes = userService.getUserBasicMgr().getProfileManager().getPrivilegeConfRes();
                    if (confRes != null) {
                        res = confRes.privilegeConf;
                    }

                    if (res != null && res.length > 0) {
                        // Same shape as the bubble loop: the break is inner only, so the conf for
                        // the last listed id with a match wins.
                        for (int id : customData.getUserPrivilegeConfID()) {
                            for (JmUserExt.PrivilegeConf conf_ : res) {
                                if ("20".equals(conf_.privilegeTypeCode) && conf_.userPrivilegeConfId == id) {
                                    privilegeConf = conf_;
                                    break;
                                }
                            }
                        }

                    }


                    if (privilegeConf != null && privilegeConf.nicknameColors != null)
                        try {
                            if (privilegeConf.nicknameColors.length > 0) {
                                int[] colors = new int[privilegeConf.nicknameColors.length];
                                for (int i = 0; i < privilegeConf.nicknameColors.length; i++) {
                                    // Colors are accepted with or without a leading '#', so
                                    // "FF8800" becomes "#FF8800". A string Color.parseColor
                                    // rejects throws, and the whole gradient is skipped.
                                    if (privilegeConf.nicknameColors[i].trim().startsWith("#")) {
                                        colors[i] = Color.parseColor(privilegeConf.nicknameColors[i].trim());
                                    } else {
                                        colors[i] = Color.parseColor("#" + privilegeConf.nicknameColors[i].trim());
                                    }
                                }
                                LinearGradientFontSpanKt.setColorfulName(holder.leftNickNameTV, colors, nickname, -1);
                            }
                        } catch (Exception e) {
                            Logger.error("VoiceMessage", e.getMessage());
                        }

                } else {
                    holder.leftNickNameTV.setText(nickname);
                }
            }
        }

        setupImFeeTips4Sender(holder);

    }

    public void setPlayingMessage(JMTMessage playingMessage) {
        // A null message means nothing is playing: this sender's items go back to Normal and room
        // media resumes.
        if (playingMessage == null) {
            // 重置与当前消息匹配的语音播放状态
            resetPlayingStates();
            ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().resumeRoomMediaIfNeed();

        } else {
            if (getMessageAdpater() != null) {
                RcvMultipleBaseAdapter chatAdapter = (RcvMultipleBaseAdapter) getMessageAdpater();
                for (int i = 0; i < chatAdapter.getItemCount(); i++) {
                    JMTMessage msgObject = chatAdapter.getDataList().get(i);
                    if (msgObject.getMessage().getElement().getType() == 4) {
                        // Assumes every item with element type 4 is a JXVoiceMessage; any other
                        // class here throws ClassCastException.
                        JXVoiceMessage voiceMsg = (JXVoiceMessage) msgObject;
                        // 如果当前项是发送者，设置为播放状态，否则暂停其他正在播放的语音
                        if (msgObject == playingMessage) {
                            voiceMsg.setVoiceState(VoiceState.Playing);
                            chatAdapter.notifyItemChanged(i);
                        } else if (voiceMsg.getVoiceState() == VoiceState.Playing) {
                            voiceMsg.setVoiceState(VoiceState.Paused);
                            voiceMsg.pausePlayback(voiceMsg);
                            chatAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when no later unread peer voice exists.
     */
    public final JMTMessage findNextUnreadVoice(JMTMessage currentMessage) {
        List<JMTMessage> unreadVoices = findUnreadVoicesAfter(currentMessage);
        if (unreadVoices.size() > 0) {
            return unreadVoices.get(0);
        }
        return null;
    }

    public final List<JMTMessage> findUnreadVoicesAfter(JMTMessage currentMessage) {
        List<JMTMessage> voicesAfter = new ArrayList<>();
        // Unlike setPlayingMessage, this has no null check, so the adapter must be set before
        // calling.
        RcvMultipleBaseAdapter chatAdapter = (RcvMultipleBaseAdapter) getMessageAdpater();
        for (int i = 0; i < chatAdapter.getItemCount(); i++) {
            JMTMessage message = chatAdapter.getDataList().get(i);
            // Only a peer voice item (element type 4) still at priority 0, with an effective time
            // strictly later than the current one, qualifies; an equal time is skipped.
            if (!message.isSelf() && message.getMessage().getElement().getType() == 4 && message.getMessage().getPriority() == 0 && message.getMessage().getEffectiveTime() > currentMessage.getMessage().getEffectiveTime()) {
                voicesAfter.add(message);
            }
        }

        // After reversing, index 0 is the qualifying item that sits last in adapter order.
        // Example: the adapter holds A, B, C in that order and all three qualify; the list becomes
        // C, B, A and C is played next.
        Collections.reverse(voicesAfter);
        return voicesAfter;

    }

    public final void resetPlayingStates() {
        // 重置与当前消息匹配的播放状态并更新 UI
        RcvMultipleBaseAdapter chatAdapter = (RcvMultipleBaseAdapter) getMessageAdpater();
        for (int i = 0; i < chatAdapter.getItemCount(); i++) {
            JMTMessage msgObject = chatAdapter.getDataList().get(i);
            // Resets only voice items whose sender equals this message's sender; the others keep
            // their state.
            if (msgObject.getMessage().getElement().getType() == 4 && msgObject.getMessage().getSender() == getMessage().getSender()) {
                JXVoiceMessage voiceMsg = (JXVoiceMessage) msgObject;
                voiceMsg.setVoiceState(VoiceState.Normal);
                chatAdapter.notifyItemChanged(i);
            }
        }
    }

    public void pausePlayback(JMTMessage msg) {
        cancelProgressUpdates();
        // msg gets the new state, but the icon and the player come from this instance's fields, so
        // callers pass the same object.
        JXVoiceMessage voiceMsg = (JXVoiceMessage) msg;
        voiceMsg.setVoiceState(VoiceState.Paused);
        refreshPlayButton();


        if (!TextUtils.isEmpty(audioPath)) {
            MediaPlayerManager.getInstance().pause(audioPath);
        }
    }

    public void resumePlayback(JMTMessage msg) {
        JXVoiceMessage voiceMsg = (JXVoiceMessage) msg;
        voiceMsg.setVoiceState(VoiceState.Playing);
        // Pauses the playing items of other senders before the player restarts.
        setPlayingMessage(msg);
        refreshPlayButton();

        if (!TextUtils.isEmpty(audioPath)) {
            MediaPlayerManager.getInstance().restart(audioPath);
            startProgressUpdates();
        }

    }

    public void playVoice(final JMTMessage msg) {
        if (msg == null) {
            setPlayingMessage(null);
            return;
        }
        // A cached path skips the download. The callback stores the downloaded path so later plays
        // reuse it.
        if (!TextUtils.isEmpty(audioPath)) {
            playAudioFile(audioPath, msg);
        } else {
            WhaleImSdk.getImService().downloadFile(message, 2).enqueue(new NoProgressCallback<String>() {
                @Override
                public void onSuccess(final String audioPath) {
                    JXVoiceMessage.this.audioPath = audioPath;
                    playAudioFile(audioPath, msg);
                }

                @Override
                public void onError(int i, String s) {
                    // A failed download clears the playing state of this sender's items and
                    // resumes room media.
                    setPlayingMessage(null);
                    ToastUtil.showRes(R.string.im_play_voice_failed);
                }
            });
        }
    }


    public boolean wasUnread;
    public final void playAudioFile(final String audioPath, final JMTMessage msg) {
        if (TextUtils.isEmpty(audioPath) || msg == null) {
            return;
        }

        // Read the unread flag before the priority is set to 1 below. Swapping the two steps would
        // make every play look already read and stop the auto-advance in onComplete.
        wasUnread = message.getPriority() == 0;

        // The local copy is marked read at once, whatever the server call returns; the callback
        // only logs.
        msg.getMessage().setPriority(1);
        WhaleImSdk.getImService().updatePriority(msg.getMessage(), 1).enqueue(new NoProgressCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean integer) {
                Logger.infoMessage("WOOHOO_IM---设置语音已读状态成功");
            }

            @Override
            public void onError(int i, String s) {
                Logger.infoMessage("WOOHOO_IM---设置语音已读状态失败");
            }
        });


        // 设置当前播放的消息为播放状态
        setPlayingMessage(msg);
        refreshPlayButton();

        // 播放时暂停当前房间
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().pauseRoomMediaIfNeed();
        MediaPlayerManager.getInstance().play(audioPath, false, new MediaPlayerManager.PlayerListener() {
            @Override
            public void onPrepared() {
                startProgressUpdates();
            }

            @Override
            public void onError() {
                Logger.error("VoiceMessage", "VoiceMessage播放语音失败");
                cancelProgressUpdates();
                setPlayingMessage(null);
                ToastUtil.showRes(R.string.im_play_voice_failed);
            }

            @Override
            public void onComplete() {
                Logger.debug("VoiceMessage", "Play Voice---onComplete");
                cancelProgressUpdates();
                // Forces a full bar, because the last tick may have landed up to
                // progressIntervalMs before the end.
                updateProgress(100);
                // 处理播放完成后的逻辑
                setVoiceState(VoiceState.Normal);
                refreshPlayButton();
                // Auto-advance happens only for a peer message that was unread when this play
                // began. Otherwise the playing state is cleared, which also resumes room media.
                if (!msg.isSelf() && wasUnread) {
                    JMTMessage nextUnread = findNextUnreadVoice(msg);
                    if (nextUnread != null) {
                        ((JXVoiceMessage) nextUnread).playVoice(nextUnread);
                    } else {
                        setPlayingMessage(null); // 恢复房间媒体播放
                    }
                } else {
                    setPlayingMessage(null); // 恢复房间媒体播放
                }
            }
        });
    }


    public void stopPlayback(JMTMessage msg) {
        // 处理停止播放逻辑
        JXVoiceMessage voiceMsg = (JXVoiceMessage) msg;
        voiceMsg.setVoiceState(VoiceState.Normal);
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().resumeRoomMediaIfNeed();
        refreshPlayButton();

        if (!TextUtils.isEmpty(audioPath)) {
            MediaPlayerManager.getInstance().stop(audioPath);
        }

    }

    public final void refreshPlayButton() {
        // Returns until showMessage has bound both buttons. Only the side that matches isSelf is
        // redrawn.
        if (rightPlayBtn == null || leftPlayBtn == null) return;
        if (getVoiceState() == VoiceState.Playing) {
            if (!vipBubble) {
                if (isSelf()) {
                    rightPlayBtn.setImageResource(R.mipmap.ic_sound_pause_btn_self);
                } else {
                    leftPlayBtn.setImageResource(R.mipmap.ic_sound_pause_btn_peer);
                }
            } else {
                if (isSelf()) {
                    rightPlayBtn.setImageResource(R.mipmap.vip_sound_pause_btn);
                } else {
                    leftPlayBtn.setImageResource(R.mipmap.vip_sound_pause_btn);
                }
            }
        } else {
            if (!vipBubble) {
                if (isSelf()) {
                    rightPlayBtn.setImageResource(R.mipmap.ic_sound_play_btn_self);
                } else {
                    leftPlayBtn.setImageResource(R.mipmap.ic_sound_play_btn_peer);
                }
            } else {
                if (isSelf()) {
                    rightPlayBtn.setImageResource(R.mipmap.vip_sound_play_btn);
                } else {
                    leftPlayBtn.setImageResource(R.mipmap.vip_sound_play_btn);
                }
            }
        }
    }

    public final void updateProgress(int newProgress) {
        // Stored even when no views are bound, so the next bind restores the bar through
        // updateProgress(progress).
        this.progress = newProgress;
        if (isSelf()) {
            if (rightProgressView != null) {
                rightProgressView.setProgress(newProgress);
            }
        } else {
            if (leftProgressView != null) {
                leftProgressView.setProgress(newProgress);
            }
        }

    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public VoiceState getVoiceState() {
        return voiceState;
    }

    public void setVoiceState(VoiceState voiceState) {
        this.voiceState = voiceState;
    }

    public final void startProgressUpdates() {
        // postDelayed does not drop a tick that is already queued; cancelProgressUpdates removes
        // every pending post of this runnable.
        handler.postDelayed(progressRunnable, progressIntervalMs); // 调度进度更新
    }

    public final void cancelProgressUpdates() {
        handler.removeCallbacks(progressRunnable);
    }

}
