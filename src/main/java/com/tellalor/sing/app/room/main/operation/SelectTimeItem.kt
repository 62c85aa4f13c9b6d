package com.tellalor.sing.app.room.main.operation

/**
 * type holds TYPE_LABEL or TYPE_TIME.
 */
class SelectTimeItem(var userId:Long, var seconds:Long, var type:Int) {
    companion object {
        const val TYPE_LABEL = 0
        const val TYPE_TIME = 1
    }
}
