/*
 * Binds short-video pages that show only a cover image and a looping SVGA animation, using the
 * same item layout as the home feed. bindItem loads the cover, cropped to fill, when the model has
 * one, and starts the animation. Detaching a row releases its video view. There is no attach
 * handler, so only a bind starts the animation.
 */
package com.tellalor.sing.app.hall.hall.video.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tellalor.sing.app.hall.hall.video.entity.VideoModel;
import com.tellalor.sing.app.hall.hall.video.view.TXVideoBaseView;
import com.dravivo.common.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.log.Logger;

public class ShortVideoPlayAdapter extends AbsPlayerRecyclerViewAdapter<VideoModel, ShortVideoPlayAdapter.VideoViewHolder> {
    /**
     * Starts with no list; the caller assigns items before anything is shown.
     */
    protected ShortVideoPlayAdapter() {
        super(null);
    }

    @Override
    public void bindItem(ShortVideoPlayAdapter.VideoViewHolder holder, VideoModel model, int position) {
        // Replaces the WRAP_CONTENT height set at creation so each row fills the list.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;//动态控制宽高

        // A null model or cover path skips loading, leaving whatever the view already shows.
        if (model != null && model.coverPath != null) {
            Glide.with(context)
                    .load(model.coverPath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.coverImage);
        }
        loadAnimation(holder.svgaImage);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Logger.info("ShortVideoPlayAdapter", "onViewDetachedFromWindow");

        TXVideoBaseView tXVideoBaseView = (TXVideoBaseView) holder.rootView.findViewById(R.id.baseItemView);
        // Only the player is released here; the animation view is left as it is.
        tXVideoBaseView.release();
    }

    /**
     * Decodes the asset on the shared parser. On completion the view gets the result and plays
     * from frame 0, while a failure only logs.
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

    /**
     * Caches the cover, video and animation views once per holder for reuse on each bind.
     */
    public class VideoViewHolder extends AbsViewHolder {
        public View rootView;
        public ImageView coverImage;
        public TXCloudVideoView videoView;
        public SVGAImageView svgaImage;

        public VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            coverImage = itemView.findViewById(R.id.iv_cover);
            svgaImage = itemView.findViewById(R.id.svgaImageView);
            videoView = itemView.findViewById(R.id.tcv_video_view);
        }
    }

    @Override
    public VideoViewHolder createViewHolder(ViewGroup parent) {
        return new VideoViewHolder(inflateItem(R.layout.player_item_short_video_play, parent));
    }

}
