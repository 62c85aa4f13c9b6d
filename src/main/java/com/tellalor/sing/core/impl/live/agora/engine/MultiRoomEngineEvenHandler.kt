package com.tellalor.sing.core.impl.live.agora.engine

import app.log.Logger
import com.tellalor.sing.app.room.data.event.PKRoomSpeakerVolume
import event.EventBus
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * Events of the second (PK opponent's) channel, which this side only listens to. Its speakers'
 * volumes go to the PK chairs; while the second channel is muted they are not reported, so the
 * chairs keep the zero that muting posted.
 */
class MultiRoomEngineEvenHandler(private val rtcManager: JMRtcManager) : IRtcEngineEventHandler() {

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        Logger.info("LiveService", "second channel joined $channel")
        rtcManager.setJoinSecond(true)
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        Logger.info("LiveService", "second channel left")
        rtcManager.setJoinSecond(false)
    }

    override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
        if (rtcManager.isSecondChannelMuted()) {
            return
        }
        speakers?.forEach {
            // The SDK's uid is an unsigned 32-bit number.
            EventBus.post(PKRoomSpeakerVolume(it.uid.toLong() and 0xFFFFFFFFL, it.volume))
        }
    }
}
