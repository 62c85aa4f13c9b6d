package com.tellalor.sing.app.gift.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.gift.GiftManager
import app.init.AppEnv
import app.service.ServiceLocator
import com.dravivo.common.R
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.service.gift.data.JMGiftsBean

/**
 * Buys some of the selected gift (route "/gift/buydialog", opened by the gift panel's buy
 * button): the number goes up and down from 1, the total is the gift's price times the number,
 * and buying asks the gift service (BuyGift). The service tells the result (toast or not enough
 * money).
 */
class JMGiftBuyDialog : BaseDialogFragment() {

    private var mGift: JMGiftsBean? = null
    private var mCount = 1
    private var mNameView: TextView? = null
    private var mNumberView: TextView? = null
    private var mMoneyView: TextView? = null

    /**
     * Shows the dialog for this gift.
     */
    fun showDialog(manager: FragmentManager, tag: String?, gift: JMGiftsBean?) {
        mGift = gift
        mCount = 1
        show(manager, tag)
    }

    override fun getLayout(): Int = R.layout.gift_dialog_buy_gift

    override fun initVariable(bundle: Bundle?) {
    }

    override fun initViewAndData() {
        mNameView = rootView.findViewById(R.id.tv_buy_gift_name)
        mNumberView = rootView.findViewById(R.id.tv_buy_gift_number)
        mMoneyView = rootView.findViewById(R.id.tv_buy_gift_money)
        mNameView?.text = mGift?.name ?: ""
        showCount()
    }

    override fun initListener() {
        setListener(
            rootView.findViewById(R.id.iv_buy_gift_minus),
            rootView.findViewById(R.id.iv_buy_gift_plus),
            rootView.findViewById(R.id.btn_buy_gift)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_buy_gift_minus -> {
                if (mCount > 1) {
                    mCount--
                    showCount()
                }
            }
            R.id.iv_buy_gift_plus -> {
                mCount++
                showCount()
            }
            R.id.btn_buy_gift -> {
                mGift?.let { ServiceLocator.getService(GiftManager::class.java).buyGift(it.giftId, mCount) }
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showCount() {
        mNumberView?.text = AppEnv.getFormattedString(R.string.gift_buy_number, mCount)
        mMoneyView?.text = AppEnv.getFormattedString(R.string.gift_buy_money, (mGift?.price ?: 0) * mCount)
    }
}
