package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.relationwall.RelationWallActivity;

import java.util.Map;

/**
 * The "relationwall" route group, in the form ARouter's annotation processor writes it: a
 * user's relation wall (the room's user card).
 */
public class ARouter$$Group$$relationwall implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/relationwall/RelationWallActivity", RouteMeta.build(RouteType.ACTIVITY, RelationWallActivity.class, "/relationwall/RelationWallActivity", "relationwall", null, -1, -2147483648));
    }
}
