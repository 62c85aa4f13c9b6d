/*
 * Overlay that plays one emoji animation on a mic seat and, when it ends, may show a result image
 * for two seconds before hiding itself. play takes an emoji bean and ends on a fixed timer through
 * onFinishRunnable and onEmojiFinish. onStartV2 takes a mic face message and ends through
 * onFinishV2Runnable and onEmojiFinishV2, fired either by a timer or by Glide's animation-end
 * callback. All delays run on one WeakHandler, and both start methods first cancel the pending
 * finish, hide and chair callbacks, so an earlier playback cannot cut a newer one short. The
 * fields below carry state from the start of a playback to its finish step.
 */
package com.tellalor.sing.app.room.plugin.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleKt;

import com.tellalor.sing.util.DensityUtils;
import app.log.Logger;

import com.dalsarel.image.glide.GiftAnimationCallback;
import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.base.kt.CoroutineForJavaKt;
import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.util.CharSequenceUtils;
import com.dravivo.common.R;
import com.youth.banner.WeakHandler;

import image.callback.BitmapCallback;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

import pb.nano.JmRoomExt;

public class JKEmojiView extends RelativeLayout {
    public static String TAG = "EmojiView";
    public ImageView emojiImage;
    public RelativeLayout dragonBallLayout;
    public ImageView dragonBallOne;
    public ImageView dragonBallTwo;
    public ImageView dragonBallThree;
    public ImageView svgaImage;
    public ImageView randomNumbersImage;
    public MicRandomNumbersView randomNumbersView;
    /**
     * Result frame resources indexed by currentFrameIndex. The array starts empty, so any
     * non-negative index needs at least index plus one entries filled in before a finish step
     * runs.
     */
    public int[] frameResIds = new int[0];
    public int[] extraResIds = new int[0];
    public final WeakHandler handler = new WeakHandler();
    public AnimationDrawable frameAnimation;
    /**
     * -1 means there is no result frame, and then the finish steps hide the view, except for emoji
     * 23, which stays shown.
     */
    public int currentFrameIndex = -1;
    public int emojiId = 0;
    /**
     * Path of the chair emoji being played; showChairRunnable only reveals the chair layer while
     * this is non-empty.
     */
    public String pendingPath = "";
    /**
     * When true, the next finish step of either kind only resets this flag and leaves every layer
     * as it is.
     */
    public boolean skipNextFinish;
    /**
     * Set only for mic face type "2" and used once by onEmojiFinishV2, which clears it after
     * showing the frame.
     */
    public String randomFacePath = "";
    public String micFacePath = "";
    public String micFaceTypeCode = "";
    public String micResult = "";
    public JmRoomExt.MicFaceMessage micFaceMessage;

    /**
     * Finish step for play: it is posted 2000 ms after a gif starts or 3000 ms after a chair emoji
     * starts, and it clears the animation layer before the result-frame logic runs.
     */
    public final Runnable onFinishRunnable = new Runnable() {
        public void run() {
            svgaImage.setImageDrawable(null);
            onEmojiFinish();
        }
    };

    public final Runnable onFinishV2Runnable = new Runnable() {
        public void run() {
            svgaImage.setImageDrawable(null);
            randomNumbersImage.setImageDrawable(null);
            onEmojiFinishV2();
        }
    };

    /**
     * Glide calls this when a looped mic face animation finishes. The finish step then runs on the
     * main dispatcher within the host activity's lifecycle scope, so the view's context must
     * resolve to a ComponentActivity.
     */
    public final GiftAnimationCallback animationCallback = new GiftAnimationCallback() {
        @Override
        public void onAnimationEnd() {
            ComponentActivity componentActivity = GlideLoader.INSTANCE.findActivity(getContext());
            CoroutineForJavaKt.doRunnable(onFinishV2Runnable, LifecycleKt.getCoroutineScope(componentActivity.getLifecycle()), Dispatchers.getMain());
        }
    };

    /**
     * Posted 200 ms after the chair intro gif reports that it finished; it swaps the intro layer
     * for the chair emoji, which was loaded hidden.
     */
    public final Runnable showChairRunnable = new Runnable() {
        public void run() {
            if (!CharSequenceUtils.isEmpty(pendingPath)) {
                emojiImage.setVisibility(VISIBLE);
                svgaImage.setImageDrawable(null);
            }
        }
    };

    public JKEmojiView(Context context) {
        super(context);
        initView(context);
    }

