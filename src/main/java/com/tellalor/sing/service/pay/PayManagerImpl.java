/*
 * Runs the app's payment calls against the backend and reports results as events instead of return
 * values. Each network method fills a request object and starts an AuthServant task
 * asynchronously. The task's response or error callback then posts a result object through
 * EventBus, so callers must subscribe to the matching event class. goCharge makes no network call
 * and posts its URL event at once.
 */
package com.tellalor.sing.service.pay;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.account.UserServiceConstants;
import app.account2.CreateOrderReq;
import app.account2.CreateOrderRsp;
import app.account2.EmptyAck;
import app.account2.EmptyMessage;
import app.account2.GetConfRechargeIapListReq;
import app.account2.OrderPaidReq;
import app.account2.PurchaseRecord;
import app.account2.RechargeIapConfig;
import event.EventBus;
import app.log.Logger;
import app.net.request.AuthServant;
import app.pay.PayManager;
import app.session.UserSessionImpl;
import app.web.config.WebUrlProvider;

import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.http.v2.CacheType;

import task.PrioritizedTask;

public class PayManagerImpl implements PayManager {
    public boolean busy = false;
    /**
     * Read by goCharge to choose the player id placed in the recharge URL.
     */
    public UserSessionImpl userSession;

    public PayManagerImpl(UserSessionImpl userSession) {
        this.userSession = userSession;
    }

    @Override
    public void checkGoogleOrderByToken(final String packageName, final String purchaseToken, final String productId,
                                        final long purchaseTime) {
        // If any key field is empty, the method returns silently and posts no event, so a
        // subscriber waiting for GoogleOrderCheck hears nothing.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(purchaseToken) || TextUtils.isEmpty(productId)) {
            return;
        }

        // Only the package name, token and product id reach the server. purchaseTime is kept
        // solely for the success event.
        PurchaseRecord purchaseRecord = new PurchaseRecord();
        purchaseRecord.packageName = packageName;
        purchaseRecord.purchaseToken = purchaseToken;
        purchaseRecord.productID = productId;

