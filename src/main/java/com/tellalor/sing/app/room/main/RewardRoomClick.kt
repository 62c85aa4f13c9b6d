/*
 * Click handler that ignores its view, fetches RoomComponentProvider from ServiceLocator and asks
 * its basic manager for a reward room.
 */
package com.tellalor.sing.app.room.main

import android.view.View

import app.service.ServiceLocator

import com.tellalor.sing.service.room.RoomComponentProvider

private val RewardRoomClick: (View?) -> Unit = {
    ServiceLocator.getService(RoomComponentProvider::class.java)
        .getRoomBasicMgr().requestRewardRoom()
}
