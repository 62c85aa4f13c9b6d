/*
 * Runs a full-screen activity that shows one image, chosen by the "bigimag" extra. Mode 1 shows
 * picUrl with a delete button when fileName is "certification" or "feedback", and otherwise loads
 * it through ImageCacheUtil. Mode 2 shows the dating image path, mode 3 a local file, and mode 5
 * picUrl directly. Mode 0 shows a local uri, then a cached or downloaded bitmap for picUrl. Modes
 * 2 and 5, and mode 0 with a picUrl, add a save button. Tapping the image closes the screen, and
 * back closes it with RESULT_OK when finishWithResult is true.
 */
package com.tellalor.sing.app.widgets.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import presenter.MusicSearchPresenter;

import com.dalsarel.data.ImageCacheUtil;
import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.http.HttpRequestProvider;
import com.tellalor.sing.app.common.photo.JMPhotoView;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import app.util.ImageUtils;

import java.io.File;
import java.io.IOException;

import callback2.ByteArrayCallback;

import app.log.Logger;

import event.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 显示大图
 */
public class JMShowBigImage extends Activity {
    public JMPhotoView photoView;

    /**
     * Holds the last bitmap taken from cache or download, and is used when the save step's reload
     * yields null.
     */
    public Bitmap currentBitmap;

    public boolean finishWithResult;
    public Context context;
    public LinearLayout saveLayout;

    @Override
    public void onBackPressed() {
        // The result has to be set before finish for the caller to receive it.
        if (finishWithResult) {
            setResult(RESULT_OK);
        }
        this.finish();
    }

    public final void saveBitmap(String name, Bitmap b) {
        try {
            // Saves at quality 100 into the photoalbum folder. An IOException is logged and the
            // user is prompted that saving failed.
            ImageUtils.saveBitmap("photoalbum", this, name, b, 100, JMShowBigImage::showSaveSuccess);
        } catch (IOException e) {
            e.printStackTrace();
            Prompt.showDefault("保存失败");
        }

    }

