/*
 * Wraps the Play Billing client in a single object that connects to the store, looks up in-app
 * product details, launches purchases and consumes them, reporting each outcome through EventBus
 * posts. buy starts the store's purchase screen, and results come back to onPurchasesUpdated. That
 * method records each new purchase token in mPendingPurchaseList, posts a PayStatus event, and
 * hands the purchase to handlePurchase, which consumes it on GlobalScope. consumePurchase clears
 * the token from the list and posts PurchaseResult when it succeeds. query, queryPurchaseHistory
 * and queryPurchasesListAsync all reach the store through initBillingClient, which reconnects
 * unless mInited is set. buy uses mBillingClient directly, so a connection must already exist
 * before it is called.
 */
package com.tellalor.sing.biilling

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.account.UserServiceConstants
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.renvovia.app.BaseApplication
import com.renvovia.basic.Ret
import com.tellalor.base.kt.observeAndRemove
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.analytics.AppsFlyerHelper
import com.tellalor.sing.service.pay.JMEventPay
import event.EventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import kotlin.coroutines.resume
import kotlin.math.pow

/**
 * 订阅/购买商品管理类
 */
object BillingManager : PurchasesUpdatedListener {
    private const val TAG = "BillingManager"

    // 最大重试次数
    private const val MAX_RETRY_ATTEMPT = 3
    /**
     * Each call to init or to a reconnecting initBillingClient replaces this with a newly built
     * client, so it stays null until one of them has run.
     */
    internal var mBillingClient: BillingClient? = null

    // 发起订单时的金币
    private var mGold = 0

    private var mFormattedMoney = "0"

    /**
     * Set by buy or setMProductDetails. onPurchasesUpdated reads it to report a price for every
     * new purchase, so the reported price is always that of the product stored last.
     */
    private var mProductDetails: ProductDetails? = null

    // 待确认消耗的订阅刊登
    private val mPendingPurchaseList = ArrayList<Purchase>()

    /**
     * Returns true only for a purchase that is not yet in the list, checked both by equality and
     * by token. onPurchasesUpdated uses this to handle each token once: if the same token arrives
     * twice, the second call returns false and no second event or consume follows.
     */
    private fun addToPendingList(purchase: Purchase): Boolean {
        synchronized(mPendingPurchaseList) {
            if (mPendingPurchaseList.contains(purchase)) {
                return false
            }

            for (iter in mPendingPurchaseList) {
                if (iter.purchaseToken == purchase.purchaseToken) return false
            }
            mPendingPurchaseList.add(purchase)
            return true
        }
    }

