package com.tellalor.sing.function

import app.net.request.ToMsgBaseRequest
import com.google.protobuf.nano.MessageNano
import pb.nano.JmBillExt

abstract class JMAnchorFunction<Req : MessageNano, Rsp : MessageNano>(req: Req)
  : ToMsgBaseRequest<Req, Rsp>(req) {


  /**
   * The default is long link only, the reverse of GrowthFunction; BillSkillCertified is the one
   * call here that flips it.
   */
  override fun shortLinkSupport(): Boolean = false
  override fun longLinkSupport(): Boolean = true
  override val servantName: String
    get() = "user.UserExtObj"

  /**
   * The remote name equals the class name; the request and response types follow the JmBill prefix
   * pattern.
   */
  open class BillOrderSet(req: JmBillExt.JmBillOrderSetReq) : JMAnchorFunction<JmBillExt.JmBillOrderSetReq,
      JmBillExt.JmBillOrderSetRes>(req) {

    override val rspProxy: JmBillExt.JmBillOrderSetRes
      get() = JmBillExt.JmBillOrderSetRes()

    override val funcName: String
      get() = "BillOrderSet"
  }

  open class GetBillPlayer(req: JmBillExt.JmGetBillPlayerReq) : JMAnchorFunction<JmBillExt.JmGetBillPlayerReq,
      JmBillExt.JmGetBillPlayerRes>(req) {

    override val rspProxy: JmBillExt.JmGetBillPlayerRes
      get() = JmBillExt.JmGetBillPlayerRes()

    override val funcName: String
      get() = "GetBillPlayer"

  }

  open class BillOrderStatusSet(req: JmBillExt.JmBillOrderStatusSetReq) : JMAnchorFunction<JmBillExt.JmBillOrderStatusSetReq,
      JmBillExt.JmBillOrderStatusSetRes>(req) {

    override val rspProxy: JmBillExt.JmBillOrderStatusSetRes
      get() = JmBillExt.JmBillOrderStatusSetRes()

    override val funcName: String
      get() = "BillOrderStatusSet"
  }

  open class AcceptNewUserOrderSet(billOrderAcceptNewSetReq: JmBillExt.JmBillOrderAcceptNewSetReq) : JMAnchorFunction<JmBillExt.JmBillOrderAcceptNewSetReq,
      JmBillExt.JmBillOrderAcceptNewSetRes>(billOrderAcceptNewSetReq) {

    override val rspProxy: JmBillExt.JmBillOrderAcceptNewSetRes
      get() = JmBillExt.JmBillOrderAcceptNewSetRes()

    /**
     * The remote name is BillOrderAcceptNewSet, not the class name, so renaming the class leaves
     * the call unchanged.
     */
    override val funcName: String
      get() = "BillOrderAcceptNewSet"
  }


  open class BillOrderSkillsSet(billOrderSkillsSetReq: JmBillExt.JmBillOrderSkillsSetReq)
    : JMAnchorFunction<JmBillExt.JmBillOrderSkillsSetReq, JmBillExt.JmBillOrderSkillsSetRes>(billOrderSkillsSetReq) {
    override val rspProxy: JmBillExt.JmBillOrderSkillsSetRes
      get() = JmBillExt.JmBillOrderSkillsSetRes()

    override val funcName: String
      get() = "BillOrderSkillsSet"
  }

  /**
   * The "2" in the class name has no match in the remote name; the remote name and both message
   * types use the Sep suffix instead.
   */
  open class BillOrderSkillsSet2(billOrderSkillsSetSepReq: JmBillExt.JmBillOrderSkillsSetSepReq)
    : JMAnchorFunction<JmBillExt.JmBillOrderSkillsSetSepReq, JmBillExt.JmBillOrderSkillsSetSepRes>(billOrderSkillsSetSepReq) {
    override val rspProxy: JmBillExt.JmBillOrderSkillsSetSepRes
      get() = JmBillExt.JmBillOrderSkillsSetSepRes()

    override val funcName: String
      get() = "BillOrderSkillsSetSep"
  }

  open class BillSkillCertified(billSkillCheckReq: JmBillExt.JmBillSkillCheckReq)
    : JMAnchorFunction<JmBillExt.JmBillSkillCheckReq, JmBillExt.JmBillSkillCheckRes>(billSkillCheckReq) {
    override val rspProxy: JmBillExt.JmBillSkillCheckRes
      get() = JmBillExt.JmBillSkillCheckRes()

    /**
     * The remote name is BillSkillCheck, matching the request type rather than the class name.
     */
    override val funcName: String
      get() = "BillSkillCheck"

    /**
     * This is the only call in this group sent over the short link instead of the long link; both
     * flags must stay inverse.
     */
    override fun longLinkSupport(): Boolean = false
    override fun shortLinkSupport(): Boolean = true
  }

  open class GetBillPlayerSkillInfo(billPlayerSkillReq: JmBillExt.JmBillPlayerSkillReq)
    : JMAnchorFunction<JmBillExt.JmBillPlayerSkillReq, JmBillExt.JmBillPlayerSkillRes>(billPlayerSkillReq) {
    override val rspProxy: JmBillExt.JmBillPlayerSkillRes
      get() = JmBillExt.JmBillPlayerSkillRes()

    /**
     * The remote name BillPlayerSkill drops the Get and Info parts of the class name.
     */
    override val funcName: String
      get() = "BillPlayerSkill"
  }

  open class SetBillSkillOption(billSkillOptionSetReq: JmBillExt.JmBillSkillOptionSetReq)
    : JMAnchorFunction<JmBillExt.JmBillSkillOptionSetReq, JmBillExt.JmBillSkillOptionSetRes>(billSkillOptionSetReq) {
    override val rspProxy: JmBillExt.JmBillSkillOptionSetRes
      get() = JmBillExt.JmBillSkillOptionSetRes()

    override val funcName: String
      get() = "BillSkillOptionSet"
  }

  open class SetBillSkillsSort(billSkillSortReq: JmBillExt.JmBillSkillSortReq)
    : JMAnchorFunction<JmBillExt.JmBillSkillSortReq, JmBillExt.JmBillSkillSortRes>(billSkillSortReq) {
    override val rspProxy: JmBillExt.JmBillSkillSortRes
      get() = JmBillExt.JmBillSkillSortRes()

    override val funcName: String
      get() = "BillSkillSort"
  }

  open class GetBillStatusIcon(billStatusIconReq: JmBillExt.JmBillStatusIconReq)
    : JMAnchorFunction<JmBillExt.JmBillStatusIconReq, JmBillExt.JmBillStatusIconRes>(billStatusIconReq) {
    override val rspProxy: JmBillExt.JmBillStatusIconRes
      get() = JmBillExt.JmBillStatusIconRes()

    override val funcName: String
      get() = "BillStatusIcon"
  }
}
