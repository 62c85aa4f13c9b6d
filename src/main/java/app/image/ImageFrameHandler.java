/*
 * Plays a sequence of image files or raw resources as frames. It alternates between a background
 * WorkHandlerThread that decodes one frame and a main-thread Handler that passes the frame to the
 * listener and asks for the next one. Both sides share index, currentDrawable and minFrameTime,
 * and the same array travels in every message, with what 0 carrying File[] and what 1 carrying
 * int[]. Size, frame time, resources and listener are read while decoding, so they should be set
 * before sendFiles or sendResources starts the cycle.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.RawRes;

import java.io.File;
import java.lang.ref.SoftReference;

public class ImageFrameHandler implements WorkHandlerThread.MessageListener {
    /**
     * 内存限制
     */
    public BitmapCache cache;
    public Resources resources;

    public boolean looping;
    public volatile BitmapDrawable currentDrawable;
    public volatile float minFrameTime;
    public int reqWidth, reqHeight;
    public volatile int index = 0;
    public final WorkHandlerThread workThread;
    public boolean cacheEnabled;
    public Listener listener;
    public boolean running;
    /**
     * Runs on the main looper. Each delivery reports the frame just decoded and then queues the
     * request for the next one, so frames are decoded one at a time.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (listener != null && currentDrawable != null) {
                listener.onImageLoaded(currentDrawable);
            }
            // Hand the next frame back to the work thread
            switch (msg.what) {
                case 1:
                    int[] ids = (int[]) msg.obj;
                    sendResources(ids);
                    break;
                case 0:
                    File[] files = (File[]) msg.obj;
                    sendFiles(files);
                    break;
            }
        }
    };

    @Deprecated
    public ImageFrameHandler() {
        this.cache = new BitmapCache();
        this.workThread = new WorkHandlerThread();
    }

    public final void sendResources(@RawRes int[] ids) {
        Message message = Message.obtain();
        message.obj = ids;
        message.what = 1;
        workThread.getHandler().sendMessage(message);
    }

    public final void sendFiles(File[] files) {
        Message message = Message.obtain();
        message.obj = files;
        message.what = 0;
        workThread.getHandler().sendMessage(message);
    }

    public final void loadFiles(File[] files) {
        if (index < files.length) {
            File file = files[index];
            if (file.isFile() && isImageFile(file)) {
                if (currentDrawable != null && !cacheEnabled) {
                    // Without caching, the outgoing frame's bitmap goes into the reuse pool first,
                    // so the next decode may draw into its memory.
                    cache.reusableBitmaps.add(new SoftReference<>(currentDrawable.getBitmap()));
                }
                long startTime = System.currentTimeMillis();
                currentDrawable = BitmapDecoder.decodeFile(file.getAbsolutePath(), reqWidth, reqHeight, cache, cacheEnabled);
                long endTime = System.currentTimeMillis();
                // The frame delay is minFrameTime minus decode time, clamped at zero. With a frame
                // time of 40 and a 15 ms decode, the next report comes 25 ms later; a 50 ms decode
                // gives no wait.
                float intervalTime = minFrameTime - ((float) (endTime - startTime));
                Message message = Message.obtain();
                message.what = 0;
                message.obj = files;
                // The first frame is sent with time 0, which is already past, so it is delivered
                // without waiting.
                handler.sendMessageAtTime(message,
                        index == 0 ? 0 : SystemClock.uptimeMillis() + (long) (intervalTime > 0 ? intervalTime : 0));
                index++;
            } else {
                // Entries that are not files, or that fail isImageFile, are skipped by recursing
                // on the next index.
                index++;
                loadFiles(files);
            }
        } else {
            // hasImageFile guards the restart, since looping over an array with no image would
            // otherwise recurse without end.
            if (looping && hasImageFile(files)) {
                index = 0;
                loadFiles(files);
            } else {
                // Pushing index past the end keeps any later message for this array in this
                // branch. Clearing the listener ensures onFinished is reported to it once.
                index++;
                currentDrawable = null;
                minFrameTime = 0;
                if (null != listener) {
                    listener.onFinished();
                }
                running = false;
                listener = null;
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int[] ids = (int[]) msg.obj;
                loadResources(ids);
                break;
            case 0:
                File[] files = (File[]) msg.obj;
                loadFiles(files);
                break;
        }
    }

    /**
     * Unlike loadFiles, every id is decoded without a filter, so looping only needs a non-empty
     * array.
     */
    public final void loadResources(int[] ids) {
        if (index < ids.length) {
            int id = ids[index];
            if (currentDrawable != null && !cacheEnabled) {
                cache.reusableBitmaps.add(new SoftReference<>(currentDrawable.getBitmap()));
            }
            long startTime = System.currentTimeMillis();
            currentDrawable = BitmapDecoder.decodeResource(resources, id, reqWidth, reqHeight, cache, cacheEnabled);
            long endTime = System.currentTimeMillis();
            float intervalTime = minFrameTime - ((float) (endTime - startTime));
            Message message = Message.obtain();
            message.what = 1;
            message.obj = ids;
            handler.sendMessageAtTime(message, index == 0 ? 0 : SystemClock.uptimeMillis() + (long) (intervalTime > 0 ? intervalTime : 0));
            index++;
        } else {
            if (looping && ids.length > 0) {
                index = 0;
                loadResources(ids);
            } else {
                index++;
                currentDrawable = null;
                minFrameTime = 0;
                if (null != listener) {
                    listener.onFinished();
                }
                running = false;
                listener = null;
            }
        }
    }

    /**
     * Clearing both queues stops the cycle, because each step is queued only by the other thread.
     */
    public void release() {
        workThread.getHandler().removeCallbacksAndMessages(null);
        workThread.removeListener(this);
        handler.removeCallbacksAndMessages(null);
        resources = null;
        running = false;
    }

    /**
     * Matches the name's ending case-sensitively and without a dot, so names such as a.PNG or
     * b.jpeg are skipped.
     */
    public final boolean isImageFile(File file) {
        return file.getName().endsWith("png") || file.getName().endsWith("jpg");
    }

    private boolean hasImageFile(File[] files) {
        for (File file : files) {
            if (file.isFile() && isImageFile(file)) {
                return true;
            }
        }
        return false;
    }

    public void setOnImageLoaderListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onImageLoaded(BitmapDrawable imageFile);

        void onFinished();
    }
}
