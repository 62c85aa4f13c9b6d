/*
 * Sends a charge order to an auth remote object over long link only. Charge is final and maps a
 * PayOrder2 to an ApiResponse.
 */
package com.tellalor.sing.function

import app.account2.ApiResponse
import app.account2.PayOrder2
import app.net.request.ToMsgBaseRequest
import com.google.protobuf.nano.MessageNano

abstract class PayFunction<Req : MessageNano, Rsp : MessageNano>(req: Req) :
    ToMsgBaseRequest<Req, Rsp>(req) {

    override fun getServantName(): String {
        return "uauth.AuthExtObj"
    }

    override fun longLinkSupport(): Boolean {
        return true
    }

    override fun shortLinkSupport(): Boolean {
        return false
    }

    class Charge(req: PayOrder2) : PayFunction<PayOrder2, ApiResponse>(req) {
        override fun getRspProxy(): ApiResponse {
            return ApiResponse()
        }

        /**
         * The function name string "GetCharge" differs from the class name Charge. Renaming the
         * class leaves it unchanged.
         */
        override fun getFuncName(): String {
            return "GetCharge"
        }
    }
}
