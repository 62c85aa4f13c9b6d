/*
 * Registers ten routes under the group "ui". Three are FRAGMENT entries that navigation returns as
 * fresh instances for a host to embed, and seven are ACTIVITY entries that navigation opens. Paths
 * drop the JM prefix of the class names, so a class name can't be found by copying a path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.hall.module.community.ui.homepage.JMCommunityFragment;
import com.tellalor.sing.app.hall.module.community.ui.homepage.subpage.JMCommunityMoreActivity;
import com.tellalor.sing.app.hall.module.community.ui.homepage.subpage.JMTrendTagDetailActivity;
import com.tellalor.sing.app.hall.module.community.ui.message.JMCommunityMainMsgFragment;
import com.tellalor.sing.app.hall.module.community.ui.message.JMCommunityMessageActivity;
import com.tellalor.sing.app.hall.module.community.ui.trend.JMCommentDetailsActivity;
import com.tellalor.sing.app.hall.module.community.ui.trend.JMTrendDetailsActivity;
import com.tellalor.sing.app.hall.module.community.ui.trend.JMTrendLikeListActivity;
import com.tellalor.sing.app.hall.module.community.ui.trend.JMTrendMenuDialogFragment;
import com.tellalor.sing.app.hall.module.community.ui.trend.publish.JMTrendPublishActivity;

import java.util.Map;

/**
 * The "ui" route group, in the form ARouter's annotation processor writes it: the community's home
 * tab and its subpages, the trend screens (publish, details, comments, likers, menu) and the
 * community messages.
 */
public class ARouter$$Group$$ui implements IRouteGroup {
    /**
     * ARouter calls this once for the group and then serves every "/ui/..." lookup from the filled
     * map. A path missing here finds no route even if the class exists.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The community home tab is a FRAGMENT, so a caller gets an instance to place in its own
        // container rather than a new screen.
        atlas.put("/ui/homepage/CommunityFragment", RouteMeta.build(RouteType.FRAGMENT, JMCommunityFragment.class, "/ui/homepage/CommunityFragment", "ui", null, -1, -2147483648));
        atlas.put("/ui/homepage/subpage/CommunityMoreActivity", RouteMeta.build(RouteType.ACTIVITY, JMCommunityMoreActivity.class, "/ui/homepage/subpage/CommunityMoreActivity", "ui", null, -1, -2147483648));
        atlas.put("/ui/homepage/subpage/TrendTagDetailActivity", RouteMeta.build(RouteType.ACTIVITY, JMTrendTagDetailActivity.class, "/ui/homepage/subpage/TrendTagDetailActivity", "ui", null, -1, -2147483648));
        // The publish path adds a publish segment under trend, matching the class's subpackage,
        // while the other trend paths stop at trend.
        atlas.put("/ui/trend/publish/TrendPublishActivity", RouteMeta.build(RouteType.ACTIVITY, JMTrendPublishActivity.class, "/ui/trend/publish/TrendPublishActivity", "ui", null, -1, -2147483648));
        // The menu dialog's path drops the Trend part of its class name:
        // /ui/trend/MenuDialogFragment leads to JMTrendMenuDialogFragment.
        atlas.put("/ui/trend/MenuDialogFragment", RouteMeta.build(RouteType.FRAGMENT, JMTrendMenuDialogFragment.class, "/ui/trend/MenuDialogFragment", "ui", null, -1, -2147483648));
        atlas.put("/ui/trend/TrendDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, JMTrendDetailsActivity.class, "/ui/trend/TrendDetailsActivity", "ui", null, -1, -2147483648));
        atlas.put("/ui/trend/CommentDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, JMCommentDetailsActivity.class, "/ui/trend/CommentDetailsActivity", "ui", null, -1, -2147483648));
        atlas.put("/ui/trend/TrendLikeListActivity", RouteMeta.build(RouteType.ACTIVITY, JMTrendLikeListActivity.class, "/ui/trend/TrendLikeListActivity", "ui", null, -1, -2147483648));
        // Both message routes share /ui/message. The fragment is returned for embedding, and the
        // activity opens as its own screen.
        atlas.put("/ui/message/CommunityMainMsgFragment", RouteMeta.build(RouteType.FRAGMENT, JMCommunityMainMsgFragment.class, "/ui/message/CommunityMainMsgFragment", "ui", null, -1, -2147483648));
        atlas.put("/ui/message/CommunityMessageActivity", RouteMeta.build(RouteType.ACTIVITY, JMCommunityMessageActivity.class, "/ui/message/CommunityMessageActivity", "ui", null, -1, -2147483648));
    }
}
