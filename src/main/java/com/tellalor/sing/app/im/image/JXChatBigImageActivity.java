/*
 * Full-screen zoomable viewer for a chat image; its launch fields (url, path, model, imageSize,
 * thumbUuid, originalId, isShowSave) are filled from Intent extras by the companion ARouter
 * injector. onCreate picks a source by model: a downloaded and cached old-message image, a local
 * file, or a cached original or thumbnail file. Every display goes through showImage, which posts
 * a ShowImageTask to the main-looper uiHandler, so background download and copy tasks can request
 * a redraw from any thread. The save button stays hidden until an image is shown. saveImage copies
 * the chosen file to the storage folder on an executor thread and reports back on the main thread
 * through SaveImageTask.
 */
package com.tellalor.sing.app.im.image;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import event.EventBus;

import callback2.ByteArrayCallback;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.Prompt;
import com.tencent.qcloud.timchat.utils.FileUtil;
import com.tellalor.http.HttpRequestProvider;
import com.tellalor.sing.app.im.weight.subscaleview.JGSubsamplingScaleImageView;
import com.tellalor.sing.util.MediaScanHelper;
import com.tellalor.sing.util.ResourceUtils;
import com.tellalor.sing.util.TextUtil;
import com.dravivo.common.R;

import app.init.AppEnv;

import app.executor.ExecutorCenter;
import app.executor.Task;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.log.Logger;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;

import app.im.payload.ImPayloads;

import app.util.ImageUtils;

public class JXChatBigImageActivity extends SupportActivity {
    public static final String TAG = "JXChatBigImageActivity";
    /**
     * Controls whether the save button appears once an image is shown; stays true when the launch
     * extras do not set it.
     */
    public boolean isShowSave = true;
    public String url;
    public String path;
    /**
     * Chooses the image source in onCreate and the copy source in saveImage. Values 4 and 1 are
     * handled specially; any other value uses the thumbUuid and originalId cache files.
     */
    public int model;
    /**
     * Expected byte length of the original image; a cached original counts as complete only when
     * its file length equals this value.
     */
    public long imageSize;
    public String thumbUuid;
    public String originalId;

