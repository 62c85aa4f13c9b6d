/*
 * Plain value classes that carry payment results and requests, mostly as events. PayManagerImpl
 * builds GoogleOrderCheck, ChargeOrder, RechargeOrderResult and GoChargeUrl in its network
 * callbacks and posts them on the event bus, so subscribers tell outcomes apart by the event's
 * class. Every field is public and set once in a constructor, and some getters simply mirror those
 * fields.
 */
package com.tellalor.sing.service.pay;

import app.account2.CreateOrderRsp;

public class JMEventPay {
    /**
     * Posted by goCharge and holds the recharge page address with the player query parameter
     * already appended.
     */
    public static class GoChargeUrl {
        public String url;

        public GoChargeUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Posted when createRechargeOrder succeeds. It pairs the product id the caller asked for with
     * the server's order response, because the request's product id is not taken from the
     * response.
     */
    public static class ChargeOrder {
        public CreateOrderRsp order;
        public String productId;

        public ChargeOrder(String productId, CreateOrderRsp order) {
            this.productId = productId;
            this.order = order;
        }

        public CreateOrderRsp getOrder() {
            return order;
        }

        public String getProductId() {
            return productId;
        }
    }

    /**
     * Built in createRechargeOrder's error path with success false. Apart from errorMessage, every
     * value is echoed from the caller's arguments rather than returned by the server.
     */
    public static class RechargeOrderResult {
        public String orderId;
        public String token;
        public float amount;
        public int quantity;
        public boolean success;
        public String channel;
        public String currency;
        public float discount;
        public String errorMessage;

        /**
         * The argument order differs from the field order. Both amount and discount are float, so
         * passing them in swapped positions still compiles and silently stores the wrong values.
         */
        public RechargeOrderResult(boolean success, String channel, String orderId, String token, int quantity, float amount, String currency, float discount, String errorMessage) {
            this.success = success;
            this.channel = channel;
            this.orderId = orderId;
            this.token = token;
            this.quantity = quantity;
            this.amount = amount;
            this.currency = currency;
            this.discount = discount;
            this.errorMessage = errorMessage;
        }

        public String getCurrency() {
            return currency;
        }

        public float getDiscount() {
            return discount;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getToken() {
            return token;
        }

        public float getAmount() {
            return amount;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * Holds a generic outcome: a success flag and a message to show or log.
     */
    public static class OperationResult {
        public boolean success;
        public String message;

        public OperationResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }

    /**
     * Has no fields, so only its type carries meaning to a subscriber.
     */
    public static class EmptyChargeResult {
    }

    /**
     * Posted after the server accepts checkGoogleOrderByToken. purchaseTime is never sent to the
     * server; it comes straight from the caller's argument. packageName has no getter and is read
     * through the public field.
     */
    public static class GoogleOrderCheck {
        public String packageName;
        public String purchaseToken;
        public String productId;
        public long purchaseTime;

        public GoogleOrderCheck(String packageName, String purchaseToken, String productId, long purchaseTime) {
            this.packageName = packageName;
            this.purchaseToken = purchaseToken;
            this.productId = productId;
            this.purchaseTime = purchaseTime;
        }

        public String getProductId() {
            return productId;
        }

        public long getPurchaseTime() {
            return purchaseTime;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }

    }

    /**
     * Holds a purchase's order id, token, product id and timestamp, with only getters besides the
     * constructor.
     */
    public static class PurchaseOrder {
        public String orderId;
        public String token;
        public String productId;
        public long timestamp;

        public PurchaseOrder(String orderId, String token, String productId, long timestamp) {
            this.orderId = orderId;
            this.token = token;
            this.productId = productId;
            this.timestamp = timestamp;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProductId() {
            return productId;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getToken() {
            return token;
        }

    }

    /**
     * Has no getters, so readers use the public fields directly. The code field sits alongside
     * success instead of being derived from it.
     */
    public static class PayStatus {
        public boolean success;
        public int code;
        public String message;
        public String token;
        public String orderId;
        public String productId;
        public String packageName;

        public PayStatus(boolean success, int code, String message, String token, String orderId, String productId, String packageName) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.token = token;
            this.orderId = orderId;
            this.productId = productId;
            this.packageName = packageName;
        }
    }
}
