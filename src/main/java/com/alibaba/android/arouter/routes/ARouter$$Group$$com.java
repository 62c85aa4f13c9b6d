package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.widgets.chat.JMShowBigImage;

import java.util.Map;

/**
 * The "com" route group, in the form ARouter's annotation processor writes it: the big picture
 * viewer under both names the room chat uses.
 */
public class ARouter$$Group$$com implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/com/dalsarel/widgets/chat/ShowBigImage", RouteMeta.build(RouteType.ACTIVITY, JMShowBigImage.class, "/com/dalsarel/widgets/chat/ShowBigImage", "com", null, -1, -2147483648));
        atlas.put("/com/example/widgets/chat/ShowBigImage", RouteMeta.build(RouteType.ACTIVITY, JMShowBigImage.class, "/com/example/widgets/chat/ShowBigImage", "com", null, -1, -2147483648));
    }
}
