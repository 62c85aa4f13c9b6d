package com.tellalor.sing.app.user;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.guild.GuildInviteActivity;
import com.tellalor.sing.app.user.ui.FollowFansActivity;
import com.tellalor.sing.app.user.ui.JMInfoFragment;
import com.tellalor.sing.app.user.ui.mall.UserMallActivity;
import com.tellalor.sing.app.user.ui.cynodex.JMReportActivity;
import com.tellalor.sing.app.user.ui.invite.JMAlsaNixActivity;
import com.tellalor.sing.app.user.ui.level.JMLevelActivity;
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
import com.tellalor.sing.mine.recharge.MyRechargeActivity;
import com.tellalor.sing.mine.wallet.AllRecordActivity;
import com.tellalor.sing.mine.wallet.GoldRecordActivity;
import com.tellalor.sing.mine.wallet.MyDiamondActivity;
import com.tellalor.sing.mine.wallet.MyWalletActivity;
import com.tellalor.sing.setting.MsgNotifySettingActivity;
import com.tellalor.sing.setting.MyPriceSettingActivity;
import com.tellalor.sing.setting.account.dialog.BindingSuccessDialog;
import com.tellalor.sing.setting.account.ui.BindingPhoneInputCodeActivity;
import com.tellalor.sing.setting.account.ui.BindingPhoneNumActivity;
import com.tellalor.sing.setting.account.ui.BoundPhoneActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The user module's route table (what the route annotations of its screens give ARouter): the
 * paths its callers build, each to its screen, one group (the path's first part) a table. JMUserInit
 * adds the groups to the router.
 */
public class JMUserRoutes implements IRouteGroup {
    public static final String[] GROUPS = {"biz", "mine", "sing", "user"};

    private final String group;

    public JMUserRoutes(String group) {
        this.group = group;
    }

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Map<String, RouteMeta> all = new HashMap<>();
        loadAll(all);
        for (RouteMeta meta : all.values()) {
            if (meta.getGroup().equals(group)) {
                atlas.put(meta.getPath(), meta);
            }
        }
    }

    private static void loadAll(Map<String, RouteMeta> atlas) {
        activity(atlas, "/biz/user/MsgNotifySettingActivity", MsgNotifySettingActivity.class);
        activity(atlas, "/biz/user/MyPriceSetting", MyPriceSettingActivity.class);
        activity(atlas, "/mine/convert", MyDiamondActivity.class);
        activity(atlas, "/mine/recharge", MyRechargeActivity.class);
        activity(atlas, "/mine/wallet", MyWalletActivity.class);
        activity(atlas, "/mine/wallet/AllRecordActivity", AllRecordActivity.class);
        activity(atlas, "/mine/wallet/GoldRecordActivity", GoldRecordActivity.class);
        atlas.put("/sing/setting/account/dialog/BindingSuccessDialog", RouteMeta.build(RouteType.FRAGMENT,
                BindingSuccessDialog.class, "/sing/setting/account/dialog/BindingSuccessDialog", "sing", null, -1, Integer.MIN_VALUE));
        activity(atlas, "/sing/setting/account/ui/BindingPhoneInputCodeActivity", BindingPhoneInputCodeActivity.class);
        activity(atlas, "/sing/setting/account/ui/BindingPhoneNumActivity", BindingPhoneNumActivity.class);
        activity(atlas, "/sing/setting/account/ui/BoundPhoneActivity", BoundPhoneActivity.class);
        activity(atlas, "/user/EditPersonalInfo", JMEditEditPersonalInfoActivity.class);
        activity(atlas, "/user/Feedback", JMFeedActivity.class);
        activity(atlas, "/user/Setting", JMSettingActivity.class);
        atlas.put("/user/ui/InfoFragment", RouteMeta.build(RouteType.FRAGMENT, JMInfoFragment.class,
                "/user/ui/InfoFragment", "user", null, -1, Integer.MIN_VALUE));
        activity(atlas, "/user/ui/LevelConroller", JMLevelActivity.class);
        activity(atlas, "/user/ui/UserDetailBestFriendControl", JMBestFriendDetailActivity.class);
        activity(atlas, "/user/ui/cynodex/ReportActivity", JMReportActivity.class);
        activity(atlas, "/user/ui/invite/InviteActivity", JMAlsaNixActivity.class);
        activity(atlas, "/user/ui/setting/AboutUsActivity", AboutUsActivity.class);
        activity(atlas, "/user/ui/setting/AccountAndSecurityActivity", AccountAndSecurityActivity.class);
        activity(atlas, "/user/ui/setting/ChatPmsActivity", ChatPmsActivity.class);
        activity(atlas, "/user/ui/setting/CleanCacheActivity", CleanCacheActivity.class);
        activity(atlas, "/user/ui/setting/GuildInviteActivity", GuildInviteActivity.class);
        activity(atlas, "/user/ui/setting/IdLoginInitPassword", JMIDPasswordUpdateActivityJM.class);
        activity(atlas, "/user/ui/setting/PrivacyActivity", JMPrivacyActivity.class);
        activity(atlas, "/user/ui/setting/PrivacySettingActivity", PrivacySettingActivity.class);
        activity(atlas, "/user/ui/setting/SetPwdCard", SetPwdCardActivity.class);
        activity(atlas, "/user/ui/setting/SettingLangActivity", SettingLangActivity.class);
        activity(atlas, "/user/ui/setting/changeaccount/ChangeAccountActivity", JMChangeAccountActivity.class);
        activity(atlas, "/user/ui/testh5/H5UnifiedPortalActivity", JMH5UnifiedPortalActivity.class);
        activity(atlas, "/user/ui/zone/MedalActivity", MedalActivity.class);
        activity(atlas, "/user/zone/FollowFansActivity", FollowFansActivity.class);
        activity(atlas, "/user/zone/MyUserinfoActivity", JMMyUserinfoActivity.class);
        activity(atlas, "/user/zone/gift/GrayGiftWallActivity", JMGrayGiftWallActivity.class);
        activity(atlas, "/user/ui/mall/UserMallActivity", UserMallActivity.class);
    }

    private static void activity(Map<String, RouteMeta> atlas, String path, Class<?> screen) {
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, path.substring(1, path.indexOf('/', 1)),
                null, -1, Integer.MIN_VALUE));
    }
}
