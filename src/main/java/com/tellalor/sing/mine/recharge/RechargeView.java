/*
 * Callbacks a recharge screen offers to the code that drives purchasing: it shows and hides
 * loading, reports the gold balance and goods list, and supplies its entry type and selected item.
 * It also receives the outcomes of Google Pay and order notices.
 */
package com.tellalor.sing.mine.recharge;

import app.account2.CreateOrderRsp;

import com.tellalor.sing.biilling.RechargeItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RechargeView {
    void showGoogleServiceNotAvailableError();

    void showLoading(String message);

    /**
     * Overload that also says whether the user may cancel the loading indicator.
     */
    void showLoading(String message, boolean cancelAble);

    void dismissLoading();

    int getRechargeEntryType();

    void updateGoldBalance(Long goldBalance);

    void onUpdateInAppGoodsList(List<RechargeItem> goodsList);

    void onDoneRetryGetIapList();

    RechargeItem getSelectedRechargeItem();

    void onGetGooglePayListFailed();

    void onSubmitGooglePayResultSuccess();

    void onSubmitGooglePayResultFailed();

    void onRechargeIssue(@NotNull CreateOrderRsp.ChargeNotice notice);
}
