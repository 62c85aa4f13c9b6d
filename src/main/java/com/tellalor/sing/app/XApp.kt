/*
 * Starts the app in a fixed order: data and tool kits first, then Koin with singleModule, then the
 * CoreApplication start, then XAppDelegate. When the core asks for modules, WhaleServiceModule is
 * registered with the service center before the base step runs. The feature initializers are then
 * registered with the module manager by class name.
 */
package com.tellalor.sing.app

import app.module.ModuleManager
import app.service.ServiceCenter
import app.service.WhaleServiceModule
import com.dalsarel.data.DKerry
import com.renvovia.app.CoreApplication
import com.renvovia.app.initial.ToolKits
import org.koin.core.context.startKoin

/**
 * The app's Application: tools and Koin before the core start, then the feature modules once the
 * core module is loaded.
 */
class XApp : CoreApplication() {

    override fun onCreate() {
        DKerry.init(this)
        ToolKits.INSTANCE.log().utils().mmkv()
        // Started before super.onCreate so singleModule is already available during the core
        // start; Koin may be started only once per process.
        startKoin { modules(singleModule) }
        super.onCreate()
        XAppDelegate().onCreate()
    }

    override fun onModuleInit() {
        // Registered before super.onModuleInit, so it is in the service center before the base
        // module step.
        ServiceCenter.getInstance().registerModule(WhaleServiceModule())
        super.onModuleInit()
        for (module in MODULES) {
            ModuleManager.getInstance().registerModuleByName(module)
        }
    }

    companion object {
        /**
         * These are fully qualified class names, registered one by one in this order after the
         * core modules.
         */
        private val MODULES = arrayOf(
            "com.tellalor.sing.app.JMCommonInit",
            "com.tellalor.sing.app.user.JMUserInit",
            "com.tellalor.sing.app.room.JMRoomInit",
            "com.tellalor.sing.app.im.ImInit",
            "com.tellalor.sing.app.music.JHMusicinit",
            "com.tellalor.sing.app.egg.JMEggInit",
            "com.tellalor.sing.app.store.JMStoreInit",
            "com.tellalor.sing.app.shop.JMShopInit",
            "com.tellalor.sing.pay.JMPayInit",
            "com.tellalor.sing.roomplugins.JMRoomPluginsInit",
            "com.tellalor.sing.app.hall.module.community.JMCommunityInit",
            "com.tellalor.videogame.impl.VideoGameInit"
        )
    }
}
