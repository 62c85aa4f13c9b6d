/*
 * Lets the user trim a chosen video and then opens the publish screen. The source path comes from
 * intent extras; on Android 10 and later a content-uri extra is preferred. Pressing next checks
 * the duration limit, then either publishes directly with a generated cover for small videos or
 * runs the cutter behind a loading dialog. cutListener then publishes the cut file. The listener
 * is attached only while resumed. A PublishSuccessEvent from the event bus closes this screen.
 */
package com.tellalor.sing.app.hall.hall.video;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.ugc.TXVideoEditConstants;
import com.tellalor.sing.app.hall.hall.video.cut.CutCallbacks;
import com.tellalor.sing.app.hall.hall.video.cut.UGCKitVideoCut;
import com.tellalor.sing.app.hall.hall.video.event.PublishSuccessEvent;
import com.tellalor.sing.app.hall.hall.video.publish.TCVideoPublisherActivity;
import com.tellalor.sing.util.StatusBarUtils;
import com.tellalor.sing.util.ToastUtils;
import com.tellalor.sing.widget.WHLoadingDialog;
import com.dravivo.common.R;

import event.EventBus;

import app.log.Logger;

import media.video.CoverGenerator;
import media.video.UriPathResolver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import videocut.CutResult;

import videoedit.VideoEditManager;

public class TCVideoCutActivity extends FragmentActivity {

    public Button nextButton;
    public ImageView backButton;

    public String logTag = "TCVideoCutActivity";
    public UGCKitVideoCut videoCutter;

    public String videoPath;
    public String coverPath;
    /**
     * Read from the "duration" extra, default 0, and compared with the 31000 limit when next is
     * pressed.
     */
    public long duration;
    public WHLoadingDialog loadingDialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onPublishSuccessEvent close this screen. onDestroy unregisters it.
        EventBus.register(this);
        setContentView(R.layout.activity_video_cut);
        videoCutter = findViewById(R.id.video_cutter_layout);
        backButton = findViewById(R.id.back_btn);
        nextButton = findViewById(R.id.nextBtn);
        String videoPath = getIntent().getStringExtra("key_video_editer_path");
        String uriPath = getIntent().getStringExtra("key_video_editer_uri_path");
        duration = getIntent().getLongExtra("duration", 0);
        // From Android 10 (Q) on, a non-empty uri extra is resolved to a path first. Otherwise the
        // plain path extra is used, even if it is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!TextUtils.isEmpty(uriPath)) {
                this.videoPath = UriPathResolver.resolvePath(uriPath);
            } else {
                this.videoPath = videoPath;
            }
        } else {
            this.videoPath = videoPath;
        }
        videoCutter.setVideoPath(this.videoPath);

        videoCutter.getTitleBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only durations over 31000 are blocked, so a missing duration extra of 0 always
                // passes.
                if (duration > 31000L) {
                    ToastUtils.showShort(TCVideoCutActivity.this, getString(R.string.Video_ChoosePoint_30s));
                    return;
                }

                TXVideoEditConstants.TXVideoInfo info = VideoEditManager.getInstance().getVideoInfo();

                //如果视频本就不大,则没必要转码，直接发布
                if (info != null) {
                    // Below 1920*1080 = 2,073,600 pixels, cutting is skipped. For example 1280x720
                    // = 921,600 generates a cover and publishes the original. Exactly 1920x1080,
                    // or a null info, goes through the cutter.
                    if (info.width * info.height < 1920 * 1080) {
                        CoverGenerator.getInstance().setVideoPath(TCVideoCutActivity.this.videoPath);
                        CoverGenerator.getInstance().generate(new CoverGenerator.ResultCallback() {
                            @Override
                            public void onResult(String coverFile) {
                                coverPath = coverFile;
                                Logger.debug(logTag, "onCreateThumbFile coverPath:" + coverPath);

                                startPublish(TCVideoCutActivity.this.videoPath, coverPath);
                            }
                        });
                        return;
                    }
                }

                // The dialog stays up until cutListener reports a finish or a cancel.
                showLoading();
                videoCutter.cut();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        StatusBarUtils.setStatusBarPadding(this,backButton );
        StatusBarUtils.setLightStatusBar(this);
    }

    /**
     * Publishes only when errorCode is 0. Any other code just closes the loading dialog.
     */
    public CutCallbacks.CutListener cutListener = new CutCallbacks.CutListener() {
        @Override
        public void onCutFinished(CutResult result) {
            dismissLoading();
            if (result.errorCode == 0)
                startPublish(result.videoPath, result.coverPath);
        }

        @Override
        public void onCutCancelled() {
            dismissLoading();
        }
    };

    /**
     * The cover extra is left out when the cover path is null or empty.
     */
    public final void startPublish(String videoPath, String coverPath) {
        Intent intent = new Intent(getApplicationContext(), TCVideoPublisherActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        if (!TextUtils.isEmpty(coverPath)) {
            intent.putExtra("coverpath", coverPath);
        }

        startActivity(intent);
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The cutter handles back before the activity finishes.
        videoCutter.onBackPressed();
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        // Releases and then resets the shared editor manager so the next cut starts fresh.
        VideoEditManager.getInstance().release();
        VideoEditManager.getInstance().reset();
        super.onDestroy();
        videoCutter.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        videoCutter.onPause();
        // Detached while paused so that a cut ending in the background does not open the publish
        // screen. onResume attaches it again.
        videoCutter.setOnCutListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoCutter.setOnCutListener(cutListener);
        videoCutter.onResume();
    }

    /**
     * The dialog is created once and reused for later cuts.
     */
    public final void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = new WHLoadingDialog(this, getString(R.string.Video_Processing), false);
        }

        loadingDialog.show();
    }

    /**
     * Delivered on the main thread, so finish runs there after publishing succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishSuccessEvent(PublishSuccessEvent event) {
        finish();
    }
}
