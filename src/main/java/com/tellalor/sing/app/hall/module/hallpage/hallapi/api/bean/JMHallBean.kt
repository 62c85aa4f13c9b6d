/*
 * Builds the hall model from a HomeConfig: parseNavigation copies the buttons and md5, turns each
 * navigation tab into a JMHallTabBean through JMHallTabBean.parseTab, and picks which tab and
 * sub-tab start selected. The isRemember flag chooses the source of the selection. When it is
 * false, the server's default flags win and overwrite the nav and sub-nav ids passed in. When it
 * is true, the passed ids are matched against the parsed tabs.
 */
package com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean

import app.proto.ButtonEntry
import app.proto.HomeConfig

class JMHallBean {
    val mData: MutableList<JMHallTabBean> = mutableListOf()
    val mButtons: MutableList<ButtonEntry> = mutableListOf()
    var md5 = ""
    /**
     * 需要默认显示的tab的位置
     */
    var mHallNavigationDefaultPos = -1
    var hallDefaultNavId = -1
    var hallDefaultSubNavId = -1

    companion object {
        /**
         * * 解析大厅数据
         *
         * @param hallDefaultNavId 大厅默认顶部选择的模块
         * @param hallDefaultSubNavId 大厅默认顶部选择的模块的子模块
         * @param response 模块消息
         */
        @JvmStatic
        fun parseNavigation(hallDefaultNavId: Int, hallDefaultSubNavId: Int, response: HomeConfig): JMHallBean {
            val hallBean = JMHallBean()
            val buttonsList = response.buttons
            hallBean.hallDefaultNavId = hallDefaultNavId
            hallBean.hallDefaultSubNavId = hallDefaultSubNavId
            hallBean.md5 = response.md5
            //设置按钮数据信息
            for (button in buttonsList) {
                hallBean.mButtons.add(button)
            }

            //解析Tab
            val listTab = response.navList
            // A null navList leaves mData empty and mHallNavigationDefaultPos at -1.
            if (listTab != null) {
                val listTabLen = listTab.size
                var navigationBean: JMHallTabBean
                for (i in 0 until listTabLen) {
                    val tab = listTab[i]
                    navigationBean = JMHallTabBean.parseTab(tab)

                    // 如果不需要记录原来的选中位置
                    if (!response.isRemember) {
                        // 如果有子分类
                        if (navigationBean.hasSubTab) {
                            //没有子id缓存,选择当前大厅定义的默认子分类
                            navigationBean.setDefaultSubNavigationId(-1, response.isRemember);
                        }
                        // 设置位置
                        if (tab.isDefault) {
                            hallBean.mHallNavigationDefaultPos = i
                            hallBean.hallDefaultNavId = tab.id

                            // This is 0 when the tab has no sub tabs or no sub-nav entry is
                            // flagged default, so the caller's sub-nav id is replaced by 0 in
                            // those cases.
                            val current = navigationBean.defaultSelectedSubNavId
                            hallBean.hallDefaultSubNavId = current
                        }

                    } else {
                        // 如果需要记住上次选中，记下上次选中的tab的位置
                        if (tab.id == hallDefaultNavId) {
                            hallBean.mHallNavigationDefaultPos = i
                        }
                        // 如果有子分类
                        if (navigationBean.hasSubTab) {
                            // A negative hallDefaultSubNavId makes the tab fall back to its first
                            // sub-nav with id 0.
                            navigationBean.setDefaultSubNavigationId(hallDefaultSubNavId, response.isRemember);
                        }
                    }

                    //如果没有，选择TAB 0
                    if (hallBean.mHallNavigationDefaultPos < 0) {
                        hallBean.mHallNavigationDefaultPos = 0
                    }
                    hallBean.mData.add(navigationBean)
                }
            }
            return hallBean
        }
    }

    /**
     * Returns a new empty tab each call, unconnected to mData.
     */
    fun retrievalHallTab(): JMHallTabBean {
        return JMHallTabBean()
    }

}