    /**
     * Passed to ImageUtils.saveBitmap as its success callback.
     */
    public static void showSaveSuccess(String path) {
        Prompt.showDefault("保存成功");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_show_big_image);
        context = JMShowBigImage.this;
        photoView = (JMPhotoView) findViewById(R.id.image);
        saveLayout = (LinearLayout) findViewById(R.id.llt_save_pic);
        Uri uri = getIntent().getParcelableExtra("uri");
        // Defaults to 0, so a launch without this extra takes the bigimag 0 branch.
        int bigimag = getIntent().getIntExtra("bigimag", 0);
        String picUrl = getIntent().getStringExtra("picUrl");
        final String fileName = getIntent().getStringExtra("fileName");
        final String photoType = getIntent().getStringExtra("photoType");
        if (bigimag == 1) {
            // Only these two file names get the delete button. Clicking it posts a
            // MusicSearchPresenter event with true when photoType is "face" and false otherwise,
            // then closes the screen.
            if ("certification".equals(fileName) || "feedback".equals(fileName)) {
                ImageView ivDeletePic = (ImageView) findViewById(R.id.llt_delete_pic);
                ivDeletePic.setVisibility(View.VISIBLE);
                ivDeletePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("face".equals(photoType)){
                            EventBus.post(new MusicSearchPresenter(true));
                        }else {
                            EventBus.post(new MusicSearchPresenter(false));
                        }
                        finish();
                    }
                });
                GlideLoader.loadImage(photoView, picUrl, R.drawable.default_loadfail);
            } else {
                ImageCacheUtil.getInstance().getAllBitmap(picUrl, fileName, new ImageCacheUtil.OnBitmapCallback() {


                    @Override
                    public void success(boolean exit, Bitmap bitmap) {
                        photoView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void failed() {
                        // On failure the error drawable is set as the background, not as the
                        // image.
                        photoView.setBackgroundResource(R.drawable.msg_state_fail_resend);
                    }
                });
            }
        } else if (bigimag == 2) {
            // The same converted path is used for display and for saving, so the saved file name
            // comes from it.
            GlideLoader.loadImage(photoView, JMPathData.getDatingImage(picUrl, 0), R.drawable.default_loadfail);
            setupSaveButton(JMPathData.getDatingImage(picUrl, 0));
        } else if (bigimag == 3) {
            ImageView ivDeletePic = (ImageView) findViewById(R.id.llt_delete_pic);
            ivDeletePic.setVisibility(View.GONE);
            // Here picUrl is treated as a local file path.
            GlideLoader.loadImage(photoView, new File(picUrl), R.drawable.default_loadfail);
        } else if (bigimag == 5) {
            GlideLoader.loadImage(photoView, picUrl, R.drawable.default_loadfail);
            setupSaveButton(picUrl);

        } else if (bigimag == 0) {
            // Mode 0 needs intent extras; without them nothing is loaded.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String remotepath = bundle.getString("remotepath");
                // A uri takes priority and loads only when its path names an existing file. The
                // picUrl step below runs in either case, so a cached or downloaded bitmap can
                // replace the local image.
                if (uri != null) {
                    //加载本地图片
                    String picName = uri.getPath();
                    if (!TextUtils.isEmpty(picName)) {
                        File file = new File(picName);
                        if (file.exists()) {
                            GlideLoader.loadImage(photoView, uri, R.drawable.default_loadfail);
                        }
                    }
                } else {
                    handleRemotePath(remotepath);
                }
                if (!TextUtils.isEmpty(picUrl)) {
                    //使用缓存
                    currentBitmap = ImageCacheUtil.getInstance().getCacheBitmap(picUrl);
                    if (currentBitmap != null) {
                        photoView.setImageBitmap(currentBitmap);
                        Logger.debugMessage("聊天 图片abc--- showBigImage imageCache:");
                    } else {
                        // On a cache miss the bytes are downloaded, and the response must be at
                        // least 14 bytes long because the copy has length data.length - 14.
                        HttpRequestProvider.open(picUrl).execute(new ByteArrayCallback() {
                            @Override
                            public void onSuccess(byte[] data, Call call, Response response) {
                                Logger.debugMessage("聊天 图片abc---showBigImage data:" + data.length);
                                // 跳过数据前 14 个字节
                                byte[] copy = new byte[data.length - 14];
                                System.arraycopy(data, 14, copy, 0, data.length - 14);
                                // The decoded bitmap is cached under picUrl, so the next open
                                // finds it in the cache lookup above.
                                GlideLoader.loadBitmap(copy, bitmap -> {
                                    currentBitmap = bitmap;
                                    ImageCacheUtil.getInstance().putCacheBitmap(picUrl, bitmap);
                                    photoView.setImageBitmap(bitmap);
                                });
                            }
                        });
                    }
                    // The button is shown before any download finishes, and saving falls back to
                    // currentBitmap if the reload yields null.
                    setupSaveButton(picUrl);
                }
            }
        }
        photoView.enable();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Pressing save reloads the bitmap from picUrl through Glide rather than reusing the displayed
     * one, and falls back to currentBitmap when Glide yields null.
     */
    public final void setupSaveButton(final String picUrl) {
        saveLayout.setVisibility(View.VISIBLE);
        saveLayout.setOnClickListener(new View.OnClickListener() {

            private void onBitmapLoaded(String name, Bitmap bitmap) {
                if (bitmap != null) {
                    saveBitmap(name, bitmap);
                } else {
                    saveBitmap(name, currentBitmap);
                }
            }

            @Override
            public void onClick(View v) {
                // The file name is the last path segment with its extension replaced by .jpg, so
                // "a/b/pic_01.png" becomes "pic_01.jpg". A segment without a dot keeps its
                // whole name before ".jpg" is appended.
                String lastSegment = picUrl.substring(picUrl.lastIndexOf("/") + 1);
                int dot = lastSegment.lastIndexOf(".");
                String name = (dot < 0 ? lastSegment : lastSegment.substring(0, dot)) + ".jpg";
                // If a file of that name already exists under
                // ImageUtils.getStoragePath(CoreValue.tag), the user is told and nothing is saved.
                File file = new File(ImageUtils.getStoragePath(CoreValue.tag), name);
                if (file.exists()) {
                    Prompt.showDefault("该图片已经存在！");
                    return;
                }
                GlideLoader.loadBitmap(picUrl, bitmap -> onBitmapLoaded(name, bitmap));
            }
        });
    }

    public final void handleRemotePath(String remotepath) {
    }
}
