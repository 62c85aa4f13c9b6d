/*
 * Binds home-feed short-video pages. Each row shows a cover image, a looping SVGA animation, the
 * poster's name, avatar, online state and a description, plus follow, chat and more controls.
 * bindItem fills the views and tags the clickable ones with the row's item, and the adapter itself
 * handles their clicks, routing them by view id to the VideoActionListener. Window attach restarts
 * the animation, and detach releases the row's video view and stops and clears the animation. The
 * items list, readMoreOption and listener are public fields the caller assigns, since the
 * constructor passes no list.
 */
package com.tellalor.sing.app.hall.hall.video.adapter;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dalsarel.image.glide.GlideLoader;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tellalor.sing.app.hall.hall.video.entity.HomeShortVideoInfoItem;
import com.tellalor.sing.app.hall.hall.video.view.ReadMoreOption;
import com.tellalor.sing.app.hall.hall.video.view.TXVideoBaseView;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.log.Logger;

import app.service.ServiceLocator;

import com.tellalor.sing.util.StringUtils;

public class HomeShortVideoPlayAdapter extends AbsPlayerRecyclerViewAdapter<HomeShortVideoInfoItem, HomeShortVideoPlayAdapter.VideoViewHolder> implements View.OnClickListener {

    public ReadMoreOption readMoreOption;

    public VideoActionListener listener;

    /**
     * Starts with no list, so getItemCount is zero until the caller assigns items and notifies the
     * adapter.
     */
    protected HomeShortVideoPlayAdapter() {
        super(null);
    }