    public JKEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void onStartV2(JmRoomExt.MicFaceMessage micFaceMessage, String micFacePath) {
        Logger.info(TAG, "WOOHOO_EMOJI---EmojiView onStartV2");
        // Cancels every pending finish, hide and chair callback and then hides all layers, so a
        // new mic face always starts from a blank overlay.
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(onFinishRunnable);
        handler.removeCallbacks(onFinishV2Runnable);
        handler.removeCallbacks(showChairRunnable);

        emojiImage.setVisibility(GONE);
        svgaImage.setVisibility(GONE);
        randomNumbersImage.setVisibility(INVISIBLE);
        randomNumbersView.setVisibility(INVISIBLE);

        // Paths ending in .svga are not played here, so the overlay stays blank and no finish is
        // scheduled.
        if (!micFacePath.endsWith(".svga")) {
            playMicFace(micFaceMessage, micFacePath);
        }
    }

    public void play(JXEmojiConfigData.EmojiBean emojiBean, int drawableResId) {
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(onFinishRunnable);
        handler.removeCallbacks(onFinishV2Runnable);
        handler.removeCallbacks(showChairRunnable);
        emojiImage.setVisibility(GONE);
        this.emojiId = emojiBean.getEmojiId();
        // The second argument is kept as an index into frameResIds and is not shown as a drawable
        // directly; pass -1 for no result frame.
        this.currentFrameIndex = drawableResId;
        // Type 3 takes the two-layer chair path; for any other type, the file extension of its
        // path decides.
        if (emojiBean.getType() == 3) {
            playChair(emojiBean);
        } else {
            if (emojiBean.getPath().endsWith(".svga")) {
                this.playSvga("emoji/" + emojiBean.getPath(), emojiBean.getSpeed());
            } else {
                playGif(emojiBean);
            }
        }
    }

    public final void playSvga(String path, int speed) {

    }


    public final void playChair(JXEmojiConfigData.EmojiBean emojiBean) {
        pendingPath = emojiBean.getPath();
        setVisibility(VISIBLE);
        // A 15 dp inset on both layers, for example 45 px on a screen with density 3.0; the
        // padding stays on these views after this play ends.
        int padding = DensityUtils.dpToPx(getContext(), 15);
        svgaImage.setPadding(padding, padding, padding, padding);
        emojiImage.setPadding(padding, padding, padding, padding);
        // The intro gif plays on the animation layer at the bean's speed, and its finish callback
        // schedules the reveal of the chair layer.
        GlideLoader.loadAssetGif(svgaImage, EmojiManager.getInstance().getAssetUrl("chair_ser/chair_ser_pre.gif"), emojiBean.getSpeed(), new BitmapCallback() {
            @Override
            public void onFinish(Bitmap bitmap) {
                handler.postDelayed(showChairRunnable, 200L);
            }
        });
        // play set emojiImage to GONE, so this chair gif loads out of sight until
        // showChairRunnable shows it.
        GlideLoader.loadAssetGif(emojiImage, EmojiManager.getInstance().getAssetUrl(pendingPath), 1, null);
        // The finish step is timed from the start at 3000 ms, whatever time either gif takes to
        // load or play.
        handler.postDelayed(onFinishRunnable, 3000L);
    }

    public final void playGif(JXEmojiConfigData.EmojiBean emojiBean) {
        Logger.info(TAG, "开始播放gif表-->" + emojiBean.getPath());
        setVisibility(VISIBLE);
        // Types 1 and 2 and emoji 23 get a 15 dp inset; all others are reset to zero so that an
        // inset from an earlier play does not linger.
        if (emojiBean.getType() == 1 || emojiBean.getType() == 2 || emojiBean.getEmojiId() == 23) {
            int padding = DensityUtils.dpToPx(getContext(), 15);
            svgaImage.setPadding(padding, padding, padding, padding);
        } else {
            svgaImage.setPadding(0, 0, 0, 0);
        }
        GlideLoader.loadAssetGif(svgaImage, EmojiManager.getInstance().getAssetUrl(emojiBean.getPath()), emojiBean.getSpeed(), null);
        // Unlike mic faces, gif emojis end on a fixed 2000 ms timer rather than when the gif
        // itself ends.
        handler.postDelayed(onFinishRunnable, 2000L);
    }