    /**
     * Removes every entry that shares the token. The iterator's own remove is used so the list can
     * change during the loop without a ConcurrentModificationException.
     */
    private fun removePurchaseFromPendingList(purchase: Purchase) {
        synchronized(mPendingPurchaseList) {
            val iterator = mPendingPurchaseList.iterator()
            while (iterator.hasNext()) {
                val iter = iterator.next()
                if (iter.purchaseToken == purchase.purchaseToken) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Only initBillingClient sets this to true, and only on a successful setup. A failed setup, a
     * disconnect or endConnection resets it. init never sets it, so the first initBillingClient
     * call after init still builds a fresh client.
     */
    private var mInited = false
    /**
     * Builds the client and starts an asynchronous connection. The listener only logs the outcome
     * and changes no state.
     */
    fun init() {
        mBillingClient = BillingClient.newBuilder(BaseApplication.app())
            .setListener(this)
            .enablePendingPurchases()
            .build()

        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    Logger.info(
                        UserServiceConstants.payTag,
                        "WOOHOO_PAY---The BillingClient is ready. You can query purchases here."
                    )
                } else {
                    Logger.error(
                        UserServiceConstants.payTag,
                        "WOOHOO_PAY---The BillingClient is setup filed:${billingResult.responseCode}"
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                Logger.info(
                    UserServiceConstants.payTag,
                    "WOOHOO_PAY---onBillingServiceDisconnected"
                )
            }

        })
    }


    /**
     * The lambda ignores the connection flag, so it also runs after a failed setup. In that case,
     * or with a non-OK result, nothing is posted.
     */
    fun queryPurchaseHistory() {
        initBillingClient {
            GlobalScope.launch {
                // The client is read again inside the coroutine, because initBillingClient may
                // have replaced it since the call was made.
                val billingClient = mBillingClient ?: return@launch
                val params = QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                val result = billingClient.queryPurchaseHistory(params.build())
                if (result.billingResult.responseCode == BillingResponseCode.OK) {
                    // Only the first record in the list is posted. A null or empty history posts
                    // nothing.
                    result.purchaseHistoryRecordList?.takeIf { it.isNotEmpty() }
                        ?.let {
                            EventBus.post(
                                JMEventPay.PurchaseOrder(
                                    BaseApplication.application.packageName,
                                    it[0].purchaseToken,
                                    if (it[0].products.isNotEmpty()) {
                                        // A record with no product ids is posted with an empty
                                        // product id.
                                        it[0].products.get(0)
                                    } else "",
                                    it[0].purchaseTime
                                )
                            )
                        }
                }
            }
        }
    }

    /**
     * Suspends until the store answers or the connection fails, then resumes with Success or with
     * Failure carrying the billing code. Failure(-1) means there is no client, and Failure(-2)
     * means the connection failed.
     */
    suspend fun query(productIds: List<String>): Ret<List<ProductDetails>>? =
        suspendCancellableCoroutine { continuation ->
            val productsResultLiveData = MutableLiveData<Ret<List<ProductDetails>>>()
            // Declared as a var so the cancellation handler below can clear the reference.
            var productDetailsResponseListener: ProductDetailsResponseListener? =
                ProductDetailsResponseListener { billingResult, productDetailsList ->
                    Logger.debug(
                        UserServiceConstants.payTag,
                        "WOOHOO_PAY---queryProductDetailsAsync billingResult:${billingResult},productDetailsList:${productDetailsList}"
                    )
                    // An OK result becomes a Success, even when the returned list is empty.
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        productsResultLiveData.postValue(Ret.Success(productDetailsList))
                    } else {
                        productsResultLiveData.postValue(
                            Ret.Failure(
                                billingResult.responseCode,
                                billingResult.debugMessage
                            )
                        )
                    }
                }


            // postValue moves delivery to the main thread. This observer resumes the continuation
            // with the first non-null value it receives.
            productsResultLiveData.observeAndRemove {
                if (it != null) {
                    continuation.resume(it)
                }
                true
            }
            // Builds one INAPP product entry per id and sends them in a single request. For
            // example, the ids ["a","b"] give a request with two products.
            var initCallback: ((Boolean) -> Unit)? = {
                if (it) {
                    val productList = productIds.map {
                        QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                            .setProductType(BillingClient.ProductType.INAPP).build()
                    }
                    val queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder().setProductList(productList).build()

                    // The elvis branch runs only when mBillingClient is null. In that case the
                    // query is never sent and the call fails with code -1.
                    mBillingClient?.queryProductDetailsAsync(
                        queryProductDetailsParams,
                        productDetailsResponseListener!!
                    )
                        ?: run {
                            if (continuation.isActive) continuation.resume(
                                Ret.Failure(
                                    -1,
                                    "mBillingClient is null"
                                )
                            )
                        }
                } else {
                    // The isActive check keeps a cancelled coroutine from being resumed.
                    if (continuation.isActive) continuation.resume(Ret.Failure(-2, "mBillingClient is not init"))

                }
            }

            // Cancellation clears the local references to the callback and the listener.
            continuation.invokeOnCancellation {
                initCallback = null
                productDetailsResponseListener = null
            }
            // If the client is already connected, the callback runs synchronously inside this
            // call.
            initBillingClient(initCallback!!)
        }

    fun buy(
        activity: Activity,
        productDetails: ProductDetails,
        mGold: Int,
        formattedMoney: String,
        userId: String,
        orderId: String
    ) {
        this.mGold = mGold
        this.mFormattedMoney = formattedMoney

        mProductDetails = productDetails
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setIsOfferPersonalized(true)
            .setObfuscatedAccountId(userId)
            .setObfuscatedProfileId(orderId)
            .build()

        mBillingClient?.let {
            val result = it.launchBillingFlow(activity, billingFlowParams)
            // Only a successful launch is logged. The purchase outcome itself arrives later in
            // onPurchasesUpdated.
            if (result.responseCode == BillingResponseCode.OK) {
                Logger.info(UserServiceConstants.payTag, "WOOHOO_PAY---启动支付流程成功")
            }
        }
    }

