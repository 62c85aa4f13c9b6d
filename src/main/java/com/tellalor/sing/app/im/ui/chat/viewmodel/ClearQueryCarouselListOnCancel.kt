/*
 * Cancellation handler that empties the shared ObjectRef holding a QueryCarouselListCall, whatever
 * the cause, including null.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.net.request.FriendExtCall
import kotlin.jvm.internal.Ref

class ClearQueryCarouselListOnCancel(private val queryCarouselListFun: Ref.ObjectRef<FriendExtCall.QueryCarouselListCall?>) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        queryCarouselListFun.element = null
    }

}
