package com.tellalor.sing.provider

import g0.a

object JMProviderManager {
    fun <T> of(service: Class<out T>): T? {
        // The result is nullable; callers must handle a missing provider.
        return a.c().g(service)
    }

    /**
     * Looked up on every call, with nothing cached here.
     */
    fun user(): IJMUserProvider? {
        return of(IJMUserProvider::class.java)
    }
}
