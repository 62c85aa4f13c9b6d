/*
 * Singleton no-argument action that calls pause on the MusicService obtained from ServiceLocator.
 */
package com.tellalor.sing.service.room

import app.service.ServiceLocator
import music.MusicService

object TryDisableMicAction : () -> Unit {
    override fun invoke() {
        ServiceLocator.getService(MusicService::class.java).pause()

    }
}
