package com.tellalor.sing.app.hall.hall.video.entity

import pb.nano.JmCommonExt

/**
 *
 * Description: home页展示的视频数据
 */
class HomeShortVideoInfoItem(var videoModel: VideoModel, var playerInfo: JmCommonExt.JmPlayerInfo)
