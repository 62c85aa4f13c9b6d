/*
 * Builds the community session and the trend and group controllers on start, wires them into a
 * push listener, and decides whether the community is open from two switches and the user's clan.
 * onStart must run before any getter or login hook, because the lateinit fields are assigned only
 * there. On login it fetches the group-creation limit and the joined-group list, and on logout it
 * clears that list.
 */
package com.tellalor.sing.app.hall.module.community.service

import session.AppSessionProvider
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.bean.IJMCommunitySession
import com.tellalor.sing.app.hall.module.community.ctrl.IJMGroupCtrl
import com.tellalor.sing.app.hall.module.community.ctrl.IJMTrendCtrl
import com.tellalor.sing.app.hall.module.community.push.CommunityPush
import com.tellalor.sing.app.hall.module.community.ui.homepage.JMCommunityStyleRegister
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.serviceapi.hall.IJMHallOtherStyle
import app.service.BaseService
import app.service.ServiceLocator
import app.service.IService

/**
 * 大厅信息管理的Service
 */
class JMCommunitySvr : BaseService(), IJMCommunitySvr {

    private lateinit var mCommunitySession: JMCommunitySession
    private lateinit var mTrendCtrl: IJMTrendCtrl
    private lateinit var mGroupCtrl: GroupCtrl
    /**
     * Stays null until onStart, so getCommunityStyle can return null before then.
     */
    private var mStyle: IJMHallOtherStyle? = null

    /**
     * 初始化监听推送的数据
     */
    private fun initCommunityPush(){
        // Needs both mCommunitySession and mGroupCtrl to exist already; onStart calls this last
        // for that reason.
        val communityPush = CommunityPush()
        communityPush.setCommunitySession(mCommunitySession)
        communityPush.setGroupCtrl(mGroupCtrl)
        communityPush.startListen()

    }

    override fun getIsCommunityOpen(): Boolean {

        // 是否开放大厅
        val appSessionProvider = ServiceLocator.getService(AppSessionProvider::class.java)

        // Switch 94 opens the community to everyone; failing that, switch 96 opens it only to
        // users with a positive clanId. A missing session or profile counts as 0, so the community
        // stays closed.
        if (appSessionProvider.appSession.isSwitchOn(94)) return true

        if (ServiceLocator.getService(AppSessionProvider::class.java).appSession.isSwitchOn(96)) {

            val clanId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.clanId?:0L

            if (clanId > 0) return true
        }

        return false
    }

    override fun getGroupCtrl(): IJMGroupCtrl {
        return mGroupCtrl
    }

    override fun getTrendCtrl(): IJMTrendCtrl {
        return mTrendCtrl
    }

    override fun getCommunitySession(): IJMCommunitySession {
        return mCommunitySession
    }

    override fun getCommunityStyle(): IJMHallOtherStyle? {
        return mStyle
    }

    override fun onLogin() {
        super.onLogin()
        // 群组创建和按钮功能开启状态
        mGroupCtrl.getGroupCreatLimit()
        //玩家已加入群组列表
        val id = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        // A missing user id falls back to 0 and is still sent in the request.
        mGroupCtrl.getPlayerGroupList(1, id, 0)

    }
    override fun onLogout() {
        super.onLogout()
        //玩家已加入群组列表，注销时清空
        ServiceLocator.getService(IJMCommunitySvr::class.java).communitySession.joinedGroups.clear()
    }

    override fun onStart(vararg args: IService?) {
        super.onStart(*args)
        // 用于管理大厅的基础信息
        mCommunitySession = JMCommunitySession()
        mTrendCtrl = JMTrendCtrl()
        mGroupCtrl = GroupCtrl()
        mGroupCtrl.setCommunitySession(mCommunitySession)
        mStyle = JMCommunityStyleRegister()
        // 初始化监听推送的数据
        initCommunityPush()

    }




}
