/*
 * Acts as a cancellation handler that clears a shared Ref box holding the pending video-list
 * request. Its Function1<Throwable?, Unit> shape fits kotlinx's invokeOnCancellation, and it
 * ignores the cause.
 */
package com.tellalor.sing.service.user.basicmgr

import app.net.request.UserExtRequest
import kotlin.jvm.internal.Ref

class UserVideoListCancelHandler(private val getUserVideoListFun : Ref.ObjectRef<UserExtRequest.ListUserVideoRequest?>) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        getUserVideoListFun.element = null
    }

}