    /**
     * Both client builders register this object as the listener, so every purchase result from any
     * client lands here.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // An OK code with a null list falls through to the last branch. That branch posts a
        // failure, and its message ends in an empty name because getErrorMsg has no entry for code
        // 0.
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            purchases.forEach {
                // Only tokens not already pending go on to the event, the consume, the price
                // report and the tracking.
                if (addToPendingList(it)) {
                    val obfuscatedAccountId = it.accountIdentifiers?.obfuscatedAccountId ?: ""
                    val obfuscatedProfileId = it.accountIdentifiers?.obfuscatedProfileId ?: ""

                    // The status code is 1 for success, 2 for a user cancel and 0 for any other
                    // error. The profile id (the orderId given to buy) is passed before the
                    // account id (the userId).
                    EventBus.post(
                        JMEventPay.PayStatus(
                            true,
                            1,
                            obfuscatedProfileId,
                            obfuscatedAccountId,
                            it.orderId,
                            it.purchaseToken,
                            "支付成功"
                        )
                    )
                    // The consume runs in a separate coroutine, so this success event is always
                    // posted before consumption ends.
                    handlePurchase(it)
                    // Converts micros to units. For example, 1990000 micros becomes 1.99. A
                    // product without one-time offer details reports nothing.
                    mProductDetails?.let { details ->
                        details.oneTimePurchaseOfferDetails?.let { pricingPhase ->
                            AppsFlyerHelper.onPurchase(
                                details.productId,
                                pricingPhase.priceAmountMicros * 1.0f / 1000000,
                                pricingPhase.priceCurrencyCode
                            )
                        }
                    }
                    AnalyticsHelper.trackGooglePaySuccess(true)
                }
            }
            // Handle purchases available (purchase result)
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            EventBus.post(JMEventPay.PayStatus(false, 2, "", "", "", "", "用户取消支付"))
            AnalyticsHelper.trackGooglePaySuccess(false)
        } else {
            // Handle any other error codes.
            EventBus.post(
                JMEventPay.PayStatus(
                    false,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "支付失败, error:${getErrorMsg(billingResult.responseCode)}"
                )
            )
        }
    }

    /**
     * A PURCHASED purchase is consumed in the background. Any other state, such as pending, is
     * dropped from the pending list so that a later delivery of the same token is processed again.
     */
    internal fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            GlobalScope.launch {
                consumePurchase(purchase)
            }
        } else {
            removePurchaseFromPendingList(purchase)
        }
    }

    /**
     * Groups billing codes by how consumePurchase reacts to them. No code belongs to more than one
     * group. Codes in no group, such as NETWORK_ERROR, make consumePurchase return false.
     */
    @JvmInline
    value class BillingResponse(val code: Int) {
        val isNonrecoverableError
            get() = code in setOf(
                BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingResponseCode.BILLING_UNAVAILABLE,
                BillingResponseCode.DEVELOPER_ERROR
            )
        val isRecoverableError
            get() = code in setOf(
                BillingResponseCode.ERROR,
                BillingResponseCode.SERVICE_DISCONNECTED
            )
        val isTerribleFailure
            get() = code in setOf(
                BillingResponseCode.ITEM_UNAVAILABLE,
                BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingResponseCode.ITEM_NOT_OWNED,
                BillingResponseCode.USER_CANCELED
            )
        val isOk get() = code == BillingResponseCode.OK
        val canFailGracefully get() = code == BillingResponseCode.ITEM_ALREADY_OWNED
    }

    /**
     * 	SDK 连接Google服务消耗该购买。
     * 	指数回退算法 retry 3次
     */
    suspend fun consumePurchase(
        purchase: Purchase,
    ): Boolean {
        // Returns true once the purchase is settled: consumed, already owned, or failed for good.
        // Returns false when there is no client, when retries run out, or when the code is in no
        // group.
        val token = purchase.purchaseToken
        Logger.debug(UserServiceConstants.payTag, "WOOHOO_PAY---consumePurchase purchase:${purchase}")
        val obfuscatedProfileId = purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
        Logger.debug(UserServiceConstants.payTag, "WOOHOO_PAY---obfuscatedProfileId:${obfuscatedProfileId}")
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        var responseCode = BillingResponse(500)

        Logger.info(
            UserServiceConstants.payTag,
            "WOOHOO_PAY---mBillingClient.consumePurchase1--之前，线程:${Thread.currentThread().name}"
        )

        // With no client it returns false at once, and the token stays in the pending list.
        val billingClient = mBillingClient ?: return false
        val billingResult = billingClient.consumePurchase(consumeParams)
        Logger.info(UserServiceConstants.payTag, "WOOHOO_PAY---mBillingClient.consumePurchase1--之后")
        // A response code of 0 is OK, so this records success exactly when the isOk branch below
        // runs.
        AnalyticsHelper.trackConsumePurchaseSuccess(billingResult.billingResult.responseCode == 0)
        responseCode = BillingResponse(billingResult.billingResult.responseCode)
        Logger.info(
            UserServiceConstants.payTag,
            "WOOHOO_PAY---billingResult.responseCode:${billingResult.billingResult.responseCode}"
        )
        when {
            responseCode.isOk -> {
                // The token is removed before PurchaseResult is posted, so anyone handling that
                // event sees hasPendingPurchase without this token.
                removePurchaseFromPendingList(purchase)
                // Consume success
                Logger.debug(
                    UserServiceConstants.payTag,
                    "WOOHOO_PAY---Consume success - token: ${token}"
                )
                val productId =
                    if (purchase.products.isNullOrEmpty()) "" else purchase.products[0]
                Logger.debug(
                    UserServiceConstants.payTag,
                    "WOOHOO_PAY---Consume success productId: ${productId}"
                )
                // Posted only on a successful consume, with result code 0. Purchases that were
                // consumed during queryPurchasesListAsync also reach this event.
                EventBus.post(
                    PurchaseResult(
                        0,
                        obfuscatedProfileId,
                        purchase.purchaseToken,
                        purchase.orderId ?: "",
                        productId
                    )
                )
                return true
            }

            // An already-owned item is treated as settled: it leaves the pending list and the
            // method returns true.
            responseCode.canFailGracefully -> {
                // item already consumed, make sure its removed from pending items
                Logger.error(
                    UserServiceConstants.payTag,
                    "WOOHOO_PAY---Token {purchaseToken} is already owned."
                )
                removePurchaseFromPendingList(purchase)
                return true
            }

            // Retries happen only while the token is still among the unconsumed INAPP purchases.
            // If it has vanished, or the lookup fails, the method returns false without retrying
            // and leaves the token pending.
            responseCode.isRecoverableError -> {
                // 只有该购买仍在未消耗的购买列表中时才重试
                val purchasesResult = billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
                val canRetry =
                    purchasesResult.billingResult.responseCode == BillingResponseCode.OK &&
                            purchasesResult.purchasesList.isNotEmpty() &&
                            purchasesResult.purchasesList.any { it.purchaseToken == purchase.purchaseToken }
                Logger.info(
                    UserServiceConstants.payTag,
                    if (canRetry) "WOOHOO_PAY---可以重试" else "WOOHOO_PAY---不可以重试"
                )
                if (!canRetry) return false
                // Each retry is a full recursive consumePurchase call. A nested call that hits a
                // recoverable error again checks the purchase list and runs its own retry loop.
                // The first nested call that returns true ends the loop with true.
                for (retryAttempt in 1..MAX_RETRY_ATTEMPT) {
                    // The delay is 2^attempt × 500 ms, so the three waits are 1000, 2000 and 4000
                    // ms.
                    delay(2.0.pow(retryAttempt).toLong() * 500L)
                    if (consumePurchase(purchase)) return true
                    if (retryAttempt < MAX_RETRY_ATTEMPT) {
                        Logger.warn(
                            UserServiceConstants.payTag,
                            "WOOHOO_PAY---Retrying($retryAttempt) to consume for token $token - code: ${responseCode.code}, message: ${billingResult.billingResult.debugMessage}"
                        )
                    }
                }
                // Once all retries have failed, the token is dropped from the pending list.
                removePurchaseFromPendingList(purchase)
                return false
            }

            // These codes, including USER_CANCELED, clear the token and return true even though
            // nothing was consumed.
            responseCode.isNonrecoverableError ||
                    responseCode.isTerribleFailure -> {
                // Failed to consume
                Logger.error(
                    UserServiceConstants.payTag,
                    "WOOHOO_PAY---Failed to consume for token {purchaseToken} - code: ${responseCode.code}, message: ${getErrorMsg(responseCode.code)}"
                )
                removePurchaseFromPendingList(purchase)
                return true
            }
        }
        // This is reached only by codes in no group, such as NETWORK_ERROR. The token stays in the
        // pending list.
        return false
    }

    /**
     * 重入初始化连接
     */
    private fun initBillingClient(initCallback: ((Boolean) -> Unit)?) {
        // This copy is set to null after its first call, so the callback runs at most once.
        // Without that, a later disconnect on the same listener would call it a second time.
        var callback2 = initCallback
        // Fast path: the client is connected, so the callback receives true synchronously and no
        // new client is built.
        if (mInited && mBillingClient != null) {
            initCallback?.invoke(true)
            return
        }
        // Otherwise a new client replaces mBillingClient before connecting, and the stored
        // reference always points to the client built last.
        mBillingClient = BillingClient.newBuilder(BaseApplication.app())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Logger.info(
                        UserServiceConstants.payTag,
                        "WOOHOO_PAY---The BillingClient is ready. You can query purchases here."
                    )
                    mInited = true
                    callback2?.invoke(true)
                    callback2 = null
                } else {
                    Logger.error(
                        UserServiceConstants.payTag,
                        "WOOHOO_PAY---The BillingClient is setup filed:${billingResult.responseCode}"
                    )
                    mInited = false
                    callback2?.invoke(false)
                    callback2 = null
                }
            }

            override fun onBillingServiceDisconnected() {
                Logger.info(
                    UserServiceConstants.payTag,
                    "WOOHOO_PAY---onBillingServiceDisconnected"
                )
                // Clearing the flag makes the next initBillingClient call build and connect a new
                // client.
                mInited = false
                callback2?.invoke(false)
                callback2 = null
            }
        })
    }

    /**
     * Returns as soon as the work is scheduled, because the query runs in a GlobalScope coroutine.
     * The lambda ignores the connection flag.
     */
    suspend fun queryPurchasesListAsync() {
        initBillingClient { connected ->
            GlobalScope.launch {
                mBillingClient?.let {
                    val result = it.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                    // A non-OK result is dropped without logging.
                    result.takeIf { result.billingResult.responseCode == BillingResponseCode.OK }?.let {
                        if (it.purchasesList.isNotEmpty()) {
                            Logger.info(
                                UserServiceConstants.payTag,
                                "WOOHOO_PAY---有未确认消费的购买交易${it.purchasesList.size}笔"
                            )
                            // These purchases are not added to the pending list. Removing them
                            // from it has no effect, and no PayStatus event is posted, but a
                            // successful consume still posts PurchaseResult.
                            it.purchasesList.forEach { purchase ->
                                handlePurchase(purchase)
                            }
                        } else {
                            Logger.info(UserServiceConstants.payTag, "WOOHOO_PAY---没有未确认消费的购买交易")
                        }
                    }
                }
            }
        }
    }

    fun getMProductDetails(): ProductDetails? {
        return mProductDetails
    }

    fun setMProductDetails(mProductDetails: ProductDetails?) {
        this.mProductDetails = mProductDetails
    }

    /**
     * mGold is set here and by buy. Within this object, only getMGold reads it.
     */
    fun setMGold(mGold: Int) {
        this.mGold = mGold
    }

    fun getMGold() = mGold

    // 检查是否有待消耗刊登
    fun hasPendingPurchase(): Boolean {
        // True while any purchase taken in by onPurchasesUpdated is still waiting for its consume
        // outcome.
        return mPendingPurchaseList.size > 0
    }

    /**
     * Maps billing codes to their constant names for messages. Codes with no entry here, such as
     * 0, 5 or 6, give an empty string.
     */
    private fun getErrorMsg(responseCode: Int): String {
        return when (responseCode) {
            8 -> "ITEM_NOT_OWNED"
            4 -> "ITEM_UNAVAILABLE"
            3 -> "BILLING_UNAVAILABLE"
            2 -> "SERVICE_UNAVAILABLE"
            7 -> "ITEM_ALREADY_OWNED"
            -1 -> "SERVICE_DISCONNECTED"
            -2 -> "FEATURE_NOT_SUPPORTED"
            -3 -> "SERVICE_TIMEOUT"
            12 -> "NETWORK_ERROR"
            else -> ""
        }
    }

    /**
     * Keeps the client reference. Because mInited is now false, the next initBillingClient call
     * builds a new client.
     */
    fun endConnection() {
        mInited = false
        mBillingClient?.endConnection()
    }
}
