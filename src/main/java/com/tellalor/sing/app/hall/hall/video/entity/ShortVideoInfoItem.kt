/*
 * Parcelable list-item data for short videos. type picks a normal video cell by default or an
 * upload cell, and approval status and clip id default to empty and 0.
 */
package com.tellalor.sing.app.hall.hall.video.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 * Description: 短视频的item视图数据
 */
@Parcelize
class ShortVideoInfoItem(
    var videoModel: VideoModel,
    var vodApproveStatCode: String = "",// 视频审核状态
    var videoClipId: Long = 0,
    var type: Int = ITEM_VIEW_TYPE_VIDEO
) : Parcelable {
    companion object {
        const val ITEM_VIEW_TYPE_VIDEO = 1
        const val ITEM_VIEW_TYPE_UPLOAD_VIDEO = 2
    }
}
