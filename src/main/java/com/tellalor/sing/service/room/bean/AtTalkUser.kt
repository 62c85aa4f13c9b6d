/*
 * Holds an immutable, Java-serializable user id and nickname pair.
 */
package com.tellalor.sing.service.room.bean

import java.io.Serializable

data class AtTalkUser (
    val pID:Long,
    val nick:String
):Serializable
