package com.tellalor.sing.app.im.bean

import com.tellalor.sdk.im.interfaces.beans.IMVideoElement
import java.io.Serializable

/**
 * 视频消息需要缓存的数据
 */
class ImVideoBeanV2(
    var videoUUID: String?,
    var snapshotUrl: String?,//视频第一帧截图
    var videoPath: String?,
    var videoUrl: String?,
    var videoWidth: Int,
    var videoHeight: Int,
    var userId: String?,
    var videoElem: IMVideoElement) : Serializable
