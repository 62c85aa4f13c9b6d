package app.route.user;

import android.net.Uri;

import router.RouterAction;

import route.RouteUtils;

/**
 * Opens a fixed path and copies three query values from the uri.
 */
public class MyUserinfoRoute extends RouterAction {


    @Override
    public String parseAction(String url) {
        return "/user/zone/MyUserinfoActivity";
    }

    @Override
    public void onTransformParams(b0.a post, Uri uri) {
        // Query keys are renamed on the way through: playid becomes playerid, roomid becomes
        // room_id, and roomtype becomes room_type.
        post.V("playerid", RouteUtils.getQueryParam(uri, "playid"))
                .V("room_id", RouteUtils.getQueryParam(uri, "roomid"))
                .T("room_type", RouteUtils.getQueryIntParam(uri, "roomtype"));
    }


}
