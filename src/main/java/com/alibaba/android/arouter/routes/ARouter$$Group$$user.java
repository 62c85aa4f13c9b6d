/*
 * Registers twenty-six routes under the group "user". All are of type ACTIVITY except the info
 * fragment, which navigation returns as a new instance. Paths follow no single scheme: some have
 * two segments, like /user/Setting, others mirror the class's package, and several end in names
 * that differ from the class. Each caller must therefore use the exact key string written here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.guild.GuildInviteActivity;
import com.tellalor.sing.app.hall.hall.video.picker.TCVideoPickerActivity;
import com.tellalor.sing.app.user.ui.FollowFansActivity;
import com.tellalor.sing.app.user.ui.JMInfoFragment;
import com.tellalor.sing.app.user.ui.cynodex.JMReportActivity;
import com.tellalor.sing.app.user.ui.invite.JMAlsaNixActivity;
import com.tellalor.sing.app.user.ui.level.JMLevelActivity;
import com.tellalor.sing.app.user.ui.mall.UserMallActivity;
import com.tellalor.sing.app.user.ui.mewo.bestFriendHistory.JMBestFriendDetailActivity;
import com.tellalor.sing.app.user.ui.mewo.zone.JMMyUserinfoActivity;
import com.tellalor.sing.app.user.ui.mewo.zone.MedalActivity;
import com.tellalor.sing.app.user.ui.mewo.zone.gift.JMGrayGiftWallActivity;
import com.tellalor.sing.app.user.ui.personal.JMEditEditPersonalInfoActivity;
import com.tellalor.sing.app.user.ui.setting.JMFeedActivity;
import com.tellalor.sing.app.user.ui.setting.JMSettingActivity;
import com.tellalor.sing.app.user.ui.setting.about.AboutUsActivity;
import com.tellalor.sing.app.user.ui.setting.account.AccountAndSecurityActivity;
import com.tellalor.sing.app.user.ui.setting.changeaccount.JMChangeAccountActivity;
import com.tellalor.sing.app.user.ui.setting.chatpms.ChatPmsActivity;
import com.tellalor.sing.app.user.ui.setting.cleancache.CleanCacheActivity;
import com.tellalor.sing.app.user.ui.setting.idsetting.JMIDPasswordUpdateActivityJM;
import com.tellalor.sing.app.user.ui.setting.idsetting.SetPwdCardActivity;
import com.tellalor.sing.app.user.ui.setting.language.SettingLangActivity;
import com.tellalor.sing.app.user.ui.setting.privacy.JMPrivacyActivity;
import com.tellalor.sing.app.user.ui.setting.privacy.PrivacySettingActivity;
import com.tellalor.sing.app.user.ui.testh5.JMH5UnifiedPortalActivity;

import java.util.Map;

/**
 * The "user" route group, in the form ARouter's annotation processor writes it: the me tab, the
 * profile page and its sub-pages, the settings pages, level, invite, report and feedback.
 */
