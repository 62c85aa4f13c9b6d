package com.tellalor.sing.biilling;

/**
 * Posted by BillingManager once a purchase is consumed. code 0 means consumed; orderId is the
 * server order id the purchase was made for, purchaseOrderId the store's own order id.
 */
public class PurchaseResult {
    private final int code;
    private final String orderId;
    private final String purchaseToken;
    private final String purchaseOrderId;
    private final String productId;

    public PurchaseResult(int code, String orderId, String purchaseToken, String purchaseOrderId, String productId) {
        this.code = code;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseOrderId = purchaseOrderId;
        this.productId = productId;
    }

    public int getCode() {
        return code;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getProductId() {
        return productId;
    }
}
