package com.tellalor.sing.app.im.ui.chat.gatherimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

/**
 * The avatar of a group chat: an ImageView that shows its members' images drawn as one grid (see
 * TeamHeadSynthesizer). Set the group with setImageId, give the images with displayImage and call
 * load on what it returns.
 */
public class SynthesizedImageView extends ImageView {

    private final TeamHeadSynthesizer teamHeadSynthesizer;

    public SynthesizedImageView(Context context) {
        this(context, null);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        teamHeadSynthesizer = new TeamHeadSynthesizer(context, this);
    }

    /** The grid is drawn at the view's size once it is known. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = Math.min(w, h);
        if (side > 0) {
            teamHeadSynthesizer.getMultiImageData().targetImageSize = side;
        }
    }

    /** The group (conversation) this view shows; results of loads for other groups are dropped. */
    public void setImageId(String id) {
        teamHeadSynthesizer.setImageId(id);
    }

    /** Sets the member images (at most nine are used); call load on the result to show them. */
    public TeamHeadSynthesizer displayImage(List<Object> imageUrls) {
        teamHeadSynthesizer.getMultiImageData().setImageUrls(imageUrls);
        return teamHeadSynthesizer;
    }

    public void setDefaultImage(int resId) {
        teamHeadSynthesizer.getMultiImageData().defaultImageResId = resId;
    }

    public void clear() {
        teamHeadSynthesizer.clearImage();
    }
}
