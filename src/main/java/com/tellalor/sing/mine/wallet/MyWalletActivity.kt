/*
 * Shows the user's gold and diamond balances and sends taps on them to the recharge, exchange and
 * record pages. findView binds the views into lateinit fields, setView styles the title bar, and
 * setListener attaches the click handlers, so the fields must be bound before either of the other
 * two runs. Each onResume asks the presenter for the wallet inside a coroutine and writes the
 * formatted amounts into the two balance labels. Navigation goes through the router by path, or
 * through RouteHelper for the web record page.
 */
package com.tellalor.sing.mine.wallet

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.dalsarel.data.SharedData
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.login.R
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.StatusBarUtils
import app.web.config.WebUrlProvider
import router.Router
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.launch

class MyWalletActivity : JMCommonBaseActivity<Any, MyWalletPresenter>() {
    /**
     * Every view field is filled in findView, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flCommonTitleBar: View
    private lateinit var tvTitle: TextView
    private lateinit var mGoldCoinBalanceTV: TextView
    private lateinit var mDiamondBalanceTV: TextView
    private lateinit var rechargeBtn: LinearLayout
    private lateinit var exchangeBtn: LinearLayout
    private lateinit var mDiamondBGIV: ImageView
    private lateinit var mGoldBGIV: ImageView
    private lateinit var llDetailGold: View
    private lateinit var llDetailDiamand: View

    override fun createPresenter(): MyWalletPresenter {
        return MyWalletPresenter()
    }

    override fun findView() {
        flCommonTitleBar = findViewById(com.dravivo.common.R.id.flCommonTitleBar)
        tvTitle = findViewById(com.dravivo.common.R.id.tvTitle)
        mGoldCoinBalanceTV = findViewById(com.dravivo.common.R.id.goldCoinBalanceTV)
        mDiamondBalanceTV = findViewById(com.dravivo.common.R.id.diamondBalanceTV)
        rechargeBtn = findViewById(com.dravivo.common.R.id.rechargeBtn)
        exchangeBtn = findViewById(com.dravivo.common.R.id.exchangeBtn)
        mGoldBGIV = findViewById(com.dravivo.common.R.id.goldBGIV)
        mDiamondBGIV = findViewById(com.dravivo.common.R.id.diamondBGIV)
        llDetailGold = findViewById(com.dravivo.common.R.id.llDetailGold)
        llDetailDiamand = findViewById(com.dravivo.common.R.id.llDetailDiamand)
    }

    fun back(view: View) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than once at creation refreshes the balances whenever the screen
        // comes back into view, such as after returning from the recharge or convert page. The job
        // runs in the activity's lifecycle scope, so it is cancelled with the activity.
        lifecycleScope.launch {
            // If the call returns null or getOrNull yields null, the block is skipped and the
            // labels keep their current text.
            presenter.getWalletInfo()?.getOrNull()?.run {
                // The English symbols keep the grouping separator a comma whatever the device
                // locale, and the pattern shows no fraction, so 1234567 appears as "1,234,567".
                val decimalFormat = DecimalFormat("###,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                mGoldCoinBalanceTV.text = decimalFormat.format(gold)
                mDiamondBalanceTV.text = decimalFormat.format(giftTicket)
            }
        }
    }

    override fun setListener() {
        // The recharge button and the gold background image open the same page, and the exchange
        // button and the diamond image below do the same.
        rechargeBtn.singleClick {
            gotoRechargePage()
        }
        mGoldBGIV.singleClick {
            gotoRechargePage()
        }
        exchangeBtn.singleClick {
            gotoDiamondPage()
        }
        mDiamondBGIV.singleClick {
            gotoDiamondPage()
        }
        llDetailGold.singleClick {
            // The switch decides between the native gold record page and the web page
            val switchOn = SharedData.getInstance().getBoolean("GOLD_DETAIL_ON_OFF")
            if (!switchOn) {
                Router.getInstance().build("/mine/wallet/GoldRecordActivity").navigation(ActivityUtils.getTopActivity())
            } else {
                RouteHelper.go(WebUrlProvider.getGoldRecordUrl())
            }
        }
        llDetailDiamand.singleClick {
            RouteHelper.getWebAuthToken()

        }
    }

    override fun getContentViewId() = R.layout.activity_my_wallet

    override fun setView() {
        StatusBarUtils.fitTitleBar(this, flCommonTitleBar)
        StatusBarUtils.setStatusBarLightMode(this)
        tvTitle.text = resources.getText(R.string.me_wallet)
        tvTitle.setTextColor(resources.getColor(R.color.black))
    }

    private fun gotoRechargePage() {
        Router.getInstance().build("/mine/recharge").withInt("RECHARGE_ENTRY_TYPE", 6).navigation(ActivityUtils.getTopActivity())
    }

    private fun gotoDiamondPage() {
        Router.getInstance().build("/mine/convert").navigation(ActivityUtils.getTopActivity())
    }
}
