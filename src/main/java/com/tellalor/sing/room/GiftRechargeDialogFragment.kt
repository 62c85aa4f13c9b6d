/*
 * A bottom-anchored dialog that lists recharge items in a three-column grid, shows the gold
 * balance and an optional promotional icon, and runs the purchase flow through
 * MyRechargePresenter, for which it serves as the RechargeView. The presenter is attached and
 * started in onViewCreated, resumed in onResume, and detached and destroyed in onDestroyView. In
 * between, it calls back into this class to fill the list, update the balance, toggle the retry
 * button and loading dialog, and report payment results. Promotional data comes from
 * ActivityViewModel LiveData, which is observed from onCreate.
 */
package com.tellalor.sing.room

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.toast
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.activitys.viewmodel.ActivityViewModel
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.biilling.RechargeItem
import com.tellalor.sing.login.R
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.mine.recharge.MyRechargePresenter
import com.tellalor.sing.mine.recharge.RechargeView
import com.tellalor.sing.room.adapter.GiftRechargeAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.widget.WHLoadingDialog
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R.drawable
import app.model2.RechargeSuccessEvent
import app.account2.CreateOrderRsp
import app.display2.DensityUtil
import app.init.AppEnv
import app.web.config.WebUrlProvider
import router.Router
import event.EventBus
import kotlinx.coroutines.launch
import pb.nano.JmActivityExt

/**
 * 房间礼物充值 DialogFragment
 */
class GiftRechargeDialogFragment : BaseDialogFragment(), RechargeView {

    private val presenter = MyRechargePresenter()
    private val mAdapter by lazy { GiftRechargeAdapter() }

    private lateinit var rechargeItemListRV: RecyclerView
    private lateinit var tvBalanceAmount: TextView
    private lateinit var rechargeBtn: TextView
    private lateinit var tvRechargeAgreement: TextView
    private lateinit var rechargeCloseBtn: ImageView
    private lateinit var retryBtn: TextView
    private lateinit var activityIconContainer: View
    private lateinit var activityIconIV: ImageView

    private var mLoadingDialog: WHLoadingDialog? = null
    /**
     * Defaults to 8, the same value getRechargeEntryType returns. onStart overwrites it with the
     * DIALOG_RECHARGE_TYPE argument, and getInt yields 0 when that key is absent.
     */
    private var mRechargeType = 8

    /**
     * Set to true only in the recharge-button branch of onClick and never reset, so the result
     * toasts and RechargeSuccessEvent appear only after the user has tapped recharge at least
     * once.
     */
    private var mPerformByUser = false // 是否是通过用户手动操作引起的充值流程

    private var mActivityViewModel: ActivityViewModel? = null

    /**
     * Kept as a field so that onDestroyView can remove this same instance. The payload is ignored,
     * and every emission simply re-reads position 102 from the view model.
     */
    private var mActivityLiveDataObserver = object : Observer<JmActivityExt.PullJMActivityRes> {
        override fun onChanged(t: JmActivityExt.PullJMActivityRes) {
            setupActivities()
        }
    }

    /**
     * Fills the lateinit view fields. Any earlier read of one of them would throw, so
     * initViewAndData calls this first.
     */
    private fun findView() {
        activityIconContainer = rootView.findViewById(R.id.activityIconContainer)
        activityIconIV = rootView.findViewById(R.id.activityIconIV)
        tvRechargeAgreement = rootView.findViewById(R.id.tvRechargeAgreement)
        rechargeBtn = rootView.findViewById(R.id.rechargeBtn)
        rechargeCloseBtn = rootView.findViewById(R.id.rechargeCloseBtn)
        retryBtn = rootView.findViewById(R.id.retryBtn)
        rechargeItemListRV = rootView.findViewById(R.id.rechargeItemListRV)
        tvBalanceAmount = rootView.findViewById(R.id.tvBalanceAmount)
    }

