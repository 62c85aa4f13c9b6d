/*
 * Shows the user's diamond balance and lets them exchange an entered diamond amount for gold. On
 * resume, the balance first comes from the session profile's ticket, then is replaced by the
 * wallet's giftTicket once the presenter's getWalletInfo call returns. A text watcher on the
 * diamond field copies each edit into the gold field and caps it at the session ticket. The
 * exchange button checks the amount against that same ticket before calling the presenter inside
 * lifecycleScope, then clears the field and reloads the wallet on success.
 */
package com.tellalor.sing.mine.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.service.ServiceLocator
import com.renvovia.basic.Ret
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.login.R
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.ToastUtils
import com.dravivo.common.R as CommonR
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class MyDiamondActivity : MVPBaseActivity<Any, MyDiamondPresenter>() {

    private lateinit var flCommonTitleBar: View
    private lateinit var tvTitle: TextView
    private lateinit var tvMore: TextView
    private lateinit var mDiamondBGIV: ImageView
    private lateinit var mDiamondBalanceTV: TextView
    private lateinit var mDiamondAmountET: EditText

    private lateinit var mGoldAmountET: EditText
    private lateinit var mExchangeBtn: TextView
    private fun updateDiamondBalance(amount: Int) {
        // English symbols keep the grouping separator a comma whatever the device locale, so
        // 1234567 displays as "1,234,567".
        val decimalFormat = DecimalFormat("###,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        mDiamondBalanceTV.text = decimalFormat.format(amount)
    }

    // Caps the entered amount at the user's current ticket balance
    private fun fixExchangeAmount(){
        val exchangeAmount: String = mDiamondAmountET.text.toString().trim()
        if (exchangeAmount.isNotEmpty()) {
            val userSession = ServiceLocator.getService(IJMUserService::class.java)
                .getUserSession()
            val ticket = userSession?.getMasterProfile()?.ticket ?: 0
            // Text that does not parse as a Long counts as Long.MAX_VALUE, so it is always treated
            // as over the balance; with ticket 500, "800" becomes "500". With a zero ticket the
            // text is left alone.
            if ((exchangeAmount.toLongOrNull() ?: Long.MAX_VALUE) > ticket) {
                if (ticket > 0) {
                    // This setText fires the watcher again, but the new text equals the ticket, so
                    // the second pass changes nothing and the recursion stops.
                    mDiamondAmountET.setText(ticket.toString())
                    // Moves the cursor to the end, since setText would otherwise reset it.
                    mDiamondAmountET.setSelection(ticket.toString().length)
                }
            }
        }
    }
    override fun findView() {
        flCommonTitleBar = findViewById(CommonR.id.flCommonTitleBar)
        tvTitle = findViewById(CommonR.id.tvTitle)
        tvMore = findViewById(CommonR.id.tvMore)

        mExchangeBtn = findViewById(CommonR.id.exchangeBtn)
        mDiamondBGIV = findViewById(CommonR.id.myDiamondBGIV)
        mDiamondBalanceTV = findViewById(CommonR.id.diamondBalanceTV)
        mDiamondAmountET = findViewById(CommonR.id.diamondAmountET)
        mGoldAmountET = findViewById(CommonR.id.goldAmountET)

        // Posted because measuredWidth is still zero before the first layout pass; a 1000px-wide
        // image ends up 338px tall.
        mDiamondBGIV.post {
            val layoutParams = mDiamondBGIV.layoutParams
            layoutParams.height = (mDiamondBGIV.measuredWidth * 0.338).toInt()
            mDiamondBGIV.layoutParams = layoutParams
        }

    }

    override fun onResume() {
        super.onResume()
        val userSession = ServiceLocator.getService(IJMUserService::class.java)
            .getUserSession()
        // Shows the cached session value at once; getWalletInfo below may overwrite it with the
        // wallet's giftTicket.
        val ticket = userSession?.getMasterProfile()?.ticket ?: 0
        updateDiamondBalance(ticket)
        getWalletInfo()
    }

    override fun setListener() {

        mDiamondAmountET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val amount = s.toString()
                val trimAmount = amount.trim()
                // Deleting from the Editable re-enters afterTextChanged, so leading zeros are
                // stripped one per pass: "007" becomes "07", then "7", and a lone "0" becomes
                // empty.
                if (trimAmount.isNotEmpty() && trimAmount.length >= 1 && trimAmount.startsWith("0")) {
                    s?.delete(0, 1)
                }
                // The gold field mirrors the diamond text one to one, including when it is cleared
                // after a successful exchange.
                mGoldAmountET.setText(s.toString())
                fixExchangeAmount()
            }
        })


        tvMore.singleClick {
            RouteHelper.getWebAuthToken()
        }

        mExchangeBtn.singleClick {
            val exchangeAmount = mDiamondAmountET.text.toString().trim()
            if (TextUtils.isEmpty(exchangeAmount)) {
                ToastUtils.showLegacy(this@MyDiamondActivity, getString(R.string.Diamond_ExchangeResult1))
                return@singleClick
            }

            val userSession = ServiceLocator.getService(IJMUserService::class.java)
                .getUserSession()
            val ticket = userSession?.getMasterProfile()?.ticket ?: 0
            // A zero ticket, an amount above the ticket, or text that is not a valid Int shows the
            // same rejection message.
            if (ticket == 0 || (exchangeAmount.toIntOrNull() ?: Int.MAX_VALUE) > ticket) {
                ToastUtils.showLegacy(this@MyDiamondActivity, getString(R.string.Diamond_ExchangeResult2))
                return@singleClick
            }

            //兑换金币
            lifecycleScope.launch {
                // Runs as a suspend call inside lifecycleScope, so the work is cancelled if the
                // activity is destroyed before it returns.
                val result = presenter.exchangeDiamond2Gold(exchangeAmount.toInt(), "")
                if (result is Ret.Success) {
                    ToastUtils.showLegacy(this@MyDiamondActivity, getString(R.string.Diamond_ExchangeResult3))
                    //兑换成功
                    mDiamondAmountET.setText("")
                    // Reloads the wallet so the balance shows the server's giftTicket after the
                    // exchange.
                    getWalletInfo()
                } else {
                    // Any result that is not Ret.Success is shown through its errorMessage.
                    ToastUtils.showLegacy(this@MyDiamondActivity, (result as Ret.Failure<*>).errorMessage)
                }
            }
        }
    }

    override fun setView() {
        StatusBarUtils.fitTitleBar(this,flCommonTitleBar)
        StatusBarUtils.applyStatusBar(this)

        tvTitle.text = resources.getText(R.string.Diamond_Title)
        tvMore.text = getString(R.string.Diamond_Details)
        tvMore.visibility = View.VISIBLE
        tvTitle.setTextColor(resources.getColor(R.color.black))
        tvMore.setTextColor(resources.getColor(R.color.color_333333))
    }

    override fun createPresenter(): MyDiamondPresenter {
        return MyDiamondPresenter()
    }

    fun getWalletInfo() {
        lifecycleScope.launch {
            val result = presenter.getWalletInfo()
            // If either the result or its data is null, the displayed balance stays as it was.
            val data = result?.getOrNull()
            data?.let {
                updateDiamondBalance(it.giftTicket)
            }
        }
    }


    fun back(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_my_diamond
    }

}
