package com.tellalor.sing.service.room.basicmgr

import time.TimeUtil

/**
 * The timestamp defaults to TimeUtil.now() at construction; RoomStatusCtrl measures staleness
 * from it.
 */
class Entry<out T>(val value: T, val date: Long = TimeUtil.now())
