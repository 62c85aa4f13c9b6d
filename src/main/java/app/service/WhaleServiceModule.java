/*
 * Supplies the app's fixed mapping from service interfaces to implementation class names for
 * ServiceRegistry.registerModule, with no optional services and no reaction to registration
 * results. Building the map only records names; ServiceRegistry.loadService creates each
 * implementation by reflection when ServiceManager first needs it. The keys here are what
 * ServiceLocator.getService takes. Each implementation class appears once, so
 * ServiceManager.getService maps it back to a single interface.
 */
package app.service;

import com.tellalor.sing.app.egg.service.JMEggService;
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr;
import com.tellalor.sing.app.hall.module.community.service.JMCommunitySvr;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr;
import com.tellalor.sing.app.hall.module.hallpage.service.JMHallSvr;
import com.tellalor.sing.app.shop.service.JMShopService;
import com.tellalor.sing.core.impl.hall.JMHallService;
import com.tellalor.sing.core.impl.live.JMLiveSvr;
import com.tellalor.sing.core.impl.user.JMUserService;
import com.tellalor.sing.pay.IJMPaySvr;
import com.tellalor.sing.pay.service.JMPaySvr;
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr;
import com.tellalor.sing.roomplugins.service.JMRoomPluginsSvr;
import com.tellalor.sing.service.activity.JMActivityService;
import com.tellalor.sing.service.app.JMAppService;
import com.tellalor.sing.service.assets.JMAssetsService;
import com.tellalor.sing.service.bag.JMBagService;
import com.tellalor.sing.service.draw.JMDrawService;
import com.tellalor.sing.service.effect.JMEffectService;
import com.tellalor.sing.service.gift.JMGiftService;
import com.tellalor.sing.app.gift.api.IJMGiftModuleService;
import com.tellalor.sing.app.gift.service.JMGiftModuleService;
import com.tellalor.sing.service.im.JMImService;
import com.tellalor.sing.service.intimate.JMIntimateService;
import com.tellalor.sing.service.music.JXMusicService;
import com.tellalor.sing.service.pay.JMPayService;
import com.tellalor.sing.service.report.JMReportService;
import com.tellalor.sing.service.room.JMRoomService;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.vote.JMVoteService;

import activity.ActivityEntranceService;
import assets.AssetsService;
import bag.BagService;
import hall.HallService;
import live.LiveService;
import app.luckydraw.LuckyDrawView;
import player.effect.PlayerEffectProvider;
import app.egg.contract.EggManagerHost;
import app.gift.GiftManager;
import app.im.ImContext;
import intimate.IntimateService;
import music.MusicService;
import pay.PayModule;
import report.ReportService;
import session.AppSessionProvider;
import shop.ShopService;
import app.vote.VoteApi;

import java.util.HashMap;
import java.util.Map;

public class WhaleServiceModule extends ServiceModule {


    @Override
    public Map<Class<?>, String> getServiceMapping() {
        // A new map is built on each call. registerModule copies it and iterates a HashMap, so
        // registration does not follow the order of the puts below.
        Map<Class<?>, String> Services = new HashMap<>();
        // Names come from getName so Class.forName can load them. Each class needs an accessible
        // no-arg constructor and must implement IService.
        Services.put(IJMUserService.class, JMUserService.class.getName());
        // If another module registered one of these keys first, registerService fails for it, and
        // onServiceRegisterFailed below ignores that apart from the registry's error log.
        Services.put(HallService.class, JMHallService.class.getName());
        Services.put(LiveService.class, JMLiveSvr.class.getName());
        Services.put(ImContext.class, JMImService.class.getName());
        Services.put(ReportService.class, JMReportService.class.getName());
        Services.put(AppSessionProvider.class, JMAppService.class.getName());
        Services.put(GiftManager.class, JMGiftService.class.getName());
        Services.put(IJMGiftModuleService.class, JMGiftModuleService.class.getName());
        Services.put(PayModule.class, JMPayService.class.getName());
        Services.put(BagService.class, JMBagService.class.getName());
        Services.put(AssetsService.class, JMAssetsService.class.getName());
        Services.put(RoomComponentProvider.class, JMRoomService.class.getName());
        Services.put(MusicService.class, JXMusicService.class.getName());
        Services.put(EggManagerHost.class, JMEggService.class.getName());
        Services.put(IntimateService.class, JMIntimateService.class.getName());
        Services.put(VoteApi.class, JMVoteService.class.getName());
        Services.put(PlayerEffectProvider.class, JMEffectService.class.getName());
        Services.put(LuckyDrawView.class, JMDrawService.class.getName());
        Services.put(ActivityEntranceService.class, JMActivityService.class.getName());
        Services.put(ShopService.class, JMShopService.class.getName());
        // IJMHallSvr is registered separately from HallService with its own implementation, so the
        // two keys yield two different instances.
        Services.put(IJMHallSvr.class, JMHallSvr.class.getName());
        Services.put(IJMRoomPluginsSvr.class, JMRoomPluginsSvr.class.getName());
        Services.put(IJMCommunitySvr.class, JMCommunitySvr.class.getName());
        // IJMPaySvr and PayModule likewise map to different implementation classes and so to
        // separate instances.
        Services.put(IJMPaySvr.class, JMPaySvr.class.getName());


        return Services;
    }

    @Override
    public Map<Class<?>, String> getOptionalServices() {
        // Returning null makes registerModule skip optional services even when includeOptional is
        // true.
        return null;
    }

    /**
     * Left empty, so a failed registration has no effect here beyond the registry's own log.
     */
    @Override
    public void onServiceRegisterFailed(Class<?> aClass) {

    }

    /**
     * Nothing runs here after a successful registration.
     */
    @Override
    public void onServiceRegistered(Class<?> aClass) {

    }
}
