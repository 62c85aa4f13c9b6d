package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.testnet.NetTraceDetailActivity;

import java.util.Map;

/**
 * The "test" route group, in the form ARouter's annotation processor writes it: the network trace
 * page (five taps on the hall's message tab or the login guide's icon).
 */
public class ARouter$$Group$$test implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/test/NET_TRACE_DETAIL", RouteMeta.build(RouteType.ACTIVITY, NetTraceDetailActivity.class, "/test/NET_TRACE_DETAIL", "test", null, -1, -2147483648));
    }
}
