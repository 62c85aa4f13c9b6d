/*
 * Payload classes for the event bus in the bubble and red-envelope flows. JMBubbleEvents only
 * groups them. Each nested class carries the data for one event, and the empty ones are pure
 * signals.
 */
package com.tellalor.sing.roomplugins.constant

import android.graphics.PointF
import pb.nano.JmActivityExt
import pb.nano.RedEnvelopeExt

class JMBubbleEvents {
    class CloseRedEnvelopeDialog
    class QueryRedEnvelopeConfigEvent(val validTimes: IntArray)
    /**
     * list defaults to null, so an event can be posted with only its type.
     */
    class GetRedEnvelopeLogEvent(val type: Int, val list: Array<RedEnvelopeExt.RedEnvelopeLog>? = null)
    class OpenRedEnvelopDialogEvent(val redEnvelopeRes: RedEnvelopeExt.BreakRedEnvelopeRes)
    class OpenRedEnvelopResultDialogEvent(val redEnvelopeRes: RedEnvelopeExt.RedEnvelopeLuckyListRes)
    class RedEnvelopeEntranceEvent(val isOpenRedEnvelopeEntrance: Boolean)
    class QueryReceiveResultEvent(val redEnvelopeRes: RedEnvelopeExt.RedEnvelopeLuckyListRes)
    class StartRedEnvelopeEvent(val sender: RedEnvelopeExt.RedPlayer?)
    class BubbleExplodeEvent(val position: PointF)
    class OpenBubbleErrorEvent
    class TreasureBoxOpenedEvent
    class OpenTreasureBubbleSuccessEvent(val rewardRes: JmActivityExt.JmEidSnatchRewardRes)


}
