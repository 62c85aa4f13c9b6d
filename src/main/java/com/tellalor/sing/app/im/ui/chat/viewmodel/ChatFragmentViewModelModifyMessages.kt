/*
 * Runs executeModifyMessage on each non-null message in list order, suspending on each one before
 * the next; the getOrNull value is dropped.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import com.tellalor.sing.service.im.bean.JMTMessage

suspend fun ChatFragmentViewModel.modifyMessages(imageVideoMessageList: List<JMTMessage?>) {
    imageVideoMessageList.forEach { record ->
        record?.let {
            executeModifyMessage(it).getOrNull()
        }
    }
}
