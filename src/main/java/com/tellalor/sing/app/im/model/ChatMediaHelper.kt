/*
 * Gathers the image and video messages of a chat list into a reversed list and posts it on the
 * EventBus as a LookChatMediaEvent, together with the current message's index in that list. Each
 * public look overload runs the private scan for its adapter type, gets back a ChatMediaBean, and
 * copies its two values into the event. The MultipleViewTypeAdapter scan also accepts paid image
 * and video messages. The RcvMultipleBaseAdapter scan does not. Nothing is kept between calls, so
 * every call reads the adapter as it is at that moment.
 */
package com.tellalor.sing.app.im.model

import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.app.widgets.recyclerview.base.RcvMultipleBaseAdapter
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.im.bean.PayImageMessage
import com.tellalor.sing.service.im.bean.PayVideoMessage
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import event.EventBus

/**
 * @description: 查看大图
 */
class ChatMediaHelper {
    companion object{
        const val TAG = "ChatMediaHelper"

        /**
         *
         * @param imageOnly true表示只浏览图片
         */
        @JvmStatic
        fun look(curMsg: IMMessage, chatAdapter: RcvMultipleBaseAdapter, imageOnly: Boolean) {
            val bean = getChatMediaMsgs(curMsg, chatAdapter, imageOnly)
            EventBus.post(LookChatMediaEvent(bean.curPos, bean.msgs))
        }

        @JvmStatic
        fun look(curMsg: IMMessage, chatAdapter: MultipleViewTypeAdapter, imageOnly : Boolean) {
            val bean = getChatMediaMsgs(curMsg, chatAdapter, imageOnly)
            EventBus.post(LookChatMediaEvent(bean.curPos, bean.msgs))
        }

        /**
         * Only plain image and video messages are collected here.
         */
        private fun getChatMediaMsgs(message: IMMessage, adapter: RcvMultipleBaseAdapter, imageOnly: Boolean):ChatMediaBean{
            val curMsg = message
            var newList = ArrayList<IMMessage>()
            // Every row is visited by index, and the current-message id check runs before the
            // media filter, so it also matches rows that are not collected.
            val dataSize = adapter.getItemCount()
            var curPosition = 0
            for (i in 0 until dataSize) {
                val item = adapter.dataList[i]
                if (item.getMessage().getMsgId() == curMsg.getMsgId()) {
                    // Records how many media messages were collected before the current one, which
                    // is its index in the unreversed list if it is collected.
                    curPosition = newList.size
                }
                if (!isBlurred(item)) {
                    // With imageOnly set, video rows are dropped, so both the list and the
                    // position count images alone.
                    if (imageOnly) {
                        if (item is ImageMessage) {
                            newList.add(item.getMessage())
                        }
                    } else if (item is VideoMessage || item is ImageMessage) {
                        newList.add(item.getMessage())
                    }
                }
            }
            // Reversal moves an item at unreversed index c to size - c - 1. For example, with five
            // collected and c = 1, the reported position is 3.
            newList.reverse()
            // If no id matches, curPosition stays 0 and the position is the last element. An empty
            // list gives -1.
            return ChatMediaBean(newList.size - curPosition - 1, newList)
        }

        private fun getChatMediaMsgs(message: IMMessage, adapter: MultipleViewTypeAdapter, imageOnly: Boolean):ChatMediaBean{
            val curMsg = message
            var newList = ArrayList<IMMessage>()
            val chatListSize: Int = adapter.itemCount
            var curPosition = 0
            for (i in 0 until chatListSize) {
                // The cast throws ClassCastException for any row that is not a JMTMessage.
                val item = adapter.allItemData[i] as JMTMessage
                if (item.getMessage().getMsgId() == curMsg.getMsgId()) {
                    curPosition = newList.size
                }
                if (!isBlurred(item)) {
                    if (imageOnly) {
                        // Paid image messages count as images here, which the
                        // RcvMultipleBaseAdapter scan does not allow.
                        if (item is ImageMessage || item is PayImageMessage) {
                            newList.add(item.getMessage())
                        }
                    } else if (item is VideoMessage || item is ImageMessage || item is PayImageMessage || item is PayVideoMessage) {
                        newList.add(item.getMessage())
                    }
                }
            }
            newList.reverse()
            return ChatMediaBean(newList.size - curPosition - 1, newList)
        }

        // No message is treated as blurred at the moment
        private fun isBlurred(message: JMTMessage): Boolean {
            return false
        }
    }

    /**
     * Posted by both look overloads, it carries the reversed media list and the current message's
     * index in it.
     */
    class LookChatMediaEvent(var curPos: Int,
                             var msgs: ArrayList<IMMessage>
    )

    /**
     * Result of a scan, holding the two values the event is built from.
     */
    class ChatMediaBean(var curPos: Int,
                        var msgs: ArrayList<IMMessage>){

    }
}
