package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tellalor.sing.provider.JsonSerializationService;
import com.tellalor.sing.provider.UserProvider;

import java.util.Map;

/**
 * The app module's providers by interface name, in the form ARouter's annotation processor writes
 * it: ARouter.navigation(IJMUserProvider.class) finds the user provider here, and
 * navigation(SerializationService.class) the JSON service.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.tellalor.sing.provider.IJMUserProvider", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/provider/user", "provider", null, -1, -2147483648));
        providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/provider/json", "provider", null, -1, -2147483648));
    }
}