    private fun initRecyclerView() {
        rechargeItemListRV.apply {
            // A grid of three items per row, which the item decoration then spaces by 15dp and
            // 10dp converted to pixels.
            layoutManager = GridLayoutManager(this@GiftRechargeDialogFragment.context, 3)
            adapter = mAdapter
            addItemDecoration(JMGridSpacingItemDecoration(DensityUtil.dpToPx(15f), DensityUtil.dpToPx(10f), false))
        }
    }

    private fun initViewModel() {
        mActivityViewModel = ViewModelHelper.getFragmentModel(this, ActivityViewModel::class.java)
        // The fragment itself is the lifecycle owner, not the view lifecycle, so the observer is
        // removed explicitly in onDestroyView.
        mActivityViewModel?.jmActivityLiveData?.observe(this, mActivityLiveDataObserver)
    }

    // 充值页活动入口（位置 102）
    private fun setupActivities() {
        mActivityViewModel?.let { viewModel ->
            val activityBean = viewModel.getActivityByPos(102)
            // When that position has no entry, the icon container is hidden. Otherwise, the click
            // handler is re-bound on every update, logs exposure with type 6 and the activity
            // code, and then routes to the activity URL.
            if (activityBean != null) {
                activityIconContainer.visibility = View.VISIBLE
                GlideLoader.loadImage(activityIconIV, JMPathData.getOssCdnResourceUrl(activityBean.icon))
                activityIconIV.singleClick {
                    AnalyticsHelper.trackExposure_RechargeIntroductionPage_H5(6, activityBean.acCode)
                    RouteHelper.go(activityBean.routeUrl)
                }
            } else {
                activityIconContainer.visibility = View.GONE
            }
        }
    }

    override fun initViewAndData() {
        findView()
        // These three views report taps through onClick. The retry button gets its own singleClick
        // handler below.
        val views = arrayOf(tvRechargeAgreement, rechargeBtn, rechargeCloseBtn)
        setListener(*views)
        retryBtn.singleClick {
            // Hidden before retrying. The presenter's onGetGooglePayListFailed or
            // onDoneRetryGetIapList shows it again, and onUpdateInAppGoodsList hides it.
            retryBtn.visibility = View.GONE
            presenter.retryByUser()
        }
        initRecyclerView()
    }

