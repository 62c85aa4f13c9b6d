/*
 * Boolean callback whose success and error handlers both do nothing, so every result is ignored.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import callback.NoProgressCallback

class SetLocalCustomStringCallback : NoProgressCallback<Boolean>() {
    override fun onSuccess(t: Boolean) {}
    override fun onError(code: Int, desc: String) {}
}
