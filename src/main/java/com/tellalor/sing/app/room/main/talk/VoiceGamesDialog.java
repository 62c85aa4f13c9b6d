/*
 * Bottom dialog that, on each update, asks the talk view to load the voice banner when JMPathData
 * has neither a voice name nor a voice path, then loads a fixed image through Glide into a
 * VoiceIconTarget. loaded is cleared at the start of each update and set by that target once the
 * bitmap has been placed.
 */
package com.tellalor.sing.app.room.main.talk;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 金嗓子活动
 */
public class VoiceGamesDialog extends HelperBottomDialog {

    /**
     * Written by VoiceIconTarget once the image is shown, so it reads true only after a finished
     * load.
     */
    public boolean loaded = false;
    final JXRoomTalkView talkView;

    public VoiceGamesDialog(JXRoomTalkView talkView, Context context) {
        super(context);
        this.talkView = talkView;
    }


    @Override
    public void onUpdate(ViewHelper holder) {

        ImageView icon = (ImageView) holder.getView(R.id.voice_icon);
        loaded = false;
        // Both values must be empty strings to start the refresh; the image load below runs
        // without waiting for it.
        if (JMPathData.voiceName.equals("") && JMPathData.voicePath.equals("")) {
            JXRoomTalkView.refreshVoicePath(talkView);
        }

        // DiskCacheStrategy.ALL caches both the source data and the decoded result, so reopening
        // the dialog can skip the download.
        Glide.with(JXRoomTalkView.activityOfView(talkView)).asBitmap().load(
                JMPathData.getVoiceGamesUrl("goldVoice_advertise.png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(new VoiceIconTarget(this, icon));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.room_voice_games_layout;
    }
}
