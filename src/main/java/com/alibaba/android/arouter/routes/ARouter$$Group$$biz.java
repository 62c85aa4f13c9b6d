package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.setting.MsgNotifySettingActivity;
import com.tellalor.sing.setting.MyPriceSettingActivity;

import java.util.Map;

/**
 * The "biz" route group, in the form ARouter's annotation processor writes it: the message
 * notification and call price settings.
 */
public class ARouter$$Group$$biz implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/biz/user/MsgNotifySettingActivity", RouteMeta.build(RouteType.ACTIVITY, MsgNotifySettingActivity.class, "/biz/user/MsgNotifySettingActivity", "biz", null, -1, -2147483648));
        atlas.put("/biz/user/MyPriceSetting", RouteMeta.build(RouteType.ACTIVITY, MyPriceSettingActivity.class, "/biz/user/MyPriceSetting", "biz", null, -1, -2147483648));
    }
}
