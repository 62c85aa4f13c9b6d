/*
 * Data holder for a media type, diamond count and unlock flag, all defaulted.
 */
package com.tellalor.sing.app.im.bean

data class IMPaidMediaInfo(
    var media_type: Int = 0,
    var diamond: Int = 0,
    var unlock: Boolean = false
)
