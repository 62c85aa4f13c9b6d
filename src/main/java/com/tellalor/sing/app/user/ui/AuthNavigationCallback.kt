/*
 * Navigation callback for ARouter that does nothing when the route arrives.
 */
package com.tellalor.sing.app.user.ui

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

class AuthNavigationCallback : NavCallback() {

    // 到达后无需处理
    override fun onArrival(postcard: Postcard) {
    }
}
