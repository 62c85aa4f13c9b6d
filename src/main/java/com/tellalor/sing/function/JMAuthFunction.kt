/*
 * Declares calls to the uauth.AuthExtObj servant over short link only. Each nested subclass binds
 * one request and response message pair to a remote function name.
 */
package com.tellalor.sing.function

import app.account2.ClientInfo
import app.account2.DailyGoldRecordList
import app.account2.LoginResponse
import app.account2.PayTimePageInfo
import app.net.request.ToMsgBaseRequest
import com.google.protobuf.nano.MessageNano

abstract class JMAuthFunction<Req : MessageNano, Rsp : MessageNano>(req: Req)
  : ToMsgBaseRequest<Req, Rsp>(req) {

  /**
   * Returns false for both calls here, so neither is marked as needing authentication before it is
   * sent.
   */
  override fun needAuthed(): Boolean = false

  override fun getServantName(): String =
    "uauth.AuthExtObj"

  override fun longLinkSupport(): Boolean = false
  override fun shortLinkSupport(): Boolean = true

  open class DevLogin(req: ClientInfo) : JMAuthFunction<ClientInfo, LoginResponse>(req) {
    override fun getRspProxy(): LoginResponse = LoginResponse()
    override fun getFuncName(): String = "DevLogin"
  }

  /**
   * The class name starts in lower case and differs from the remote name, UserPayRecord.
   */
  open class getPayRecord(req: PayTimePageInfo) : JMAuthFunction<PayTimePageInfo, DailyGoldRecordList>(req) {
    override fun getRspProxy(): DailyGoldRecordList = DailyGoldRecordList()
    override fun getFuncName(): String = "UserPayRecord"
  }

}
