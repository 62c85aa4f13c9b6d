package com.tellalor.sing.app.theme.data

/**
 * Uses the same type codes as BackgroundResInfo, plus tColor for the tab text colour.
 */
data class TabItemResInfo(

    /**
     * 0 图片
     * 1 SVGA
     * 2 纯色
     */
    var type: Int = 0,

    /**
     * 文字颜色
     */
    var tColor: String? = "",

    /**
     * data最好是string

    1. 当type=0时，表示图片链接
    2. 当type=1时，表示SVGA链接
    3. 当type=2时，表示色值
     */
    var data: String? = "",

    /**
     * 是否翻转
     */
    var isFlip: Int = 0


)
