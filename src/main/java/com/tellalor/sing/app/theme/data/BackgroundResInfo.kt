package com.tellalor.sing.app.theme.data

/**
 * type takes the RES_TYPE_* codes in AppThemeConfig, and data is read according to it.
 */
data class BackgroundResInfo(

    /**
     * 0 图片
     * 1 SVGA
     * 2 纯色
     */
    var type: Int = 0,

    /**
     * data是string

    1. 当type=0时，表示图片链接
    2. 当type=1时，表示SVGA链接
    3. 当type=2时，表示色值
     */
    var data: String? = "",

    /**
     * 是否翻转
     */
    var isFlip: Int = 0,

    /**
     * 未选择状态，大背景的缩略图
     */
    var small_bg: String? = ""
)
