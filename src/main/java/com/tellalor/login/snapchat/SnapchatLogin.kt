package com.tellalor.login.snapchat

import android.app.Activity
import android.content.Intent
import com.tellalor.login.IThirdLogin
import kotlinx.coroutines.suspendCancellableCoroutine

class SnapchatLogin:IThirdLogin {
    override fun isLogin(): Boolean {
        // Always reports no active session, so callers never treat Snapchat as already logged in.
        return false
    }

    // The continuation is never resumed, so the call stays suspended until it is cancelled.
    override suspend fun login(activity: Activity): IThirdLogin.Res = suspendCancellableCoroutine {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onFail() {

    }
}
