package com.renvovia.app

import android.app.Application
import android.content.Context

/**
 * Keeps the running application for code that has no Context at hand; set once the base context
 * is attached, before onCreate.
 */
open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        sInstance = this
    }

    companion object {
        @JvmStatic
        lateinit var sInstance: BaseApplication

        val application: Application
            @JvmName("application") get() = sInstance

        @JvmStatic
        fun getApplication(): Application = sInstance

        @JvmStatic
        fun app(): Application = sInstance
    }
}