    public final void playMicFace(JmRoomExt.MicFaceMessage micFaceMessage, String micFacePath) {
        // Clears the previous random result and stores the message fields that onEmojiFinishV2
        // reads later.
        randomFacePath = "";
        this.micFacePath = micFacePath;
        micFaceTypeCode = micFaceMessage.micFaceTypeCode;
        micResult = micFaceMessage.micResult;
        this.micFaceMessage = micFaceMessage;
        String url;
        File file = new File(micFacePath);
        // EmojiManager turns an existing directory into an animation URL; any other path,
        // including one that does not exist, goes to Glide unchanged.
        if (file.exists() && file.isDirectory()) {
            url = EmojiManager.getInstance().getAnimationUrl(micFacePath);
        } else {
            url = micFacePath;
        }

        setVisibility(VISIBLE);
        svgaImage.setPadding(0, 0, 0, 0);
        // Type codes: "0" is a static image ended by a 1200 ms timer, "1" an animation and "2" a
        // random face, both ended by animationCallback, and "3" random numbers on their own layer.
        // Any other code makes the overlay visible but loads nothing and schedules no finish.
        if ("0".equals(micFaceMessage.micFaceTypeCode)) {
            //静态表情
            svgaImage.setVisibility(VISIBLE);
            GlideLoader.loadImage(svgaImage, url);
            handler.postDelayed(onFinishV2Runnable, 1200L);
        } else if ("1".equals(micFaceMessage.micFaceTypeCode)) {
            //动态表情
            Logger.info(TAG, "WOOHOO_EMOJI---麦位表情类型:动态表情,micFaceRepeatTimes="+micFaceMessage.micFaceRepeatTimes);
            svgaImage.setVisibility(VISIBLE);
            // Math.max turns a repeat count of zero or below into a single play.
            GlideLoader.loadGiftV3(svgaImage, url, Math.max(micFaceMessage.micFaceRepeatTimes, 1), null, animationCallback, null, false);
        } else if ("2".equals(micFaceMessage.micFaceTypeCode)) {
            //麦位随机
            Logger.info(TAG, "WOOHOO_EMOJI---麦位表情类型:随机表情,micFaceRepeatTimes="+micFaceMessage.micFaceRepeatTimes);
            svgaImage.setVisibility(VISIBLE);
            // The result frame URL is worked out now from resIndex, and onEmojiFinishV2 shows it
            // after the animation ends.
            randomFacePath = EmojiManager.getInstance().getFrameUrl(micFacePath, micFaceMessage.resIndex);
            GlideLoader.loadGiftV3(svgaImage, url, Math.max(micFaceMessage.micFaceRepeatTimes, 1), null, animationCallback, null, false);
        } else if ("3".equals(micFaceMessage.micFaceTypeCode)) {
            randomNumbersImage.setVisibility(VISIBLE);
            if (randomNumbersImage != null) {
                // Posting defers the resize until after layout, when getMeasuredWidth holds the
                // real width.
                randomNumbersImage.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = randomNumbersImage.getLayoutParams();
                        // Keeps a fixed aspect ratio: a measured width of 300 px gives a height of
                        // 202 px, since 300 × 0.6734 = 202.02, which the int cast truncates to
                        // 202.
                        layoutParams.height = (int) (randomNumbersImage.getMeasuredWidth() * 0.6734f);
                        Logger.debug(TAG, "mRandomNumbersIV.getMeasuredWidth="+randomNumbersImage.getMeasuredWidth());
                        randomNumbersImage.setLayoutParams(layoutParams);
                    }
                });
            }
            //随机数字
            Logger.info(TAG, "WOOHOO_EMOJI---麦位表情类型:随机数字,micFaceRepeatTimes="+micFaceMessage.micFaceRepeatTimes);
            GlideLoader.loadGiftV3(randomNumbersImage, url, Math.max(micFaceMessage.micFaceRepeatTimes, 1), null, animationCallback, null, false);
        }
    }

    /**
     * Shows the result frame at currentFrameIndex and hides it 2000 ms later; with no frame it
     * hides at once, except for emoji 23. stop cancels it.
     */
    public final Runnable dragonBallStepRunnable = new Runnable() {

        public void run() {
            if (currentFrameIndex > -1) {
                int resId = frameResIds[currentFrameIndex];
                emojiImage.setVisibility(View.VISIBLE);
                emojiImage.setImageResource(resId);

                handler.postDelayed(hideRunnable, 2000L);
            } else {
                if (emojiId != 23) {
                    hideEmoji();
                }
            }
        }
    };

    /**
     * Same steps as dragonBallStepRunnable; stop cancels both.
     */
    public final Runnable dragonBallStepRunnableAlt = new Runnable() {
        public void run() {

            if (currentFrameIndex > -1) {
                int resId = frameResIds[currentFrameIndex];
                emojiImage.setVisibility(View.VISIBLE);
                emojiImage.setImageResource(resId);
                handler.postDelayed(hideRunnable, 2000L);
            } else {
                if (emojiId != 23) {
                    hideEmoji();
                }
            }
        }
    };


    public final Runnable hideRunnable = new Runnable() {
        public void run() {
            hideEmoji();
        }
    };

    /**
     * Finish step for play: a result frame, if there is one, is shown on emojiImage and hidden
     * after 2000 ms. With no frame the view hides, while emoji 23 stays visible until something
     * else hides or stops it.
     */
    public final void onEmojiFinish() {
        if (skipNextFinish) {
            skipNextFinish = false;
        } else {
            if (currentFrameIndex > -1) {
                int resId = frameResIds[currentFrameIndex];
                emojiImage.setImageResource(resId);
                emojiImage.setVisibility(View.VISIBLE);
                handler.postDelayed(hideRunnable, 2000L);
            } else {
                if (emojiId != 23) {
                    hideEmoji();
                }
            }
        }

    }

    /**
     * Finish step for mic faces: it first hides both number layers and then either fills the
     * number view for type "3" or shows the random face result, each for 2000 ms before hideEmoji.
     */
    public final void onEmojiFinishV2() {
        Logger.debug(TAG, "onEmojiFinishV2");
        if (skipNextFinish) {
            skipNextFinish = false;
        } else {
            randomNumbersView.setVisibility(INVISIBLE);
            randomNumbersImage.setVisibility(INVISIBLE);
            if ("3".equals(micFaceTypeCode)) {
                //随机数字表情
                Logger.debug(TAG, "随机数字表情");
                emojiImage.setVisibility(GONE);
                randomNumbersImage.setVisibility(INVISIBLE);
                randomNumbersView.setVisibility(VISIBLE);
                // hideEmoji clears micFaceMessage, so if the view was hidden before this step, the
                // numbers view is shown without being filled.
                if (micFaceMessage != null && !CharSequenceUtils.isEmpty(micFacePath)){
                    randomNumbersView.setupMicFaceNumbers(micFaceMessage, micFacePath);
                }
                handler.postDelayed(hideRunnable, 2000L);
            } else {
                if (!CharSequenceUtils.isEmpty(randomFacePath)) {
                    GlideLoader.loadImage(emojiImage, randomFacePath);
                    emojiImage.setVisibility(VISIBLE);
                    emojiImage.setPadding(0, 0, 0, 0);
                    handler.postDelayed(hideRunnable, 2000L);
                    // Cleared so that a later finish step cannot show this frame again.
                    randomFacePath = "";
                } else {

                    if (emojiId != 23) {
                        hideEmoji();
                    }

                }
            }
        }

    }

    public final void initView(Context context) {
        // Inflated without a parent, so the XML root's layout params are dropped; explicit
        // centered MATCH_PARENT params are given when the view is added.
        View rootView = LayoutInflater.from(context).inflate(R.layout.emoji_layout, null);
        emojiImage = rootView.findViewById(R.id.emoji_image);
        dragonBallLayout = rootView.findViewById(R.id.rlt_dragonball_num);
        dragonBallOne = rootView.findViewById(R.id.iv_dragonball_one);
        dragonBallTwo = rootView.findViewById(R.id.iv_dragonball_two);
        dragonBallThree = rootView.findViewById(R.id.iv_dragonball_three);
        svgaImage = rootView.findViewById(R.id.emoji_svga);
        randomNumbersImage = rootView.findViewById(R.id.iv_emoji_random_numbers);
        randomNumbersView = rootView.findViewById(R.id.micRandomNumbersView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(rootView, params);
    }

    /**
     * 停止表情播放
     */
    public void stop() {
        // The frame bitmaps get recycled, so the animation is dropped and must never be drawn
        // again.
        if (frameAnimation != null) {
            recycleFrames(frameAnimation);
            frameAnimation = null;
        }

        // Cancels the dragon-ball, hide and onFinishRunnable callbacks, then hides the result
        // layer, the dragon ball row and the overlay.
        handler.removeCallbacks(dragonBallStepRunnable);
        handler.removeCallbacks(dragonBallStepRunnableAlt);
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(onFinishRunnable);
        emojiImage.setVisibility(View.GONE);
        dragonBallLayout.setVisibility(View.GONE);
        setVisibility(GONE);
    }

    /**
     * Stops the animation, recycles the bitmap behind each bitmap frame and detaches callbacks
     * from every frame and from the drawable, so none of them keeps a reference back to a view.
     */
    public final void recycleFrames(AnimationDrawable anim) {
        if (anim != null) {
            anim.stop();
            for (int i = 0; i < anim.getNumberOfFrames(); i++) {
                Drawable frame = anim.getFrame(i);
                if (frame instanceof BitmapDrawable) {
                    ((BitmapDrawable) frame).getBitmap().recycle();
                }
                frame.setCallback(null);
            }
            anim.setCallback(null);
        }
    }

    //重置动画视图和表情
    public final void hideEmoji() {
        // Resets the result and number layers and clears micFaceMessage before hiding the overlay;
        // svgaImage is cleared by the finish runnables, not here.
        emojiImage.setImageDrawable(null);
        emojiImage.setVisibility(View.GONE);
        randomNumbersImage.setImageDrawable(null);
        randomNumbersImage.setVisibility(INVISIBLE);
        randomNumbersView.setVisibility(INVISIBLE);
        micFaceMessage = null;
        setVisibility(GONE);
    }

}
