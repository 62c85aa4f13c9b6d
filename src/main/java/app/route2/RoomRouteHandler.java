/*
 * Route action that enters a room. It reports the route callback's arrival at most once, then
 * resolves the room id from the URI. Finally it asks RoomNavigator to enter that room, always
 * using the fixed room activity path.
 */
package app.route2;

import android.net.Uri;

import com.tellalor.sing.service.user.IJMUserService;

import app.room.RoomNavigator;
import app.service.ServiceLocator;
import com.alibaba.android.arouter.facade.Postcard;
import route.RouteRequest;
import route.RouteUtils;
import router.RouterAction;

public class RoomRouteHandler extends RouterAction {
    public RouteRequest callback;

    @Override
    public void invoke(RouteRequest callback) {
        // Stored before super.invoke because onTransformParams reads it to report arrival.
        this.callback = callback;
        super.invoke(callback);
    }

    @Override
    public void onTransformParams(Postcard postcard, Uri uri) {
        if (callback != null && callback.getCallback() != null) {
            callback.getCallback().onArrival(postcard);
            // Cleared so arrival is reported at most once per invoke.
            callback = null;
        }

        long roomId = RouteUtils.getLongParam(uri, "roomid");
        // A roomid of 0 falls back to the logged-in user's own id, so the link opens that user's
        // room.
        if(roomId == 0) {
            roomId =  ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
        }

        ServiceLocator.getService(RoomNavigator.class).enterRoom(roomId);
    }

    @Override
    public boolean shouldDirectJump() {
        return false;
    }

    @Override
    public String parseAction(String uri) {
        return "/room/RoomView/RoomActivity";
    }
}
