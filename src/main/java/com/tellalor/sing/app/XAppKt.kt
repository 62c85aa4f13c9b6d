/*
 * Binds six interfaces to concrete implementations in one Koin module, so callers resolve them by
 * interface type. Each single is built lazily on first request and then shared, and nothing is
 * registered until this module is loaded into Koin.
 */
package com.tellalor.sing.app

import com.tellalor.roompk.impl.RoomPKBizProviderImpl
import com.tellalor.sing.app.hall.module.hallpage.ui.home.IHomeLogicProviderInterface
import com.tellalor.sing.app.room.api.IRoomBizProvider
import com.tellalor.sing.app.room.sudgame.ISudGameLogicInterface
import com.tellalor.sing.app.room.videogame.IVideoGameProvider
import com.tellalor.sing.core.impl.live.bytedance.video.IBytedanceVideoLogic
import com.tellalor.sing.main.HomeLogicProviderImpl
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.room.RoomBizProviderImpl
import com.tellalor.sudgame.impl.SudGameLogicImpl
import com.tellalor.videogame.impl.BytedanceVideoLogicImpl
import com.tellalor.videogame.impl.VideoGameProviderImpl
import org.koin.dsl.module

/**Koin模块注入 */
val singleModule = module {
    // The type argument, not the implementation class, is the lookup key, so injection sites must
    // ask for the interface type.
    single<ISudGameLogicInterface> { SudGameLogicImpl() }
    single<IHomeLogicProviderInterface> { HomeLogicProviderImpl() }
    single<IRoomPKBizProvider> { RoomPKBizProviderImpl() }
    single<IBytedanceVideoLogic> { BytedanceVideoLogicImpl() }
    single<IVideoGameProvider> { VideoGameProviderImpl() }
    single<IRoomBizProvider> { RoomBizProviderImpl() }
}
