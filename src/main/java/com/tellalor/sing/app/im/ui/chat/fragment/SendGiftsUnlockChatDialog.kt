/*
 * Shows a bottom-aligned dialog that lists gifts, lets the user pick one and send it to a
 * receiver. newInstance packs the receiver id, send action and room flag into arguments, and
 * initBefore copies them into fields. setView binds the adapter, loads the list through the
 * presenter's suspend getGiftList and picks the description text. The send button passes the
 * adapter's selected item to the presenter. The presenter calls back onSendGiftSuccess to dismiss
 * the dialog, or showQuickReChargeView to open the charge dialog. Quit dismisses the dialog and
 * either posts an EventBus payload or finishes the host activity.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.manager.RouterManager
import com.dravivo.common.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.display2.DensityUtil
import app.init.AppEnv
import app.im.payload.ImPayloads
import event.EventBus
import kotlinx.coroutines.launch

class SendGiftsUnlockChatDialog : MVPBaseDialogFragment<ISendGiftsUnlockChatView, SendGiftsUnlockChatPresenter>(), ISendGiftsUnlockChatView, View.OnClickListener {

    companion object {
        const val EXTRA_RECEIVER_ID = "RECEIVER_ID"
        const val EXTRA_SEND_GIFT_ACTION = "SEND_GIFT_ACTION"
        const val EXTRA_SHOW_IN_ROOM_DIALOG = "SHOW_IN_ROOM_DIALOG"

        /**
         * Values go into the arguments Bundle rather than fields so that initBefore can read them
         * back after the fragment is recreated.
         */
        fun newInstance(receiverId: Long, sendGiftAction: Int, showInRoomDialog: Boolean): SendGiftsUnlockChatDialog {
            return SendGiftsUnlockChatDialog().apply {
                arguments = Bundle().apply {
                    putLong(EXTRA_RECEIVER_ID, receiverId)
                    putInt(EXTRA_SEND_GIFT_ACTION, sendGiftAction)
                    putBoolean(EXTRA_SHOW_IN_ROOM_DIALOG, showInRoomDialog)
                }
            }
        }
    }

    private val mAdapter by lazy {
        SendGiftsUnlockChatAdapter(R.layout.item_send_gift_unlock_chat_gift_list)
    }

    private var giftListRV: RecyclerView? = null
    private var sendGiftUnlockDescTV: TextView? = null
    private var sendGiftBtn: TextView? = null
    private var quitChatBtn: TextView? = null

    /**
     * Stays 0 when no receiver was passed, and the send button does nothing unless it is greater
     * than 0.
     */
    private var mReceiverId = 0L
    /**
     * Defaults to 1 here, but initBefore sets it to 0 when arguments exist without this key. Only
     * 2 selects the SendGiftForCheck text, and the value is forwarded unchanged to sendGift.
     */
    private var mSendGiftAction = 1
    /**
     * Decides what quitting does: true posts an event, false finishes the hosting activity.
     */
    private var mShowInRoomDialog = false

    override fun getContentViewId(): Int {
        return R.layout.dialog_send_gifts_unlock_chat
    }

    override fun findView() {
        giftListRV = findViewById(R.id.giftListRV) as RecyclerView?
        sendGiftUnlockDescTV = findViewById(R.id.sendGiftUnlockDescTV) as TextView?
        sendGiftBtn = findViewById(R.id.sendGiftBtn) as TextView?
        quitChatBtn = findViewById(R.id.quitChatBtn) as TextView?
    }

    override fun createPresenter(): SendGiftsUnlockChatPresenter {
        return SendGiftsUnlockChatPresenter()
    }

    override fun initBefore() {
        arguments?.let {
            mReceiverId = it.getLong(EXTRA_RECEIVER_ID, 0)
            mSendGiftAction = it.getInt(EXTRA_SEND_GIFT_ACTION, 0)
            mShowInRoomDialog = it.getBoolean(EXTRA_SHOW_IN_ROOM_DIALOG, false)
        }
    }

    /**
     * The dialog is dismissed and tracked before the follow-up action, so it closes in either
     * branch. dismissAllowingStateLoss does not throw if the state has already been saved.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.quitChatBtn -> {
                dismissAllowingStateLoss()
                AnalyticsHelper.trackPaymentLimitCancelChat()
                if (mShowInRoomDialog) {
                    EventBus.post(ImPayloads.EmptyPayloadR())
                } else {
                    this.activity?.finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog exists. It is pinned to the bottom at full width
        // with content height, and given a transparent background so only the layout's own drawing
        // shows.
        dialog?.window?.let {
            val param = it.attributes
            param.gravity = Gravity.BOTTOM
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = param
            it.setBackgroundDrawable(ContextCompat.getDrawable(this.mActivity, R.drawable.transparent_bg))
        }
    }

    override fun setListener() {
        sendGiftBtn?.singleClick(1200) {
            if (mReceiverId > 0) {
                // With no item selected, no gift is sent, but the send is still tracked for any
                // positive receiver id. The count is always 1.
                mAdapter.selectedItem?.let {
                    mPresenter.sendGift(mReceiverId, it.giftId, 1, it.giftPrice, mSendGiftAction)
                }
                AnalyticsHelper.trackPaymentLimitSendGift()
            }
        }

        quitChatBtn?.setOnClickListener(this)
    }



    override fun setView() {
        giftListRV?.let {
            it.adapter = mAdapter
            // Gaps of 10dp and 25dp are converted to pixels before they are handed to the grid
            // decoration.
            it.addItemDecoration(JMGridSpacingItemDecoration(DensityUtil.dp2px(10F), DensityUtil.dp2px(25F), false))
        }

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only the index is stored; selectedItem, which the send button reads, is derived
                // by the adapter from it.
                mAdapter.selectedIndex = position
            }
        })

        // Runs in the fragment's lifecycleScope, so the request coroutine is cancelled with the
        // fragment. When getOrNull yields null, the adapter keeps its current data.
        lifecycleScope.launch {
            mPresenter.getGiftList().getOrNull()?.apply {
                mAdapter.setNewInstance(this)
            }
        }

        // For example, newInstance(id, 2, false) shows SendGiftForCheck, while action 1 or 0 shows
        // SendGiftForChat.
        if (mSendGiftAction == 2) {
            sendGiftUnlockDescTV?.text = AppEnv.getString(R.string.SendGiftForCheck)

        } else {
            sendGiftUnlockDescTV?.text = AppEnv.getString(R.string.SendGiftForChat)
        }
    }

    /**
     * Reached from the presenter when a successful GiftSendResult event arrives.
     */
    override fun onSendGiftSuccess() {
        dismissAllowingStateLoss()
    }

    override fun showQuickReChargeView(amount: Long) {
        // The coin toast appears only for a positive amount, but the charge dialog opens in both
        // cases while an activity is attached.
        if (amount > 0L) {
            Prompt.showDefault(AppEnv.getString(R.string.ToastPrompt_CoinNotEnough))
        }
        activity?.apply {
            RouterManager.chargeDialog(this)
        }
    }
}
