/*
 * Acts as a cancellation handler that sets the shared Ref holding the pending VIP config request
 * to null, ignoring the cause. Anyone reading the same box then sees no pending request.
 */
package com.tellalor.sing.service.user.basicmgr

import com.tellalor.sing.function.GrowthFunction
import kotlin.jvm.internal.Ref

class VipConfigCancelHandler(private val function: Ref.ObjectRef<GrowthFunction.GetVipLevelConfigReq?>) :
        Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        function.element = null
    }
}
