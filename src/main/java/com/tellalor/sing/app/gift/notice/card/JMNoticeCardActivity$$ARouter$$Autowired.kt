/*
 * Copies launch extras from the host activity's Intent into JMNoticeCardActivity's public fields
 * when inject is called with that activity. Each field's current value is the fallback, so an
 * extra that is absent leaves the field as it was. Numbers are read straight from the Intent.
 * Strings are read from its extras bundle only when that bundle exists.
 */
package com.tellalor.sing.app.gift.notice.card

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `JMNoticeCardActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = Router.getInstance().getService(SerializationService::class.java)

    // The cast throws if inject receives anything other than a JMNoticeCardActivity.
    val substitute: JMNoticeCardActivity = target as JMNoticeCardActivity
    // The !! requires the numeric fields to be non-null before injection. Their declared defaults
    // of 0 satisfy this.
    substitute.mGiftId = substitute.intent.getIntExtra("giftId", substitute.mGiftId!!)
    // With no extras bundle at all, each string field keeps its declared default of "".
    substitute.mFromName = if (null == substitute.intent.extras) substitute.mFromName else substitute.intent.extras!!.getString("fromName", substitute.mFromName)
    substitute.mToName = if (null == substitute.intent.extras) substitute.mToName else substitute.intent.extras!!.getString("toName", substitute.mToName)
    substitute.mFromId = substitute.intent.getLongExtra("fromId", substitute.mFromId!!)
    substitute.mToId = substitute.intent.getLongExtra("toId", substitute.mToId!!)
    substitute.mFromIcon = if (null == substitute.intent.extras) substitute.mFromIcon else substitute.intent.extras!!.getString("fromIcon", substitute.mFromIcon)
    substitute.mToIcon = if (null == substitute.intent.extras) substitute.mToIcon else substitute.intent.extras!!.getString("toIcon", substitute.mToIcon)
    substitute.mFromId2 = substitute.intent.getLongExtra("fromId2", substitute.mFromId2!!)
    substitute.mToId2 = substitute.intent.getLongExtra("toId2", substitute.mToId2!!)
    substitute.mNoticeContent = if (null == substitute.intent.extras) substitute.mNoticeContent else substitute.intent.extras!!.getString("noticeContent", substitute.mNoticeContent)
    substitute.mRoomName = if (null == substitute.intent.extras) substitute.mRoomName else substitute.intent.extras!!.getString("roomName", substitute.mRoomName)
    substitute.mSendTime = substitute.intent.getLongExtra("sendTime", substitute.mSendTime!!)
  }
}
