/*
 * Drives a recharge screen that turns server recharge products into Google Play purchases and
 * makes sure each purchase token reaches the server. Server config arrives as an event and is
 * turned into recharge items, which are then filled in with Google Play product details. Creating
 * a server order leads to a billing purchase, and the resulting token is saved to a local database
 * before it is submitted. A token is deleted only on a 200 result; failed ones are resubmitted in
 * a background loop with growing delays. All results come in through EventBus subscribers, so
 * registering in onCreate must happen before the first request. The handlers share the item list,
 * the product details and the in-progress flags.
 */
package com.tellalor.sing.mine.recharge

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account.UserServiceConstants
import app.account2.EmptyMessage
import app.account2.OrderPaidReq
import app.account2.ProductInfo
import app.account2.RechargeIapConfig
import app.init.AppEnv
import app.log.Logger
import app.model2.MarkerThree
import app.net.request.AuthServant
import app.service.ServiceLocator
import mvp.BasePresenter
import com.android.billingclient.api.ProductDetails
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.renvovia.basic.Ret
import com.dalvenix.core.CoreValue
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.cache.GooglePayRecordInfo
import com.tellalor.sing.app.cache.GooglePayRecordRepository
import com.tellalor.sing.app.cache.GooglePurchaseHistoryInfo
import com.tellalor.sing.app.cache.GooglePurchaseHistoryRepository
import com.tellalor.sing.app.cache.RechargeViewModel
import com.tellalor.sing.app.cache.di.GooglePayRecordModule
import com.tellalor.sing.biilling.BillingManager
import com.tellalor.sing.biilling.PurchaseResult
import com.tellalor.sing.biilling.RechargeItem
import com.tellalor.sing.login.R
import com.tellalor.sing.service.assets.AssetsEvents
import com.tellalor.sing.service.pay.InAppProductDetailListResult
import com.tellalor.sing.service.pay.JMEventPay
import com.tellalor.sing.service.pay.TransactionResult
import com.tellalor.sing.service.user.IJMUserService
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import toast.ToastUtil
import com.tellalor.base.kt.toast
import org.greenrobot.eventbus.ThreadMode
import pay.PayModule
import task.PrioritizedTask
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.math.pow

/**
 * The unchecked-cast suppression covers the casts of Ret values to List<ProductDetails> in the
 * product query handler.
 */
@Suppress("UNCHECKED_CAST")
open class MyRechargePresenter : BasePresenter<RechargeView>() {
    /**
     * Holds purchase tokens that are saved but not yet confirmed by the server. It is built on
     * first use, which happens inside background coroutines in the save, resubmit and delete
     * helpers.
     */
    private val mGooglePayRecordRepository by lazy {
        val module = GooglePayRecordModule()
        GooglePayRecordRepository(
            module.provideGooglePayRechargeDao(
                module.provideAppDatabase(BaseApplication.getApplication())
            )
        )
    }

    /**
     * Holds purchase history rows whose last field is a checked flag. Rows are saved with 0 before
     * server verification and updated to 1 when a GoogleOrderCheck event arrives.
     */
    private val mGooglePurchaseHistoryRepository by lazy {
        val module = GooglePayRecordModule()
        GooglePurchaseHistoryRepository(
            module.providePurchaseHistoryDao(
                module.provideAppDatabase(BaseApplication.getApplication())
            )
        )
    }
    /**
     * Keeps a second resubmission loop from starting. It is set inside the loop's coroutine and
     * cleared when the cache is found empty or just before a new billing purchase is launched.
     */
    private var mFailureTrying: Boolean = false
    private var mConfRechargeIapList: List<ProductInfo>? = null
    private var mProductDetailList: List<ProductDetails>? = null
    /**
     * The list shown to the user. It is cleared and rebuilt on every config event, and its items
     * are then changed in place with Google Play names and prices.
     */
    private var mRechargeItemList = ArrayList<RechargeItem>()
    /**
     * Bound to the main looper so the config retry task runs on the UI thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Counts failed server config loads. It is only ever incremented, so one presenter makes at
     * most MAX_RETRY_GET_IAP_LIST automatic retries.
     */
    private var mRetryCount: Int = 0
    private var mRetryTrial: Int = 0
    /**
     * When true, a failed token submission still dismisses loading but skips the view's failure
     * callback.
     */
    var mSubmitFailedCache: Boolean = false

