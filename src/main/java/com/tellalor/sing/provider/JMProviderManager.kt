/*
 * Looks up service providers through ARouter by interface class, with a shortcut for the user
 * provider.
 */
package com.tellalor.sing.provider

import com.alibaba.android.arouter.launcher.ARouter

object JMProviderManager {
    fun <T> of(service: Class<out T>): T? {
        return ARouter.getInstance().navigation(service)
    }

    fun user(): IJMUserProvider? {
        return of(IJMUserProvider::class.java)
    }
}
