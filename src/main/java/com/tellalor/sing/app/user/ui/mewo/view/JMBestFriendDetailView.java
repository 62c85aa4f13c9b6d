/*
 * Shows one close friend's card: name, relationship title, level with an experience bar, accompany
 * time and value, and buttons that raise events or open the shop. Construction inflates the
 * layout, binds the child views and attaches click handlers. setView then fills the card from a
 * friend record and can be called again to rebind the same view. Styling comes from a config
 * looked up by the record's type2. When a config exists, its colour strings and image URLs theme
 * the card; otherwise fixed greys and the layout's own background are used. The click handlers
 * read friendId, friendName, friendType and viewType at tap time, so they reflect the latest
 * setView and setViewType calls.
 */
package com.tellalor.sing.app.user.ui.mewo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.jdnuwa.view.JMRectangleProgressBar;
import com.tellalor.sing.app.widgets.view.JMCircleImageView;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.intimate.IntimateStatus;
import com.dravivo.common.R;

import event.EventBus;
import app.display2.DensityUtil;
import image.callback.BitmapCallback;
import intimate.IntimateService;
import app.service.ServiceLocator;
import app.log.Logger;
import router.Router;
import app.event.PresenceEvent;
import app.event.UserState;

import pb.nano.JmFriendExt;

/**
 *   Title:   密友详情
 */
public class JMBestFriendDetailView extends FrameLayout {

    public JMRectangleProgressBar rectangleProgressBar;
    public JMCircleImageView headView;
    public ImageView headBgView;

    public TextView typeView;
    public TextView nameView;
    public TextView accompanyValueView;
    public TextView exchangeView;
    public TextView accompanyTimeView;
    public TextView accompanyLevelView;
    public TextView levelLabelView;
    public TextView timeLabelView;
    public TextView valueLabelView;
    public ImageView closeView;
    public ImageView moreView;
    /**
     * Set by setView and read by the click handlers when they build events and the shop route.
     */
    public long friendId;
    public String friendName;
    /**
     * 0 makes the more button report its position relative to the window; any other value uses
     * screen coordinates.
     */
    public int viewType;
    public ImageView editView;
    public TextView valueText;
    public TextView maxText;

    public RelativeLayout rootLayout;

    /**
     * Holds the record's type, not the type2 used to look up styling, and is passed to the shop as
     * intimate_type.
     */
    public int friendType;

    /**
     * URL of the latest requested themed background. An async load result is applied only while it
     * still matches this value, and setting it to null makes any pending load's result be dropped.
     */
    private String backgroundUrl;
    /**
     * The background the inflated layout had before any theming, kept so the unthemed branch of
     * setView can put it back.
     */
    private Drawable defaultRootBackground;

    public JMBestFriendDetailView(Context context) {
        super(context);
        init();
    }

    public JMBestFriendDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JMBestFriendDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Integer division drops leftover seconds. For example, 3725 seconds is 1 hour with 125
     * seconds left, which gives 2 minutes, so the result is 1时2分.
     */
    public static String formatDuration(long totalSeconds) {
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        return hours + "时" + minutes + "分";
    }

