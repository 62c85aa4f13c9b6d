package com.tellalor.sing.app.im.ui.chat.gatherimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvovia.ClassPath;
import com.tellalor.sing.util.GroupAvatarHelper;

import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Draws a group avatar as a grid of its members' images (WeChat style: 1 or 2 images in one row,
 * 3 or 4 in 2 x 2, 5 to 9 in rows of three, a short top row centred) and shows it in its view.
 * The images load on a background thread; the result is saved as a PNG under the image cache and
 * its path stored for the group, so the next load can show the file directly.
 */
public class TeamHeadSynthesizer implements Synthesizer {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    private final Context context;
    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiImageData multiImageData = new MultiImageData();
    /** The group the view shows now; a load for another group is dropped when it finishes. */
    private volatile String currentImageId = "";

    public TeamHeadSynthesizer(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    public MultiImageData getMultiImageData() {
        return multiImageData;
    }

    public void setImageId(String imageId) {
        currentImageId = imageId == null ? "" : imageId;
    }

    public String getImageId() {
        return currentImageId;
    }

    /** Empties the view and forgets the images, so a recycled view shows nothing old. */
    public void clearImage() {
        multiImageData.setImageUrls(null);
        imageView.setImageDrawable(null);
    }

    /**
     * Shows the avatar of groupId from the images set through getMultiImageData. A single image
     * (one member, or the avatar saved by an earlier load) is shown as it is; more are drawn into
     * a grid off the main thread. Nothing happens without images.
     */
    public void load(@Nullable String groupId) {
        final String id = groupId == null ? "" : groupId;
        final int count = multiImageData.size();
        if (count == 0) {
            return;
        }
        if (count == 1) {
            Glide.with(context).load(multiImageData.getImageUrls().get(0)).into(imageView);
            return;
        }
        final MultiImageData data = copyOf(multiImageData);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (!asyncLoadImageList(data)) {
                    return;
                }
                final Bitmap bitmap = synthesizeImageList(data);
                if (bitmap == null) {
                    return;
                }
                if (!TextUtils.isEmpty(id)) {
                    File file = GroupAvatarHelper.saveBitmapAsPng(
                            new File(ClassPath.GLIDE_CACHE_PATH + File.separator + id), bitmap);
                    if (file.isFile()) {
                        GroupAvatarHelper.setGroupAvatarPath(id, file.getAbsolutePath());
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id.equals(currentImageId)) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads every image of data at its cell size, blocking; run it off the main thread. A failed
     * image gets the default image, or stays empty. False when data is null or empty.
     */
    @Override
    public boolean asyncLoadImageList(@Nullable MultiImageData data) {
        if (data == null || data.size() == 0) {
            return false;
        }
        int cell = cellSize(data);
        for (int i = 0; i < data.size(); i++) {
            Bitmap bitmap = null;
            try {
                bitmap = Glide.with(context).asBitmap().load(data.getImageUrls().get(i))
                        .centerCrop().submit(cell, cell).get();
            } catch (Exception e) {
                if (data.defaultImageResId != 0) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), data.defaultImageResId);
                }
            }
            data.putBitmap(bitmap, i);
        }
        return true;
    }

    /** The square avatar drawn from the loaded bitmaps, or null when data is null or empty. */
    @Override
    @Nullable
    public Bitmap synthesizeImageList(@Nullable MultiImageData data) {
        if (data == null || data.size() == 0 || data.targetImageSize <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(data.targetImageSize, data.targetImageSize, Bitmap.Config.ARGB_8888);
        drawDrawable(new Canvas(result), data);
        return result;
    }

    /** Fills the canvas with the background and draws each loaded bitmap into its cell. */
    @Override
    public void drawDrawable(@Nullable Canvas canvas, @Nullable MultiImageData data) {
        if (canvas == null || data == null) {
            return;
        }
        canvas.drawColor(data.bgColor);
        int count = data.size();
        int columns = columnCount(count);
        int rows = (count + columns - 1) / columns;
        int cell = cellSize(data);
        int gap = data.gap;
        int size = data.targetImageSize;
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        // The first row holds the remainder, so 5 images give a row of 2 above a row of 3.
        int firstRowCount = count - (rows - 1) * columns;
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRowCount : columns;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2;
            int y = top + row * (cell + gap);
            for (int col = 0; col < inRow; col++, index++) {
                Bitmap bitmap = data.getBitmap(index);
                if (bitmap == null || bitmap.isRecycled()) {
                    continue;
                }
                int x = left + col * (cell + gap);
                canvas.drawBitmap(bitmap, null, new Rect(x, y, x + cell, y + cell), null);
            }
        }
    }

    /** A copy of the urls and drawing settings of data, so a load keeps its own images. */
    private static MultiImageData copyOf(MultiImageData data) {
        MultiImageData copy = new MultiImageData();
        copy.setImageUrls(new ArrayList<>(data.getImageUrls()));
        copy.defaultImageResId = data.defaultImageResId;
        copy.targetImageSize = data.targetImageSize;
        copy.gap = data.gap;
        copy.bgColor = data.bgColor;
        return copy;
    }

    private static int columnCount(int count) {
        if (count <= 2) {
            return Math.max(count, 1);
        }
        return count <= 4 ? 2 : 3;
    }

    /** The side of one cell: the columns and their gaps (the outer ones included) fill the width. */
    private static int cellSize(MultiImageData data) {
        int columns = columnCount(data.size());
        return Math.max(1, (data.targetImageSize - data.gap * (columns + 1)) / columns);
    }
}
