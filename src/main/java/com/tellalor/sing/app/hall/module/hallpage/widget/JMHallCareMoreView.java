/*
 * Label header for a hall card: a title, an optional control icon and a More action that can
 * collapse the card's content. bind stores the module bean and the card's view holder, then
 * refreshView picks the title or simple layout. The icon image loads asynchronously and is applied
 * only if the bean is unchanged. The holder's contentLayout must sit in a LinearLayout, because
 * margins are cast to LinearLayout.LayoutParams.
 */
package com.tellalor.sing.app.hall.module.hallpage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.Target;
import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import config.HallPageHostConfig;

import app.log.Logger;

public class JMHallCareMoreView extends RelativeLayout {

    public RelativeLayout labelLayout;
    public TextView titleView;
    public ImageView iconView;
    public JMHallModBean modBean;
    /**
     * Style id of the card above, set by callers; 1 or 2 shrinks the label's top margin.
     */
    public int previousStyleId;
    public JMBaseHallCardFactory.HallCardAbstractViewHolder viewHolder;
    /**
     * Optional; performMoreClick skips it when null.
     */
    public MoreClickListener moreListener;

    public interface MoreClickListener{
        void onMoreClick(JMHallModBean hallModBean);
    }


    public JMHallCareMoreView(Context context) {
        this(context, null);
    }

    public JMHallCareMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMHallCareMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public JMHallModBean getHallModBean() {
        return modBean;
    }

    public int getPreviousStyleId() {
        return previousStyleId;
    }

    public void setPreviousStyleId(int id) {
        this.previousStyleId = id;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Order matters: showTitleLayout sets visibilities first, then adjustLabelMargin and
     * updateIconState may override them.
     */
    public final void refreshView() {
        if (modBean.needTitleLabel()) {
            showTitleLayout();
            adjustLabelMargin();
            updateIconState();
        } else {
            showSimpleLayout();
        }
    }

    /**
     * Content loses its top margin because the label now provides the spacing.
     */
    public final void adjustLabelMargin() {
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams();
        linearLayoutParams.topMargin = 0;
        viewHolder.contentLayout.setLayoutParams(linearLayoutParams);

        // The label's params are RelativeLayout.LayoutParams. The default top margin is 17dp;
        // after a style 1 or 2 card it becomes 5dp.
        LayoutParams layoutParams = (LayoutParams) labelLayout.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp(17.0F);
        labelLayout.setLayoutParams(layoutParams);

        if (previousStyleId == 1 || previousStyleId == 2) {
            layoutParams.topMargin = DensityUtil.dp(5.0F);
            labelLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies only to style 15 with control rule 4; any other combination leaves the content and
     * icon untouched.
     */
    public final void updateIconState() {
        if (modBean.getStyle() != 15 || modBean.getCtrlBtnRule() != 4) {
            return;
        }
        // More than five items start collapsed with the rotated icon; six items collapse, five
        // stay open.
        if (modBean.getList().size() > 5) {
            viewHolder.contentLayout.setVisibility(View.GONE);
            iconView.setImageResource(R.drawable.my_collection_icon_expand_rotate);
        } else if (modBean.getList().size() == 0) {
            iconView.setVisibility(View.GONE);
        } else {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.my_collection_icon_expand);
        }
    }

    /**
     * No label: spacing moves to the content, with 10dp above the first module (position 0) and
     * 20dp above any other.
     */
    public final void showSimpleLayout() {
        labelLayout.setVisibility(View.GONE);
        viewHolder.contentLayout.setVisibility(View.VISIBLE);

        if (modBean.getPosition() == 0) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams();
            linearLayoutParams.topMargin = DensityUtil.dp(10.0F);
            viewHolder.contentLayout.setLayoutParams(linearLayoutParams);
        } else {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams();
            linearLayoutParams.topMargin = DensityUtil.dp(20.0F);
            viewHolder.contentLayout.setLayoutParams(linearLayoutParams);
        }
    }

    public final void showTitleLayout() {
        viewHolder.contentLayout.setVisibility(View.VISIBLE);
        // The label can be hidden while the content stays visible; the title text is set either
        // way.
        labelLayout.setVisibility(modBean.isShowTitle() ? View.VISIBLE : View.GONE);
        titleView.setText(modBean.getTitle());
        if (modBean.isShowCtrlBtnImg()) {
            iconView.setVisibility(View.VISIBLE);
            String iconUrl = HallPageHostConfig.resBaseUrl + "/" + modBean.getCtrlBtnImgUrl();
            Logger.debugFormatted("caremoreview","icon url :%s  titile: %s", iconUrl, modBean.getTitle());
            // Captures the bean being loaded so that, if bind runs again before the image arrives,
            // the stale bitmap is dropped.
            final JMHallModBean loadBean = modBean;
            GlideLoader.loadOverride(iconUrl, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, bitmap -> {
                if (loadBean == modBean) {
                    applyIcon(bitmap);
                }
            });
        } else {
            // INVISIBLE keeps the icon's space, so the title's position does not shift.
            iconView.setVisibility(View.INVISIBLE);
        }

        // The click listener is set whether or not the icon is shown.
        iconView.setOnClickListener(this::onIconClick);
    }

    private void applyIcon(Bitmap bitmap) {
        if (bitmap != null) {
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            // Sized at half the bitmap's pixels, read as dp: a 48x48 bitmap becomes dp(24) square.
            layoutParams.width = DensityUtil.dp(bitmap.getWidth() / 2);
            layoutParams.height = DensityUtil.dp(bitmap.getHeight() / 2);
            iconView.setLayoutParams(layoutParams);
            iconView.setImageBitmap(bitmap);
            // Runs again because setImageBitmap replaced the icon. For style 15 with rule 4 this
            // swaps the bitmap for the expand drawable and keeps the size just set.
            updateIconState();
        }
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.hall_card_common_label, this, true);
        labelLayout = findViewById(R.id.hall_label_rl);
        iconView = findViewById(R.id.hall_card_label_iv);
        titleView = findViewById(R.id.hall_card_label_tv);
    }

    public void setMoreClickedListener(MoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    private void onIconClick(View view){
        performMoreClick();
    }

    /**
     * The listener is notified first. Then, for control rule 4 only, the content is toggled in
     * place.
     */
    public void performMoreClick(){
        Logger.debug("HallCareMoreView","onMoreClick ---- " + moreListener);
        if  (null != moreListener){
            moreListener.onMoreClick(modBean);
        }

        if (modBean.getCtrlBtnRule() == 4){
            toggleContent();
        }
    }

    /**
     * Both arguments are required; refreshView dereferences them at once.
     */
    public void bind(JMHallModBean bean, JMBaseHallCardFactory.HallCardAbstractViewHolder viewHolder) {
        this.modBean = bean;
        this.viewHolder = viewHolder;
        refreshView();
    }

    /**
     * Only VISIBLE counts as expanded, so GONE or INVISIBLE content is shown on the next toggle.
     */
    public void toggleContent() {
        int visibility = viewHolder.contentLayout.getVisibility();
        if (visibility == View.VISIBLE) {
            viewHolder.contentLayout.setVisibility(View.GONE);
            iconView.setImageResource(R.drawable.my_collection_icon_expand_rotate);
        } else {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.my_collection_icon_expand);
        }
    }
}
