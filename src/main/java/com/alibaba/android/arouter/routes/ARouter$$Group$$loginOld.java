package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.user.login.JMUserProtocolActivity;
import com.tellalor.sing.app.user.login.countrycode.JMCountryListActivity;
import com.tellalor.sing.app.user.login.login.JMLoginInspectActivity;
import com.tellalor.sing.app.user.login.login.JMLoginSelectActivity;
import com.tellalor.sing.app.user.login.phone.JMBindPhoneResultActivity;
import com.tellalor.sing.app.user.login.phone.JMPhoneRegisterActivity;

import java.util.Map;

/**
 * The "loginOld" route group, in the form ARouter's annotation processor writes it: the agreement
 * pages (the login guide's links, the me tab, about, the legacy register) and the legacy register
 * and bind-phone result that the SMS confirm page opens; the legacy login, its phone and code steps
 * and its country list.
 */
public class ARouter$$Group$$loginOld implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/loginOld/UserProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, JMUserProtocolActivity.class, "/loginOld/UserProtocolActivity", "loginOld", null, -1, -2147483648));
        atlas.put("/loginOld/phone/BindPhoneResultActivity", RouteMeta.build(RouteType.ACTIVITY, JMBindPhoneResultActivity.class, "/loginOld/phone/BindPhoneResultActivity", "loginOld", null, -1, -2147483648));
        atlas.put("/loginOld/phone/PhoneRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, JMPhoneRegisterActivity.class, "/loginOld/phone/PhoneRegisterActivity", "loginOld", null, -1, -2147483648));
        atlas.put("/loginOld/LoginSelectActivity", RouteMeta.build(RouteType.ACTIVITY, JMLoginSelectActivity.class, "/loginOld/LoginSelectActivity", "loginOld", null, -1, -2147483648));
        atlas.put("/loginOld/login/LoginInspectActivity", RouteMeta.build(RouteType.ACTIVITY, JMLoginInspectActivity.class, "/loginOld/login/LoginInspectActivity", "loginOld", null, -1, -2147483648));
        atlas.put("/loginOld/countrycode/CountryListActivity", RouteMeta.build(RouteType.ACTIVITY, JMCountryListActivity.class, "/loginOld/countrycode/CountryListActivity", "loginOld", null, -1, -2147483648));
    }
}
