/*
 * Bundles loaded messages, a selection index and a load-more flag.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import com.tellalor.sing.service.im.bean.JMTMessage

class LoadHistoryMessagesBean(
    var messageList: List<JMTMessage>,
    var selection: Int,
    var isLoadMore: Boolean
)
