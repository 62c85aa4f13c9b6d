/*
 * Renders an image chat message into a recycled chat row and builds the image views it needs.
 * showMessage parses the message's custom JSON, then chooses how to fill the side-specific image
 * container based on send status. The image comes from a local file, a cached thumbnail, or an SDK
 * download whose result is posted to the main thread through ImageThumbRunnable. The nickname for
 * incoming messages is drawn last, with gradient colours when a matching privilege entry exists.
 * The static accessors expose the wrapped message, adapter, handler, thumbnail id and size limits.
 */
package com.tellalor.sing.app.im.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.ClassPath;
import com.renvovia.app.BaseApplication;
import com.tellalor.sdk.im.WhaleImSdk;
import com.tellalor.sdk.im.interfaces.beans.IMImageElement;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.app.hall.hall.viewpool.widget.JXRoundImageView;
import com.tellalor.sing.app.im.bean.TIMCloudCustomData;
import com.tellalor.sing.app.widgets.recyclerview.base.RcvMultipleBaseAdapter;
import com.tellalor.sing.service.im.bean.JMChatAdapterViewHolder;
import com.tellalor.sing.service.im.bean.JMImConstant;
import com.tellalor.sing.service.im.bean.JMTMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.ClickLimiter;
import com.tellalor.sing.util.JsonUtils;
import com.tellalor.sing.util.TextUtil;
import com.tellalor.sing.widget.privilege.LinearGradientFontSpanKt;
import com.dravivo.common.R;

import java.io.File;
import java.lang.ref.WeakReference;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import callback.NoProgressCallback;

import pb.nano.JmUserExt;

import app.display2.DensityUtil;
import app.log.Logger;
import app.report.ErrorReporter;
import app.service.ServiceLocator;

