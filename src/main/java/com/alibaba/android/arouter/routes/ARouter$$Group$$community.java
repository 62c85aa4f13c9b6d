/*
 * Registers the thirteen routes of the "community" group: one trend fragment, the trend home
 * screen and eleven group screens. Each is a path-to-class entry put into the map ARouter
 * supplies. The keys are all distinct, so the map gains exactly thirteen entries whatever order
 * they are put in. The path string appears twice per entry, as the key and as the RouteMeta's own
 * path, and the two copies match here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupApplyListActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupCreateStepOneActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupCreateStepTwoActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupCreateSuccessActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupCreateTempActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupDetailActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupInfoActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupMemberActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupSettingActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMMyCollectGroupsActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMMyGroupsActivity;
import com.tellalor.sing.app.hall.module.community.ui.trend.JMTrendHomeActivity;
import com.tellalor.sing.app.hall.module.community.ui.trend.JMZoneTrendFragment;

import java.util.Map;

/**
 * The "community" route group, in the form ARouter's annotation processor writes it: a player's
 * trends and the group screens (create steps, detail, info, members, settings, my and collected
 * groups, applications).
 */
public class ARouter$$Group$$community implements IRouteGroup {
    /**
     * Each key's first segment is "community", equal to the group argument, and the second segment
     * splits trend screens ("/trend/") from group screens ("/group/"). The null, -1 and
     * -2147483648 (Integer.MIN_VALUE) arguments are identical in every entry, so nothing here sets
     * one route apart from another by parameter types, priority or extras.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // This is the group's only FRAGMENT route, so navigating to it yields a
        // JMZoneTrendFragment instance for the caller to embed. Every other path in this group
        // starts an activity.
        atlas.put("/community/trend/ZoneTrendFragment", RouteMeta.build(RouteType.FRAGMENT, JMZoneTrendFragment.class, "/community/trend/ZoneTrendFragment", "community", null, -1, -2147483648));
        atlas.put("/community/trend/TrendHomeActivity", RouteMeta.build(RouteType.ACTIVITY, JMTrendHomeActivity.class, "/community/trend/TrendHomeActivity", "community", null, -1, -2147483648));
        // The four create-flow screens (temp, step one, step two, success) each have their own
        // key, so each step is reached by its own path. Their put order has no effect on lookups,
        // because no key repeats.
        atlas.put("/community/group/GroupCreateTempActivity", RouteMeta.build(RouteType.ACTIVITY, JMGroupCreateTempActivity.class, "/community/group/GroupCreateTempActivity", "community", null, -1, -2147483648));
        atlas.put("/community/group/GroupCreateStepOneActivity", RouteMeta.build(RouteType.ACTIVITY, JMGroupCreateStepOneActivity.class, "/community/group/GroupCreateStepOneActivity", "community", null, -1, -2147483648));
        atlas.put("/community/group/GroupCreateStepTwoActivity", RouteMeta.build(RouteType.ACTIVITY, JMGroupCreateStepTwoActivity.class, "/community/group/GroupCreateStepTwoActivity", "community", null, -1, -2147483648));
        atlas.put("/community/group/GroupCreateSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, JMGroupCreateSuccessActivity.class, "/community/group/GroupCreateSuccessActivity", "community", null, -1, -2147483648));
        atlas.put("/community/group/GroupDetailActivity", RouteMeta.build(RouteType.ACTIVITY, JMGroupDetailActivity.class, "/community/group/GroupDetailActivity", "community", null, -1, -2147483648));
        atlas.put("/community/group/GroupInfoActivity", RouteMeta.build(RouteType.ACTIVITY, JMGroupInfoActivity.class, "/community/group/GroupInfoActivity", "community", null, -1, -2147483648));
        atlas.put("/community/group/GroupMemberActivity", RouteMeta.build(RouteType.ACTIVITY, JMGroupMemberActivity.class, "/community/group/GroupMemberActivity", "community", null, -1, -2147483648));
        atlas.put("/community/group/GroupSettingActivity", RouteMeta.build(RouteType.ACTIVITY, JMGroupSettingActivity.class, "/community/group/GroupSettingActivity", "community", null, -1, -2147483648));
        atlas.put("/community/group/MyGroupsActivity", RouteMeta.build(RouteType.ACTIVITY, JMMyGroupsActivity.class, "/community/group/MyGroupsActivity", "community", null, -1, -2147483648));
        atlas.put("/community/group/MyCollectGroupsActivity", RouteMeta.build(RouteType.ACTIVITY, JMMyCollectGroupsActivity.class, "/community/group/MyCollectGroupsActivity", "community", null, -1, -2147483648));
        // This key ends in a constant-style segment rather than the class's name. Callers must use
        // the exact string "/community/group/COMMUNITY_GROUP_APPLY_LIST", because String keys
        // match by case-sensitive equals and "/community/group/GroupApplyListActivity" would not
        // match this entry.
        atlas.put("/community/group/COMMUNITY_GROUP_APPLY_LIST", RouteMeta.build(RouteType.ACTIVITY, JMGroupApplyListActivity.class, "/community/group/COMMUNITY_GROUP_APPLY_LIST", "community", null, -1, -2147483648));
    }
}
