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
import app.checkin.EmptyRequest3
import app.checkin.EmptyResponse
import app.checkin.EmptyResponse2
import app.checkin.EmptyResponse3
import app.checkin.Md5Info
import app.checkin.PlayerRequest
import app.checkin.RepeatMessageConfig
import app.checkin.StrategyResult
import app.checkin.TaskProgress
import app.net.request.ToMsgBaseRequest
import com.google.protobuf.nano.MessageNano

abstract class GrowthFunction<Req : MessageNano, Rsp : MessageNano>(req: Req)
  : ToMsgBaseRequest<Req, Rsp>(req) {

  /**
   * Every nested call below shares this servant; only funcName differs between them.
   */
  override val servantName: String
    get() = "usergrowth.GrowthExtObj"

  /**
   * Calls in this group default to short link only; a subclass must override both flags to change
   * this.
   */
  override fun shortLinkSupport(): Boolean = true
  override fun longLinkSupport(): Boolean = false

  /**
   * get反作弊配置
   */
  open class AntiCheatConfigFun(req: EmptyRequest) : GrowthFunction<EmptyRequest, RepeatMessageConfig>(req) {
    /**
     * Each read of rspProxy builds a new response instance rather than reusing one.
     */
    override val rspProxy: RepeatMessageConfig get() = RepeatMessageConfig()
    override val funcName: String get() = "AntiCheatStrategyProgress"
  }

  /**
   * 上报反作弊策略
   */
  open class SubmitAntiCheatStrategyFun(req: StrategyResult) : GrowthFunction<StrategyResult, EmptyResponse>(req) {
    override val rspProxy: EmptyResponse get() = EmptyResponse()
    override val funcName: String get() = "SubmitAntiCheatStrategy"
  }

  /**
   * 获取活动每日签到情况
   */
  open class QueryRamadanCheckinRequest(query: EmptyMessage) : GrowthFunction<EmptyMessage, CheckinCalendar>(query) {
    override val rspProxy: CheckinCalendar get() = CheckinCalendar()
    override val funcName: String get() = "QueryRamadanCheckin"
  }

  /**
   * 上报签到结果
   */
  open class FinishRamadanCheckinRequest(checkinReq: CheckinDay) : GrowthFunction<CheckinDay, CheckinStatus>(checkinReq) {
    override val rspProxy: CheckinStatus get() = CheckinStatus()
    override val funcName: String get() = "FinishRamadanCheckin"
  }

  /**
   * 获取vip等级配置
   */
  open class GetVipLevelConfigReq(confReq: Md5Info) : GrowthFunction<Md5Info, ConfigResponse>(confReq) {
    override val rspProxy: ConfigResponse get() = ConfigResponse()
    override val funcName: String get() = "VipConf"

  }

  open class HaveBirthdayEnjoyedFun(req: PlayerRequest) : GrowthFunction<PlayerRequest, EmptyReply>(req) {
    override val rspProxy: EmptyReply
      get() = EmptyReply()

    override val funcName: String
      get() = "HaveBirthdayEnjoyed"
  }

  /**
   * 完成签到任务
   */
  open class FinishCheckinTaskFun(req: EmptyResponse3) : GrowthFunction<EmptyResponse3, TaskProgress>(req) {

    override val rspProxy: TaskProgress
      get() = TaskProgress()

    override val funcName: String
      get() = "FinishCheckinTask"

    /**
     * Unlike the rest of this group, this call is long link only; both flags are flipped together.
     */
    override fun longLinkSupport(): Boolean = true
    override fun shortLinkSupport(): Boolean = false
  }

  /**
   * 清理任务状态
   */
  open class ClearTaskDataFun(req: ActionRequest) : GrowthFunction<ActionRequest, EmptyResponse2>(req) {
    override val rspProxy:EmptyResponse2 get() = EmptyResponse2()
    override val funcName: String get() = "ClearTaskData"
  }

  /**
   * The remote name matches the class name here, while the request and response types are
   * EmptyRequest3 and BindReward.
   */
  open class GetSecretConf(req: EmptyRequest3) : GrowthFunction<EmptyRequest3, BindReward>(req) {
    override val rspProxy: BindReward get() = BindReward()
    override val funcName: String get() = "GetSecretConf"
  }

}
