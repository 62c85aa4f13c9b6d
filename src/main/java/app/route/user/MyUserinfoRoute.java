/*
 * Routes any url to the user info screen and copies three query values into postcard extras under
 * new keys: playid to playerid and roomid to room_id as longs, roomtype to room_type as an int.
 */
package app.route.user;

import android.net.Uri;

import router.RouterAction;

import route.RouteUtils;

public class MyUserinfoRoute extends RouterAction {


    @Override
    public String parseAction(String url) {
        return "/user/zone/MyUserinfoActivity";
    }

    @Override
    public void onTransformParams(com.alibaba.android.arouter.facade.Postcard post, Uri uri) {
        post.withLong("playerid", RouteUtils.getQueryParam(uri, "playid"))
                .withLong("room_id", RouteUtils.getQueryParam(uri, "roomid"))
                .withInt("room_type", RouteUtils.getQueryIntParam(uri, "roomtype"));
    }


}
