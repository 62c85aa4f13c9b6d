/*
 * Plugs the community module into the app's module lifecycle, where only the two routing hooks do
 * work. registerRouterAction maps short URI action keys to RouterAction classes, and each class
 * turns its action into a fixed ARouter path. registerARouter adds the route groups those paths
 * are looked up in, so a key reaches a screen only after both hooks have run.
 */
package com.tellalor.sing.app.hall.module.community;

import com.tellalor.sing.app.hall.module.community.router.JMCommunityApplyGroupAction;
import com.tellalor.sing.app.hall.module.community.router.JMCommunityCreateGroupAction;
import com.tellalor.sing.app.hall.module.community.router.JMCommunityGroupDetailRouterAction;
import com.tellalor.sing.app.hall.module.community.router.JMCommunityMyCollectGroupsRouterAction;
import com.tellalor.sing.app.hall.module.community.router.JMCommunityMyGroupsRouterAction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$community;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ui;

import app.module.ModuleLifecycle;

import router.UriActionFactory;

public final class JMCommunityInit
implements ModuleLifecycle {

    @Override
    public void init() {
    }

    @Override
    public void registerRouterAction() {
        // Of these five actions, only groupdetail and community_group_apply_list copy the URI's
        // groupid into the route.
        UriActionFactory.register("mygroup",
                JMCommunityMyGroupsRouterAction.class);
        UriActionFactory.register("mycollectedgroup",
                JMCommunityMyCollectGroupsRouterAction.class);
        UriActionFactory.register("creategroup",
                JMCommunityCreateGroupAction.class);
        UriActionFactory.register("community_group_apply_list",
                JMCommunityApplyGroupAction.class);
        UriActionFactory.register("groupdetail",
                JMCommunityGroupDetailRouterAction.class);
    }

    @Override
    public void registerServices() {
    }

    @Override
    public void registerARouter() {
        // Route groups are added by hand; the "community" group covers every /community/group/...
        // path the router actions return.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$ui());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$community());
    }

    @Override
    public void delayInit() {
    }
}
