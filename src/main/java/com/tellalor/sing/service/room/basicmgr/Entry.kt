package com.tellalor.sing.service.room.basicmgr

import time.TimeUtil2

/**
 * The timestamp defaults to TimeUtil2.now() at construction; RoomStatusCtrl measures staleness
 * from it.
 */
class Entry<out T>(val value: T, val date: Long = TimeUtil2.now())
