/*
 * Picks the role object that updates the bottom bar, creating each one lazily once and reusing it.
 */
package com.tellalor.sing.app.room.main.rolebottomview

import com.tellalor.sing.app.room.main.operation.JHRoomOperationViewPresenter

class JXRoleManager(private val presenter: JHRoomOperationViewPresenter) {

    private val roomOwner: JXRoomOwner by lazy {
        JXRoomOwner(presenter)
    }
    private val roomManager: JXRoomManager by lazy {
        JXRoomManager(presenter)
    }
    private val user: JXUser by lazy {
        JXUser(presenter)
    }

    fun getRole(): JXRole {
        // Admins and room owners both get the JXRoomManager instance; getRole never reaches the
        // lazy roomOwner.
        return if (presenter.isMeAdmin or presenter.isMeRoomOwner){
            roomManager
        } else{
            user
        }
    }
}
