package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.provider.JsonSerializationService;
import com.tellalor.sing.provider.UserProvider;

import java.util.Map;

/**
 * The "provider" route group, in the form ARouter's annotation processor writes it: the user
 * provider that JMProviderManager.user() looks up (create-room and room-password dialogs), and the
 * JSON service that Postcard.withObject and the screens' injection use.
 */
public class ARouter$$Group$$provider implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/provider/user", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/provider/user", "provider", null, -1, -2147483648));
        atlas.put("/provider/json", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/provider/json", "provider", null, -1, -2147483648));
    }
}
