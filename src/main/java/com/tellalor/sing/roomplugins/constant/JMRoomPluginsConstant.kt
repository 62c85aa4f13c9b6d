/*
 * Holds route path strings for the bubble plugin's dialogs and fragments, a log tag, and integer
 * codes that choose how a red-envelope result is handled.
 */
package com.tellalor.sing.roomplugins.constant

class JMRoomPluginsConstant {

        /**
         * Being const vals in a companion object, these are compile-time constants, read as
         * JMRoomPluginsConstant.NAME with no instance.
         */
        companion object{
            const val ROOM_SCORE_COUNTER_TIME_DIALOG = "/roomPlugins/bubbles/RoomScoreCounterSelectTimeDialog"
            const val ROOM_FORTUNE_BAG_DIALOG: String = "/roomPlugins/bubbles/RoomFortuneBagDialog"
            const val ROOM_FORTUNE_BAG_RESULT_DIALOG:String = "/roomPlugins/bubbles/RoomFortuneBagResultFragment"
            const val ROOM_FORTUNE_BAG_RECEIVE_DIALOG:String = "/roomPlugins/bubbles/RoomFortuneBagReceiveFragment"
            const val ROOM_FORTUNE_BAG_RECORD_DIALOG:String = "/roomPlugins/bubbles/RoomFortuneBagRecordDialog"
            const val BUBBLE_RED_ENVELOPE_DIALOG_PATH: String = "/roomPlugins/bubbles/RedEnvelopeDialog"
            const val BUBBLE_DETAILS_DIALOG_PATH = "/roomPlugins/bubbles/BubbleDetailsDialog"
            /**
             * Route for the effective-time picker dialog.
             */
            const val ROOM_FORTUNE_BAG_EFFECTIVE_TIME_DIALOG:String = "/roomPlugins/bubbles/RoomFortuneBagEffectiveTimeDialog" //有效时间弹窗路由
            //红包弹窗
            const val BUBBLE_SEND_RED_ENVELOPE_DIALOG_PATH: String = "/roomPlugins/bubbles/RedEnvelopeSendDialog"
            const val TAG_BUBBLE = "TAG_BUBBLE"
            /**
             * The codes 0, 1 and 2 are plain ints with no enum behind them. Code that receives
             * them must compare against these exact values: 0 opens the envelope with a result
             * dialog, 1 shows the result view directly, and 2 loads the result.
             */
            const val TYPE_OPEN_RED_ENVELOPE_RESULT_DIALOG = 0 //开启红包（结果弹窗,弹窗处理）
            const val TYPE_SHOW_RED_ENVELOPE_RESULT_VIEW = 1 //直接展示鉴定红包结果（展示的是view）
            const val TYPE_LOAD_RED_ENVELOPE_RESULT = 2 //拉取红包结果
            const val ROOM_PK_SETTING_DIALOG: String = "/roomPlugins/bubbles/RoomPKSettingDialog"
        }

}
