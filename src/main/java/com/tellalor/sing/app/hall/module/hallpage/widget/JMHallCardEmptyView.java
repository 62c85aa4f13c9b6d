/*
 * Overlay for a hall card that switches between the card's content and an empty-state image. bind
 * stores the module bean and the card's view holder, then updateEmptyState picks which layout
 * shows. The holder's contentLayout belongs to the card, not to this view.
 */
package com.tellalor.sing.app.hall.module.hallpage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.Target;
import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import config.HallPageHostConfig;

import image.callback.BitmapCallback;

public class JMHallCardEmptyView extends RelativeLayout {

    public ImageView imageView;
    public RelativeLayout emptyLayout;
    public JMHallModBean modBean;
    /**
     * Owner of contentLayout, whose visibility this view toggles; set only by bind.
     */
    public JMBaseHallCardFactory.HallCardAbstractViewHolder viewHolder;

    public JMHallCardEmptyView(Context context) {
        this(context, null);
    }

    public JMHallCardEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMHallCardEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public JMHallModBean getHallModBean() {
        return modBean;
    }

    /**
     * Requires bind to have run first, since it reads modBean and viewHolder; a null bean or list
     * throws.
     */
    public void updateEmptyState() {

        if (modBean.getList().size() == 0) {
            // The empty image is fetched at full size from resBaseUrl plus the bean's image path,
            // and the layouts switch at once without waiting for the load.
            GlideLoader.loadOverride(HallPageHostConfig.resBaseUrl + "/" + modBean.getEmptyImg(), Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, new BitmapCallback() {

                @Override
                public void onFinish(Bitmap bitmap) {
                    if (bitmap != null) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // Half the bitmap's pixel size, read as dp: a 300x200 bitmap gives dp(150)
                        // by dp(100). Integer division drops odd pixels, so a width of 301 also
                        // gives 150.
                        layoutParams.width = DensityUtil.dp(bitmap.getWidth() / 2);
                        layoutParams.height = DensityUtil.dp(bitmap.getHeight() / 2);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });

            viewHolder.contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates hall_card_no_data into this view; the image and empty layout must exist in that
     * layout.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.hall_card_no_data, this, true);
        imageView = findViewById(R.id.hall_card_no_data_iv);
        emptyLayout = findViewById(R.id.hall_card_empty_rl);
    }

    public void bind(JMHallModBean bean, JMBaseHallCardFactory.HallCardAbstractViewHolder viewHolder) {
        this.modBean = bean;
        this.viewHolder = viewHolder;
        updateEmptyState();
    }
}
