/*
 * Pairs a Long uid with a non-null String name; equality compares both.
 */
package com.tellalor.sing.app.room.data.event

data class NotifyVideoGameEndEvent(val uid: Long, val name: String)
