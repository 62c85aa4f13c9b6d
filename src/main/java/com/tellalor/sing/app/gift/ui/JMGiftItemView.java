/*
 * Grid cell for one gift: setData stores a JMGiftsBean and updateView redraws the name, price,
 * badges, lock state, bag count and image. The redraw also draws on the user's VIP level, the bag
 * service, the gift manager's online flower count and the dynamic gift data. Child views are
 * looked up by bindViews once inflation finishes, so setData must come after that. Gift id 8
 * follows a separate flower path whose price text is driven by setProgress. Limited-time gifts run
 * a one-second CountDownTimer that is replaced on each restart and cancelled on detach.
 */
package com.tellalor.sing.app.gift.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.init.AppEnv;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.BizHelper;
import com.tellalor.sing.util.TimeFormatUtils;
import com.dravivo.common.R;

import bag.BagService;

import app.gift.GiftDataManager;
import app.gift.GiftManager;

import app.log.Logger;

import app.service.ServiceLocator;

public class JMGiftItemView extends RelativeLayout {

    /**
     * At most one timer per view: startCountDown cancels the previous timer before replacing it,
     * and cancelCountDown sets the field back to null.
     */
    public CountDownTimer countDownTimer;

    public TextView giftNameView;
    public ImageView giftImageView;
    public TextView countView;
    public TextView priceView;
    public ImageView selectView;
    public ImageView priceIconView;

    public ImageView markView;

    public ImageView mark2View;

    public RelativeLayout rootView;

    public RelativeLayout gameMarkView;

    public ImageView weekMarkView;

    public ImageView lockView;

    public ImageView vipLabelView;

    public ImageView lockMaskView;

    public TextView expirationView;

    /**
     * Indexed by the gift's VIP requirement minus one, so requirement 1 maps to ic_gift_vip1 and
     * requirement 6 maps to ic_gift_vip6.
     */
    public int[] vipIcons = new int[]{
        R.mipmap.ic_gift_vip1,
        R.mipmap.ic_gift_vip2,
        R.mipmap.ic_gift_vip3,
        R.mipmap.ic_gift_vip4,
        R.mipmap.ic_gift_vip5,
        R.mipmap.ic_gift_vip6
    };

    /**
     * Holds the last mm:ss text built by setProgress; updateView and setGiftAmountNum show it for
     * gift 8 while fewer than three flowers are held.
     */
    public String flowerCountdownText = "00:00";

    /**
     * Mirrors the bound gift's id for getFlag and stays -1 until setData runs.
     */
    public int giftId = -1;

    public JMGiftsBean giftBean;

    public BagService bagManager;
    public GiftManager giftManager;
    public GiftDataManager giftDataManager;

    public JMGiftItemView(Context context) {
        super(context);
        initView(context);
    }

