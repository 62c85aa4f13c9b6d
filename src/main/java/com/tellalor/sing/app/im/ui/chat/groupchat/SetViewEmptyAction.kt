/*
 * Callable that accepts an optional View and does nothing with it.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.view.View

internal object SetViewEmptyAction : Function1<View?, Unit> {
    override fun invoke(view: View?) {
    }
}
