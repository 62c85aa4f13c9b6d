/*
 * Hosts a video publishing view. On creation it reads the video path, cover path and cache flag
 * from the launching Intent and hands them to that view. It also makes the status bar transparent
 * and pads the layout so content sits below the bar. From then on the view drives the screen: it
 * calls back to finish the activity when publishing completes or is cancelled, it receives back
 * presses, and it is released when the activity is destroyed.
 */
package com.tellalor.sing.app.hall.hall.video.publish;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.util.StatusBarUtils;
import com.dravivo.common.R;

public class TCVideoPublisherActivity extends MVPBaseActivity<Object, PublishVideoPresenter> {

    public UGCKitVideoPublish         publishView;
    public String                     videoPath = null;
    public String                     coverPath = null;
    public View                       publishLayout;
    public boolean                    noCache;

    @Override
    public void findView() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        coverPath = getIntent().getStringExtra("coverpath");
        // If the Intent lacks "nocache", this defaults to false.
        noCache = getIntent().getBooleanExtra("nocache", false);
        publishView = findViewById(R.id.video_publish_layout);
        //透明状态栏
        publishLayout = findViewById(R.id.video_publish_layout);
        StatusBarUtils.setStatusBarPaddingView(this, publishLayout);
        StatusBarUtils.setTransparentStatusBar(this);
        publishView.setPublishPath(videoPath, coverPath);
        publishView.setCacheEnable(noCache);
        publishView.setOnPublishListener(new UGCKitVideoPublish.OnPublishListener() {
            @Override
            public void onPublishComplete() {
                // Completion and cancellation both end in finish(), by different routes.
                closeActivity(TCVideoPublisherActivity.this);
            }
            @Override
            public void onPublishCancel() {
                finishActivity();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_publisher;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having assigned publishView.
        publishView.release();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the default back handling that finishes the
        // activity is skipped. Whether the screen closes depends on the view.
        publishView.onBackPressed();
    }

    public static void closeActivity(TCVideoPublisherActivity tcVideoPublisherActivity) {
        tcVideoPublisherActivity.finishActivity();
    }

    public final void finishActivity() {
        finish();
    }

    @Override
    public void setListener() {

    }

    @NonNull
    @Override
    public PublishVideoPresenter createPresenter() {
        return new PublishVideoPresenter();
    }
}
