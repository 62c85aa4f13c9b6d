/*
 * Fetches dynamic configuration from a user-side remote object. Every request built on this base
 * carries extra headers for the device model and the network type. The only concrete request,
 * GetDynConf, is sent over short link only.
 */
package com.tellalor.sing.function

import android.os.Build
import app.net.request.ToMsgBaseRequest
import com.google.protobuf.nano.MessageNano
import com.renvovia.app.BaseApplication
import com.tellalor.sing.util.NetworkUtils
import pb.nano.JmUserExt.JmGetDynConfReq
import pb.nano.JmUserExt.JmGetDynConfRes

abstract class JMDynConfigFunction<Req : MessageNano, Rsp : MessageNano>(req: Req) :
    ToMsgBaseRequest<Req, Rsp>(req) {
    /**
     * Starts from the base headers and adds two keys on each call, so net_type reflects the
     * network at the moment headers are read. A base entry with the same key is replaced.
     */
    override fun getHeaders(): MutableMap<String, String> {
       val header = super.getHeaders()
        header["device_type"] = Build.MODEL
        header["net_type"] = NetworkUtils.getNetworkTypeName(BaseApplication.getApplication())
        return header
    }



    override fun getServantName(): String {
        return "user.UserExtObj"
    }

    /**
     * 获取动态配置
     */
    class GetDynConf(req: JmGetDynConfReq) :
        JMDynConfigFunction<JmGetDynConfReq,JmGetDynConfRes>(req) {
        override fun getRspProxy(): JmGetDynConfRes {
            return JmGetDynConfRes()
        }

        override fun getFuncName(): String {
            return "GetDynConf"
        }

        /**
         * Overridden here because the abstract base leaves both flags to ToMsgBaseRequest.
         */
        override fun longLinkSupport(): Boolean {
            return false
        }

        override fun shortLinkSupport(): Boolean {
            return true
        }
    }

}