public class ImageMessage extends JMTMessage {
    //图片限制最大高度
    public static final int MAX_HEIGHT = DensityUtil.dp2px(147);
    //图片限制最大宽度
    public static int THUMB_WIDTH = DensityUtil.dp2px(109);
    public static int CORNER_RADIUS = 10;
    /**
     * Remote thumbnail URL from the last successful status-2 bind; the download callback reads it
     * to build the cache path.
     */
    public String thumbUuid = "";
    /**
     * Bound to the main looper so posted ImageThumbRunnables touch the views on the UI thread,
     * whichever thread the download callback uses.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ClickLimiter helper = new ClickLimiter();

    public ImageMessage(IMMessage element) {
        message = element;
    }

    public ImageMessage(String path, boolean isOld) {
        message = IMMessage.createImage(path);
    }

    /**
     * The parse result is reset first, so a recycled row never keeps a previous message's custom
     * data. Type 3 is treated as an image element, matching MessageFactory. The status switch
     * follows the log texts: 1 is sending, 2 is sent, 3 is failed.
     */
    @Override
    public void showMessage(JMChatAdapterViewHolder holder,
                            final Context context) {
        try {
            Logger.debug("ImageMessage", "message.getCloudCustomData():" + message.getCustomData());
            // Cleared before parsing, so a parse failure leaves it null and later checks fall back
            // to a customType of -1 and a plain nickname.
            mTimCloudCustomData = null;
            if (!TextUtils.isEmpty(message.getCustomData())) {
                try {
                    mTimCloudCustomData = JsonUtils.fromJson(message.getCustomData(), TIMCloudCustomData.class);
                } catch (Exception e) {
                    Logger.error("ImageMessage", e.getMessage());
                }
            }

            if (message.getElement().getType() == 3) {
                IMImageElement img = (IMImageElement) message.getElement();
                if (img == null)
                    return;

                // For incoming messages, a view button left in a recycled container is hidden
                // before the status-specific rendering runs.
                if (!isSelf()) {
                    View viewImageBtnIV = getImgContainer(holder).findViewById(R.id.viewImageBtnIV);
                    if (viewImageBtnIV != null) {
                        viewImageBtnIV.setVisibility(View.INVISIBLE);
                    }
                }

                switch (message.getMsgStatus()) {
                    // No break here: a failed send is rendered exactly like a sending one, showing
                    // the local file the user picked.
                    case 3:
                        Logger.info("WOOHOO_IM", "send message fail");
                    case 1:
                        clearView(holder);
                        showStatus(holder);
                        showImgLayout(holder);

                        Logger.info("WOOHOO_IM", "message.status() = Sending");

                        // Only a local path is shown while sending or failed; with an empty path
                        // the container gets no image and no click handler.
                        if (TextUtil.isNotEmpty(img.getPath())) {
                            ImageView imageView = generateImageViewForPath(context, img.getPath(), holder);
                            getImgContainer(holder).addView(imageView, 0);
                            getImgContainer(holder).setVisibility(View.VISIBLE);
                            getImgContainer(holder).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The simple class name of the hosting context is compared to
                                    // the two call-screen names, so the viewer knows it is opening
                                    // over a call.
                                    boolean isCallPage = false;
                                    if (context.getClass().getSimpleName().equals(JMImConstant.VIDEO_CALL_ACTIVITY_NAME)
                                            || context.getClass().getSimpleName().equals(JMImConstant.AUDIO_CALL_ACTIVITY_NAME)) {
                                        isCallPage = true;
                                    }
                                    ChatMediaHelper.look(message, (RcvMultipleBaseAdapter) mMessageAdpater, isCallPage);
                                }
                            });
                        }
                        break;
                    case 2:
                        clearView(holder);
                        showStatus(holder);
                        showImgLayout(holder);
                        // Added after clearView and showImgLayout, so the button is added into the
                        // cleared container and sits above the image inserted at index 0 below.
                        showBlurButton(holder);
                        getImgContainer(holder).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boolean isCallPage = false;
                                if (context.getClass().getSimpleName().equals(JMImConstant.VIDEO_CALL_ACTIVITY_NAME)
                                        || context.getClass().getSimpleName().equals(JMImConstant.AUDIO_CALL_ACTIVITY_NAME)) {
                                    isCallPage = true;
                                }
                                ChatMediaHelper.look(message, (RcvMultipleBaseAdapter) mMessageAdpater, isCallPage);
                            }
                        });

                        // Without a thumbnail there is nothing to load or download; the container
                        // keeps only the click handler.
                        if (img.getThumbImage() == null) {
                            break;
                        }

                        Logger.info("ImageMessage", "WOOHOO_IM---ImageMessage 缩略图");
                        thumbUuid = img.getThumbImage().getUrl();
                        String path = img.getPath();
                        // Cache layout is IM_PATH/<message display text>/<thumbnail URL>;
                        // ImageThumbRunnable rebuilds the same path from the same two values.
                        String imageCachePath = ClassPath.IM_PATH + File.separator + message.getDisplayText() + File.separator + thumbUuid;
                        File imageCacheFile = new File(imageCachePath);
                        // Checked in order: an existing local original, then an already-downloaded
                        // thumbnail, and only then a network download.
                        if (TextUtil.isNotEmpty(path) && new File(path).exists()) {
                            // path存在本机，说明是自己发送的,显示发送的原图片
                            Logger.info("ImageMessage", "WOOHOO_IM---ImageMessage缩略图--是自己发送的..path存在本机");
                            ImageView imageView = generateImageViewForPath(context, img.getPath(), holder);
                            getImgContainer(holder).addView(imageView, 0);

                        } else if (imageCacheFile.exists()) {
                            Logger.info("ImageMessage", "WOOHOO_IM---ImageMessage缩略图--缓存已经下载完成了");
                            // 缓存已经下载完成了，直接显示
                            showThumb(context, holder, imageCacheFile);
                        } else {
                            // 去下载缩略图
                            final ImageView imageView = generateImageView(context);
                            getImgContainer(holder).addView(imageView, 0);
                            getImgContainer(holder).setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.drawable.default_loadfail);

                            WhaleImSdk.getImService().downloadImage(message, 0)
                                    .setCallback(new NoProgressCallback<String>() {
                                        @Override
                                        public void onError(int errorCode, String errorMsg) {
                                            // customType is passed through to the runnable. It is
                                            // -1 when the custom data was missing or failed to
                                            // parse.
                                            int customType = mTimCloudCustomData != null ? mTimCloudCustomData.getCustom_type() : -1;
                                            Logger.error("ImageMessage", "WOOHOO_IM---下载图片缩略图失败，getImage failed. code: " + errorCode + " errMsg: " + errorMsg);
                                            // An empty thumbUuid makes the runnable show the
                                            // load-failure drawable instead of reading the cache.
                                            ImageThumbRunnable runnable = new ImageThumbRunnable(imageView, "", getThumbMessage(ImageMessage.this).getDisplayText(), customType);
                                            mainHandler.post(runnable);
                                        }

                                        @Override
                                        public void onSuccess(String msg) {
                                            Logger.info("ImageMessage", "WOOHOO_IM---下载图片缩略图成功。");
                                            int customType = mTimCloudCustomData != null ? mTimCloudCustomData.getCustom_type() : -1;
                                            // Passing thumbUuid and the display text lets the
                                            // runnable rebuild the cache path that the download
                                            // wrote to.
                                            ImageThumbRunnable runnable = new ImageThumbRunnable(imageView, thumbUuid, getRetryMessage(ImageMessage.this).getDisplayText(), customType);
                                            mainHandler.post(runnable);
                                        }

                                    });
                        }
                        break;
                }
                // Runs for every image status: the send-status layout always gets a 10dp right
                // margin.
                ViewGroup.MarginLayoutParams viewGroupLayoutParams = (ViewGroup.MarginLayoutParams) holder.sendLayout.getLayoutParams();
                viewGroupLayoutParams.rightMargin = DensityUtil.dp2px(10);
                holder.sendLayout.setLayoutParams(viewGroupLayoutParams);
            }
        } catch (Exception e) {
            // Rendering errors are reported but not rethrown, so the nickname code below still
            // runs for the row.
            e.printStackTrace();
            ErrorReporter.report(e, e.getMessage() == null ? "have Exception " : e.getMessage());
        }
        if (!isSelf()) {
            if (holder.leftNickNameTV != null) {
                holder.leftNickNameTV.setVisibility(View.VISIBLE);
                // Falls back to the summary text when the extra info holds no nickname.
                String nickName = message.getExtraInfo();
                if (TextUtils.isEmpty(nickName)) {
                    nickName = message.getSummaryText();
                }
                if (mTimCloudCustomData != null
                        && mTimCloudCustomData.getUserPrivilegeConfID() != null
                        && mTimCloudCustomData.getUserPrivilegeConfID().length > 0) {
                    JmUserExt.PrivilegeConf[] mPrivilegeConf = null;
                    JmUserExt.GetPrivilegeConfRes privilegeConfRes = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getPrivilegeConfRes();
                    if (privilegeConfRes != null) {
                        mPrivilegeConf = privilegeConfRes.privilegeConf;
                    }
                    JmUserExt.PrivilegeConf m20PrivilegeConf = null;
                    if (mPrivilegeConf != null && mPrivilegeConf.length > 0) {
                        // The inner break ends only the inner scan. A later matching ID overwrites
                        // an earlier one: with IDs [5, 9], both matching type "20", the entry for
                        // 9 is used.
                        for (int userPrivilegeConfID : mTimCloudCustomData.getUserPrivilegeConfID()) {
                            for (JmUserExt.PrivilegeConf privilegeConf : mPrivilegeConf) {
                                if ("20".equals(privilegeConf.privilegeTypeCode)
                                        && privilegeConf.userPrivilegeConfId == userPrivilegeConfID) {
                                    m20PrivilegeConf = privilegeConf;
                                    break;
                                }
                            }
                        }
                    }
                    // The plain name is set before the colours are parsed, so a bad colour string,
                    // caught below, still leaves a readable nickname.
                    holder.leftNickNameTV.setText(nickName);
                    if (m20PrivilegeConf != null) {
                        try {
                            String[] colorStrings = m20PrivilegeConf.nicknameColors;
                            if (colorStrings != null && colorStrings.length > 0) {
                                int[] mColors = new int[colorStrings.length];
                                for (int i = 0; i < colorStrings.length; i++) {
                                    // Accepts colours with or without a leading '#': "FF0000"
                                    // becomes "#FF0000" before Color.parseColor.
                                    if (colorStrings[i].trim().startsWith("#")) {
                                        mColors[i] = Color.parseColor(colorStrings[i].trim());
                                    } else {
                                        mColors[i] = Color.parseColor("#" + colorStrings[i].trim());
                                    }
                                }
                                // Each configured colour becomes one stop of the gradient span
                                // applied to the nickname.
                                LinearGradientFontSpanKt.setColorfulName(holder.leftNickNameTV, mColors, nickName,-1);
                            }
                        } catch (Exception e) {
                            Logger.error("ImageMessage", e.getMessage());
                        }
                    }
                } else {
                    holder.leftNickNameTV.setText(nickName);
                }
            }
        }
        setupImFeeTips4Sender(holder);
    }

    /**
     * Builds a standard image view and loads the given file into it. The holder argument is not
     * read.
     */
    public final ImageView generateImageViewForPath(final Context context,
                                                    final String path,
                                                    JMChatAdapterViewHolder holder) {
        ImageView imageView = generateImageView(context);
        File cache = new File(path);
        loadRoundImg(context, imageView, cache);
        return imageView;
    }

    /**
     * With adjustViewBounds, the height follows the image's aspect ratio at the fixed width,
     * within the min and max heights. For example, a 1:2 portrait image would need 218dp at 109dp
     * wide, so it is capped at 147dp.
     */
    public final ImageView generateImageView(final Context context) {
        JXRoundImageView imageView = new JXRoundImageView(context);
        // Rounded corners come from JXRoundImageView's border radius (10dp), not from a Glide
        // transformation.
        imageView.setBorderRadius(DensityUtil.dp2px(10));
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(THUMB_WIDTH, FrameLayout.LayoutParams.WRAP_CONTENT);
        imageView.setAdjustViewBounds(true);
        imageView.setMinimumHeight(THUMB_WIDTH);
        imageView.setMaxHeight(MAX_HEIGHT);
        imageView.setLayoutParams(p);
        return imageView;
    }

    /**
     * Adds a fresh view at index 0, so it sits under any overlay already in the container, then
     * loads the cached thumbnail file. Failures are only logged.
     */
    public final void showThumb(final Context context,
                                JMChatAdapterViewHolder holder,
                                File imageCacheFile) {
        if (context == null) return;
        try {
            ImageView imageView = generateImageView(context);
            getImgContainer(holder).addView(imageView, 0);
            getImgContainer(holder).setVisibility(View.VISIBLE);
            loadRoundImg(context, imageView, imageCacheFile);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormatted("WOOHOO_IM", "ImageMessage showThumb has exception: %s", e.getMessage());
        }
    }

    /**
     * Aligns the bitmap toward the bubble's side: FIT_END for the user's own messages and
     * FIT_START for others. Glide then loads the file, showing default_loadfail on failure.
     */
    public final void loadRoundImg(Context context, ImageView imageView, File file) {
        if (isSelf()) {
            RoundedCornersTransformation.CornerType type = RoundedCornersTransformation.CornerType.TOP_LEFT;
            RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT;
            imageView.setScaleType(ImageView.ScaleType.FIT_END);
        } else {
            RoundedCornersTransformation.CornerType type = RoundedCornersTransformation.CornerType.TOP_RIGHT;
            RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT;
            imageView.setScaleType(ImageView.ScaleType.FIT_START);

        }
        GlideLoader.loadImage(imageView, file, R.drawable.default_loadfail);

    }

    /**
     * Both image containers and both text bubbles are toggled together; getImgContainer decides
     * which image container receives content.
     */
    public final void showImgLayout(JMChatAdapterViewHolder holder) {
        holder.leftImgMessage.setVisibility(View.VISIBLE);
        holder.rightImgMessage.setVisibility(View.VISIBLE);
        holder.rightMessage.setVisibility(View.GONE);
        holder.leftMessage.setVisibility(View.GONE);
    }

    /**
     * Own messages use the right-hand container and others the left. Every add and lookup in this
     * class goes through here.
     */
    public final FrameLayout getImgContainer(JMChatAdapterViewHolder holder) {
        return isSelf() ? holder.rightImgMessage : holder.leftImgMessage;
    }

    @Override
    public void save() {
        IMImageElement img = (IMImageElement) message.getElement();
    }

    @Override
    public String getSummary() {
        // A revoke summary, when present, replaces the picture label.
        String summary = getRevokeSummary();
        if (summary != null) {
            return summary;
        }
        return BaseApplication.getApplication().getString(R.string.IM_ChatList_Picture);
    }

    @Override
    public void showStatus(JMChatAdapterViewHolder holder) {
        int status;
        // isOld chooses between the stored status and the SDK message status. Both use the same 1,
        // 2 and 3 codes handled below.
        if (isOld) {
            status = getStatus();
        } else {
            status = message.getMsgStatus();
        }
        switch (status) {
            // Failed shows the error icon and hides the left panel.
            case 3:
                holder.error.setVisibility(View.VISIBLE);
                holder.imageSending.setVisibility(View.GONE);
                holder.leftPanel.setVisibility(View.GONE);
                break;
            case 2:
                holder.error.setVisibility(View.GONE);
                holder.imageSending.setVisibility(View.GONE);
                holder.errorMsg.setVisibility(View.GONE);
                break;
            // Sending shows the progress indicator and hides both error views.
            case 1:
                holder.error.setVisibility(View.GONE);
                holder.errorMsg.setVisibility(View.GONE);
                holder.imageSending.setVisibility(View.VISIBLE);
                break;
        }
        showErrorDesc(holder);
    }

    /**
     * Only incoming messages get the overlay. Since isBlurred returns false, the branch taken
     * hides any existing view button in the container.
     */
    public final void showBlurButton(JMChatAdapterViewHolder holder) {
        try {
            if (isSelf()) return;

            FrameLayout rootContainer = getImgContainer(holder);
            boolean isShowBlurBtn = isBlurred();

            if (isShowBlurBtn) {
                ImageView imageView = new ImageView(rootContainer.getContext());
                // The view is added before its params are read: addView assigns FrameLayout
                // default params, which makes the cast below valid.
                rootContainer.addView(imageView);

                imageView.setId(R.id.viewImageBtnIV);
                imageView.setImageResource(R.mipmap.ic_view_pic_video);

                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
                float width = 35;
                // The overlay is a 35dp square centred over the image.
                lp.width = DensityUtil.dp2px(width);
                lp.height = DensityUtil.dp2px(width);
                lp.gravity = Gravity.CENTER;
                imageView.setLayoutParams(lp);
            } else {
                View viewImageBtnIV = rootContainer.findViewById(R.id.viewImageBtnIV);
                if (viewImageBtnIV != null) {
                    viewImageBtnIV.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            Logger.error("ImageMessage", e.getMessage());
        }
    }

    public final boolean isBlurred() {
        return false;
    }


    /**
     * Applies a thumbnail download result on the main thread. It holds the view only weakly, so a
     * queued result never keeps a discarded row or Activity alive.
     */
    public static class ImageThumbRunnable implements Runnable {

        public WeakReference<ImageView> viewRef;

        public String thumbUuid;

        public String conversationId;

        public int customType;

        public ImageThumbRunnable(ImageView imageView, String thumbUuid, String conversationId, int customType) {
            this.viewRef = new WeakReference<>(imageView);
            this.thumbUuid = thumbUuid;
            this.conversationId = conversationId;
            this.customType = customType;
        }

        @Override
        public void run() {
            // The view may have been collected since the download started; in that case there is
            // nothing to update.
            ImageView view = viewRef.get();
            if (view == null) {
                return;
            }

            // Skips views not hosted directly by an Activity, and views whose Activity is
            // finishing, so no load starts for a screen being torn down.
            if (view.getContext() == null || !(view.getContext() instanceof Activity)) {
                return;
            }

            if (((Activity) view.getContext()).isFinishing()) {
                return;
            }

            if (TextUtil.isEmpty(thumbUuid)) {
                Logger.debug("ImageMessage", "thumbUuid为空, 加载默认失败图片");
                view.setImageResource(R.drawable.default_loadfail);
            } else {
                // Same layout as the cache path in showMessage: IM_PATH/<display text>/<thumbnail
                // URL>.
                String imageCachePath = ClassPath.IM_PATH + File.separator + conversationId + File.separator + thumbUuid;
                Logger.debug("ImageMessage", "imageCachePath=" + imageCachePath);
                File imageCacheFile = new File(imageCachePath);
                Logger.debug("ImageMessage", "imageCacheFile是否存在:" + imageCacheFile.exists());
                // Passes the fixed width and max height as the target size, so the decoded bitmap
                // fits the bubble's bounds.
                GlideLoader.loadImage(view, imageCacheFile, R.drawable.default_loadfail, getThumbWidth(), getThumbMaxHeight());
            }
        }
    }

    public static IMMessage getSendingMessage(ImageMessage imageMessage) {
        return imageMessage.message;
    }

    public static RecyclerView.Adapter getSendingAdapter(ImageMessage imageMessage) {
        return imageMessage.mMessageAdpater;
    }

    public static IMMessage getClickMessage(ImageMessage imageMessage) {
        return imageMessage.message;
    }

    public static RecyclerView.Adapter getClickAdapter(ImageMessage imageMessage) {
        return imageMessage.mMessageAdpater;
    }

    public static String getThumbUuid(ImageMessage imageMessage) {
        return imageMessage.thumbUuid;
    }

    public static IMMessage getRetryMessage(ImageMessage imageMessage) {
        return imageMessage.message;
    }

    public static Handler getMainHandler(ImageMessage imageMessage) {
        return imageMessage.mainHandler;
    }

    public static IMMessage getThumbMessage(ImageMessage imageMessage) {
        return imageMessage.message;
    }

    public static int getThumbWidth() {
        return THUMB_WIDTH;
    }

    public static int getThumbMaxHeight() {
        return MAX_HEIGHT;
    }
}