    override fun getLayout(): Int = R.layout.fragment_gift_recharge

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == tvRechargeAgreement) {
            Router.getInstance()
                    .build("/common/webview/XWebViewActivity")
                    .withString("title", getString(R.string.recharge_protocol))
                    .withString("url", WebUrlProvider.getPayPolicyUrl())
                    .navigation()
        } else if (v == rechargeBtn) {
            mPerformByUser = true
            AnalyticsHelper.trackClickRechargeBtn(mRechargeType)
            // Runs in a coroutine tied to the fragment lifecycle, so it is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch {
                val item = mAdapter.selectedItem
                // With no selected item, no order is created and a prompt is shown instead.
                if (item != null) presenter.createOrder(requireContext().packageName, item) else toast(getString(R.string.recharge_please_select_recharge_item))
            }
        } else if (v == rechargeCloseBtn) {
            // 充值过程中关闭充值界面的提醒
            if (presenter.isRechargeUnderProcessing()) {
                // Closing is refused while the presenter reports a recharge in progress.
                ToastUtils.showFormatted(requireContext(), getString(R.string.transaction_is_under_processing1))
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getRechargeEntryType(): Int {
        // Always 8, regardless of the recharge type passed in the arguments.
        return 8
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // is applied here rather than in onStart.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GeneralDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsHelper.trackRechargePage(mRechargeType)
        initViewModel()
    }

    override fun onDestroy() {
        dismissLoading()
        // Clearing the reference lets a later showLoading build a fresh dialog, and the fragment
        // no longer holds a dialog bound to its context.
        mLoadingDialog = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mActivityViewModel?.jmActivityLiveData?.removeObserver(mActivityLiveDataObserver)
        // Detaching happens before destroy, so the presenter stops calling back into views that
        // are being torn down.
        presenter.detachView()
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.apply {
                // 配置对话框显示在底部
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // With no arguments, the dim stays off and mRechargeType keeps its value. For example,
            // arguments of type 3 with the dim set to true give mRechargeType 3 and keep the
            // background dim.
            val showWithDim = arguments?.run {
                mRechargeType = getInt("DIALOG_RECHARGE_TYPE")
                getBoolean("RECHARGE_DIALOG_SHOW_WITH_DIM")
            } ?: false
            // 取消背后 view dim 效果
            if (!showWithDim) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            //设置背景
            window.setBackgroundDrawable(resources.getDrawable(drawable.common_xwebview_dialog_bg))
        }
    }

    override fun onSubmitGooglePayResultFailed() {
        // Failures in a flow the user did not start, such as pending purchases resumed by the
        // presenter, stay silent.
        if (mPerformByUser) {
            Toast.makeText(context, getString(R.string.recharge_failed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSubmitGooglePayResultSuccess() {
        // A balance refresh is requested before the dialog closes. The toast and the event
        // carrying mRechargeType are sent only for a user-started flow.
        presenter.getGoldBalance()
        dismissAllowingStateLoss()

        if (mPerformByUser) {
            Toast.makeText(context, getString(R.string.recharge_payment_successfully), Toast.LENGTH_SHORT).show()
            EventBus.post(RechargeSuccessEvent(mRechargeType))
        }
    }

    override fun onUpdateInAppGoodsList(goodsList: MutableList<RechargeItem>?) {
        if (goodsList != null) {
            // A null list leaves the current items in place, but the retry button is hidden either
            // way.
            mAdapter.setNewInstance(goodsList)
        }
        retryBtn.visibility = View.GONE
    }

    override fun updateGoldBalance(goldBalance: Long?) {
        // A null balance is shown as the text "null", because Long?.toString() returns that
        // string.
        tvBalanceAmount.text = goldBalance.toString()
    }

    override fun showGoogleServiceNotAvailableError() {
        ToastUtils.showLongAlt(requireContext(), AppEnv.getString(R.string.google_play_services_not_available))
    }

    override fun getSelectedRechargeItem(): RechargeItem? {
        return mAdapter.selectedItem
    }

    fun getRechargeItem(productId: String?): RechargeItem? {
        // A null or empty productId returns null without scanning. Otherwise, this is a linear
        // scan where the first item whose productId matches wins, and no match yields null.
        return if (!TextUtils.isEmpty(productId) && mAdapter != null) {
            var tempRechargeItem: RechargeItem? = null
            for (rechargeItem in mAdapter.data) {
                if (rechargeItem.productId == productId) {
                    tempRechargeItem = rechargeItem
                    break
                }
            }
            tempRechargeItem
        } else null
    }

    override fun onGetGooglePayListFailed() {
        retryBtn.visibility = View.VISIBLE
    }

    override fun onDoneRetryGetIapList() {
        retryBtn.visibility = View.VISIBLE
    }

    override fun onRechargeIssue(chargeNotice: CreateOrderRsp.ChargeNotice) {
        RouterManager.chargeIssueDialog(requireActivity(), chargeNotice)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached after the view exists, so the callbacks the presenter triggers from onCreate
        // can reach the views found in initViewAndData.
        presenter?.attachView(this)
        presenter?.onCreate()
    }

    override fun showLoading(loadingText: String, cancelable: Boolean) {
        if (mLoadingDialog == null) {
            // Created once and reused afterwards. With no context it stays null and nothing is
            // shown. The cancelable flag only applies on the first creation, while the text is
            // updated on every call.
            mLoadingDialog = context?.let { WHLoadingDialog(it, loadingText, cancelable) }
        }
        mLoadingDialog?.apply {
            setLoadingText(loadingText)
            if (!isShowing()) {
                show()
            }
        }
    }

    override fun showLoading(loadingText: String) {
        // This single-argument form always shows a loading dialog that the user cannot cancel.
        showLoading(loadingText, false)
    }

    override fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }
}
