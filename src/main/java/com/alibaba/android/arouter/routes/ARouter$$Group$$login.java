package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.login.ui.AreaCodeSelectActivity;
import com.tellalor.sing.login.ui.ImproveProfileActivity;
import com.tellalor.sing.login.ui.LoginGuideActivity;
import com.tellalor.sing.login.ui.LoginPhoneInputActivity;

import java.util.Map;

/**
 * The "login" route group, in the form ARouter's annotation processor writes it: the login guide
 * (RouterManager.loginPage), the phone input, the area code list and the profile completion after
 * the first login (RouterManager.improveProfilePage).
 */
public class ARouter$$Group$$login implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/login/AreaCodeSelectActivity", RouteMeta.build(RouteType.ACTIVITY, AreaCodeSelectActivity.class, "/login/AreaCodeSelectActivity", "login", null, -1, -2147483648));
        atlas.put("/login/ImproveProfileActivity", RouteMeta.build(RouteType.ACTIVITY, ImproveProfileActivity.class, "/login/ImproveProfileActivity", "login", null, -1, -2147483648));
        atlas.put("/login/LoginGuideActivity", RouteMeta.build(RouteType.ACTIVITY, LoginGuideActivity.class, "/login/LoginGuideActivity", "login", null, -1, -2147483648));
        atlas.put("/login/PhoneLoginInputActivity", RouteMeta.build(RouteType.ACTIVITY, LoginPhoneInputActivity.class, "/login/PhoneLoginInputActivity", "login", null, -1, -2147483648));
    }
}
