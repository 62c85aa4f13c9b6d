package com.tellalor.sing.app.gift.ui.send;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout;
import com.dravivo.common.R;
import com.tellalor.sing.app.gift.notice.dialog.JMNoticeGiftInputDialog;
import com.tellalor.sing.app.gift.ui.property.JMGiftPropertyView;
import com.tellalor.sing.app.gift.view.popupwindow.JVGiftNumPopupWindow;
import com.tellalor.sing.app.widgets.button.GradientButton;
import com.tellalor.sing.service.room.bean.JMPlayerBean;

import java.util.List;

import app.gift2.GiftReceiverSelectDialog;
import butterknife.ButterKnife;
import pb.nano.JmFriendExt;

/**
 * The send bar of the gift panels (room, IM, calls): who receives the gift, how many, send and
 * buy. GiftSendPresenter keeps the selection and does the sending; this view shows its state and
 * asks the user for what a send needs (a number, a message, a notice text).
 */
public class JMGiftSendView extends MVPBaseRelativeLayout<GiftSendViewApi, GiftSendPresenter> implements GiftSendViewApi {

    /**
     * The numbers offered in the number popup.
     */
    private static final int[] GIFT_NUMBERS = {1, 10, 66, 99, 188, 520, 1314};

    public TextView mTvReceiverName;
    public RelativeLayout mLlSendTo;
    public ImageView mGiftRightArrow;
    public RelativeLayout mBtnSendContainer;
    public Button mBtnSend;
    public TextView mTvGiftNum;
    public LinearLayout mLlGiftNum;
    public GradientButton mBtnBuy;
    public JMGiftPropertyView mGiftPropertyView;

    private JVGiftNumPopupWindow mGiftNumPopupWindow;
    private int mGiftCount = 1;
    private int mSendGiftType;
    /** The panel's gift tab (classify), kept until the presenter is made. */
    private Integer mCurrentClassify;
    private boolean mIMGiftView;

    public JMGiftSendView(Context context) {
        super(context);
    }

    public JMGiftSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMGiftSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_send_view_layout;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        mTvGiftNum.setText(String.valueOf(mGiftCount));
        mBtnBuy.setVisibility(View.GONE);
        mLlSendTo.setVisibility(mIMGiftView ? View.GONE : View.VISIBLE);
        if (mCurrentClassify != null) {
            setCurrentClassify(mCurrentClassify);
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public GiftSendPresenter createPresenter() {
        return new GiftSendPresenter();
    }

    /**
     * The panel shows the gifts of this classify; its number is kept per classify.
     */
    public void setCurrentClassify(int classifyId) {
        mCurrentClassify = classifyId;
        if (mPresenter == null) {
            // the panel's tab is set before this view is attached: setView applies it
            return;
        }
        mPresenter.setSelectedPos(classifyId);
        Integer count = mPresenter.giftNumMap.get(classifyId);
        setGiftCount(count == null ? 1 : count);
    }

    /**
     * Hidden while the combo button of a sent gift is shown.
     */
    public void setSendButtonVisible(boolean visible) {
        mBtnSendContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSendGiftType(int type) {
        mSendGiftType = type;
    }

    public int getSendGiftType() {
        return mSendGiftType;
    }

    /**
     * In a private chat the receiver is the chat partner, so there is nothing to choose. Kept until
     * the views are found (the panel sets it before the bar is attached).
     */
    public void setIMGiftView(boolean imGiftView) {
        mIMGiftView = imGiftView;
        if (mLlSendTo != null) {
            mLlSendTo.setVisibility(imGiftView ? View.GONE : View.VISIBLE);
        }
    }

    public void onLlSendToClicked() {
        if (mIMGiftView || mPresenter == null) {
            return;
        }
        // The selection dialog posts each change as an event that the presenter follows.
        GiftReceiverSelectDialog dialog = new GiftReceiverSelectDialog(getContext(), 0);
        dialog.setData(mPresenter.getAllPlayers(), mPresenter.getGiftBean());
        dialog.setTotalCount(mPresenter.getAllPlayers().size());
        dialog.show();
    }

    public void onBtnSendClicked() {
        if (mPresenter != null) {
            mPresenter.sendGiftClicked();
        }
    }

    public void onGiftNumClicked() {
        if (mGiftNumPopupWindow == null) {
            mGiftNumPopupWindow = new JVGiftNumPopupWindow(getContext());
            mGiftNumPopupWindow.setOnDismissListener(() -> setSpinnerArrow(false));
        }
        mGiftNumPopupWindow.updateSize(GIFT_NUMBERS.length);
        mGiftNumPopupWindow.setNumbers(GIFT_NUMBERS);
        // The chosen number comes back to the presenter as an IntPositionHolder event.
        mGiftNumPopupWindow.showAsDropDown(mLlGiftNum);
        setSpinnerArrow(true);
    }

    public void onBuyClicked() {
        if (mPresenter != null) {
            mPresenter.showBuyDialog();
        }
    }

    @Override
    public void setMessageListener(final OnMessageTextListener listener) {
        new GiftMessageDialog(getContext(), new GiftMessageDialog.OnInputCompleteListener() {
            @Override
            public void onInputComplete(String text) {
                listener.onMessageText(text);
            }
        }).show();
    }

    @Override
    public void setGiftCount(int count) {
        mGiftCount = count;
        mTvGiftNum.setText(String.valueOf(count));
    }

    @Override
    public int getGiftCount() {
        return mGiftCount;
    }

    /**
     * The number of selected receivers: one shows that receiver's name.
     */
    @Override
    public void setBalance(int selectedCount) {
        List<JMPlayerBean> selected = mPresenter == null ? null : mPresenter.getSelectedPlayers();
        if (selectedCount == 1 && selected != null && !selected.isEmpty()) {
            mTvReceiverName.setText(selected.get(0).getName());
        } else {
            mTvReceiverName.setText(String.valueOf(selectedCount));
        }
    }

    @Override
    public void updateProperty(int itemID, int count) {
        mGiftPropertyView.showGift(itemID);
    }

    @Override
    public void setBuyButtonVisible(boolean visible) {
        mBtnBuy.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isBuyButtonVisible() {
        return mBtnBuy.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showNoticeInputDialog(JMNoticeGiftInputDialog.OnCompleteListener listener, int giftID) {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        JMNoticeGiftInputDialog dialog = new JMNoticeGiftInputDialog();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("giftId", giftID);
        dialog.setArguments(args);
        dialog.setOnCompleteListener(listener);
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), JMNoticeGiftInputDialog.TAG);
    }

    /**
     * The price shown is the gift's own.
     */
    @Override
    public void updateGiftPrice(int giftID, int mPrice) {
        mGiftPropertyView.showGift(giftID);
    }

    @Override
    public void setSpinnerArrow(boolean down) {
        mGiftRightArrow.setBackgroundResource(down ? R.drawable.down_arrow : R.drawable.up_arrow);
    }

    /**
     * Sending this gift to an intimate friend: the receiver shown is that friend.
     */
    @Override
    public void showIntimateFriend(JmFriendExt.JmIntimateFriend intimateFriend, long senderId, int giftId) {
        if (intimateFriend != null) {
            mTvReceiverName.setText(intimateFriend.friendName);
        }
    }

    @Override
    public void release() {
        if (mGiftNumPopupWindow != null && mGiftNumPopupWindow.isShowing()) {
            mGiftNumPopupWindow.dismiss();
        }
    }
}
