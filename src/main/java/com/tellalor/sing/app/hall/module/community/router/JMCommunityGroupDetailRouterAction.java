/*
 * Routes the groupdetail action to the group detail screen and copies the URI's groupid query
 * value into the route as group_id.
 */
package com.tellalor.sing.app.hall.module.community.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import route.RouteUtils;

import router.RouterAction;

public final class JMCommunityGroupDetailRouterAction extends RouterAction {
    @Override
    @NotNull
    public String parseAction(@Nullable String action) {
        // This path is returned for every action value, including null.
        return "/community/group/GroupDetailActivity";
    }

    @Override
    public void onTransformParams(@Nullable Postcard postcard, @Nullable Uri uri) {
        // Without a postcard there is nothing to fill, so the id is dropped.
        if (postcard != null) {
            postcard.withString("group_id",
            RouteUtils.getParam(uri, "groupid"));
        }
    }
}
