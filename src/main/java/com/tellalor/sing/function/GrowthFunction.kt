/*
 * Declares remote calls to the usergrowth.GrowthExtObj servant, one nested subclass per call, each
 * fixed to one request and one response message type. Each subclass returns a new empty response
 * message from getRspProxy and the remote function name from getFuncName. The actual sending lives
 * in ToMsgBaseRequest. The base class selects short-link transport only, and FinishCheckinTaskFun
 * is the one call that overrides this.
 */
package com.tellalor.sing.function

import app.checkin.ActionRequest
import app.checkin.BindReward
import app.checkin.CheckinCalendar
import app.checkin.CheckinDay
import app.checkin.CheckinStatus
import app.checkin.ConfigResponse
import app.checkin.EmptyMessage
import app.checkin.EmptyReply
import app.checkin.EmptyRequest
import app.checkin.GetSecretConfReq
import app.checkin.EmptyResponse
import app.checkin.ClearTaskDataRsp
import app.checkin.FinishCheckinTaskReq
import app.checkin.Md5Info
import app.checkin.PlayerRequest
import app.checkin.RepeatMessageConfig
import app.checkin.StrategyResult
import app.checkin.TaskProgress
import app.net.request.ToMsgBaseRequest
import com.google.protobuf.nano.MessageNano

abstract class GrowthFunction<Req : MessageNano, Rsp : MessageNano>(req: Req)
  : ToMsgBaseRequest<Req, Rsp>(req) {

  override fun getServantName(): String =
    "usergrowth.GrowthExtObj"

  /**
   * Short link on and long link off is the default for every nested call here, unless the call
   * overrides both flags.
   */
  override fun shortLinkSupport(): Boolean = true
  override fun longLinkSupport(): Boolean = false

  /**
   * get反作弊配置
   */
  open class AntiCheatConfigFun(req: EmptyRequest) : GrowthFunction<EmptyRequest, RepeatMessageConfig>(req) {
    override fun getRspProxy(): RepeatMessageConfig = RepeatMessageConfig()
    /**
     * The remote function name, AntiCheatStrategyProgress, does not match the class name.
     */
    override fun getFuncName(): String = "AntiCheatStrategyProgress"
  }

  /**
   * 上报反作弊策略
   */
  open class SubmitAntiCheatStrategyFun(req: StrategyResult) : GrowthFunction<StrategyResult, EmptyResponse>(req) {
    override fun getRspProxy(): EmptyResponse = EmptyResponse()
    override fun getFuncName(): String = "SubmitAntiCheatStrategy"
  }

  /**
   * 获取活动每日签到情况
   */
  open class QueryRamadanCheckinRequest(query: EmptyMessage) : GrowthFunction<EmptyMessage, CheckinCalendar>(query) {
    /**
     * Takes EmptyMessage, a different type from the EmptyRequest used by AntiCheatConfigFun, so
     * neither constructor accepts the other's argument.
     */
    override fun getRspProxy(): CheckinCalendar = CheckinCalendar()
    override fun getFuncName(): String = "QueryRamadanCheckin"
  }

  /**
   * 上报签到结果
   */
  open class FinishRamadanCheckinRequest(checkinReq: CheckinDay) : GrowthFunction<CheckinDay, CheckinStatus>(checkinReq) {
    override fun getRspProxy(): CheckinStatus = CheckinStatus()
    override fun getFuncName(): String = "FinishRamadanCheckin"
  }

  /**
   * 获取vip等级配置
   */
  open class GetVipLevelConfigReq(confReq: Md5Info) : GrowthFunction<Md5Info, ConfigResponse>(confReq) {
    override fun getRspProxy(): ConfigResponse = ConfigResponse()
    override fun getFuncName(): String = "VipConf"

  }

  /**
   * This call has no doc comment and keeps the inherited short-link-only transport, under the
   * remote name HaveBirthdayEnjoyed.
   */
  open class HaveBirthdayEnjoyedFun(req: PlayerRequest) : GrowthFunction<PlayerRequest, EmptyReply>(req) {
    override fun getRspProxy(): EmptyReply =
      EmptyReply()

    override fun getFuncName(): String =
      "HaveBirthdayEnjoyed"
  }

  /**
   * 完成签到任务
   */
  open class FinishCheckinTaskFun(req: FinishCheckinTaskReq) : GrowthFunction<FinishCheckinTaskReq, TaskProgress>(req) {

    override fun getRspProxy(): TaskProgress =
      TaskProgress()

    override fun getFuncName(): String =
      "FinishCheckinTask"

    /**
     * This is the only call in this class that reverses the transport defaults: long link only,
     * with short link switched off.
     */
    override fun longLinkSupport(): Boolean = true
    override fun shortLinkSupport(): Boolean = false
  }

  /**
   * 清理任务状态
   */
  open class ClearTaskDataFun(req: ActionRequest) : GrowthFunction<ActionRequest, ClearTaskDataRsp>(req) {
    override fun getRspProxy(): ClearTaskDataRsp = ClearTaskDataRsp()
    override fun getFuncName(): String = "ClearTaskData"
  }

  /**
   * The remote name matches the class name here, while the request and response types are
   * GetSecretConfReq and BindReward.
   */
  open class GetSecretConf(req: GetSecretConfReq) : GrowthFunction<GetSecretConfReq, BindReward>(req) {
    override fun getRspProxy(): BindReward = BindReward()
    override fun getFuncName(): String = "GetSecretConf"
  }

}
