/*
 * Wraps MessageMonitorDao in suspend functions that save, list, count and delete monitored chat
 * message records, forwarding each call to one DAO method unchanged. The list and count methods
 * force the DAO's nullable results to non-null with !!, so a null result throws a
 * NullPointerException instead of becoming empty or zero.
 */
package com.tellalor.sing.app.cache

class MessageMonitorRepository(private val messageMonitorDao: MessageMonitorDao) {

    suspend fun deleteAll(userId: Long) {
        // A zero or negative userId skips the delete, so no rows are removed.
        if (userId > 0) {
            messageMonitorDao.deleteAllByUserId(userId)

        }
    }

    suspend fun delete(vararg messageRecord: MessageMonitorRecord) {
        messageMonitorDao.delete(messageRecord)
    }

    /**
     * Which records count as old for time and type is decided by the DAO query.
     */
    suspend fun deleteOldRecord(time:Long, type: Int){
        messageMonitorDao.deleteByTime(time,type)
    }

    suspend fun getMessageMonitorRecordList(): List<MessageMonitorRecord> {
        return messageMonitorDao.getMessageMonitorRecordList()!!
    }


    suspend fun getRoomChatMessageCount(userId: Long, roomId: Long, date: String, type: Int): Int {
        return messageMonitorDao.getRoomChatMessageCount(userId,roomId,date,type)!!
    }

    suspend fun getPrivateChatMessageCount(userId: Long, targetId: Long, date: String, type: Int): Int {
        return messageMonitorDao.getPrivateChatMessageCount(userId,targetId,date,type)!!
    }

    suspend fun getSameRoomChatMessageCountWithinOneMin(userId: Long, roomId: Long, targetId: Long, date: String, type: Int): Int {
        return messageMonitorDao.getSameRoomChatMessageCountWithinOneMin(userId,roomId,targetId,date,type)!!
    }

    suspend fun saveToDB(messageRecordEntityList: List<MessageMonitorRecord>) {
        messageMonitorDao.insertAll(messageRecordEntityList)
    }

}