        new AuthServant.AuthCheckGoogleOrderTask(purchaseRecord) {
            @Override
            public void onResponse(EmptyAck data, boolean isCache) {
                super.onResponse(data, isCache);
                Logger.infoMessage("WOOHOO_PAY---CheckGoogleOrderByToken success productId = " + productId + ",  purchaseToken = " + purchaseToken);

                // The event is built from this method's own arguments; the EmptyAck body is
                // ignored.
                JMEventPay.GoogleOrderCheck googleOrderCheck = new JMEventPay.GoogleOrderCheck(packageName, purchaseToken, productId, purchaseTime);
                postEvent(googleOrderCheck);
            }

            @Override
            public void onError(DataException e, PrioritizedTask<?, ?> task) {
                super.onError(e, task);
                // Failure is only logged and no event is posted, so subscribers learn of success
                // alone.
                Logger.info("WOOHOO_PAY---CheckGoogleOrderByToken failed  - %s", e == null ? " error = null " : e.getMessage());
            }
        }.execute();
    }

    @Override
    public void getConfRechargeIapList(String packageName, String platForm, boolean isAlreadyPurchased) {
        GetConfRechargeIapListReq req = new GetConfRechargeIapListReq();
        req.packageName = packageName;
        req.platform = platForm;

        // Runs with CacheType.NetFirst, unlike the other calls here, which use the default
        // execute(). Success posts the raw RechargeIapConfig, and isAlreadyPurchased is used only
        // on the error path.
        new AuthServant.AuthGetConfRechargeIapListTask(req) {
            @Override
            public void onResponse(RechargeIapConfig data, boolean isCache) {
                super.onResponse(data, isCache);
                Logger.infoMessage("WOOHOO_PAY---getConfRechargeIapList success packageName = " + packageName + ",  platForm = " + platForm);
                postEvent(data);
            }

            @Override
            public void onError(DataException e, PrioritizedTask<?, ?> task) {
                super.onError(e, task);
                String errorMessage = e == null ? " error = null " : e.getMessage();
                Logger.info("WOOHOO_PAY---getConfRechargeIapList failed  - %s", errorMessage);
                // The failure event carries code 2, the error text, and the caller's
                // isAlreadyPurchased flag echoed back.
                InAppProductDetailListResult result = new InAppProductDetailListResult(2, errorMessage, isAlreadyPurchased);
                postEvent(result);
            }
        }.execute(CacheType.NetFirst);
    }

    @Override
    public void submitGooglePayResultAfterConsumePurchase(final String orderId, final String token, final String googleOrderId,
                                                          final String productID, final String packageName, final int extSource) {

        OrderPaidReq req = new OrderPaidReq();
        req.orderId = orderId;
        req.purchaseToken = token;
        req.googleOrderId = googleOrderId;
        req.productID = productID;
        req.packageName = packageName;
        req.extSource = extSource;

        new AuthServant.AuthOrderPaidTask(req) {
            @Override
            public void onResponse(EmptyMessage data, boolean isCache) {
                super.onResponse(data, isCache);
                Logger.debug(UserServiceConstants.payTag, "WOOHOO_PAY---submitGooglePayResultAfterConsumePurchase success orderId = " + orderId + ",  token = " + token + ",  googleOrderId = " + googleOrderId);
                // The success event uses code 200, empty strings for the error code and message,
                // and false as its last argument.
                TransactionResult transactionResult = new TransactionResult(200, token, orderId, googleOrderId, "", "", false);
                postEvent(transactionResult);
            }

            @Override
            public void onError(DataException e, PrioritizedTask<?, ?> task) {
                super.onError(e, task);
                String errorMessage = e == null ? " error = null " : e.getMessage();
                // The failure event uses code -1, with the task's error code turned into a string
                // plus its message, so subscribers receive TransactionResult in both cases.
                TransactionResult transactionResult = new TransactionResult(-1, token, orderId, googleOrderId, e.getErrorCode() + "", e.getMessage(), false);
                postEvent(transactionResult);
                Logger.error(UserServiceConstants.payTag, "WOOHOO_PAY---submitGooglePayResultAfterConsumePurchase failed,orderId = " + orderId + "  -errorCode:" + e.getErrorCode() + ", errorMessage:" + errorMessage);
            }
        }.execute();
    }

    @Override
    public void createRechargeOrder(String packageName, String productId, String orderId, String token, int quantity,
                                    float amount, String channel, String currency, float discount) {
        // Only packageName and productId are sent. orderId, token, quantity, amount, channel,
        // currency and discount serve only to fill the failure event.
        CreateOrderReq req = new CreateOrderReq();
        req.packageName = packageName;
        req.productId = productId;

        new AuthServant.AuthCreateOrderTask(req) {
            @Override
            public void onResponse(CreateOrderRsp data, boolean isCache) {
                super.onResponse(data, isCache);
                Logger.info(UserServiceConstants.payTag, "createRechargeOrder success, orderId = " + data.orderId + ", packageName = " + packageName + ",  productId = " + productId);
                // The server's CreateOrderRsp, including its orderId, travels inside the event
                // unchanged.
                JMEventPay.ChargeOrder order = new JMEventPay.ChargeOrder(productId, data);
                postEvent(order);
            }

            @Override
            public void onError(DataException e, PrioritizedTask<?, ?> task) {
                super.onError(e, task);
                String errorMessage = e == null ? " error = null " : e.getMessage();
                // The failure event echoes the caller's inputs with success false, letting the
                // subscriber match it to the attempt it made.
                JMEventPay.RechargeOrderResult errorResult = new JMEventPay.RechargeOrderResult(false
                        , channel, orderId, token, quantity, amount, currency, discount, errorMessage);
                Logger.warnFormatted(UserServiceConstants.payTag, "createRechargeOrder failed  - %s", errorMessage);
                postEvent(errorResult);
            }
        }.execute();
    }

    @Override
    public void goCharge(Context context) {
        // The player parameter is id2 when it is positive, and id otherwise. For example, id2 = 0
        // and id = 42 append player=42. Uri.Builder adds "?" or "&" as needed and encodes the
        // value.
        Uri.Builder builder = Uri.parse(WebUrlProvider.getRechargeUrl()).buildUpon();
        builder.appendQueryParameter("player",
                String.valueOf(userSession.getMasterProfile().getId2() > 0 ? userSession.getMasterProfile().getId2() : userSession.getMasterProfile().getId()));
        Logger.infoFormatted(UserServiceConstants.moneyTag, " goCharge url = %s ", builder.toString());
        // The event is posted synchronously on the caller's thread, before this method returns.
        JMEventPay.GoChargeUrl evt = new JMEventPay.GoChargeUrl(builder.toString());
        postEvent(evt);
    }
    /**
     * All outcomes funnel through the static EventBus.post, so the manager itself keeps no
     * reference to listeners.
     */
    private void postEvent(Object obj) {
        EventBus.post(obj);
    }
}
