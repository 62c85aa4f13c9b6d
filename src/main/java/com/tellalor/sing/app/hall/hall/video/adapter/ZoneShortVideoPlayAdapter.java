/*
 * Binds a user's zone page of short videos, where every row shows the same owner's name, avatar
 * and online state beside each video's cover, description and audit label. The list comes in
 * through the constructor, while the owner arrives separately through setZoneInfo, which rebinds
 * every row so they pick it up. bindItem fills each row from its item and the owner, and detaching
 * a row releases its video view.
 */
package com.tellalor.sing.app.hall.hall.video.adapter;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.IUserProfile;

import com.bumptech.glide.Glide;
import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem;
import com.tellalor.sing.app.hall.hall.video.view.ReadMoreOption;
import com.tellalor.sing.app.hall.hall.video.view.TXVideoBaseView;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.log.Logger;

import com.tellalor.sing.util.StringUtils;

public class ZoneShortVideoPlayAdapter extends AbsPlayerRecyclerViewAdapter<ShortVideoInfoItem, ZoneShortVideoPlayAdapter.VideoViewHolder> {

    public IUserProfile owner;

    public ReadMoreOption readMoreOption;

    public ZoneShortVideoPlayAdapter(List<ShortVideoInfoItem> items) {
        super(items);
        // Built once with the application context and shared by every row.
        readMoreOption = new ReadMoreOption.Builder(BaseApplication.getApplication())
                .textLength(2)
                .build();
    }

    @Override
    public void bindItem(ZoneShortVideoPlayAdapter.VideoViewHolder holder, ShortVideoInfoItem model, int position) {
        // w, h and the ratio feed only the log line; for example, a height of 1280 on a 2560 px
        // screen gives 0.5.
        int w, h;
        w = model.getVideoModel().width;
        h = model.getVideoModel().height;
        float mobileRatio = h * 1.0f / DensityUtil.getScreenHeight();
        Logger.info("ZoneShortVideoPlayAdapter", "视频宽:" + w + ",高:" + h + ",全屏显示:" + model.getVideoModel().isFullScreen() + ", 高/屏幕高:" + mobileRatio);

        // Replaces the WRAP_CONTENT height set at creation so each row fills the list.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;//动态控制宽高
        if (model.getVideoModel().coverPath != null) {
            // Full-screen videos crop the cover to fill the view; others fit the whole cover
            // inside it.
            if (model.getVideoModel().isFullScreen()) {
                Glide.with(context)
                        .load(model.getVideoModel().coverPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(holder.coverImage);
            } else {
                Glide.with(context)
                        .load(model.getVideoModel().coverPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .into(holder.coverImage);
            }
        } else {
            // With no cover, any pending load is cancelled and the image cleared, so the holder
            // doesn't keep showing an earlier cover.
            Glide.with(context).clear(holder.coverImage);
            holder.coverImage.setImageDrawable(null);
        }

        // Text is kept to one line. Non-empty text is handed to readMoreOption, and null or empty
        // text is set as it is.
        holder.videoDescText.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        if (!StringUtils.isEmpty(model.getVideoModel().cutPath)) {
            readMoreOption.addReadMoreTo(holder.videoDescText, model.getVideoModel().cutPath);
        } else {
            holder.videoDescText.setText(model.getVideoModel().cutPath);
        }

        // Shows the audit label only when the status code equals the string "3"; any other code,
        // null included, hides it.
        if (String.valueOf(3).equals(model.getVodApproveStatCode())) {
            holder.auditStatusText.setVisibility(View.VISIBLE);
        } else {
            holder.auditStatusText.setVisibility(View.GONE);
        }

        // With no owner yet, the name, avatar and online views keep what they held, and
        // setZoneInfo rebinds once an owner arrives.
        if (owner != null) {
            holder.userNameText.setText(owner.getName());
            holder.onlineStatusView.setVisibility(owner.isOnline() ? View.VISIBLE : View.GONE);
            GlideLoader.loadCircleAvatar(holder.avatarImage, JMPathData.getHeadImgUrl(owner.getIcon()));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Logger.info("ZoneShortVideoPlayAdapter", "onViewDetachedFromWindow");
        // Releases the row's player when it leaves the window; the view is found by id on the row.
        TXVideoBaseView tXVideoBaseView = (TXVideoBaseView) holder.rootView.findViewById(R.id.baseItemView);
        tXVideoBaseView.release();
    }

    /**
     * Caches this layout's views once per holder; it has no animation view or action controls.
     */
    public class VideoViewHolder extends AbsViewHolder {
        public View rootView;
        public ImageView coverImage;
        public TXCloudVideoView videoView;
        public ImageView avatarImage;
        public TextView userNameText;
        public TextView videoDescText;
        public TextView auditStatusText;
        public View onlineStatusView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            coverImage = itemView.findViewById(R.id.iv_cover);
            avatarImage = itemView.findViewById(R.id.avatarIV);
            userNameText = itemView.findViewById(R.id.userNameTV);
            videoView = itemView.findViewById(R.id.tcv_video_view);
            videoDescText = itemView.findViewById(R.id.videoDescTV);
            auditStatusText = itemView.findViewById(R.id.videoAuditStatusTV);
            onlineStatusView = itemView.findViewById(R.id.onlineStatusView);
        }
    }

    @Override
    public VideoViewHolder createViewHolder(ViewGroup parent) {
        // Uses a separate layout from the other two adapters.
        return new VideoViewHolder(inflateItem(R.layout.player_item_short_video_play2, parent));
    }

    /**
     * Null is stored but triggers no refresh, so rows keep the previous owner until they are bound
     * again. The rows are bound again in place (a change with a payload): detached, the page on
     * screen would release its player.
     */
    public void setZoneInfo(IUserProfile uinfo) {
        owner = uinfo;
        if (owner != null) {
            // Covers rows 0 to count-1, so with no items nothing is notified. The owner goes in as
            // payload, and since the base onBindViewHolder ignores payloads, each row runs the
            // full bindItem.
            notifyItemRangeChanged(0, getItemCount(), owner);
        }
    }

}
