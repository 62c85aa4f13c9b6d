/*
 * Holds the community module's shared constants: path strings for screens and dialogs, names for
 * values handed between those screens, and integer codes for callbacks and share types. Every
 * value is a const val in a companion object, so code reads it as JMCommunityConstant.NAME without
 * creating an instance, and it may appear in annotations or in when branches.
 */
package com.tellalor.sing.app.hall.module.community.constant

class JMCommunityConstant {
    /**
     * All members are compile-time constants of type String or Int, so none of them can change at
     * run time.
     */
    companion object {
        //断舍离图片默认地址
        const val IRREGULARITIES_PICTURE = "default/green"

        //圈子标签id
        const val TAG_ID = "tag_id"

        //圈子多标签名称
        const val TAG_NAME = "tag_name"

        //首页-更多规则点击限制
        const val CLICK_LIMIT_TIME = 500

        //消息页面test_path
        const val COMMUNITY_MSG_FRAGMENT_PATH = "/ui/message/CommunityMainMsgFragment"

        //消息页面test_path
        const val COMMUNITY_MSG_ACTIVITY_PATH = "/ui/message/CommunityMessageActivity"
        /**
         * Three page paths follow with no comment of their own; the first two sit under
         * /ui/homepage/subpage and the third directly under /ui/homepage.
         */
        const val COMMUNITY_SUB_PAGE_PATH = "/ui/homepage/subpage/CommunityMoreActivity"
        const val COMMUNITY_SUB_TAG_PAGE_PATH = "/ui/homepage/subpage/TrendTagDetailActivity"
        const val COMMUNITY_MAIN_PATH = "/ui/homepage/CommunityFragment"

        //圈子分享选择好友回调值
        const val COMMUNITY_INVITE = 7

        //E分享类型
        const val COMMUNITY_SHARE = 8

        //分享的类型
        const val COMMUNITY_SHARE_TYPE = "share_type"

        //分享的内容
        const val COMMUNITY_SHARE_CONTENT = "share_content"

        // 链接图片地址
        const val COMMUNITY_PHOTO_URL = "community_photo_url"

        //分享的图片地址
        const val IMAGE_SHARE_URL = "image_share_url"

        //圈子发布动态页面
        const val COMMUNITY_TREND_PUBLISH_PATH = "/ui/trend/publish/TrendPublishActivity"
        /**
         * Menu dialog path, followed on the next line by the menuType name that is listed with it.
         */
        const val COMMUNITY_TREND_MENU_DIALOG = "/ui/trend/MenuDialogFragment"
        const val TREND_MENU_DIALOG_TYPE = "menuType"

        //动态详情
        const val COMMUNITY_TREND_DETAILS_PATH = "/ui/trend/TrendDetailsActivity"
        /**
         * trendDetails and trendId are camelCase, while the group names further down use
         * snake_case; readers must use the exact spelling, since names that differ only in case
         * style are different strings.
         */
        const val TREND_DETAILS = "trendDetails"
        const val TREND_ID = "trendId"

        /**
         * Unlike the /ui paths above, this path and COMMUNITY_TREND_HOME_PATH start with
         * /community.
         */
        const val COMMUNITY_ZONE_TREND_PATH = "/community/trend/ZoneTrendFragment"

        const val PLAYER_ID = "playerId"
        const val PLAYER_NAME = "playerName"

        const val COMMUNITY_TREND_HOME_PATH = "/community/trend/TrendHomeActivity"

        //评论详情
        const val COMMUNITY_TREND_COMMENT_PATH = "/ui/trend/CommentDetailsActivity"
        /**
         * comment_type breaks the camelCase of the two names above it, so spell it exactly when
         * reading the value back.
         */
        const val COMMENT_DETAILS = "commentDetails"
        const val COMMENT_ID = "commentId"
        const val COMMENT_TYPE = "comment_type"

        //点赞用户列表
        const val COMMUNITY_TREND_LIKE_PATH = "/ui/trend/TrendLikeListActivity"

        //评论列表 从评论进入到页面标识
        const val DETAILS_ENTER_BY_COMMENT = "enterByComment"

        //动态从社区（0）、动态从用户主态（1）来
        const val COME_FROM_ZONE = "come_from_zone"

        //玩家ID
        const val REPORT_ENTRY_ID = "reportEntryId"
        //圈子玩家分开标识
        const val REPORT_ENTRY_MAP = "reportEntryMap"

        /**
         * Group paths and action names start here; every path begins with a slash and
         * /community/group, while the action strings are bare lowercase words with no slash, so no
         * action string equals any path.
         */
        const val COMMUNITY_GROUP_CREATE_TEMP = "/community/group/GroupCreateTempActivity"
        const val COMMUNITY_GROUP_DETAIL = "/community/group/GroupDetailActivity"
        const val COMMUNITY_MY_COLLECT_GROUPS_ACTION="mycollectedgroup"
        const val COMMNUNITY_MY_GROUPS_ACTION="mygroup"
        const val COMMUNITY_GROUP_DETAIL_ACTION="groupdetail"
        const val COMMUNITY_CREATE_GROUP_ACTION="creategroup"
        const val COMMUNITY_APPLAY_GROUP_ACTION="community_group_apply_list"
        /**
         * These four group names use snake_case, matching TAG_ID and TAG_NAME rather than the
         * camelCase trend names.
         */
        const val GROUP_ID = "group_id"
        const val GROUP_NAME="group_name"
        const val GROUP_INTRODUCE="group_introduce"
        const val GROUP_PHOTO_PATH="group_photo_path"
        const val COMMUNITY_GROUP_CREATE_STEP_ONE = "/community/group/GroupCreateStepOneActivity"
        const val COMMUNITY_GROUP_CREATE_STEP_TWO = "/community/group/GroupCreateStepTwoActivity"
        const val COMMUNITY_GROUP_CREATE_SUCCESS  = "/community/group/GroupCreateSuccessActivity" //创建群组成功
        const val COMMUNITY_GROUP_INFO            = "/community/group/GroupInfoActivity" //群资料
        const val COMMUNITY_GROUP_MEMBER          = "/community/group/GroupMemberActivity" //群成员
        const val COMMUNITY_GROUP_SETTING         = "/community/group/GroupSettingActivity" //群设置
        const val COMMUNITY_GROUP_MY_GROUPS  = "/community/group/MyGroupsActivity" // 我的群组
        const val COMMUNITY_GROUP_MY_COLLECT_GROUPS = "/community/group/MyCollectGroupsActivity" // 我的收藏群组
        const val COMMUNITY_GROUP_APPLY_LIST = "/community/group/COMMUNITY_GROUP_APPLY_LIST" // 申请列表界面
        /**
         * Request codes 0x1000 (4096) and 0x1001 (4097) differ by one, so a result can be matched
         * to its request by code alone.
         */
        const val GROUP_OPT_REQUEST = 0x1000
        //进入群简介界面的requeskey
        const val GROUP_INTRODUCE_REQUEST_CODE = 0x1001

        /**
         * Share-friend path sits directly under /community, outside the group folder.
         */
        const val COMMUNITY_SHARE_FRIEND="/community/CommubityShareFriendActivity"
    }
}