    @Override
    public void bindItem(HomeShortVideoPlayAdapter.VideoViewHolder holder, HomeShortVideoInfoItem model, int position) {
        // Replaces the WRAP_CONTENT height set at creation so each row fills the list's height,
        // one video per screen.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;//动态控制宽高

        if (model != null && model.getVideoModel().coverPath != null) {
            int w, h;
            w = model.getVideoModel().width;
            h = model.getVideoModel().height;
            // Used only in the log line; for example, a 1920 px tall video on a 2400 px screen
            // gives 0.8.
            float mobileRatio = h * 1.0f / DensityUtil.getScreenHeight();
            Logger.info("ShortVideoPlayAdapter", "视频宽:" + w + ",高:" + h + ",全屏显示:" + model.getVideoModel().isFullScreen() + ", 高/屏幕高:" + mobileRatio);

            // Both branches load the same cover; only the call after h(DiskCacheStrategy.ALL) differs, d() for
            // full-screen videos and l() otherwise.
            if (model.getVideoModel().isFullScreen()) {
                // Full-screen videos crop the cover to fill the view.
                Glide.with(context)
                        .load(model.getVideoModel().coverPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(holder.coverImage);
            } else {
                // Other videos scale the cover to fit inside the view, so the whole frame stays
                // visible.
                Glide.with(context)
                        .load(model.getVideoModel().coverPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .into(holder.coverImage);
            }
        }
        // Runs on every bind, whether or not a cover was loaded.
        loadAnimation(holder.svgaImage);

        //是否是我，不是我的时候，才展示关注按钮，聊天按钮
        long userId = model.getPlayerInfo().player.id;
        // Compares the row's player id with the signed-in user's id from the user service.
        boolean isMySelf = (userId == ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId());
        // Follow shows only for another user with a room id above zero; a roomId of 0 or the
        // user's own row hides it.
        holder.followContainer.setVisibility(model.getPlayerInfo().roomId <= 0 || isMySelf ? View.GONE : View.VISIBLE);
        holder.onlineStatusView.setVisibility(model.getPlayerInfo().player.isOnline ? View.VISIBLE : View.GONE);
        holder.userNameText.setText(model.getPlayerInfo().player.nickname);
        holder.videoDescText.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        // Non-empty text goes through readMoreOption, which must be assigned before such a row is
        // bound.
        if (!StringUtils.isEmpty(model.getVideoModel().cutPath)) {
            readMoreOption.addReadMoreTo(holder.videoDescText, model.getVideoModel().cutPath);
        } else {
            // Null or empty text is set as it is, clearing any text from an earlier bind.
            holder.videoDescText.setText(model.getVideoModel().cutPath);
        }
        GlideLoader.loadCircleAvatar(holder.avatarImage, JMPathData.getHeadImgUrl(model.getPlayerInfo().player.icon));
        // INVISIBLE rather than GONE keeps the space these controls take up, so the row layout
        // doesn't shift on the user's own videos.
        holder.chatButton.setVisibility(isMySelf ? View.INVISIBLE : View.VISIBLE);
        holder.moreContainer.setVisibility(isMySelf ? View.INVISIBLE : View.VISIBLE);
        // Each clickable view carries the row's item as its tag, and onClick reads it back, since
        // one listener serves every row.
        holder.followContainer.setTag(model);
        holder.chatButton.setTag(model);
        holder.avatarImage.setTag(model);
        holder.userNameText.setTag(model);
        holder.moreContainer.setTag(model);
        holder.followContainer.setOnClickListener(this);
        holder.chatButton.setOnClickListener(this);
        holder.avatarImage.setOnClickListener(this);
        holder.userNameText.setOnClickListener(this);
        holder.moreContainer.setOnClickListener(this);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.info("ShortVideoPlayAdapter", "onViewAttachedToWindow");
        // Detach cleared the animation, so a visible one is decoded and started again on
        // re-attach.
        if (holder.svgaImage.getVisibility() == View.VISIBLE) {
            loadAnimation(holder.svgaImage);
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Logger.info("ShortVideoPlayAdapter", "onViewDetachedFromWindow");

        // Releases the row's player when its page leaves the window, and stops and clears the
        // animation; onViewAttachedToWindow loads it again.
        TXVideoBaseView tXVideoBaseView = (TXVideoBaseView) holder.rootView.findViewById(R.id.baseItemView);
        SVGAImageView svgaImageView = (SVGAImageView) holder.rootView.findViewById(R.id.svgaImageView);
        tXVideoBaseView.release();
        svgaImageView.stopAnimation();
        svgaImageView.clear();
    }

    /**
     * Decodes the asset through the shared parser. On completion it sets the result on the view
     * and plays from frame 0; a failed decode only logs and leaves the view as it was.
     */
    public final void loadAnimation(SVGAImageView svgaImageView) {
        SVGAParser.Companion.shareParser().decodeFromAssets("audio_live_green.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                svgaImageView.setVideoItem(svgaVideoEntity);
                svgaImageView.stepToFrame(0, true);
            }

            @Override
            public void onError() {
                Logger.error("ShortVideoPlayAdapter", "SVGAImageView play onError");
            }
        }, null);
    }

    @Override
    public void onClick(View v) {
        // Untagged views are ignored; any tag is cast to HomeShortVideoInfoItem.
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        HomeShortVideoInfoItem model = (HomeShortVideoInfoItem) tag;
        // Routes by view id, and both the avatar and the name go to onAvatarClick. Nothing happens
        // while listener is null.
        if (v.getId() == R.id.followContainer) {
            if (listener != null) {
                listener.onFollowClick(model);
            }
        } else if (v.getId() == R.id.chatBtn) {
            if (listener != null) {
                listener.onChatClick(model);
            }
        } else if (v.getId() == R.id.moreContainer) {
            if (listener != null) {
                listener.onMoreClick(model);
            }
        } else if (v.getId() == R.id.avatarIV || v.getId() == R.id.userNameTV) {
            if (listener != null) {
                listener.onAvatarClick(model);
            }
        }

    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; views are looked up once here
     * and reused on each bind.
     */
    public class VideoViewHolder extends AbsViewHolder {
        public View rootView;
        public ImageView coverImage;
        public TXCloudVideoView videoView;
        public SVGAImageView svgaImage;
        public LinearLayout followContainer;
        public ImageView avatarImage;
        public TextView userNameText;
        public TextView chatButton;
        public View moreContainer;
        public TextView videoDescText;
        public View onlineStatusView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            coverImage = itemView.findViewById(R.id.iv_cover);
            svgaImage = itemView.findViewById(R.id.svgaImageView);
            videoView = itemView.findViewById(R.id.tcv_video_view);
            followContainer = itemView.findViewById(R.id.followContainer);
            avatarImage = itemView.findViewById(R.id.avatarIV);
            userNameText = itemView.findViewById(R.id.userNameTV);
            chatButton = itemView.findViewById(R.id.chatBtn);
            moreContainer = itemView.findViewById(R.id.moreContainer);
            videoDescText = itemView.findViewById(R.id.videoDescTV);
            onlineStatusView = itemView.findViewById(R.id.onlineStatusView);
        }
    }

    @Override
    public VideoViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without attaching to the parent; the base class then sets its layout params.
        return new VideoViewHolder(inflateItem(R.layout.player_item_short_video_play, parent));
    }

    /**
     * Callbacks for the four row controls, each given the tapped row's item.
     */
    public interface VideoActionListener {
        void onFollowClick(@NonNull HomeShortVideoInfoItem item);

        void onChatClick(@NonNull HomeShortVideoInfoItem item);

        void onMoreClick(@NonNull HomeShortVideoInfoItem item);

        void onAvatarClick(@NonNull HomeShortVideoInfoItem item);
    }
}
