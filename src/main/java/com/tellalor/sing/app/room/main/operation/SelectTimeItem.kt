package com.tellalor.sing.app.room.main.operation

/**
 * type holds TYPE_LABEL or TYPE_TIME. Serializable, as SelectKickOutTimeDialog keeps its items in
 * its arguments.
 */
class SelectTimeItem(var userId:Long, var seconds:Long, var type:Int) : java.io.Serializable {
    companion object {
        const val TYPE_LABEL = 0
        const val TYPE_TIME = 1
    }
}
