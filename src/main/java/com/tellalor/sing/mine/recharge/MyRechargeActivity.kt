/*
 * Runs a recharge screen with a three-column grid of purchasable items, the coin balance, an
 * optional promotional icon and buttons for back, details, agreement and recharge. The activity is
 * the view for MyRechargePresenter: taps go to the presenter through createOrder and retryByUser,
 * and the presenter calls back through the RechargeView methods to fill the list, show the
 * balance, toggle the loading dialog and retry button, and show result toasts. Intent extras read
 * in onCreate set the entry type and a product id to preselect once the item list arrives. An
 * ActivityViewModel's live data drives the promotional icon, and its observer is removed in
 * onDestroy. Back navigation is blocked while the presenter reports a recharge in progress.
 */
package com.tellalor.sing.mine.recharge

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.activitys.viewmodel.ActivityViewModel
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.biilling.RechargeItem
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.mine.recharge.adapter.MyRechargeAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.WHLoadingDialog
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.tellalor.sing.login.R as LoginR
import app.account2.CreateOrderRsp.ChargeNotice
import app.display2.DensityUtil
import app.web.config.WebUrlProvider
import app.init.AppEnv
import app.log.Logger
import router.Router
import pb.nano.JmActivityExt
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class MyRechargeActivity : MVPBaseActivity<RechargeView, MyRechargePresenter>(), RechargeView {

    // 金额选择列表
    private lateinit var rechargeItemListRV: RecyclerView
    private lateinit var tvSelectRechargeItemLabel: TextView
    private lateinit var btnBack: View
    private lateinit var btnRechargeNow: View
    private lateinit var tvRechargeAgreement: TextView
    private lateinit var llBalanceContainer: LinearLayout
    private lateinit var mRetryBtn: TextView
    private lateinit var mTitleTV: TextView

    // 标题栏
    private lateinit var flCommonTitleBar: View
    private lateinit var tvMore: TextView

    private var mLoadingDialog: WHLoadingDialog? = null

    /**
     * The adapter's mSelectedItem is the one place the current choice lives; both the recharge
     * button and getSelectedRechargeItem read it.
     */
    internal val mAdapter: MyRechargeAdapter by lazy {
        MyRechargeAdapter(LoginR.layout.adapter_item_my_recharge_list)
    }

    /**
     * Stays 5 unless the launching intent carries RECHARGE_ENTRY_TYPE; the presenter reads it
     * through getRechargeEntryType.
     */
    private var mRechargeEntryType = 5

    // 默认选中的商品ID（可选）
    private var mDefaultSelectedProductId = ""

    /**
     * Set to true on the first tap of the recharge button and never reset here, so payment result
     * toasts appear only after the user has tapped it at least once.
     */
    private var mPerformByUser = false
    private lateinit var tvBalance: TextView
    private lateinit var activityIconIV: ImageView

    /**
     * Nullable; setupActivities returns early while it is null.
     */
    private var mActivityViewModel: ActivityViewModel? = null

    /**
     * Three items per row; the decoration is given pixel values converted from dp so spacing
     * matches across screen densities.
     */
    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        rechargeItemListRV.setLayoutManager(gridLayoutManager)
        rechargeItemListRV.setAdapter(mAdapter)
        rechargeItemListRV.addItemDecoration(
            JMGridSpacingItemDecoration(DensityUtil.dp2px(15f), DensityUtil.dp2px(10f), false)
        )
    }

    private fun initViewModel() {
        mActivityViewModel = ViewModelHelper.getActivityModel(this, ActivityViewModel::class.java)
        mActivityViewModel?.jmActivityLiveData?.observe(this, mActivityLiveDataObserver)
    }

    /**
     * Runs on every live data emission and queries the view model again instead of using the
     * emitted value; the icon is hidden when there is no activity at position 1, and a tap logs
     * the exposure with code 3 before routing.
     */
    private fun setupActivities() {
        val vm = mActivityViewModel ?: return
        val free = vm.getActivityByPos(1)
        if (free != null) {
            activityIconIV.setVisibility(View.VISIBLE)
            GlideLoader.loadImage(activityIconIV, JMPathData.getOssCdnResourceUrl(free.icon))
            activityIconIV.singleClick {
                AnalyticsHelper.trackExposure_RechargeIntroductionPage_H5(
                    3, free.acCode
                )
                RouteHelper.go(free.routeUrl)
            }
        } else {
            activityIconIV.setVisibility(View.GONE)
        }
    }
    /**
     * Property initializers run at construction, so this observer already exists when
     * initViewModel registers it in onCreate, even though it is declared below the functions.
     */
    private val mActivityLiveDataObserver: Observer<JmActivityExt.PullJMActivityRes> =
        Observer<JmActivityExt.PullJMActivityRes> { setupActivities() }

    override fun getContentViewId(): Int {
        return R.layout.activity_my_recharge
    }

    /**
     * Assigns every lateinit view; touching any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun findView() {
        mTitleTV = findViewById(R.id.tvTitle)
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        tvMore = findViewById(R.id.tvMore)
        llBalanceContainer = findViewById(R.id.llBalanceContainer)
        tvBalance = findViewById(R.id.tvBalance)
        tvSelectRechargeItemLabel = findViewById(R.id.tvSelectRechargeItemLabel)
        mRetryBtn = findViewById(R.id.retryBtn)
        btnBack = findViewById(R.id.btnBack)
        btnRechargeNow = findViewById(R.id.btnRechargeNow)
        rechargeItemListRV = findViewById(R.id.rechargeItemListRV)
        tvRechargeAgreement = findViewById(R.id.tvRechargeAgreement)
        activityIconIV = findViewById(R.id.activityIconIV)
    }

    override fun setView() {
        StatusBarUtils.adaptTitleBar(this, flCommonTitleBar)
        StatusBarUtils.applyStatusBarStyle(this)
        // Posted so the sizes are computed after layout, when the measured width is known; a 1000
        // px wide container becomes 358 px tall, and on a 1080 px wide screen the icon becomes 230
        // px tall.
        llBalanceContainer.post(Runnable {
            val layoutParams: ViewGroup.LayoutParams = llBalanceContainer.getLayoutParams()
            layoutParams.height =
                (llBalanceContainer.getMeasuredWidth() * 0.3582).toInt()
            llBalanceContainer.setLayoutParams(layoutParams)

            val icLP: ViewGroup.LayoutParams = activityIconIV.getLayoutParams()
            icLP.height = (DensityUtil.getScreenWidth() * 0.213f).toInt()
            activityIconIV.setLayoutParams(icLP)
        })
        mTitleTV.setText(resources.getText(R.string.Recharge_Title))
        mTitleTV.setTextColor(resources.getColor(R.color.black))
        tvMore.setTextColor(resources.getColor(R.color.color_333333))
        tvMore.setText(getString(LoginR.string.Recharge_Details))
        tvMore.setVisibility(View.VISIBLE)
        initRecyclerView()
    }

    override fun setListener() {
        btnBack.singleClick { onBack() }
        // Hidden before the retry starts; the presenter shows it again through
        // onGetGooglePayListFailed or onDoneRetryGetIapList, and a successful list update hides
        // it.
        mRetryBtn.singleClick {
            mRetryBtn.setVisibility(View.GONE)
            presenter.retryByUser()
        }
        tvMore.singleClick {
            // Navigates from whichever activity is currently on top, not necessarily this one.
            Router.getInstance().build("/mine/wallet/AllRecordActivity").navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
        }
        btnRechargeNow.singleClick {
            // Set before the selection check, so even a tap with nothing selected turns on result
            // toasts.
            mPerformByUser = true

            // With no item selected, only a toast is shown and no order is created.
            lifecycleScope.launch {
                val selectedProduct = mAdapter.mSelectedItem
                if (selectedProduct != null) {
                    val packageName: String = applicationContext.packageName
                    presenter.createOrder(packageName, selectedProduct)
                    AnalyticsHelper.trackClickRechargeBtn(5)
                } else {
                    ToastUtils.showLegacy(
                        this@MyRechargeActivity,
                        getString(LoginR.string.recharge_please_select_recharge_item)
                    )
                }
            }
        }
        tvRechargeAgreement.singleClick {
            Logger.infoMessage("RECHARGE_URL---" + WebUrlProvider.getPayPolicyUrl())
            Router.getInstance().build("/common/webview/XWebViewActivity")
                .withString("title", getString(LoginR.string.recharge_protocol))
                .withString("url", WebUrlProvider.getPayPolicyUrl()).navigation()
        }
    }

    /**
     * Returning without calling super swallows the back press; the on-screen back button goes
     * through this same check via onBack.
     */
    override fun onBackPressed() {
        // 如果充值正在进行中，不允许返回
        if (presenter.isRechargeUnderProcessing()) {
            return
        }

        super.onBackPressed()
    }

    /**
     * Linear scan of the adapter's current data; a null or empty id returns null, and with
     * duplicate ids the first match wins.
     */
    fun getRechargeItem(productId: String?): RechargeItem? {
        if (productId.isNullOrEmpty()) {
            return null
        }

        for (item in mAdapter.data) {
            if (productId == item.productId) {
                return item
            }
        }

        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The entry type is tracked on each creation, including when the activity is recreated.
        getIntent()?.let { intent ->
            mRechargeEntryType = intent.getIntExtra("RECHARGE_ENTRY_TYPE", 5)
            mDefaultSelectedProductId = intent.getStringExtra("RECHARGE_PRODUCT_ID") ?: ""

            AnalyticsHelper.trackRechargePage(mRechargeEntryType)
        }

        initViewModel()
    }

    override fun onDestroy() {
        // Closes any showing dialog before the reference is dropped, so no window stays attached
        // to a destroyed activity.
        dismissLoading()
        mActivityViewModel?.jmActivityLiveData?.removeObserver(mActivityLiveDataObserver)

        mLoadingDialog = null

        super.onDestroy()
    }

    override fun createPresenter(): MyRechargePresenter {
        return MyRechargePresenter()
    }

    override fun onResume() {
        super.onResume()

        this.presenter.onResume()
    }

    /// implement RechargeView

    override fun getRechargeEntryType(): Int {
        return mRechargeEntryType
    }

    override fun getSelectedRechargeItem(): RechargeItem? {
        return mAdapter.mSelectedItem
    }

    private fun onBack() {
        onBackPressed()
    }

    override fun showLoading(loadingText: String) {
        showLoading(loadingText, false)
    }

    /**
     * The dialog is built once, so the isCancelable value from the first call sticks; later calls
     * only change the text, and show is skipped when it is already visible, so repeated calls
     * never stack dialogs.
     */
    override fun showLoading(loadingText: String, isCancelable: Boolean) {
        if (mLoadingDialog == null) {
            mLoadingDialog = WHLoadingDialog(this, loadingText, isCancelable)
        }

        val loadingDialog = mLoadingDialog
        loadingDialog?.let {
            it.setLoadingText(loadingText)

            if (!it.isShowing()) {
                it.show()
            }
        }
    }

    override fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    /// end of implement RechargeView

    /// implement RechargeView

    override fun updateGoldBalance(balance: Long) {
        // English symbols force comma grouping whatever the device locale, so 1234567 is shown as
        // "1,234,567".
        val decimalFormat: DecimalFormat = DecimalFormat(
            "###,###", DecimalFormatSymbols
                .getInstance(Locale.ENGLISH)
        )
        val formatBalance: String = decimalFormat.format(balance)
        tvBalance.setText(formatBalance)
    }

    override fun onRechargeIssue(chargeNotice: ChargeNotice) {
        RouterManager.chargeIssueDialog(this, chargeNotice)
    }

    /**
     * Shows the same retry button as onDoneRetryGetIapList.
     */
    override fun onGetGooglePayListFailed() {
        mRetryBtn.setVisibility(View.VISIBLE)
    }

    override fun onDoneRetryGetIapList() {
        mRetryBtn.setVisibility(View.VISIBLE)
    }

    /**
     * A null list leaves the adapter's data as it is, but the retry button is still hidden below.
     */
    override fun onUpdateInAppGoodsList(rechargeList: MutableList<RechargeItem>?) {
        val rechargeItems: MutableList<RechargeItem>? = rechargeList
        if (rechargeItems != null) {
            mAdapter.setNewInstance(rechargeItems)

            // 设置默认选中项
            val defaultItem = rechargeItems.firstOrNull { it.productId == mDefaultSelectedProductId }
            if (defaultItem != null) {
                mAdapter.setSelectedItem(defaultItem)
            }

            // The label is only ever shown here, never hidden again, so a later empty list leaves
            // it visible.
            if (rechargeItems.size > 0) {
                tvSelectRechargeItemLabel.setVisibility(View.VISIBLE)
            }
        }

        mRetryBtn.setVisibility(View.GONE)
    }

    override fun onSubmitGooglePayResultSuccess() {
        // Payment results that arrive before the user has tapped recharge produce no toast.
        if (mPerformByUser) {
            ToastUtils.showLegacy(this, getString(LoginR.string.recharge_payment_successfully))
        }
    }

    override fun onSubmitGooglePayResultFailed() {
        if (mPerformByUser) {
            ToastUtils.showLegacy(this, getString(LoginR.string.recharge_failed))
        }
    }

    override fun showGoogleServiceNotAvailableError() {
        // Not cancelable by tapping outside or pressing back; the cancel button's handler does
        // nothing beyond the default dismissal.
        AlertDialog.Builder(this).setTitle(LoginR.string.certification_dialog_title).setMessage(
            AppEnv.getString(
                LoginR.string.google_play_services_not_available
            )
        )
            .setNegativeButton(android.R.string.cancel) { dialog, which -> }
            .setCancelable(false).show()
    }

    /// end of implement RechargeView
}
