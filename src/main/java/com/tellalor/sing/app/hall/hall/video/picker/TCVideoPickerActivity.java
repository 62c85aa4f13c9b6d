/*
 * Screen where the user picks local videos to edit. On create it asks for storage permission and
 * loads the video list once the permission is granted. Picking one video opens the cut screen with
 * its path, duration and optional content URI. The activity stays registered on the event bus from
 * create to destroy, so a PublishSuccessEvent closes it once the video is published.
 */
package com.tellalor.sing.app.hall.hall.video.picker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sing.app.hall.hall.video.TCVideoCutActivity;
import com.tellalor.sing.app.hall.hall.video.event.PublishSuccessEvent;
import com.tellalor.sing.app.hall.hall.video.picker.data.TCVideoFileInfo;
import com.tellalor.sing.util.StatusBarUtils;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import event.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import picker.VideoPickerHost;

public class TCVideoPickerActivity extends SupportActivity implements PermissionManager.StoragePermissionListener {
    public PermissionManager permissionManager;
    public UGCKitVideoPicker picker;

    /**
     * The path and duration always go into the intent; the URI string goes in only when the file
     * has one, so the cut screen should treat "key_video_editer_uri_path" as optional.
     */
    public void openVideoCut(TCVideoFileInfo fileInfo) {
        Intent intent = new Intent(this, TCVideoCutActivity.class);
        intent.putExtra("key_video_editer_path", fileInfo.getFilePath());
        intent.putExtra("duration", fileInfo.getDuration());
        if (fileInfo.getFileUri() != null) {
            intent.putExtra("key_video_editer_uri_path", fileInfo.getFileUri().toString());
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any other setup and unregistered in onDestroy, so the publish-success
        // subscriber is live for the whole activity lifetime.
        EventBus.register(this);
        setContentView(R.layout.activity_video_picker);
        picker = findViewById(R.id.video_choose_layout);

        permissionManager = new PermissionManager(this, PermissionManager.PermissionType.STORAGE);
        permissionManager.setOnStoragePermissionGrantedListener(this);
        // The listener is set before the request, so a grant that is already in place can reach
        // onStoragePermissionGranted.
        permissionManager.requestPermission();

        picker.getTitleBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        picker.setOnPickerListener(new VideoPickerHost.OnPickerListener() {
            @Override
            public void onPicked(ArrayList<TCVideoFileInfo> list) {
                // A null or empty result is ignored. Exactly one video goes to the cut screen, and
                // two or more go to onMultipleVideosPicked.
                if (list == null || list.size() == 0) return;
                if (list.size() == 1) {
                    TCVideoFileInfo fileInfo = list.get(0);
                    openVideoCut(fileInfo);
                } else {
                    onMultipleVideosPicked(list);
                }
            }
        });
        StatusBarUtils.setTitleBarPadding(this, picker.getTitleBar());
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        picker.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system result is forwarded so PermissionManager can decide whether to call
        // onStoragePermissionGranted.
        permissionManager.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        picker.resume();
    }

    public void onMultipleVideosPicked(ArrayList<TCVideoFileInfo> list) {

    }

    @Override
    public void onStoragePermissionGranted() {
        // The video list is only queried after storage access is granted.
        picker.loadVideoList();
    }

    /**
     * Runs on the main thread, where finish() has to be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishSuccessEvent(PublishSuccessEvent event) {
        finish();
    }
}