    companion object {
        /**
         * Number of rounds in submitCachedGooglePayRecord. With the exponential delay, rounds wait
         * 5 s, 10 s and 20 s.
         */
        private const val MAX_RETRY_ATTEMPT: Int = 3
        private const val MAX_RETRY_GET_IAP_LIST: Int = 3
    }

    /**
     * True from a successful purchase event until its transaction result arrives.
     * isRechargeUnderProcessing reads it.
     */
    var mRechargeUnderProcessing: Boolean = false
    var mRechargeViewModel: RechargeViewModel? = null
    /**
     * Fire-and-forget request whose outcome arrives as an event: RechargeIapConfig on success, or
     * InAppProductDetailListResult on failure. The retry task passes true; the first load and user
     * retries pass false.
     */
    fun getConfRechargeIapListFun(retry: Boolean) {
        ServiceLocator.getService(PayModule::class.java)
            .getPayManager()
            .queryConfRechargeIapList(
                AppEnv.getContext().packageName,
                "android", retry
            )
    }

    override fun onCreate() {
        super.onCreate()
        // Registration comes first so that the events answering the calls below can reach this
        // presenter.
        EventBus.register(this)
        getGoldBalance()
        if (this.getView() != null) {
            // The Play services check needs an Activity, taken either from the view itself or from
            // the fragment's host.
            var activity: Activity? = null
            if (getView() is Activity) {
                activity = getView() as Activity?
            } else if (getView() is Fragment) {
                activity = (getView() as Fragment).activity
            }
            // Products and pending purchases are queried only when Play services are usable;
            // otherwise the view shows its own error.
            if (isGooglePlayServicesAvailable(activity)) {
                getView()?.showLoading(AppEnv.getString(R.string.loading))
                getConfRechargeIapListFun(false)
                queryPurchasesListAsync()
            }
        }
        // These run even without Play services, so tokens cached in earlier sessions are still
        // resubmitted.
        submitCachedGooglePayRecord()
        queryPurchaseHistory()
    }

    override fun onResume() {
        super.onResume()
    }

    fun queryPurchasesListAsync() {
        (getView() as LifecycleOwner).lifecycleScope.launch {
            BillingManager.queryPurchasesListAsync()
        }
    }

    fun getGoldBalance() {
        updateGoldBalance()
    }