public class ARouter$$Group$$user implements IRouteGroup {
    /**
     * ARouter passes in the group's shared map and calls this on the first use of a "user" path.
     * The order of the puts has no effect since every key is distinct, but a repeated key would
     * keep only the later value.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Callers reach JMEditEditPersonalInfoActivity only through /user/EditPersonalInfo, so
        // renaming the class needs only the import and this line changed.
        atlas.put("/user/EditPersonalInfo", RouteMeta.build(RouteType.ACTIVITY, JMEditEditPersonalInfoActivity.class, "/user/EditPersonalInfo", "user", null, -1, -2147483648));
        atlas.put("/user/Feedback", RouteMeta.build(RouteType.ACTIVITY, JMFeedActivity.class, "/user/Feedback", "user", null, -1, -2147483648));
        atlas.put("/user/Setting", RouteMeta.build(RouteType.ACTIVITY, JMSettingActivity.class, "/user/Setting", "user", null, -1, -2147483648));
        // This is the only FRAGMENT here: navigation returns a JMInfoFragment instance for a host
        // to add, not a started screen.
        atlas.put("/user/ui/InfoFragment", RouteMeta.build(RouteType.FRAGMENT, JMInfoFragment.class, "/user/ui/InfoFragment", "user", null, -1, -2147483648));
        // Callers must write the key exactly as /user/ui/LevelConroller to reach JMLevelActivity;
        // any other spelling finds no route.
        atlas.put("/user/ui/LevelConroller", RouteMeta.build(RouteType.ACTIVITY, JMLevelActivity.class, "/user/ui/LevelConroller", "user", null, -1, -2147483648));
        // UserDetailBestFriendControl opens JMBestFriendDetailActivity from the
        // mewo.bestFriendHistory package; the path names neither of these.
        atlas.put("/user/ui/UserDetailBestFriendControl", RouteMeta.build(RouteType.ACTIVITY, JMBestFriendDetailActivity.class, "/user/ui/UserDetailBestFriendControl", "user", null, -1, -2147483648));
        atlas.put("/user/ui/cynodex/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, JMReportActivity.class, "/user/ui/cynodex/ReportActivity", "user", null, -1, -2147483648));
        // The invite path leads to JMAlsaNixActivity, whose name shares nothing with the path.
        atlas.put("/user/ui/invite/InviteActivity", RouteMeta.build(RouteType.ACTIVITY, JMAlsaNixActivity.class, "/user/ui/invite/InviteActivity", "user", null, -1, -2147483648));
        atlas.put("/user/ui/setting/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/user/ui/setting/AboutUsActivity", "user", null, -1, -2147483648));
        atlas.put("/user/ui/setting/AccountAndSecurityActivity", RouteMeta.build(RouteType.ACTIVITY, AccountAndSecurityActivity.class, "/user/ui/setting/AccountAndSecurityActivity", "user", null, -1, -2147483648));
        atlas.put("/user/ui/setting/ChatPmsActivity", RouteMeta.build(RouteType.ACTIVITY, ChatPmsActivity.class, "/user/ui/setting/ChatPmsActivity", "user", null, -1, -2147483648));
        atlas.put("/user/ui/setting/CleanCacheActivity", RouteMeta.build(RouteType.ACTIVITY, CleanCacheActivity.class, "/user/ui/setting/CleanCacheActivity", "user", null, -1, -2147483648));
        // GuildInviteActivity sits in the guild package but is keyed under /user/ui/setting, so
        // its route is registered when this group loads.
        atlas.put("/user/ui/setting/GuildInviteActivity", RouteMeta.build(RouteType.ACTIVITY, GuildInviteActivity.class, "/user/ui/setting/GuildInviteActivity", "user", null, -1, -2147483648));
        // The key names an init step while the class name says update; both refer to this one
        // activity.
        atlas.put("/user/ui/setting/IdLoginInitPassword", RouteMeta.build(RouteType.ACTIVITY, JMIDPasswordUpdateActivityJM.class, "/user/ui/setting/IdLoginInitPassword", "user", null, -1, -2147483648));
        atlas.put("/user/ui/setting/PrivacyActivity", RouteMeta.build(RouteType.ACTIVITY, JMPrivacyActivity.class, "/user/ui/setting/PrivacyActivity", "user", null, -1, -2147483648));
        // PrivacyActivity and PrivacySettingActivity are separate routes to separate classes,
        // JMPrivacyActivity and PrivacySettingActivity.
        atlas.put("/user/ui/setting/PrivacySettingActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacySettingActivity.class, "/user/ui/setting/PrivacySettingActivity", "user", null, -1, -2147483648));
        // SetPwdCard maps to SetPwdCardActivity; its key lacks the Activity suffix that its
        // neighbours carry.
        atlas.put("/user/ui/setting/SetPwdCard", RouteMeta.build(RouteType.ACTIVITY, SetPwdCardActivity.class, "/user/ui/setting/SetPwdCard", "user", null, -1, -2147483648));
        atlas.put("/user/ui/setting/SettingLangActivity", RouteMeta.build(RouteType.ACTIVITY, SettingLangActivity.class, "/user/ui/setting/SettingLangActivity", "user", null, -1, -2147483648));
        atlas.put("/user/ui/setting/changeaccount/ChangeAccountActivity", RouteMeta.build(RouteType.ACTIVITY, JMChangeAccountActivity.class, "/user/ui/setting/changeaccount/ChangeAccountActivity", "user", null, -1, -2147483648));
        // The testh5 page is registered like every other entry, with no condition around the put.
        atlas.put("/user/ui/testh5/H5UnifiedPortalActivity", RouteMeta.build(RouteType.ACTIVITY, JMH5UnifiedPortalActivity.class, "/user/ui/testh5/H5UnifiedPortalActivity", "user", null, -1, -2147483648));
        // MedalActivity is keyed under /user/ui/zone, while the other zone pages below use
        // /user/zone without ui.
        atlas.put("/user/ui/zone/MedalActivity", RouteMeta.build(RouteType.ACTIVITY, MedalActivity.class, "/user/ui/zone/MedalActivity", "user", null, -1, -2147483648));
        atlas.put("/user/zone/FollowFansActivity", RouteMeta.build(RouteType.ACTIVITY, FollowFansActivity.class, "/user/zone/FollowFansActivity", "user", null, -1, -2147483648));
        atlas.put("/user/zone/MyUserinfoActivity", RouteMeta.build(RouteType.ACTIVITY, JMMyUserinfoActivity.class, "/user/zone/MyUserinfoActivity", "user", null, -1, -2147483648));
        // TCVideoPickerActivity comes from the hall's video picker package yet is keyed under
        // /user/zone.
        atlas.put("/user/zone/TCVideoPickerActivity", RouteMeta.build(RouteType.ACTIVITY, TCVideoPickerActivity.class, "/user/zone/TCVideoPickerActivity", "user", null, -1, -2147483648));
        atlas.put("/user/zone/gift/GrayGiftWallActivity", RouteMeta.build(RouteType.ACTIVITY, JMGrayGiftWallActivity.class, "/user/zone/gift/GrayGiftWallActivity", "user", null, -1, -2147483648));
        // The mall route is the last put and breaks the alphabetical key order of the entries
        // above it; the order has no effect on lookup.
        atlas.put("/user/ui/mall/UserMallActivity", RouteMeta.build(RouteType.ACTIVITY, UserMallActivity.class, "/user/ui/mall/UserMallActivity", "user", null, -1, -2147483648));
    }
}