    /**
     * Config colour strings may not parse. Any exception from parsing is logged and replaced by
     * white, so the rest of the styling still runs.
     */
    public final int parseColorSafe(String colorStr) {
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            Logger.errorFormatted("BestFriendDetailView", "Parse color error: %s, %s", colorStr, e.getMessage());
            return Color.parseColor("#FFFFFF");
        }
    }

    public final void init() {
        // Views must be bound first, because setListeners dereferences the bound fields.
        bindViews();
        setListeners();
    }

    public final void bindViews() {
        // Attaches the layout under this FrameLayout, so the findViewById lookups below search
        // inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.user_view_best_friend_detail, this, true);
        rectangleProgressBar = findViewById(R.id.rectangle_progress);
        headView = findViewById(R.id.iv_best_friend_head);
        headBgView = findViewById(R.id.iv_best_friend_head_bg);
        typeView = findViewById(R.id.tv_best_friend_type);
        nameView = findViewById(R.id.tv_best_friend_name);
        accompanyValueView = findViewById(R.id.tv_best_friend_accompany_value);
        exchangeView = findViewById(R.id.tv_best_friend_exchange);
        accompanyTimeView = findViewById(R.id.tv_best_friend_accompany_time);
        accompanyLevelView = findViewById(R.id.tv_best_friend_accompany_level);
        levelLabelView = findViewById(R.id.tv_mewo_accompany_level_label);
        timeLabelView = findViewById(R.id.tv_mewo_accompany_time_label);
        valueLabelView = findViewById(R.id.tv_mewo_accompany_value_label);
        closeView = findViewById(R.id.iv_best_friend_close);
        moreView = findViewById(R.id.iv_best_friend_more);
        rootLayout = findViewById(R.id.rl_best_friend_root);
        // Captured right after inflation, before setView can replace it.
        defaultRootBackground = rootLayout.getBackground();
        editView = findViewById(R.id.iv_edit);
        valueText = findViewById(R.id.text_value);
        maxText = findViewById(R.id.text_max);


    }

    public final void setListeners() {
        // The bar starts empty until setView supplies experience values.
        rectangleProgressBar.setProgressWithoutText(0);
        exchangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the event first, then routes to the shop. The route passes the current
                // friend fields and the shown accompany value text, trimmed.
                EventBus.post(new IntimateStatus.IntimateEmptyD());
                Router.getInstance().build("/shop/ui/IntimateShopActivity")
                        .withString("intimate_name", friendName)
                        .withLong("intimate_id", friendId)
                        .withString("intimate_value", accompanyValueView.getText().toString().trim())
                        .withInt("intimate_type",friendType)
                        .navigation();
            }
        });
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries the bottom-right corner of the tapped button: a 40x40 button
                // at (300, 100) gives (340, 140).
                int[] location = new int[2];
                if (viewType == 0) {
                    view.getLocationInWindow(location);
                } else {
                    view.getLocationOnScreen(location);
                }
                EventBus.post(new IntimateStatus.IntimateDetail(friendId, friendName,
                        location[0] + view.getWidth(), location[1] + view.getHeight(), viewType));
            }
        });
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.post(new PresenceEvent());
                // After the presence event, announces the friend's id with both flags false.
                EventBus.post(new UserState(friendId,false,false));
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] location = new int[2];
                // Unlike the more button, this one always uses window coordinates, whatever
                // viewType is.
                view.getLocationInWindow(location);
                EventBus.post(new IntimateStatus.IntimateDetail(friendId, friendName, location[0] + view.getWidth(), location[1] + view.getHeight(), viewType));
            }
        });
    }

    public void setViewType(int type) {
        this.viewType = type;
    }


    public void setView(JmFriendExt.JmIntimateFriend intimateFriend) {
        // A null record leaves the view and the stored fields unchanged.
        if (intimateFriend != null) {
            this.friendId = intimateFriend.friendId;
            this.friendType = intimateFriend.type;
            this.friendName = intimateFriend.friendName;
            JmFriendExt.JmIntimateConfExt intimateConf = ServiceLocator.getService(IntimateService.class).getIntimateByType(intimateFriend.type2);
            // Names longer than 10 characters are cut: a 14-character name shows its first 10
            // characters followed by an ellipsis.
            if (friendName.length() > 10) {
                nameView.setText(friendName.substring(0, 10) + "...");
            } else {
                nameView.setText(friendName);
            }
            accompanyLevelView.setText("LV" + intimateFriend.expLevel);
            // A next-level requirement of 0 marks the top level. The bar is drawn full, the count
            // is replaced by a label, and the maximum text is hidden.
            if(intimateFriend.nextLevelExp==0){
                rectangleProgressBar.showFull();
                valueText.setText("已满级");
                maxText.setVisibility(GONE);
            }else {
                // Otherwise the bar's maximum is the next-level requirement and its progress is
                // the current experience. For example, 40 of 100 is shown as 40 followed by /100.
                rectangleProgressBar.setMax(intimateFriend.nextLevelExp);
                rectangleProgressBar.setProgressWithoutText(intimateFriend.exp);
                maxText.setVisibility(VISIBLE);
                valueText.setText(intimateFriend.exp+"");
                maxText.setText("/" + intimateFriend.nextLevelExp);
            }
            if (intimateConf != null) {
                nameView.setTextColor(parseColorSafe(intimateConf.listTitleTextColor));
                // With a frame image, the avatar border is removed and the frame is drawn behind
                // the avatar. Without one, a 2dp white border is used and the frame view is
                // hidden.
                if (intimateConf.listHeadImageFrameUrl != null && !TextUtils.isEmpty(intimateConf.listHeadImageFrameUrl)) {
                    headView.setBorderWidth(0);
                    headBgView.setVisibility(VISIBLE);
                    GlideLoader.loadImage(headBgView, JMPathData.getOssCdnUrl(intimateConf.listHeadImageFrameUrl));
                } else {
                    headView.setBorderColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                    headView.setBorderWidth(DensityUtil.dp2px(2));
                    headBgView.setVisibility(INVISIBLE);
                }
                // Both stops use the theme colour, so the gradient renders as one solid colour.
                int[] startColors = new int[]{parseColorSafe(intimateConf.listThemeColor), parseColorSafe(intimateConf.listThemeColor)};  // 渐变颜色数组
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, startColors);  // 设置渐变
                gd.setCornerRadius(DensityUtil.dp2px(4));  // 设置圆角半径
                gd.setGradientType(GradientDrawable.RECTANGLE);  // 设置渐变类型
                typeView.setBackgroundDrawable(gd);  // 设置背景
                typeView.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                // A custom relationship title takes precedence; an empty one falls back to the
                // config's name.
                typeView.setText(intimateFriend.intimateTitle.isEmpty() ? intimateConf.name : intimateFriend.intimateTitle);

                levelLabelView.setTextColor(parseColorSafe(intimateConf.listTitleTextColor));
                accompanyLevelView.setTextColor(parseColorSafe(intimateConf.listValuesTextColor));

                // The bar fills in the theme colour over a track in the config's lighter progress
                // colour.
                rectangleProgressBar.setRectangleProgressColor(
                        parseColorSafe(intimateConf.listThemeColor)
                );
                rectangleProgressBar.setRectangleColor(
                        parseColorSafe(intimateConf.listProgressLightColor)
                );
                rectangleProgressBar.setRectangleTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                valueText.setTextColor(parseColorSafe(intimateConf.listValuesTextColor));

                timeLabelView.setTextColor(parseColorSafe(intimateConf.listTitleTextColor));
                accompanyTimeView.setTextColor(parseColorSafe(intimateConf.listValuesTextColor));
                accompanyTimeView.setText(formatDuration(intimateFriend.roomTime));

                valueLabelView.setTextColor(parseColorSafe(intimateConf.listTitleTextColor));
                accompanyValueView.setTextColor(parseColorSafe(intimateConf.listValuesTextColor));
                accompanyValueView.setText(intimateFriend.intimateVal + "");
                // The exchange button reuses the same colour array but with a larger 15dp radius,
                // which gives it a pill shape.
                GradientDrawable exchangeDrawableBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, startColors);  // 设置渐变
                exchangeDrawableBg.setCornerRadius(DensityUtil.dp2px(15));  // 设置圆角半径
                exchangeDrawableBg.setGradientType(GradientDrawable.RECTANGLE);  // 设置渐变类型
                exchangeView.setBackgroundDrawable(exchangeDrawableBg);
                exchangeView.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));

                // Tints the more and edit icons to the theme colour.
                moreView.setColorFilter(parseColorSafe(intimateConf.listThemeColor));
                editView.setColorFilter(parseColorSafe(intimateConf.listThemeColor));

                // The background loads asynchronously, and the callback sets it only if it is
                // still the latest requested background.
                final String url = JMPathData.getOssCdnUrl(intimateConf.listBackImageUrl);
                backgroundUrl = url;
                GlideLoader.loadBitmap(url, new BitmapCallback() {
                    @Override
                    public void onFinish(Bitmap bitmap) {
                        // For example, if setView runs for friend A and then friend B, A's late
                        // bitmap finds B's URL stored here and is dropped.
                        if (!TextUtils.equals(url, backgroundUrl)) {
                            return;
                        }
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        rootLayout.setBackground(drawable);
                    }
                });


            } else {
                // The default branch uses grey styling, hides the frame and restores the layout background.
                backgroundUrl = null;
                rootLayout.setBackground(defaultRootBackground);
                headBgView.setVisibility(INVISIBLE);
                nameView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                typeView.setBackgroundResource((R.drawable.user_miwo_intimate_default_friend_bg));
                typeView.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                typeView.setText(getContext().getString(R.string.meownest_friend));


                // Labels and values use fixed greys in place of config colours, and the bar gets a
                // grey fill over a lighter grey track.
                levelLabelView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                accompanyLevelView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                rectangleProgressBar.setRectangleProgressColor(getContext().getResources().getColor(R.color.color_ABABAB));
                rectangleProgressBar.setRectangleColor(getContext().getResources().getColor(R.color.color_CDCDCD));
                rectangleProgressBar.setRectangleTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));


                timeLabelView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                accompanyTimeView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                // Accompany time and value are filled the same way as in the themed branch; only
                // their colours differ.
                accompanyTimeView.setText(formatDuration(intimateFriend.roomTime));

                valueLabelView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                accompanyValueView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                accompanyValueView.setText(intimateFriend.intimateVal + "");
                exchangeView.setBackgroundResource(R.drawable.user_miwo_intimate_exchange_default_friend_bg);
                exchangeView.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
            }
            Object imgRes;
            // A null or empty icon falls back to a bundled default avatar; otherwise the icon path
            // is turned into a full URL.
            if (intimateFriend.friendIcon != null && !intimateFriend.friendIcon.isEmpty()) {
                imgRes = JMPathData.getHeadImgUrl(intimateFriend.friendIcon);
            } else {
                imgRes = R.mipmap.skin_ic_default_round_dark_head;
            }
            // GlideLoader is given either a URL string or a resource id here, hence the Object
            // type.
            GlideLoader.loadImage(headView, imgRes);
        }

    }

}
