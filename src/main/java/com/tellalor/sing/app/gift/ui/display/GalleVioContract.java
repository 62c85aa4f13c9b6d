/*
 * View-side contract the gift presenter drives: pager setup from a fragment manager, page and
 * player selection, first-recharge tip visibility, opening, hiding and send-type changes.
 */
package com.tellalor.sing.app.gift.ui.display;

import androidx.fragment.app.FragmentManager;

import com.tellalor.sing.service.room.bean.JMPlayerBean;

public interface GalleVioContract {
    void setupPager(FragmentManager manager);

    void selectPage(int giftId);

    void showIntimateApplyExpired();

    void hide();

    void setFirstRechargeVisible(boolean visible);

    void open();

    void setSendGiftType(int sendGiftType);

    void onPlayerSelected(JMPlayerBean bean, int position);
}
