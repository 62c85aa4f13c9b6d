/*
 * Declares remote calls on JmBillExt messages to the user.UserExtObj servant, one nested subclass
 * per call. Each subclass returns a new empty response message from getRspProxy and a remote name
 * from getFuncName. The base class uses long-link transport only, and BillSkillCertified alone
 * switches to short link. Several remote names differ from the class names, so search by the
 * getFuncName strings.
 */
package com.tellalor.sing.function

import app.net.request.ToMsgBaseRequest
import com.google.protobuf.nano.MessageNano
import pb.nano.JmBillExt

abstract class JMAnchorFunction<Req : MessageNano, Rsp : MessageNano>(req: Req)
  : ToMsgBaseRequest<Req, Rsp>(req) {


  /**
   * Long link only is the default here, the reverse of GrowthFunction and JMAuthFunction, and
   * subclasses inherit it unless they override both flags.
   */
  override fun shortLinkSupport(): Boolean = false
  override fun longLinkSupport(): Boolean = true
  override fun getServantName(): String =
    "user.UserExtObj"

  /**
   * Each nested class pairs a JmBillExt request with its response type, and the response type
   * argument must name the same class that getRspProxy returns.
   */
  open class BillOrderSet(req: JmBillExt.JmBillOrderSetReq) : JMAnchorFunction<JmBillExt.JmBillOrderSetReq,
      JmBillExt.JmBillOrderSetRes>(req) {

    override fun getRspProxy(): JmBillExt.JmBillOrderSetRes =
      JmBillExt.JmBillOrderSetRes()

    override fun getFuncName(): String =
      "BillOrderSet"
  }

  open class GetBillPlayer(req: JmBillExt.JmGetBillPlayerReq) : JMAnchorFunction<JmBillExt.JmGetBillPlayerReq,
      JmBillExt.JmGetBillPlayerRes>(req) {

    override fun getRspProxy(): JmBillExt.JmGetBillPlayerRes =
      JmBillExt.JmGetBillPlayerRes()

    override fun getFuncName(): String =
      "GetBillPlayer"

  }

  open class BillOrderStatusSet(req: JmBillExt.JmBillOrderStatusSetReq) : JMAnchorFunction<JmBillExt.JmBillOrderStatusSetReq,
      JmBillExt.JmBillOrderStatusSetRes>(req) {

    override fun getRspProxy(): JmBillExt.JmBillOrderStatusSetRes =
      JmBillExt.JmBillOrderStatusSetRes()

    override fun getFuncName(): String =
      "BillOrderStatusSet"
  }

  /**
   * The remote name is BillOrderAcceptNewSet, without the AcceptNewUser wording used in the class
   * name.
   */
  open class AcceptNewUserOrderSet(billOrderAcceptNewSetReq: JmBillExt.JmBillOrderAcceptNewSetReq) : JMAnchorFunction<JmBillExt.JmBillOrderAcceptNewSetReq,
      JmBillExt.JmBillOrderAcceptNewSetRes>(billOrderAcceptNewSetReq) {

    override fun getRspProxy(): JmBillExt.JmBillOrderAcceptNewSetRes =
      JmBillExt.JmBillOrderAcceptNewSetRes()

    override fun getFuncName(): String =
      "BillOrderAcceptNewSet"
  }


  open class BillOrderSkillsSet(billOrderSkillsSetReq: JmBillExt.JmBillOrderSkillsSetReq)
    : JMAnchorFunction<JmBillExt.JmBillOrderSkillsSetReq, JmBillExt.JmBillOrderSkillsSetRes>(billOrderSkillsSetReq) {
    override fun getRspProxy(): JmBillExt.JmBillOrderSkillsSetRes =
      JmBillExt.JmBillOrderSkillsSetRes()

    override fun getFuncName(): String =
      "BillOrderSkillsSet"
  }

  /**
   * The 2 suffix appears only in the class name. The call sent is BillOrderSkillsSetSep with the
   * Sep request and response types, separate from BillOrderSkillsSet.
   */
  open class BillOrderSkillsSet2(billOrderSkillsSetSepReq: JmBillExt.JmBillOrderSkillsSetSepReq)
    : JMAnchorFunction<JmBillExt.JmBillOrderSkillsSetSepReq, JmBillExt.JmBillOrderSkillsSetSepRes>(billOrderSkillsSetSepReq) {
    override fun getRspProxy(): JmBillExt.JmBillOrderSkillsSetSepRes =
      JmBillExt.JmBillOrderSkillsSetSepRes()

    override fun getFuncName(): String =
      "BillOrderSkillsSetSep"
  }

  /**
   * The class name says Certified, while the remote name is BillSkillCheck.
   */
  open class BillSkillCertified(billSkillCheckReq: JmBillExt.JmBillSkillCheckReq)
    : JMAnchorFunction<JmBillExt.JmBillSkillCheckReq, JmBillExt.JmBillSkillCheckRes>(billSkillCheckReq) {
    override fun getRspProxy(): JmBillExt.JmBillSkillCheckRes =
      JmBillExt.JmBillSkillCheckRes()

    override fun getFuncName(): String =
      "BillSkillCheck"

    /**
     * Overrides both flags, so this is the only call in this class that goes over short link.
     */
    override fun longLinkSupport(): Boolean = false
    override fun shortLinkSupport(): Boolean = true
  }

  /**
   * The remote name, BillPlayerSkill, drops the Get and Info parts of the class name.
   */
  open class GetBillPlayerSkillInfo(billPlayerSkillReq: JmBillExt.JmBillPlayerSkillReq)
    : JMAnchorFunction<JmBillExt.JmBillPlayerSkillReq, JmBillExt.JmBillPlayerSkillRes>(billPlayerSkillReq) {
    override fun getRspProxy(): JmBillExt.JmBillPlayerSkillRes =
      JmBillExt.JmBillPlayerSkillRes()

    override fun getFuncName(): String =
      "BillPlayerSkill"
  }

  open class SetBillSkillOption(billSkillOptionSetReq: JmBillExt.JmBillSkillOptionSetReq)
    : JMAnchorFunction<JmBillExt.JmBillSkillOptionSetReq, JmBillExt.JmBillSkillOptionSetRes>(billSkillOptionSetReq) {
    override fun getRspProxy(): JmBillExt.JmBillSkillOptionSetRes =
      JmBillExt.JmBillSkillOptionSetRes()

    override fun getFuncName(): String =
      "BillSkillOptionSet"
  }

  /**
   * As with its neighbours, the getFuncName string, BillSkillSort, is not the class name.
   */
  open class SetBillSkillsSort(billSkillSortReq: JmBillExt.JmBillSkillSortReq)
    : JMAnchorFunction<JmBillExt.JmBillSkillSortReq, JmBillExt.JmBillSkillSortRes>(billSkillSortReq) {
    override fun getRspProxy(): JmBillExt.JmBillSkillSortRes =
      JmBillExt.JmBillSkillSortRes()

    override fun getFuncName(): String =
      "BillSkillSort"
  }

  /**
   * Like the others, this last call keeps the inherited long-link-only transport.
   */
  open class GetBillStatusIcon(billStatusIconReq: JmBillExt.JmBillStatusIconReq)
    : JMAnchorFunction<JmBillExt.JmBillStatusIconReq, JmBillExt.JmBillStatusIconRes>(billStatusIconReq) {
    override fun getRspProxy(): JmBillExt.JmBillStatusIconRes =
      JmBillExt.JmBillStatusIconRes()

    override fun getFuncName(): String =
      "BillStatusIcon"
  }
}
