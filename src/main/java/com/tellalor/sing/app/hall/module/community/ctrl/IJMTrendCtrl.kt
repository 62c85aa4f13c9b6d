/*
 * Declares the trend operations a controller supplies: player and latest trends, trend detail,
 * like, collect and follow, comments, publishing, messages and their red points, tags, and publish
 * permission. Every method returns Unit, so results must reach callers some other way.
 */
package com.tellalor.sing.app.hall.module.community.ctrl

import app.proto.GroupBaseDetail
import app.proto.NamedItem
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean

/**
 * getCommunityTrendsDetail takes a nullable Boolean that defaults to false, so an implementation
 * must also handle an explicit null; commentId is an Int while trend ids are Long, and
 * trendPublish's item list holds NamedItem values rather than bare ids.
 */
interface IJMTrendCtrl {
    /**
     * 获取个人主页动态列表
     */

    fun getPlayerTrendData(playerId: Long, page: Int)

    /**
     * 获取最新动态
     */
    fun getLatestTrend(playerId: Long)

    /**
     * 获取某个动态的详情
     */
    fun getCommunityTrendsDetail(trendId: Long, enterByComment: Boolean? = false)

    /**
     * 点赞、收藏、关注 三种操作
     */
    fun doTrendsOperation(type: Int, trendId: Long, commentId: Int = 0, content: String = "")

    fun requestCommunityMsgList(index: Int, showType: Int)//获取消息列表

    /**
     * Neither this nor the clear call below takes an argument, so neither one names which player
     * it acts on.
     */
    fun requestCommunityPlayerMsgRedPoint()//获取消息红点

    fun requestCommunityPlayerMsgClearRedPoint()//清除消息红点

    fun requestClearCommunityPlayerMsg()//删除某种消息记录

    /**
     * 获取动态点赞列表
     */
    fun getCommunityTrendsLikers(trendId: Long, page: Int)

    /**
     * 获取动态评论列表
     */
    fun getCommunityTrendsComments(trendId: Long, index: Int, commentId: Int = 0)

    /**
     * 发布动态
     *
     * @param content  动态内容
     * @param item     标签Id列表
     *
     */
    fun trendPublish(
        content: String, images: List<String>, item: List<NamedItem>, publishType: Int, groups: List<GroupBaseDetail>
    )

    /**
     * 获取该玩家舞团信息
     */
    fun getCommunityStat(playerId: Long)

    /**
     * 查询用户是否有发布动态的权限
     */
    fun requestCommunityPublishPermission(type: Int)

    /**
     * 拉取当前全部标签
     */
    fun getCommunityAllTag()

    /**
     * 获取圈子标签新的接口
     * @param ModBean 跳转给予的参数
     */
    fun GetCommunityTagDetail(tagId: Long,  ModBean: JMHallModBean)

    /**
     * 获取圈子某个标签的更多
     * @param ModBean 跳转给予的参数
     */
    fun GetCommunityTagMoreDetail(tagId: Long,  ModBean: JMHallModBean)
}
