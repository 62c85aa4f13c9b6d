/*
 * Base layout for a video editing screen: each of the three constructors inflates the same edit
 * layout into this view and caches its title bar and video play area, which subclasses and callers
 * reach through the getters. Subclasses supply the video path, edit listener and config handling
 * required by the abstract methods and the VideoEditSource interface.
 */
package com.tellalor.sing.app.hall.hall.video.editer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tellalor.sing.app.hall.hall.video.cut.VideoPlayLayout;
import com.tellalor.sing.app.hall.hall.video.picker.view.TitleBarLayout;
import com.dravivo.common.R;

import media.videoedit.VideoEditConfig;
import media.videoedit.VideoEditSource;

public abstract class AbsVideoEditUI extends RelativeLayout implements VideoEditSource {

    public TitleBarLayout titleBar;
    public VideoPlayLayout videoPlayLayout;

    public AbsVideoEditUI(Context context) {
        super(context);
        initViews();
    }

    /**
     * Runs inside every constructor, so it is final and no subclass can override it and run before
     * its own fields are set. Inflating with this as root attaches the layout directly to this
     * RelativeLayout, and the two lookups only succeed after that inflate.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.ugckit_video_edit_layout, this);
        titleBar = findViewById(R.id.titleBar_layout);
        videoPlayLayout = findViewById(R.id.video_play_layout);
    }

    public AbsVideoEditUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AbsVideoEditUI(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public abstract void setVideoPath(String path);

    @Override
    public abstract void setOnVideoEditListener(VideoEditListener listener);

    public abstract void setConfig(VideoEditConfig config);

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public VideoPlayLayout getVideoPlayLayout() {
        return videoPlayLayout;
    }
}
