/*
 * Describes the bottom tab bar theme: one background entry, plus a selected and an unselected
 * entry for each of three tabs, any of which may be null.
 */
package com.tellalor.sing.app.theme.data

data class HomeTabResInfo(

    /**
     * 背景，色值
     */
    var bg: TabItemResInfo?,

    /**
     * 未选中，房间
     */
    var home_un: TabItemResInfo?,

    /**
     * 选中，房间
     */
    var home: TabItemResInfo?,

    /**
     * 未选中，消息
     */
    var chat_un: TabItemResInfo?,

    /**
     * 选中，消息
     */
    var chat: TabItemResInfo?,

    /**
     * 未选中，我
     */
    var me_un: TabItemResInfo?,

    /**
     * 选中，我
     */
    var me: TabItemResInfo?
)
