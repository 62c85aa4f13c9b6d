/*
 * A function of an optional Throwable that ignores its argument and clears the shared image-list
 * request reference by setting its element to null.
 */
package com.tellalor.sing.service.user.basicmgr

import app.net.request.UserExtRequest
import kotlin.jvm.internal.Ref

internal class ClearImageListRefOnCancel(val imageListFun: Ref.ObjectRef<UserExtRequest.TypeImageListRequest?>) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        imageListFun.element = null
    }
}
