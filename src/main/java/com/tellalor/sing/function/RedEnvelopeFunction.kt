/*
 * Maps red envelope actions on a room remote object to nano request and response types: send,
 * open, lucky list, log, config, close and break. The abstract base fixes the servant name and
 * long-link-only use. None of the seven open nested classes changes those, so each supplies only a
 * function name and an empty response factory. Open and lucky list share one response type.
 */
package com.tellalor.sing.function

import app.net.request.ToMsgBaseRequest
import com.google.protobuf.nano.MessageNano
import pb.nano.RedEnvelopeExt.BreakRedEnvelopeReq
import pb.nano.RedEnvelopeExt.BreakRedEnvelopeRes
import pb.nano.RedEnvelopeExt.CloseRedEnvelopeReq
import pb.nano.RedEnvelopeExt.CloseRedEnvelopeRes
import pb.nano.RedEnvelopeExt.OpenRedEnvelopeReq
import pb.nano.RedEnvelopeExt.RedEnvelopeConfReq
import pb.nano.RedEnvelopeExt.RedEnvelopeConfRes
import pb.nano.RedEnvelopeExt.RedEnvelopeLogReq
import pb.nano.RedEnvelopeExt.RedEnvelopeLogRes
import pb.nano.RedEnvelopeExt.RedEnvelopeLuckyListReq
import pb.nano.RedEnvelopeExt.RedEnvelopeLuckyListRes
import pb.nano.RedEnvelopeExt.SendRedEnvelopeReq
import pb.nano.RedEnvelopeExt.SendRedEnvelopeRes

/**
 * Same generic contract as the other function bases: Req and Rsp must be MessageNano, and the
 * request is handed to ToMsgBaseRequest as is.
 */
abstract class RedEnvelopeFunction<Req : MessageNano, Rsp : MessageNano>(req: Req) :
    ToMsgBaseRequest<Req, Rsp>(req) {

    override fun getServantName(): String {
        return "room.RoomExtObj"
    }

    /**
     * Every nested class inherits both flags unchanged. A subclass that needs short link must
     * override both, since overriding only shortLinkSupport to true would leave long link true as
     * well.
     */
    override fun longLinkSupport(): Boolean {
        return true
    }

    override fun shortLinkSupport(): Boolean {
        return false
    }

    open class SendRedEnvelope(req: SendRedEnvelopeReq) :
        RedEnvelopeFunction<SendRedEnvelopeReq, SendRedEnvelopeRes>(req) {
        override fun getRspProxy(): SendRedEnvelopeRes {
            return SendRedEnvelopeRes()
        }

        override fun getFuncName(): String {
            return "SendRedEnvelope"
        }
    }

    /**
     * Opening answers with RedEnvelopeLuckyListRes, the same type as RedEnvelopeLuckyList below. A
     * result of either can therefore be read with the same handling.
     */
    open class OpenRedEnvelope(req: OpenRedEnvelopeReq) :
        RedEnvelopeFunction<OpenRedEnvelopeReq, RedEnvelopeLuckyListRes>(req) {
        override fun getRspProxy(): RedEnvelopeLuckyListRes {
            return RedEnvelopeLuckyListRes()
        }

        override fun getFuncName(): String {
            return "OpenRedEnvelope"
        }
    }

    open class RedEnvelopeLuckyList(req: RedEnvelopeLuckyListReq) :
        RedEnvelopeFunction<RedEnvelopeLuckyListReq, RedEnvelopeLuckyListRes>(req) {
        override fun getRspProxy(): RedEnvelopeLuckyListRes {
            return RedEnvelopeLuckyListRes()
        }

        override fun getFuncName(): String {
            return "RedEnvelopeLuckyList"
        }
    }

    open class RedEnvelopeLog(req: RedEnvelopeLogReq) :
        RedEnvelopeFunction<RedEnvelopeLogReq, RedEnvelopeLogRes>(req) {
        override fun getRspProxy(): RedEnvelopeLogRes {
            return RedEnvelopeLogRes()
        }

        override fun getFuncName(): String {
            return "RedEnvelopeLog"
        }
    }

    open class RedEnvelopeConf(req: RedEnvelopeConfReq) :
        RedEnvelopeFunction<RedEnvelopeConfReq, RedEnvelopeConfRes>(req) {
        override fun getRspProxy(): RedEnvelopeConfRes {
            return RedEnvelopeConfRes()
        }

        override fun getFuncName(): String {
            return "RedEnvelopeConf"
        }
    }

    /**
     * Close and break each have a dedicated request and response pair, unlike open.
     */
    open class CloseRedEnvelope(req: CloseRedEnvelopeReq) :
        RedEnvelopeFunction<CloseRedEnvelopeReq, CloseRedEnvelopeRes>(req) {
        override fun getRspProxy(): CloseRedEnvelopeRes {
            return CloseRedEnvelopeRes()
        }

        override fun getFuncName(): String {
            return "CloseRedEnvelope"
        }
    }

    open class BreakRedEnvelope(req: BreakRedEnvelopeReq) :
        RedEnvelopeFunction<BreakRedEnvelopeReq, BreakRedEnvelopeRes>(req) {
        override fun getRspProxy(): BreakRedEnvelopeRes {
            return BreakRedEnvelopeRes()
        }

        override fun getFuncName(): String {
            return "BreakRedEnvelope"
        }
    }
}
