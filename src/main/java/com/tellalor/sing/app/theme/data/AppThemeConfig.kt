/*
 * Holds the optional theme resources for the tab bar and four pages. The companion constants match
 * the 0/1/2 type codes on the background and tab entries.
 */
package com.tellalor.sing.app.theme.data

/**
 * Description: 应用主题资源
 */
class AppThemeConfig(
    var tabbar: HomeTabResInfo?,
    var home: PageThemeResInfo?,
    var me: PageThemeResInfo?,
    var chat: PageThemeResInfo?,
    var room: PageThemeResInfo?
) {

    companion object {

        /**
         * 普通图片
         */
        const val RES_TYPE_NORMAL_IMAGE = 0

        /**
         * SVGA 动画
         */
        const val RES_TYPE_SVGA = 1

        /**
         * 纯色
         */
        const val RES_TYPE_COLOR = 2

        /**
         * Mutable and shared process-wide through the companion, and empty until assigned.
         */
        @JvmField
        var RES_DIR = ""

    }

}