    @BindView(R.id.photoView)
    public JGSubsamplingScaleImageView mImageView;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.saveBtn)
    public ImageButton mSaveBtn;

    public Context context;

    public Handler uiHandler;
    /**
     * Set in onCreate only for models other than 1 and 4, and not updated afterwards. While it is
     * false, saveImage shows a downloading prompt instead of copying.
     */
    public boolean isOriginalCached = false;
    /**
     * Model 4 cache file name derived from url; it keeps this empty default if the derivation
     * throws, and saveImage then skips the copy.
     */
    public String cacheFileName = "";

    public JXChatBigImageActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.im_activity_chat_big_image);
        this.context = this;
        // Handler on the main looper; background tasks post all view updates through it.
        this.uiHandler = new Handler(Looper.getMainLooper());
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.register(this);
        // Hidden until ShowImageTask displays an image, so a failed or pending load never offers
        // saving.
        this.mSaveBtn.setVisibility(View.GONE);
        this.setupImageView(this.mImageView);
        // model 4: image of an old message, loaded from its url; model 1: local file at path
        if (this.model == 4) {
            this.mProgressBar.setVisibility(View.VISIBLE);

            try {
                // A url ending in /img/abc.png gives abc.jpg. If no dot follows the last slash,
                // substring throws, the error is logged, and cacheFileName stays empty.
                this.cacheFileName = this.url.substring(this.url.lastIndexOf("/") + 1, this.url.lastIndexOf(".")) + ".jpg";
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }

            // A cached file is shown directly. Otherwise the url is downloaded, and an empty url
            // makes no request, so the progress bar keeps spinning.
            boolean flag = FileUtil.isCacheFileExist(this.cacheFileName);
            if (!flag) {
                if (TextUtil.isNotEmpty(this.url)) {
                    HttpRequestProvider.download(this.url).enqueue(new ByteArrayCallback() {
                        @Override
                        public void onSuccess(byte[] data, Call call, Response response) {
                            // The bytes are trimmed and written to the cache on an executor thread
                            // rather than inside the callback; showImage then posts the display
                            // back to the main looper.
                            ExecutorCenter.getInstance().execute(new Task() {
                                @Override
                                public void run() {
                                    Logger.info(JXChatBigImageActivity.TAG, "onSuccess in ui thread ? " + (Looper.myLooper() == Looper.getMainLooper()));
                                    // the first 14 bytes of the download are skipped before saving
                                    byte[] realData = new byte[data.length - 14];
                                    // For a 1014-byte download, realData holds 1000 bytes, copied
                                    // from offset 14 to the end.
                                    System.arraycopy(data, 14, realData, 0, realData.length);
                                    FileUtil.createFile(realData, JXChatBigImageActivity.this.cacheFileName);
                                    String cacheFilePath = FileUtil.getCacheFilePath(JXChatBigImageActivity.this.cacheFileName);
                                    JXChatBigImageActivity.this.showImage(cacheFilePath, false);
                                }

                                @Override
                                @NonNull
                                public String getTag() {
                                    return JXChatBigImageActivity.TAG + " download old Message";
                                }
                            });
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            Logger.errorFormatted(JXChatBigImageActivity.TAG, "old message image download error , old message url is %s error:" + JXChatBigImageActivity.this.url, new Object[]{e.getMessage()});
                            JXChatBigImageActivity.this.showLoadFailed();
                        }
                    });
                }
            } else {
                this.showImage(FileUtil.getCacheFilePath(this.cacheFileName), false);
            }
        } else if (this.model == 1) {
            // A local file needs no cache lookup or download, so the progress bar is hidden at
            // once.
            this.showImage(this.path, false);
            this.mProgressBar.setVisibility(View.GONE);
        } else {
            this.mProgressBar.setVisibility(View.VISIBLE);
            // Both cache names are checked, but the original wins only if it is present and has
            // exactly imageSize bytes.
            boolean thumbCached = FileUtil.isCacheFileExist(this.thumbUuid);
            boolean originalCached = FileUtil.isCacheFileExist(this.originalId);
            if (originalCached) {
                // With imageSize 204800, a cached original of 102400 bytes is treated as not
                // cached, and the thumbnail is shown instead if it exists.
                originalCached = new File(FileUtil.getCacheFilePath(this.originalId)).length() == this.imageSize;
            }

            this.isOriginalCached = originalCached;
            if (this.isOriginalCached) {
                this.showImage(FileUtil.getCacheFilePath(this.originalId), false);
                this.mProgressBar.setVisibility(View.GONE);
            } else if (thumbCached) {
                String thumbPath = FileUtil.getCacheFilePath(this.thumbUuid);
                this.mProgressBar.setVisibility(View.VISIBLE);
                // keepProgress true leaves the spinner over the thumbnail because the full
                // original is not available.
                this.showImage(thumbPath, true);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the bus stops delivering to this activity while it
        // is torn down.
        EventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Zoom settings: the minimum scale fits the image inside the view, zoom reaches at most 5x,
     * EXIF orientation is applied, and double-tap zoom animates over 250 ms.
     */
    public final void setupImageView(JGSubsamplingScaleImageView view) {
        view.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        view.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        view.setMinScale(1.0F);
        view.setMaxScale(5.0F);
        view.setDoubleTapZoomScale(0.9F);
        view.setMinimumDpi(80);
        view.setDoubleTapZoomDuration(250);
    }

    /**
     * A tap on the image closes the viewer. The save button, visible only after an image is shown,
     * copies the image out.
     */
    @OnClick({R.id.photoView, R.id.saveBtn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.photoView) {
            this.finish();
        } else if (id == R.id.saveBtn) {
            this.saveImage();
        }

    }

    /**
     * Chooses source and destination by model, all under ImageUtils.getStoragePath(CoreValue.tag).
     * Model 1 keeps the file's own name, model 4 uses cacheFileName, and other models add .jpg to
     * the original cache file's name.
     */
    public final void saveImage() {
        String tag = CoreValue.tag;
        if (this.model == 1) {
            String sourcePath = this.path;
            // A path of a/b/x.png gives the file name x.png.
            String fileName = sourcePath.substring(sourcePath.lastIndexOf(File.separator) + 1, this.path.length());
            String destPath = ImageUtils.getStoragePath(tag) + fileName;
            this.copyImageTo(this.path, destPath);
        } else {
            if (this.model == 4) {
                if (TextUtil.isNotEmpty(this.cacheFileName)) {
                    this.copyImageTo(FileUtil.getCacheFilePath(this.cacheFileName), ImageUtils.getStoragePath(tag) + this.cacheFileName);
                }
            } else if (!this.isOriginalCached) {
                Prompt.showDefault(ResourceUtils.getAppString(R.string.image_downloading));
            } else {
                String originalPath = new File(FileUtil.getCacheFilePath(this.originalId)).getPath();
                String fileName = originalPath.substring(originalPath.lastIndexOf(File.separator) + 1, originalPath.length());
                // A cache file named abc123 is saved as abc123.jpg.
                String destPath = ImageUtils.getStoragePath(tag) + fileName + ".jpg";
                this.copyImageTo(originalPath, destPath);
            }
        }

    }

    /**
     * Callable from any thread: the work runs later on the main looper, and ShowImageTask drops it
     * if the activity is gone or finishing.
     */
    public final void showImage(String imagePath, boolean keepProgress) {
        this.uiHandler.post(new JXChatBigImageActivity.ShowImageTask(this, imagePath, keepProgress));
    }

    /**
     * Touches views directly, so it must run on the main thread. It shows the load-fail drawable
     * and leaves the save button hidden.
     */
    public final void showLoadFailed() {
        this.mProgressBar.setVisibility(View.GONE);
        Prompt.showDefault(ResourceUtils.getAppString(R.string.image_download_failed));
        ImageSource failImage = ImageSource.resource(R.drawable.default_loadfail);
        this.mImageView.setImage(failImage);
    }

    /**
     * Copies on an executor thread. Equal paths report that the file is already saved, and an
     * empty path reports failure. Otherwise the copy result goes to a SaveImageTask posted to the
     * main looper.
     */
    public final void copyImageTo(final String src, final String dest) {
        ExecutorCenter.getInstance().execute(new Task() {
            @Override
            public void run() {
                if (!TextUtil.isEmpty(src) && !TextUtil.isEmpty(dest)) {
                    if (src.equals(dest)) {
                        Prompt.showDefault(JXChatBigImageActivity.this.getString(R.string.im_save_image_save_early) + dest);
                    } else {
                        boolean copied = FileUtil.copyFile(src, dest);
                        Handler handler = JXChatBigImageActivity.this.uiHandler;
                        JXChatBigImageActivity.SaveImageTask task = JXChatBigImageActivity.this.new SaveImageTask(copied, dest);
                        handler.post(task);
                    }
                } else {
                    Prompt.showDefault(JXChatBigImageActivity.this.getString(R.string.im_save_image_fail));
                }

            }

            @Override
            public String getTag() {
                return "FileUtil.copyFile";
            }
        });
    }

    /**
     * Receives EmptyPayloadN events on the main thread while the activity is registered between
     * onCreate and onDestroy; the body is empty.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(ImPayloads.EmptyPayloadN event) {
    }

    /**
     * Runs on the main looper after copyImageTo finishes. On success it asks MediaScanHelper to
     * scan the saved path and shows where the file went; otherwise it shows the failure prompt. As
     * an inner class, it holds the activity.
     */
    public class SaveImageTask implements Runnable {
        public String savePath;
        public boolean copySucceeded;

        public SaveImageTask(boolean copySucceeded, String savePath) {
            this.copySucceeded = copySucceeded;
            this.savePath = savePath;
        }

        @Override
        public void run() {
            try {
                if (this.copySucceeded) {
                    MediaScanHelper scanHelper = new MediaScanHelper(JXChatBigImageActivity.this.context);
                    scanHelper.scanFile(this.savePath);
                    Prompt.showDefault(AppEnv.getFormattedString(R.string.image_saved_succeeded_at_dir, new Object[]{this.savePath}));
                    Logger.infoFormatted(JXChatBigImageActivity.TAG, "new Path = %s", new Object[]{this.savePath});
                } else {
                    Prompt.showDefault(ResourceUtils.getAppString(R.string.image_download_failed));
                }
            } catch (Exception e) {
                // Any exception from scanning or prompting is printed and dropped, so it does not
                // propagate out of the posted task.
                e.printStackTrace();
            }

        }
    }

    /**
     * Static and holding only a WeakReference, so a pending post does not keep a closed activity
     * reachable.
     */
    public static class ShowImageTask implements Runnable {
        public WeakReference<JXChatBigImageActivity> activityRef;
        public String imagePath;
        public boolean keepProgress;

        public ShowImageTask(JXChatBigImageActivity activity, String imagePath, boolean keepProgress) {
            this.activityRef = new WeakReference<>(activity);
            this.imagePath = imagePath;
            this.keepProgress = keepProgress;
        }

        @Override
        public void run() {
            JXChatBigImageActivity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                File imageFile = new File(this.imagePath);
                Uri imageUri = Uri.fromFile(imageFile);
                ImageSource image = ImageSource.uri(imageUri);
                activity.mImageView.setImage(image);
                // keepProgress leaves the spinner over a thumbnail while the original is still
                // expected.
                if (!this.keepProgress) {
                    activity.mProgressBar.setVisibility(View.GONE);
                }

                // The save button follows isShowSave each time an image is displayed.
                if (activity.isShowSave) {
                    activity.mSaveBtn.setVisibility(View.VISIBLE);
                } else {
                    activity.mSaveBtn.setVisibility(View.GONE);
                }
            }

        }
    }
}