    public JMGiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JMGiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the item layout into this view and resolves the services once, so every later
     * redraw reuses the same managers.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gift_grid_item_view, this);
        bagManager = ServiceLocator.getService(BagService.class);
        giftManager = ServiceLocator.getService(GiftManager.class);
        giftDataManager = giftManager.getGiftDataManager();
    }

    public final void updateView() {

        // Stays 0 when there is no session or user info, so an available gift with any positive
        // VIP requirement is drawn as locked.
        int vip = 0;
        if (ServiceLocator.getService(IJMUserService.class).getUserSession() != null &&
            ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo() != null) {
            vip = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getVipLevel();
        }

        // 礼物名字
        giftNameView.setText(giftBean.getName());

        // Visibility is reset first because a reused cell may have hidden the price or the VIP
        // label while showing a previous gift.
        priceView.setVisibility(VISIBLE);
        //vip标签
        vipLabelView.setVisibility(GONE);

        // 礼物价格
        if(giftBean.getCategoryId() == 1){
            //分类为1的礼物不显示价格
            priceView.setCompoundDrawables(null, null, null, null);
            priceView.setVisibility(INVISIBLE);
        }else {
            // For zero-priced gifts, id 8 shows the full label once the online flower count
            // reaches 3 and the stored countdown before that, id 100001 shows empty text, and
            // every other id shows the free label.
            if (giftBean.getPrice() == 0) {
                if (giftBean.getGiftId() == 8) {
                    priceView.setCompoundDrawables(null, null, null, null);
                    priceView.setText((giftManager.getOnlineFlower().currCount >= 3) ? (getContext().getString(R.string.quantity_is_full)) : flowerCountdownText);
                } else {
                    priceView.setCompoundDrawables(null, null, null, null);
                    if (giftBean.getGiftId() == 100001) {
                        priceView.setText("");
                    } else {
                        priceView.setText(getContext().getString(R.string.free));
                    }
                }
            } else {
                // Paid gifts show the plain number; for example, price 520 renders as "520".
                priceView.setText(String.valueOf(giftBean.getPrice()));
            }
        }

        // Gift 8 takes the flower path: no lock and no expiry text, the count is always visible,
        // and the image comes from a local drawable rather than a URL.
        if (giftBean.getGiftId() == 8) {
            priceIconView.setVisibility(GONE);
            expirationView.setVisibility(INVISIBLE);
            lockView.setVisibility(GONE);
            lockMaskView.setVisibility(GONE);
            priceView.setCompoundDrawables(null, null, null, null);
            countView.setVisibility(VISIBLE);
            // setGiftAmountNum also writes this count into the bag and refreshes the price text.
            setGiftAmountNum(ServiceLocator.getService(GiftManager.class).getOnlineFlower().currCount);
            
            // 加载鲜花礼物图片
            GlideLoader.loadImage(giftImageView, R.drawable.gift_flower);

        } else {
            // Gift 100001 hides the price icon, expiry text and locks, but it still gets its bag
            // count and image below.
            if (giftBean.getGiftId() == 100001) {
                priceIconView.setVisibility(GONE);
                expirationView.setVisibility(INVISIBLE);
                lockView.setVisibility(GONE);
                lockMaskView.setVisibility(GONE);
            } else {
                priceIconView.setVisibility(VISIBLE);
                if (giftBean.isAvailable()) {
                    //可用
                    priceIconView.setAlpha(1.0f);
                    priceIconView.setImageResource(R.drawable.gift_icon_gift_price);
                    lockView.setVisibility(GONE);
                    lockMaskView.setVisibility(GONE);
                    expirationView.setVisibility(INVISIBLE);

                    //限时礼物
                    if (giftBean.getGiftActId() > 0) {
                        // Due time is in seconds. For example, a due time 90 s ahead gives
                        // act_time 90 and a 90000 ms countdown.
                        long act_time = giftBean.getDueTime() - System.currentTimeMillis() / 1000;
                        Logger.debug("GiftItemView", "mGiftsBean.getDueTime=" + giftBean.getDueTime() + ", currentTimeMillis=" + System.currentTimeMillis() / 1000 + ", timeDiff=" + act_time);
                        // A gift at or past its due time keeps the expiry text hidden and starts
                        // no timer.
                        if (act_time > 0) {
                            expirationView.setVisibility(VISIBLE);
                            expirationView.setText(AppEnv.getFormattedString(R.string.ExclusiveGiftDueTime, TimeFormatUtils.formatDurationHms(act_time)));
                            startCountDown(act_time * 1000);
                        }
                    }

                    //vip标签
                    if (giftBean.getGiftUserVip() > 0) {
                        vipLabelView.setVisibility(VISIBLE);
                        // For example, a requirement of 3 picks vipIcons[2], which is
                        // ic_gift_vip3.
                        vipLabelView.setImageResource(vipIcons[giftBean.getGiftUserVip() - 1]);
                    } else {
                        vipLabelView.setVisibility(GONE);
                    }

                    //vip礼物
                    if (vip < giftBean.getGiftUserVip()) {
                        lockView.setVisibility(VISIBLE);
                        lockMaskView.setVisibility(VISIBLE);
                    } else {
                        lockView.setVisibility(GONE);
                        lockMaskView.setVisibility(GONE);
                    }
                } else {
                    // Unavailable gifts dim the price icon to 70% and are always shown locked.
                    priceIconView.setAlpha(0.7f);
                    priceIconView.setImageResource(R.drawable.gift_icon_gift_price);
                    expirationView.setVisibility(INVISIBLE);
                    lockView.setVisibility(VISIBLE);
                    lockMaskView.setVisibility(VISIBLE);
                }
            }
            // The bag count drives the count badge, and zero hides it.
            int giftNum = bagManager.getBagItemNum(giftBean.getGiftId());
            if (giftNum > 0) {
                countView.setVisibility(VISIBLE);
                setGiftAmountNum(giftNum);
            } else {
                countView.setVisibility(GONE);
            }

            // 使用GlideLoader加载url图片
            String imgUrl = giftBean.getGiftIcon();
            GlideLoader.loadImage(giftImageView, imgUrl);
        }

        // 本周热门标志
        if (giftDataManager.getGiftDynamic(giftBean.getGiftId(), 1) == null) {
            weekMarkView.setVisibility(GONE);
        } else {
            weekMarkView.setVisibility(VISIBLE);
        }

        // Each corner mark is hidden first and shown only when its URL is non-empty, so a mark
        // left over from a previous gift does not stay visible.
        markView.setVisibility(GONE);
        String markUrl = giftBean.getActivtMarkUrl();
        if (!TextUtils.isEmpty(markUrl)) {
            markView.setVisibility(VISIBLE);
            //使用GlideLoader加载 一级角标markUrl图片
            GlideLoader.loadImage(markView, markUrl);
        }

        mark2View.setVisibility(GONE);
        markUrl = giftBean.getActivtMarkTwoUrl();
        if (!TextUtils.isEmpty(markUrl)) {
            mark2View.setVisibility(VISIBLE);
            //使用GlideLoader加载 二级角标markUrl图片
            GlideLoader.loadImage(mark2View, markUrl);
        }
        // The game mark needs both a game gift and room pattern 24.
        if (giftBean.isGameGift() && BizHelper.getCurRoomPattern() == 24) {//游戏礼物
            gameMarkView.setVisibility(VISIBLE);
        } else {
            gameMarkView.setVisibility(GONE);
        }
    }

    /**
     * Runs from onFinishInflate; every field that updateView reads is null until this runs.
     */
    public final void bindViews() {
        giftNameView = findViewById(R.id.tv_gift_name);
        priceIconView = findViewById(R.id.imgPriceIcon);
        priceView = findViewById(R.id.tv_gift_prices);
        giftImageView = findViewById(R.id.giftImageIV);
        selectView = findViewById(R.id.imgSelectGiftItem);
        countView = findViewById(R.id.giftCountTV);
        weekMarkView = findViewById(R.id.iv_week_gift);
        rootView = findViewById(R.id.giftItemRootView);
        markView = findViewById(R.id.iv_mark_gift);
        mark2View = findViewById(R.id.iv_mark2_gift);
        gameMarkView = findViewById(R.id.rlGameGiftMark);
        lockView = findViewById(R.id.giftLockIV);
        vipLabelView = findViewById(R.id.iv_vip_gift_label);
        lockMaskView = findViewById(R.id.giftLockedStateMaskIV);
        expirationView = findViewById(R.id.expirationTimeTV);

        lockMaskView = findViewById(R.id.giftLockedStateMaskIV);

        // Returning false leaves the touch unconsumed, so other handlers still receive it while
        // the shake plays on press.
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    playShake();
                }
                return false;
            }
        });
    }

    /**
     * Scales both axes through 1.0, 0.8, 0.5, 1.2 and 0.9 back to 1.0 over 500 ms, so the image
     * ends at normal size.
     */
    public ObjectAnimator createShakeAnimator(View target) {
        // 设置缩放动画
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("ScaleX", 1.0f, 0.8f, 0.5f, 1.2f, 0.9f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("ScaleY", 1.0f, 0.8f, 0.5f, 1.2f, 0.9f, 1.0f);
        // 创建动画对象
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY);
        // 设置动画时长（毫秒）
        animator.setDuration(500);
        return animator;
    }

    public final void playShake() {
        // Builds a fresh animator on the gift image for each press.
        ObjectAnimator objectAnimator = createShakeAnimator(giftImageView);
        objectAnimator.start();
    }

    /**
     * duration is in milliseconds; each one-second tick shows the remaining whole seconds, so
     * 90500 ms left formats 90 seconds.
     */
    public final void startCountDown(long duration) {
        // 先取消之前的计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 创建新的计时器，1秒 = 1000毫秒
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每秒回调一次
                if (expirationView != null) {
                    expirationView.setText(AppEnv.getFormattedString(R.string.ExclusiveGiftDueTime, TimeFormatUtils.formatDurationHms(millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // 倒计时结束
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (expirationView != null) {
                            expirationView.setVisibility(INVISIBLE);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Does nothing when no timer is set, and clearing the field records that no timer is running.
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Stopping the timer here keeps its ticks from updating a view that has left the window.
     */
    @Override
    public void onDetachedFromWindow() {
        // 确保在View从窗口移除时取消计时器
        cancelCountDown();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Needs a non-null bean and bound child views, and it redraws immediately.
     */
    public void setData(JMGiftsBean data) {
        giftBean = data;
        giftId = data.getGiftId();
        updateView();
    }

    public JMGiftsBean getData() {
        return giftBean;
    }

    public int getFlag() {
        return giftId;
    }

    public void setGiftAmountNum(int amount) {
        // Writes amount into the bag before showing it, so later bag lookups such as the one in
        // setProgress see this value. For gift 8 the count shows even at zero, and a count of 3 or
        // more switches the price to the full label.
        bagManager.updateBagItem(giftBean.getGiftId(), amount);
        if (giftBean.getGiftId() == 8) {
            priceView.setVisibility(VISIBLE);
            priceView.setText((amount >= 3) ? (getContext().getString(R.string.quantity_is_full)) : flowerCountdownText);
            countView.setVisibility(VISIBLE);
            countView.setText(amount + "");
        } else {
            if (amount > 0) {
                countView.setVisibility(VISIBLE);
                countView.setText(amount + "");
            } else {
                countView.setVisibility(GONE);
            }
        }
    }

    //免费鲜花倒计时
    public void setProgress(int seconds) {

        // A negative value means no countdown is running. With 3 or more flowers in the bag the
        // price is hidden; otherwise the countdown restarts at 300 seconds, which shows as 05:00.
        if (seconds < 0) {
            int flowerCount = bagManager.getBagItemNum(giftBean.getGiftId());
            if (flowerCount >= 3) {
                priceView.setVisibility(INVISIBLE);
                return;
            } else {
                seconds = 5 * 60;
            }
        }

        if (priceView != null && giftBean.getGiftId() == 8) {
            // Builds mm:ss with a leading 0; for example, 65 seconds gives "0" + 1 + ":" + "05",
            // which is "01:05".
            flowerCountdownText = 0 + "" + (seconds / 60) + ":" + (seconds % 60 < 10 ? ("0" + seconds % 60) : seconds % 60);
            int flowerCount = giftManager.getOnlineFlower().currCount;
            Logger.debugFormatted("GiftItemView", " flower num = %d", flowerCount);
            String text;
            // The full label overrides the countdown once the online flower count reaches 3.
            if (flowerCount >= 3) {
                text = getContext().getString(R.string.quantity_is_full);
            } else {
                text = flowerCountdownText;
            }
            priceView.setText(text);
        }
    }

    public void setSelectViewVisible(int isSelect) {
        // A value of 0 marks this cell as selected and draws the selected background, except for
        // gift 100001, which stays transparent; any other value clears the background.
        if (isSelect == 0) {
            if (giftBean.getGiftId() == 100001) {
                rootView.setBackgroundResource(R.color.transparent);
            } else {
                rootView.setBackgroundResource(R.drawable.gift_oval_item_selected_bg);
            }
        } else {
            rootView.setBackgroundResource(R.color.transparent);
        }
    }
}
