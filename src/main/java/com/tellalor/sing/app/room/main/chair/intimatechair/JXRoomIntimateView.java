/*
 * Shows a two-seat room layout: the first chair gets one header view, the second chair gets
 * another, and below them sit a background image and a collapsible list of background choices.
 * Taps and list picks go to IntimateRoomPresenter. The presenter pushes updates back through the
 * IntimateRoomView callbacks, such as speaking state, effects, emojis and room images. Once the
 * view has been reported visible, each layout pass posts the on-screen coordinates of both headers
 * and of a fixed screen point to the event bus. ButterKnife binds the subviews in findView, and
 * setView creates the image adapter that setListener needs.
 */
package com.tellalor.sing.app.room.main.chair.intimatechair;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.core.SysEnv;
import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.app.room.main.chair.intimatechair.bgadapter.JXIntimateImageAdapter;
import com.tellalor.sing.app.room.main.chair.intimatechair.bgadapter.JXRoomIntimateItemView;
import com.tellalor.sing.app.room.main.chair.userchair.ChairAdminOperationDialog;
import com.tellalor.sing.app.room.plugin.emoji.JKEmojiView;
import com.tellalor.sing.app.widgets.dialog.CancelListener;
import com.tellalor.sing.app.widgets.dialog.CertificationDialog;
import com.tellalor.sing.app.widgets.dialog.SureListener;
import com.tellalor.sing.service.room.bean.JMChairBean;
import com.tellalor.sing.service.room.bean.JMChairCoordinateBean;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import event.EventBus;

import app.util.ImageUtils;

import app.room.intimate.IntimateRoomPresenter;
import app.room.intimate.IntimateRoomView;

import java.util.List;

import app.log.Logger;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

import app.seat.SeatCoordinateHolder;
import app.seat.SeatCoordinateWrapper;
import app.seat.SeatPosition;

