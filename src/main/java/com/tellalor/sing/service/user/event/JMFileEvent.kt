/*
 * Groups file events; the nested event reports a bitmap save's success, path and type.
 */
package com.tellalor.sing.service.user.event

/**
 * 文件事件
 */
class JMFileEvent {
    class SaveBitmapEvent(private val mIsSuccess: Boolean, val savePath: String, val type: Int){
        val isSuccess: Boolean
            get() = mIsSuccess
    }
}