    private fun updateGoldBalance() {
        val assetInfo = ServiceLocator.getService(IJMUserService::class.java)
            .getUserSession()?.getMasterProfile()
        // A missing session or profile shows a balance of 0.
        val balance: Long = assetInfo?.getGold() ?: 0
        getView()?.updateGoldBalance(balance)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeGold(event: AssetsEvents.GoldEvent?) {
        // Events that arrive after the view is detached are dropped.
        if (null == event || getView() == null) {
            return
        }
        getView()?.updateGoldBalance(event.getGold().toLong())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseResult(purchaseResult: PurchaseResult) {
        // Only code 0 is handled; other purchase codes are ignored here.
        if (purchaseResult.getCode() == 0) {
            val purchaseOrderId = purchaseResult.getPurchaseOrderId()
            val purchaseToken = purchaseResult.getPurchaseToken()
            val orderId = purchaseResult.getOrderId()
            // The order id and token are both required. The submit step also needs the Google
            // order id, so without it the purchase is only cached and reaches the server through
            // the resubmission loop.
            if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(purchaseToken)) {
                // Saved before submitting, so the token survives a failed call or a killed
                // process. The Google order id goes in the third slot and the entry type defaults
                // to 0.
                saveGooglePayRecordToDB(orderId, purchaseToken, purchaseResult.getPurchaseOrderId(),getMyUserId().toString(),purchaseResult.getProductId(), getView()?.getRechargeEntryType()?:0)
                getView()?.showLoading(AppEnv.getString(R.string.transaction_is_under_processing), false)
                // Stays true until onTransactionResult resets it, which makes
                // isRechargeUnderProcessing report a purchase in progress.
                mRechargeUnderProcessing = true
                submitGooglePayResultAfterConsumePurchase(orderId, purchaseToken, purchaseResult.getPurchaseOrderId(),purchaseResult.getProductId(), getView()?.getRechargeEntryType()?:0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onTransactionResult(transactionResult: TransactionResult) {
        // 200 is the only success code; submitGooglePayResultKT builds failures with -1.
        if (transactionResult.code == 200) {
            EventBus.post(MarkerThree())
            // The token's cached row is removed only on success, so no failed token is lost from
            // the cache.
            deleteGooglePayRecord(transactionResult.purchaseToken)
            trackRechargeSuccess(
                transactionResult.orderId ?: "",
                transactionResult.googleOrderId ?: "",
                transactionResult.purchaseToken
            )
            getView()?.onSubmitGooglePayResultSuccess()
            getView()?.dismissLoading()
            mRechargeUnderProcessing = false
            getGoldBalance()
            Logger.info(UserServiceConstants.payTag, "DEMO_PAY---提交购买token到服务器,结果:成功")
        } else {
            // The item is found through the server order id to product id mapping stored when the
            // order was created. Nothing is tracked if that mapping or item is missing.
            getRechargeItemByServerOrderId(transactionResult.orderId)?.let { item ->
                Logger.info(UserServiceConstants.payTag, "DEMO_PAY---提交购买token到服务器,结果:失败")
                AnalyticsHelper.trackRechargeResult(
                    getView()?.getRechargeEntryType()?:5,
                    "Google",
                    item.getGold(),
                    item.getMoney(),
                    transactionResult.orderId ?: "",
                    transactionResult.googleOrderId ?: "",
                    item.getPriceCurrencyCode(),
                    item.getPriceAmountMicros().toFloat() / 1000000,
                    0,
                    "提交支付交易token到服务器失败, errorCode:${transactionResult.errorCode}, errorMessage:${transactionResult.errorMessage}")
            }
            // On failure the DB row stays and the resubmission loop is started; this does nothing
            // if a loop is already running.
            mRechargeUnderProcessing = false
            getView()?.let { view ->
                view.dismissLoading()
                if (!mSubmitFailedCache) {
                    view.onSubmitGooglePayResultFailed()
                }
            }
            submitCachedGooglePayRecord()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckGoogleOrderByTokenSuccessEvent(event: JMEventPay.GoogleOrderCheck) {
        // Needs both the token and the product id, because history rows are matched on that pair.
        if (!event.getPurchaseToken().isNullOrEmpty() && !event.getProductId().isNullOrEmpty()) {
            // Runs in GlobalScope so the update finishes even if the screen closes.
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    mGooglePurchaseHistoryRepository.update(
                        GooglePurchaseHistoryInfo(
                            event.getPurchaseToken(),
                            event.getProductId(),
                            getMyUserId(),
                            event.getPurchaseTime(),
                            1
                        )
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onGetInAppGoodsListSuccess(response: RechargeIapConfig) {
        // A config that arrives with no attached view is ignored entirely, and the item list is
        // left unchanged.
        getView()?.let { view ->
            mConfRechargeIapList = response.confRechargeIapList.toMutableList()
            mConfRechargeIapList?.let { it ->
                var productIds = ArrayList<String>()
                // Each config event replaces the items. Product ids are trimmed the same way in
                // convertToRechargeItem, so the Play query and later lookups match.
                mRechargeItemList.clear()
                for (item: ProductInfo in it) {
                    mRechargeItemList.add(convertToRechargeItem(item))
                    productIds.add(item.productId.trim())
                }
                // With no products the Play query is skipped.
                if (productIds.isNotEmpty()) {
                    (getView() as LifecycleOwner).lifecycleScope.launch {
                        when (val ret = BillingManager.query(productIds)) {
                            is Ret.Success -> {
                                mProductDetailList = ret.getValue() as List<ProductDetails>
                                mProductDetailList?.forEach { o ->
                                    val items = ArrayList(mRechargeItemList)
                                    items.forEach { item ->
                                        if (item.getProductId() == o.productId) {
                                            item.setName(o.name)
                                            // Only one-time products carry offer details; for
                                            // other products the price fields stay at their
                                            // defaults.
                                            o.oneTimePurchaseOfferDetails?.let {
                                                item.setFormattedPrice(it.formattedPrice ?: "")
                                                item.setPriceCurrencyCode(it.priceCurrencyCode)
                                                item.setPriceAmountMicros(it.priceAmountMicros)
                                            }
                                        }
                                    }
                                }
                                getView()?.dismissLoading()
                                getView()?.onUpdateInAppGoodsList(mRechargeItemList)
                            }
                            else -> {
                                // Reports the Play query failure using the view captured when the
                                // event arrived, with zeroed amounts.
                                AnalyticsHelper.trackRechargeResult(
                                    view.getRechargeEntryType(),
                                    "Google",
                                    0,
                                    0F,
                                    "",
                                    "",
                                    "",
                                    0F,
                                    0,
                                    "从GooglePlay获取充值金额列表失败"
                                )
                                getView()?.dismissLoading()
                                getView()?.onGetGooglePayListFailed()
                                // Any result that is not Success is treated as Failure here.
                                showRechargeErrMsg((ret as Ret.Failure<List<ProductDetails>>).getErrorMessage())
                            }

                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetInAppGoodsListResult(result: InAppProductDetailListResult) {
        // Every server config failure is tracked, including automatic retries.
        AnalyticsHelper.trackRechargeResult(
            getView()?.getRechargeEntryType()?:5,
            "Google",
            0, 0F, "", "", "", 0F, 0, "从服务器获取充值金额列表失败"
        )
        // Only a failure from a non-automatic load shows the error; loading stays visible during
        // automatic retries.
        if (!result.isAutoRetry) {
            getView()?.dismissLoading()
            showRechargeErrMsg(result.message)
        }
        // Retry timing works like this: the first failure retries at once, the second and third
        // after 1500 ms, and a fourth calls onDoneRetryGetIapList.
        if (mRetryCount < MAX_RETRY_GET_IAP_LIST) {
            mRetryCount++
            Logger.info(UserServiceConstants.payTag, "DEMO_PAY---从服务器获取充值列表失败，重试$mRetryCount")
            if (mRetryCount == 1) {
                mHandler.postDelayed(mGetIapListRetryTask, 0)
            } else {
                mHandler.postDelayed(mGetIapListRetryTask, 1500)
            }
        } else {
            getView()?.dismissLoading()
            getView()?.onDoneRetryGetIapList()
        }
    }

    /**
     * Passes retry true so the next failure is treated as an automatic retry. It is set up during
     * construction, before any event can post it.
     */
    private val mGetIapListRetryTask = Runnable {
        getView()?.showLoading(AppEnv.getString(R.string.loading))
        getConfRechargeIapListFun(true)
    }

    fun createOrder(packageName: String, item: RechargeItem?) {
        // A null item (nothing selected) creates no order.
        if (null != item) {
            ServiceLocator.getService(PayModule::class.java)
                .payManager
                .createRechargeOrder(
                    packageName,
                    item.getProductId(),
                    "",
                    "",
                    item.getGold(),
                    item.getMoney(),
                    item.getFormattedPrice(),
                    item.getPriceCurrencyCode(),
                    item.getPriceAmountMicros().toFloat() / 1000000
                )
        }
    }

    private fun convertToRechargeItem(e: ProductInfo): RechargeItem {
        return RechargeItem().apply {
            setMoney(e.money)
            setGold(e.gold)
            // Trimmed so the id matches the Google Play product id used in queries and in the
            // order success lookup.
            setProductId(e.productId.trim())
            setName(e.name)
            setPackageName(e.packageName)
            setPlatform(e.platform)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateOrderResult(result: JMEventPay.RechargeOrderResult) {
        // Only failures are handled here; a successful order is handled in
        // onCreateOrderSuccessEvent.
        if (!result.isSuccess()) {
            if (!TextUtils.isEmpty(result.getErrorMessage())) {
                ToastUtil.show(result.getErrorMessage())
            }
            AnalyticsHelper.trackRechargeResult(
                getView()?.getRechargeEntryType()?:5,
                "Google",
                result.getQuantity(),
                result.getAmount(),
                result.getOrderId(),
                result.getToken(),
                result.getCurrency(),
                result.getDiscount(),
                0,
                "DemoChat服务器创建充值订单失败")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateOrderSuccessEvent(event: JMEventPay.ChargeOrder) {
        // Nothing happens without an order or an attached view.
        event.getOrder()?.let {
            getView()?.let { view ->
                if(it.isLimited){
                    if(it.notice!=null){
                        view.onRechargeIssue(it.notice)
                    }
                    return
                }
                val orderId = it.orderId.trimEnd()
                val productId = event.getProductId();
                // Maps the server order id to the product id. The transaction handlers later use
                // this to recover the RechargeItem, so it is stored even before the emptiness
                // check.
                SharedData.getInstance().putString(orderId, productId)
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(productId)) {
                    val ri = view.getSelectedRechargeItem()
                    // Gold and the formatted price come from the view's current selection, with 0
                    // and "0" when nothing is selected.
                    val gold = ri?.getGold() ?: 0
                    val price = ri?.getFormattedPrice() ?: "0"
                    // The Play product details must already be loaded by the config handler; if
                    // the product is missing, no purchase is launched.
                    val od = mProductDetailList?.find { pd ->
                        pd.productId == productId
                    }
                    if (null != od) {
                        when (val context = view) {
                            is Activity -> {
                                // Cleared before the purchase so a later failed submission can
                                // start a new resubmission loop.
                                mFailureTrying = false
                                BillingManager.buy(
                                    context,
                                    od,
                                    gold,
                                    price,
                                    ServiceLocator.getService(IJMUserService::class.java)
                                        .getUserSession()?.getMasterProfile()?.getId().toString(),
                                    orderId
                                )
                            }

                            is Fragment -> {
                                // A fragment without a host activity launches no purchase.
                                context.activity?.let {
                                    mFailureTrying = false
                                    BillingManager.buy(
                                        it,
                                        od,
                                        gold,
                                        price,
                                        ServiceLocator.getService(IJMUserService::class.java)
                                            .getUserSession()?.getMasterProfile()?.getId()
                                            .toString(),
                                        orderId
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getRechargeItem(productIdStr: String?): RechargeItem? {
        // Null or empty ids return null instead of searching.
        return if (!TextUtils.isEmpty(productIdStr)) {
            mRechargeItemList.find {
                it.getProductId() == productIdStr
            }
        } else null
    }

    private fun getRechargeItemByServerOrderId(serverOrderId: String?): RechargeItem? {
        return if (!TextUtils.isEmpty(serverOrderId)) {
            // Two steps: the server order id gives the product id from SharedData, which then
            // gives the item from the current list.
            getRechargeItem(SharedData.getInstance().getString(serverOrderId))
        } else null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The billing connection is ended here and also in onDestroyView, so it may be ended
        // twice.
        BillingManager.endConnection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BillingManager.endConnection()
    }

    private fun saveGooglePayRecordToDB(orderIdStr: String?, token: String?,googleOrderId:String?,userId:String?,productId:String?,chargePageType:Int=0) {
        // Runs in GlobalScope so the record is saved even if the screen closes right after the
        // purchase. Null arguments are stored as empty strings.
        GlobalScope.launch {
            Logger.info(
                UserServiceConstants.payTag,
                "DEMO_PAY---保存购买交易token记录到数据库"
            )
            mGooglePayRecordRepository.saveToDB(
                listOf(
                    GooglePayRecordInfo(
                        orderIdStr ?: "",
                        token ?: "",
                        googleOrderId?:"",
                        userId?:"",
                        productId?:"",
                        chargePageType
                    )
                )
            )
        }
    }

    private fun getMyUserId(): Long {
        // Returns 0 when there is no session or profile.
        return ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.getId()?:0
    }



    private fun queryPurchaseHistory() {
        // Runs on the IO dispatcher outside the view lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            BillingManager.queryPurchaseHistory()
        }
    }

    /**
     * The ASYNC mode delivers this on an EventBus background thread, not on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onGetGooglePayOrderHistory(event: JMEventPay.PurchaseOrder){
        if(event.getToken().isNullOrEmpty()||event.getProductId().isNullOrEmpty()){
            return
        }
        GlobalScope.launch {
            withContext(Dispatchers.IO){
                val allPurchaseHistory = mGooglePurchaseHistoryRepository.getGooglePurchaseHistoryList();
                // Skips the server check only when a row with the same product and token is
                // already marked checked. Unchecked rows are saved and submitted again each time
                // the event arrives.
                val r = allPurchaseHistory.find {
                    it.productId == event.getProductId()
                            && it.purchaseToken == event.getToken()
                            && it.checked == 1
                }
                if(r != null){
                    Logger.info(UserServiceConstants.payTag, "该记录已经校验过,不需要再上传服务器校验。")
                }else{
                    val needCheckOrders: MutableList<GooglePurchaseHistoryInfo> = mutableListOf()
                    needCheckOrders.add(
                        GooglePurchaseHistoryInfo(
                            event.getToken(),
                            event.getProductId(),
                            getMyUserId(),
                            event.getTimestamp(),
                            0
                        )
                    );
                    // The row is saved with checked 0, and onCheckGoogleOrderByTokenSuccessEvent
                    // later sets it to 1.
                    mGooglePurchaseHistoryRepository.saveToDB(needCheckOrders);
                    ServiceLocator.getService(PayModule::class.java).getPayManager().checkGooglePayOrder(
                        event.getOrderId(),
                        event.getToken(),
                        event.getProductId(),
                        event.getTimestamp()
                    )
                }
            }
        }
    }

    fun isGooglePlayServicesAvailable(activity: Activity?): Boolean {
        val av = GoogleApiAvailability.getInstance()
        // Needs a non-null Activity; onCreate passes whichever Activity it found.
        val resultCode = av.isGooglePlayServicesAvailable(activity!!)
        // 0 means Google Play services are available
        if (resultCode != 0) {
            // The error is shown only when the user can fix it, but any non-zero code returns
            // false.
            if (av.isUserResolvableError(resultCode)) {
                getView()?.showGoogleServiceNotAvailableError()
            }
            return false
        }
        return true
    }

    private fun trackRechargeSuccess(orderIdStr: String, googleOrderId: String?, token: String?, isRetried: Boolean = false) {
        // The item is found through the server order id to product id mapping; nothing is tracked
        // if either lookup misses.
        getRechargeItem(SharedData.getInstance().getString(orderIdStr))?.let { item ->
            AnalyticsHelper.trackRechargeResult(
                getView()?.getRechargeEntryType()?:5,
                "Google",
                item.getGold(),
                item.getMoney(),
                orderIdStr,
                googleOrderId ?: "",
                item.getPriceCurrencyCode(),
                item.getPriceAmountMicros().toFloat() / 1000000,
                1,
                "支付成功,提交购买交易token成功(重试)",
                isRetried
            )
        }
    }

    /**
     * Turns the callback task into a suspend call that is resumed exactly once. Both branches
     * resume with Ret.Success, so callers must check TransactionResult.code (200 or -1) rather
     * than the Ret type.
     */
    private suspend fun submitGooglePayResultKT(
        orderId: String,
        token: String?,
        googleOrderId: String?,
        productId: String?,
        packageName:String,
        chargePageType:Int): Ret<TransactionResult> {
        return  suspendCancellableCoroutine { continuation ->
            val req = OrderPaidReq();
            req.orderId = orderId
            req.purchaseToken = token
            req.googleOrderId = googleOrderId
            req.productID = productId
            req.packageName = packageName
            req.extSource = chargePageType
            // execute() at the end starts the task; the continuation waits until onError or
            // onResponse resumes it.
            object : AuthServant.AuthOrderPaidTask(req) {
                override fun onError(error: DataException, task: PrioritizedTask<*, *>?) {
                    super.onError(error, task)
                    Logger.infoFormatted(
                        UserServiceConstants.payTag,
                        "DEMO_PAY---submitGooglePayResult failed  - %s",
                        error.message!!
                    )
                    continuation.resume(
                        Ret.Success(
                            TransactionResult(
                                -1,
                                token ?: "",
                                googleOrderId ?: "",
                                token ?: "",
                                error.getErrorCode().toString(),
                                error.message.toString(),
                                false
                            )
                        )
                    )
                }

                /**
                 * The z flag is passed to the parent class unchanged.
                 */
                override fun onResponse(response: EmptyMessage, z: Boolean) {
                    super.onResponse(response, z)
                    Logger.info(
                        UserServiceConstants.payTag,
                        "DEMO_PAY---submitGooglePayResult success orderId = ${orderId},  token = ${token},  googleOrderId = ${googleOrderId}"
                    )
                    continuation.resume(
                        Ret.Success(
                            TransactionResult(
                                200,
                                token ?: "", orderId, googleOrderId ?: "", "", "",
                                false
                            )
                        )
                    )
                }
            }.execute()
        }
    }

    private fun submitGooglePayResultAfterConsumePurchase(
        orderId: String?,
        token: String?,
        googleOrderId: String?,
        productId: String?,
        chargePageType: Int
    ) {
        // Needs all three ids; otherwise the purchase is left only in the DB cache.
        if (orderId.isNullOrEmpty() || token.isNullOrEmpty() || googleOrderId.isNullOrEmpty()) {
            return
        }
        // Fire-and-forget; the result comes back as a TransactionResult event to
        // onTransactionResult.
        ServiceLocator.getService(PayModule::class.java).getPayManager().submitGooglePayResult(
            orderId,
            token,
            googleOrderId,
            productId,
            BaseApplication.getApplication().packageName,
            chargePageType
        )
    }

    fun submitCachedGooglePayRecord() {
        // Returns early when a loop is already running or a purchase is being set up. The flag is
        // set inside the coroutine, not before the launch.
        if (mFailureTrying) {
            return
        }
        val packageName = BaseApplication.getApplication().packageName;
        GlobalScope.launch {

            mFailureTrying = true
            withContext(Dispatchers.IO) {
                // Each round reads the DB again, so records deleted after success drop out and new
                // failures are picked up.
                repeat(MAX_RETRY_ATTEMPT) { attempt ->
                    val cacheRecords = mGooglePayRecordRepository.getPayRecordList()
                    Logger.info(UserServiceConstants.payTag, "DEMO_PAY---提交购买交易token失败的历史记录:${cacheRecords.size}")
                    if (cacheRecords.isNotEmpty()) {
                        // Delay is 5000 * 2^attempt ms, so 5000, 10000 and 20000 ms. For two
                        // records in round 0: wait 5 s, submit A, wait 5 s, submit B, wait 5 s.
                        val delayTime = 5000 * 2.0.pow(attempt.toDouble()).toLong()
                        delay(delayTime)
                        cacheRecords.forEach { record ->
                            val ret = submitGooglePayResultKT(
                                record.orderId,
                                record.purchaseToken,
                                record.googleOrderId,
                                record.productId,
                                packageName,
                                record.rechargePageType
                            )
                            val result = ret.getOrNull()
                            result?.let {
                                if (it.code == 200) {
                                    Logger.info(
                                        UserServiceConstants.payTag,
                                        "DEMO_PAY---重试提交购买token到服务器,结果:成功"
                                    )
                                    EventBus.post(
                                        MarkerThree()
                                    )
                                    trackRechargeSuccess(
                                        record.orderId,
                                        record.googleOrderId,
                                        record.purchaseToken
                                    )
                                    // Deletes by the token returned in the result, which
                                    // submitGooglePayResultKT fills from the record's token.
                                    deleteGooglePayRecord(it.purchaseToken);
                                } else {
                                    Logger.info(
                                        UserServiceConstants.payTag,
                                        "DEMO_PAY---重试提交购买token到服务器,结果:失败"
                                    )
                                    AnalyticsHelper.trackRechargeResult(
                                        getView()?.getRechargeEntryType()?:5,
                                        "Google",
                                        0,
                                        0F,
                                        record.orderId ?: "",
                                        record.googleOrderId ?: "",
                                        "",
                                        0F,
                                        0,
                                        "(失败重试)提交购买交易token到服务器失败, errorCode:${it.errorCode}, errorMessage:${it.errorMessage}"
                                    )
                                }
                            }
                            delay(delayTime);
                        }
                    } else {
                        // An empty cache ends the loop early and allows future loops.
                        mFailureTrying = false
                        return@withContext
                    }
                }
            }
        }
    }

    private fun deleteGooglePayRecord(purchaseToken:String){
        // Runs in its own coroutine; only rows with this token for the current user id are
        // removed.
        GlobalScope.launch {
            Logger.info(UserServiceConstants.payTag, "DEMO_PAY---删除购买交易token记录")
            mGooglePayRecordRepository.deleteByPurchaseToken(
                arrayOf(purchaseToken),
                getMyUserId().toString()
            )
        }
    }

    fun isRechargeUnderProcessing(): Boolean {
        // A pending billing purchase counts as processing even when the local flag is false.
        if (BillingManager.hasPendingPurchase()) {
            return true
        }
        return mRechargeUnderProcessing
    }

    private fun showRechargeErrMsg(msg: String?) {
        // Test environments show the raw message; other environments show a generic localized
        // message.
        if (CoreValue.isTestEnv()) {
            toast(msg)
        } else {
            toast(AppEnv.getString(R.string.recharge_failed_and_retry))
        }
    }

    fun retryByUser() {
        getView()?.showLoading(AppEnv.getString(R.string.loading))
        // Passes retry false and leaves mRetryCount unchanged, so the automatic retry limit still
        // applies to later failures.
        getConfRechargeIapListFun(false)
    }
}
