/*
 * Contract a user center screen implements. Callers use it to push the row list and to switch the
 * order, certification, recharge, young-mode and red-point parts. They also use it to update
 * unread counts and open order-related prompts.
 */
package com.tellalor.sing.app.user.ui;

import java.util.ArrayList;

import pb.nano.JmUserExt;

public interface UserCenterView {
    /**
     * Rows arrive as an ArrayList of JmUserExt.UserCenterRow.
     */
    void onUserCenterInfoList(ArrayList<JmUserExt.UserCenterRow> userCenterInfos);

    void redPointHidden();

    void setHelpOnOff(boolean onOff);

    void setBestFriendOnOff();

    void clanState();

    void setInviteOnOff();

    void setNoReadPotGone();

    void showFirstRecharge(boolean isShow);

    void setOrderSwitchVisible(boolean isShow);

    void setCertificationLayoutVisible(boolean isShow);

    void setYoungModeStatus(boolean status);


    /**
     * Sets the order switch's checked state, separately from orderSwitchToggleAvailable, which
     * controls whether the user may flip it.
     */
    void setOrderSwitchChecked(boolean checked);

    void setOrderLayoutVisible(boolean isShow);

    void updateUnionUnreadMsgCount(int count);

    void setCertificationStatus(boolean hasCertificated);

    void showRedPoint(boolean show);

    void showWriteOrderInfoDialog();

    /**
     * 接单审核中的提示
     */
    void showOrderCheckingPrompt();

    /**
     * 接单开关是否可以切换
     */
    void orderSwitchToggleAvailable(boolean canToggle);
}
