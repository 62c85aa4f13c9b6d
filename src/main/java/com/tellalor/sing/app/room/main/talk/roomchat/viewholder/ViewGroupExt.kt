package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates a chat row layout for this list, not yet attached to it.
 */
infix fun ViewGroup.inflate(layoutId: Int): View {
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}
