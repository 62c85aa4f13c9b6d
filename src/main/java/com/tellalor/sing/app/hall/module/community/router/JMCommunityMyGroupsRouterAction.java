/*
 * Routes the mygroup action to the my-groups screen at a fixed ARouter path.
 */
package com.tellalor.sing.app.hall.module.community.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import router.RouterAction;

public final class JMCommunityMyGroupsRouterAction extends RouterAction {
    @Override
    @NotNull
    public String parseAction(@Nullable String action) {
        return "/community/group/MyGroupsActivity";
    }

    /**
     * Nothing from the URI is forwarded, so the screen opens with no extras.
     */
    @Override
    public void onTransformParams(@Nullable Postcard postcard, @Nullable Uri uri) {
    }
}
