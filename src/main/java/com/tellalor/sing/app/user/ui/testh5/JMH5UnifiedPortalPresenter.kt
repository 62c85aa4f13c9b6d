/*
 * Builds a fixed list of labelled web addresses once, when the presenter is constructed, and hands
 * it to the attached view on request. Each of the 24 entries pairs a fixed label with an address
 * taken from WebUrlProvider. The order of the additions is the order in which the rows appear on
 * screen. getData can be called any number of times, and each call passes the same list object.
 */
package com.tellalor.sing.app.user.ui.testh5

import com.tellalor.sing.app.user.login.bean.JMH5Info
import mvp.BasePresenter
import app.web.config.WebUrlProvider

class JMH5UnifiedPortalPresenter : BasePresenter<IJMH5UnifiedPortalView>() {

    /**
     * Filled only in init. getData hands this same mutable list to the view, not a new one.
     */
    private val mData = mutableListOf<JMH5Info>()

    /**
     * Runs during construction, so it only fills mData and never touches view.
     */
    init {
        // Each provider getter is called exactly once, here. An address that the provider changes
        // later is not reflected until a new presenter is created. let only forwards the returned
        // value into the new entry.
        WebUrlProvider.getRegisterPolicyUrl().let {
            mData.add(JMH5Info("用户协议", it))
        }

        WebUrlProvider.getMakeFriendsUrl().let {
            mData.add(JMH5Info("踩房交友说明", it))
        }

        WebUrlProvider.getWeekStarUrl().let {
            mData.add(JMH5Info("泡泡周星榜", it))
        }

        WebUrlProvider.getAboutUrl().let {
            mData.add(JMH5Info("关于我们", it))
        }

        WebUrlProvider.getCommunityNormsUrl().let {
            mData.add(JMH5Info("社区规范", it))
        }

        WebUrlProvider.getOrderUrl().let {
            mData.add(JMH5Info("点单设置", it))
        }

        WebUrlProvider.getCompereUrl().let {
            mData.add(JMH5Info("房间主持设置说明地址", it))
        }

        WebUrlProvider.getNoviceOrderUrl().let {
            mData.add(JMH5Info("新手单", it))
        }

        WebUrlProvider.getCertificationUrl().let {
            mData.add(JMH5Info("实名认证", it))
        }

        WebUrlProvider.getBosomFriendUrl().let {
            mData.add(JMH5Info("挚友说明", it))
        }

        WebUrlProvider.getGuildUrl().let {
            mData.add(JMH5Info("我的工会", it))
        }

        WebUrlProvider.getPrivacyPolicyUrl().let {
            mData.add(JMH5Info("隐私条款", it))
        }

        WebUrlProvider.getWithdrawIncomeUrl().let {
            mData.add(JMH5Info("充值提现", it))
        }

        WebUrlProvider.getExchangePwdUrl().let {
            mData.add(JMH5Info("房间金币兑换", it))
        }

        WebUrlProvider.getRechargeUrl().let {
            mData.add(JMH5Info("充值", it))
        }

        WebUrlProvider.getAttestationUrl().let {
            mData.add(JMH5Info("实名认证地址", it))
        }

        WebUrlProvider.getTeenagerUrl().let {
            mData.add(JMH5Info("青少年模式", it))
        }

        WebUrlProvider.getLogoutAccountUrl().let {
            mData.add(JMH5Info("注销帐号", it))
        }

        WebUrlProvider.getCreateGroupUrl().let {
            mData.add(JMH5Info("圈子公约", it))
        }

        WebUrlProvider.getHelpUrl().let {
            mData.add(JMH5Info("帮助与反馈地址", it))
        }

        WebUrlProvider.getFirstRechargeUrl().let {
            mData.add(JMH5Info("半窗充值", it))
        }

        WebUrlProvider.getChildrenAgreementUrl().let {
            mData.add(JMH5Info("儿童隐私政策", it))
        }

        WebUrlProvider.getAliPayUrl().let {
            mData.add(JMH5Info("支付测试", it))
        }

        WebUrlProvider.getPaySuccessUrl().let {
            mData.add(JMH5Info("充值成功回调", it))
        }
    }

    fun getData() {
        // With no attached view the call is skipped, and the list is not delivered.
        view?.refreshView(mData)
    }
}