public class JXRoomIntimateView
        extends MVPBaseLinearLayout<IntimateRoomView, IntimateRoomPresenter>
        implements IntimateRoomView {
    private String                   logTag           = "RoomIntimateView";
    @BindView(R.id.room_cv_owner_header)
    JXRoomIntimateItemView           mOwnerHeader;
    @BindView(R.id.room_cv_intimate_header)
    JXRoomIntimateItemView           mIntimateHeader;
    @BindView(R.id.tv_gv_head_name)
    TextView                         mTvNameLeft;
    @BindView(R.id.room_tv_name_right)
    TextView                         mTvNameRight;
    @BindView(R.id.room_intimate_bg)
    ImageView                        mIvBg;
    @BindView(R.id.tv_intimate_text_bg)
    TextView                         mTvTextBg;
    @BindView(R.id.up_arrow)
    View                             mUpArrow;
    @BindView(R.id.room_rv_right_bg_list)
    RecyclerView                     mRecyclerView;
    @BindView(R.id.down_arrow)
    View                             mDownArrow;
    @BindView(R.id.room_owner_leave_status)
    View                             mLeaveStatus;
    @BindView(R.id.room_llt_bg_preview)
    View                             mLltBgPreview;
    private JXIntimateImageAdapter   adapter;
    /**
     * Set only here and in onVisibilityChanged, and only ever to true. After the first VISIBLE
     * report, every later layout pass posts coordinates.
     */
    private boolean                  visible          = false;
    /**
     * Read by applyGravity: this value decides the side for gender 1, and rightSideValue decides
     * it for gender 2. "0" means left and any other value means right. Neither field is reassigned
     * in this class, so both keep "0".
     */
    private String leftSideValue = "0";
    private String rightSideValue = "0";
    public JXRoomIntimateView(@NonNull Context context) {
        super(context);
    }

    public JXRoomIntimateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JXRoomIntimateView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 清空背景
     */
    private void clearBg() {
        // Clears both the background and the image drawable of mIvBg, plus the name label
        // backgrounds. No stale picture stays once the second chair is empty or the image id is
        // not positive.
        mIvBg.setBackground(null);
        mIvBg.setImageDrawable(null);
        mTvNameLeft.setBackground(null);
        mTvNameRight.setBackground(null);
    }


    /**
     * 发送房主和屏幕坐标
     */
    public void postPositionUpdate() {
        // The null checks cover the case where unbind has already cleared the header fields.
        // Posting to the head image's message queue delays the reads until the current layout pass
        // has finished, so getGlobalVisibleRect sees final positions.
        if (mOwnerHeader != null && mOwnerHeader.mHeadImag != null) {
            mOwnerHeader.mHeadImag.post(new Runnable() {
                @Override
                public void run() {
                    sendOwnerCoordinate();
                    sendScreenCoordinate();
                }
            });
        }
    }

    private void sendIntimateCoordinate() {
        Rect rect = new Rect();
        //获取控件在屏幕的位置
        mIntimateHeader.mHeadImag.getGlobalVisibleRect(rect);
        // Moves x left by SysEnv.dip2px(4) pixels and keeps y at the top edge. For example, if
        // that call yields 12, a left edge of 300 becomes 288.
        int x = rect.left - SysEnv.dip2px(4);
        int y = rect.top;
        JMChairCoordinateBean coordinateBean = new JMChairCoordinateBean();
        coordinateBean.setX(x);
        coordinateBean.setY(y);
        EventBus.post(new SeatPosition(1,coordinateBean));
    }

    /**
     * 发送房主坐标
     */
    private void sendOwnerCoordinate() {
        Rect rect = new Rect();
        // The owner's head position is sent unshifted, as the top-left corner of its visible
        // rectangle.
        mOwnerHeader.mHeadImag.getGlobalVisibleRect(rect);
        JMChairCoordinateBean coordinateBean = new JMChairCoordinateBean();
        coordinateBean.setX(rect.left);
        coordinateBean.setY(rect.top);
        Logger.debugFormatted("gift_event", "send RoomOwerCoordinateAction x = %d, y= %d",
                rect.left, rect.top);
        EventBus.post(new SeatCoordinateHolder(coordinateBean));
    }

    private void sendScreenCoordinate() {
        JMChairCoordinateBean coordinateBean = new JMChairCoordinateBean();
        // A fixed point rather than a view position. For example, on a 1080×1920 screen x is 540 −
        // 60 = 480 and y is two thirds of 1920, i.e. 1280.
        coordinateBean.setX(SysEnv.getScreenWidth(getContext()) / 2 - 60);
        coordinateBean.setY(SysEnv.getScreenHeight(getContext()) * 0.6666667F);
        Logger.debug("gift_event", "send ScreenCoordinateAction");
        EventBus.post(new SeatCoordinateWrapper(coordinateBean));
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_intimate_view;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @NonNull
    @Override
    public IntimateRoomPresenter createPresenter() {
        return new IntimateRoomPresenter();
    }

    @Override
    public void enterRoomSuccess() {
        refreshRoomState();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.debugFormatted("RoomIntimateView","onLayout changed=%b",changed);
        Logger.debug("可见","onLayout："+visible);
        // Owner and screen coordinates go out right after layout. The second header's coordinate
        // is sent 200 ms later on this view's own queue.
        if (visible) {
            postPositionUpdate();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendIntimateCoordinate();
                }
            }, 200);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Other visibility values do not clear the flag.
        if (visibility == VISIBLE) {
            visible = true;
        }
        Logger.debug("可见","mIsVisible："+visible);
    }

    @Override
    public void setListener() {
        // Relies on setView having run first, because the adapter is created there and is
        // dereferenced below.
        mOwnerHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showFirstChairProfile();
            }
        });
        mIntimateHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onChairClick();
            }
        });
        adapter.setOnItemClickListener(new JXIntimateImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(JmRoomExt.JmRoomImage roomImage) {
                if (roomImage.imageId == 0) { // 清空图片
                    mPresenter.changeRoomImage(roomImage.friendId, 0); // image 0 clears the background
                } else {
                    mPresenter.changeRoomImage(roomImage.friendId, roomImage.imageId);
                }
            }
        });
    }

    @Override
    public void setView() {
        // Casts to FrameLayout.LayoutParams, so mIvBg must sit in a FrameLayout. Height is 60% of
        // screen width: for example, 1080 gives 648 px.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvBg.getLayoutParams();
        params.width = DensityUtil.getScreenWidth();
        params.height = (int) (DensityUtil.getScreenWidth()  * 0.6f);
        mIvBg.requestLayout();

        LinearLayoutManager l = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(l);
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter exists only from this point on. setListener, downArrowClick and
        // showRoomImages all dereference it.
        adapter = new JXIntimateImageAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.down_arrow})
    void downArrowClick(View view) {
        // Expands the list only when it has images. With none, the list stays hidden, but the
        // arrows and the text label still swap as usual.
        if (adapter.getItemCount() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.GONE);
        }
        mUpArrow.setVisibility(View.VISIBLE);
        mTvTextBg.setVisibility(View.GONE);
        mDownArrow.setVisibility(View.GONE);
    }

    /**
     * 根据麦位用户性别，更新控件位置
     */
    private void updateHeaderGravity() {
        // A header is repositioned only when its chair holds a player. An empty chair keeps
        // whatever gravity it last had.
        JMChairBean intimate =
                mPresenter.getSecondChair();
        JMChairBean owner = mPresenter.getFirstChair();

        if (intimate != null && intimate.getChair() != null && intimate.getChair().player != null) {
            int gender = intimate.getChair().player.sex;
            FrameLayout.LayoutParams intimateLP = (FrameLayout.LayoutParams) mIntimateHeader.intimateFl.getLayoutParams();
            mIntimateHeader.intimateFl.setLayoutParams(applyGravity(gender, intimateLP));
        }
        if (owner != null && owner.getChair() != null && owner.getChair().player != null) {
            int gender = owner.getChair().player.sex;
            FrameLayout.LayoutParams ownerLP = (FrameLayout.LayoutParams) mOwnerHeader.intimateFl.getLayoutParams();
            mOwnerHeader.intimateFl.setLayoutParams(applyGravity(gender, ownerLP));
        }
    }

    /**
     * 根据性别更新布局位置
     *
     * @param gender 性别
     * @param lp     需要修改位置的布局
     * @return 返回修改后的LayoutParams
     */
    private FrameLayout.LayoutParams applyGravity(int gender, FrameLayout.LayoutParams lp) {
        // lp is changed in place and also returned. Gender values other than 1 and 2 leave its
        // gravity untouched.
        if (1 == gender) {
            if ("0".equals(leftSideValue)) {
                lp.gravity = Gravity.LEFT;
            } else {
                lp.gravity = Gravity.RIGHT;
            }
        } else if (2 == gender) {
            if ("0".equals(rightSideValue)) {
                lp.gravity = Gravity.LEFT;
            } else {
                lp.gravity = Gravity.RIGHT;
            }
        }
        return lp;
    }

    @Override
    public void showChairMenu(int chairId) {
        // Assumes the view's context is an Activity. A finishing Activity gets no dialog.
        final Activity a = (Activity) getContext();
        if (a.isFinishing()) {
            return;
        }
        String[] chairOperation = new String[] {ResourceUtils.getString(R.string.on_mic), "上锁",
                ResourceUtils.getString(R.string.cancel)};
        final ChairAdminOperationDialog dialog =
                new ChairAdminOperationDialog(a, chairOperation);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 2 is the cancel entry; it falls through to the dismiss call without
                // acting.
                switch (position) {
                    case 0:
                        // Taking the chair requires the owner to be online. Otherwise the user
                        // only sees a prompt.
                        if (mPresenter.isOwnerOnline()) {
                            mPresenter.sitChair(chairId, mPresenter.getMyUserId());
                        } else {
                            Prompt.showDefault("房主的挚友才能上麦哦~");
                        }
                        break;
                    case 1://封锁
                        // The lock entry sends status 1 for this chair.
                        mPresenter.setChairStatus(chairId, 1);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void showPlayerMenu(final int chairId, final long uid) {
        final Activity a = (Activity) getContext();
        if (a.isFinishing()) {
            return;
        }
        // A confirmation dialog. Only a tap on the confirm button asks the presenter to take the
        // player off the chair.
        final CertificationDialog dialog = new CertificationDialog(a);
        dialog.setContent("您确定要下麦吗？");
        dialog.setCancelListener(new CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                mPresenter.leaveMike(chairId, uid);
            }
        });
        dialog.show();
    }

    public void setOwnerStatus(boolean online) {
        // When the owner is offline, the leave marker shows and the owner's head image is
        // desaturated to 0.1. When online, the marker hides and saturation returns to 1.
        mLeaveStatus.setVisibility(online ? View.GONE : View.VISIBLE);
        ImageUtils.applySaturation(mOwnerHeader.mHeadImag, online ? 1 : 0.1f);
    }

    @Override
    public void roomSettingBack(boolean success) {
        refreshRoomState();
    }

    @Override
    public void playChairSound(JmRoomExt.JmChair chair) {
        JmRoomExt.JmScenePlayer player = chair.player;
        JXRoomIntimateItemView view = null;
        // Chair id 0 maps to the owner header and every other id to the second header, so view is
        // always set here.
        if (chair.id == 0) {
            view = mOwnerHeader;
        } else {
            view = mIntimateHeader;
        }
        if (view != null) {
            if (player != null) {
                // A chair ban overrides every switch. Otherwise the ripple runs only when sound is
                // on and either the mic switch or the accompaniment switch is on. In all other
                // cases the ripple gets delayStop and the ring is hidden, while mSoundBg keeps its
                // visibility.
                if (player.chairBanSpeak) {
                    view.mSoundBg.delayStop();
                    view.mSoundBg.setVisibility(GONE);
                    view.mSpeakingRing.setVisibility(GONE);
                } else {
                    boolean mSoundIsOn = player.soundOnoff;
                    if (player.chairSpeakOnoff) { // 有麦克风
                        if (mSoundIsOn) {
                            view.mSoundBg.startRipple();
                            view.mSoundBg.setVisibility(VISIBLE);
                            view.mSpeakingRing.setVisibility(VISIBLE);
                        } else {
                            view.mSoundBg.delayStop();
                            view.mSpeakingRing.setVisibility(GONE);
                        }
                    } else if (player.accompanyOnoff) {
                        if (mSoundIsOn) {
                            view.mSoundBg.startRipple();
                            view.mSoundBg.setVisibility(VISIBLE);
                            view.mSpeakingRing.setVisibility(VISIBLE);
                        } else {
                            view.mSoundBg.delayStop();
                            view.mSpeakingRing.setVisibility(GONE);
                        }
                    } else {
                        view.mSoundBg.delayStop();
                        view.mSpeakingRing.setVisibility(GONE);
                    }
                }
            } else {
                // With no player on the chair, both indicators are stopped and hidden.
                view.mSoundBg.delayStop();
                view.mSoundBg.setVisibility(GONE);
                view.mSpeakingRing.setVisibility(GONE);
            }
        }
    }

    @Override
    public void updateChairPlayer(JmRoomExt.JmScenePlayer player) {
        // The preview area appears only for a non-null player while this user owns the room, and
        // the presenter is then told to mute that player. Header gravity is refreshed either way.
        if (player != null && mPresenter.isMeRoomOwner()) { // 房主自己并且在麦上
            mLltBgPreview.setVisibility(View.VISIBLE);
            mPresenter.setPlayerMuted(player.id);
        } else {
            mLltBgPreview.setVisibility(View.GONE);
        }
        updateHeaderGravity();
    }

    @Override
    public void updatePlayerEffect(int chairIdx, List<JmCommonExt.JmEffect> effects) {
        Logger.debug("RoomIntimateItemView", "setbg playerEffectChange");
        // Indexes other than 0 and 1 are ignored. Each header hides its other effects before
        // applying the new list.
        if (chairIdx == 0) {
            mOwnerHeader.hidenOtherEffect();
            mOwnerHeader.updateEffect(effects, true);
        } else if (chairIdx == 1) {
            mIntimateHeader.hidenOtherEffect();
            mIntimateHeader.updateEffect(effects, true);
        }
    }

    @Override
    public void refreshChairs() {
        // Null checks keep this from throwing once unbind has cleared the header fields.
        if (mOwnerHeader != null) {
            mOwnerHeader.clearAllEffectAccessaries();
        }
        if (mIntimateHeader != null) {
            mIntimateHeader.clearAllEffectAccessaries();
        }
    }

    @Override
    public void showRoomImages(List<JmRoomExt.JmRoomImage> roomImages) {
        // Replaces the adapter's whole list with the presenter's images.
        adapter.replaceAll(roomImages);
    }

    @Override
    public void onRoomImageChanged() {
        // Reloads using the background id the presenter now holds.
        loadBgImage(mPresenter.getRoomBgImage());
    }

    @Override
    public void showDragonBoll(boolean isOpen, int[] res, int type, int chairId) {
        JKEmojiView jkEmojiView = ((chairId == 0 ? mOwnerHeader : mIntimateHeader)).findViewById(
                R.id.emojiImage);
    }

    @Override
    public void showEmoji(JXEmojiConfigData.EmojiBean emojiBean, int type, int chairId) {
        // Looks up the emoji view inside the chosen header: chair 0 uses the owner header, and any
        // other id uses the second header.
        JKEmojiView jkEmojiView = ((chairId == 0 ? mOwnerHeader : mIntimateHeader)).findViewById(
                R.id.emojiImage);
        jkEmojiView.play(emojiBean,type);
    }

    /**
     * 背景图id无效时清空背景
     *
     * @param imageId 背景图id
     */
    private void loadBgImage(long imageId) {
        Logger.infoFormatted(logTag, "loadImageBg imageId：%d", imageId);
        // Only an id of 0 or below has an effect here: it clears the background.
        if (imageId <= 0) {
            clearBg();
        }
    }

    /**
     * 刷新麦位和背景
     */
    private void refreshRoomState() {
        // Driven by the second chair. If it is empty, the presenter's image list and the
        // background are cleared; otherwise the player state, header gravity and background are
        // refreshed. Called on room entry and when room settings return.
        JMChairBean chairBean = mPresenter.getSecondChair();
        if (chairBean == null || chairBean.getChair() == null) {
            // 麦位为空，清空房间背景信息
            mPresenter.clearRoomImages();
            clearBg();
        } else {
            updateChairPlayer(chairBean.getChair().player);
            loadBgImage(mPresenter.getRoomBgImage());
        }
    }

    @OnClick(R.id.up_arrow)
    void upArrowClick(View view) {
        // Reverses downArrowClick: it hides the list, shows the text label and swaps the arrows
        // back.
        mRecyclerView.setVisibility(View.GONE);
        mTvTextBg.setVisibility(View.VISIBLE);
        mUpArrow.setVisibility(View.GONE);
        mDownArrow.setVisibility(View.VISIBLE);
    }

    /**
     * Has the same effect as setIntimateViewVisibility. A VISIBLE value also sets the visible flag
     * through onVisibilityChanged.
     */
    public void setInTimateViewVisible(int visible) {
        setVisibility(visible);
    }

    public void setNameText(String name) {
        mTvNameLeft.setText(name);
    }

    public void setIntimateNameText(String name) {
        mTvNameRight.setText(name);
    }

    @Override
    public void setIntimateViewVisibility(int visibility) {
        setVisibility(visibility);
    }
}
