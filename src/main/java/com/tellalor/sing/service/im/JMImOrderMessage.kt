/*
 * Defines the IM custom message type codes for order cards, 13 through 19, and a check for whether
 * a type code is one of them.
 */
package com.tellalor.sing.service.im

class JMImOrderMessage {

    companion object {
        public fun isImOrderMessage(type: Int): Boolean {
            var isImOrderMessage = false
            // Any other code, such as 12 or 20, matches no branch and leaves the result false.
            when (type) {
                // A new order card constant must also be added to this branch, or it will not be
                // recognised.
                IMCustomMsgTypeBigTitleSubTitleDescButton,
                IMCustomMsgTypeLongTitleDescButton,
                IMCustomMsgTypeSingleTitleButton,
                IMCustomMsgTypeBigTitleSubTitleDescDetailButton,
                IMCustomMsgTypeTips,
                IMCustomMsgTypeBigTitleSubTitleDescRouterDetail,
                IMCustomMsgTypeRefundSuccess -> isImOrderMessage = true
            }
            return isImOrderMessage
        }

        //大标题 副标题描述 按钮
        const val IMCustomMsgTypeBigTitleSubTitleDescButton = 13

        //标题 描述 按钮
        const val IMCustomMsgTypeLongTitleDescButton = 14

        //一个大标题+一个按钮
        const val IMCustomMsgTypeSingleTitleButton = 15

        //大标题 副标题描述 描述+按钮
        const val IMCustomMsgTypeBigTitleSubTitleDescDetailButton = 16

        //提示消息
        const val IMCustomMsgTypeTips = 17

        //大标题 副标题描述 详情
        const val IMCustomMsgTypeBigTitleSubTitleDescRouterDetail = 18

        //退款成功消息卡片
        const val IMCustomMsgTypeRefundSuccess = 19
    }
}
