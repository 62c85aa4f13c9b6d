/*
 * Route action for a play room link. It reads playId from the URI and posts a TimedEntry for it on
 * the event bus. It then sends navigation to the fixed room activity path without a direct jump,
 * whatever URI string is given.
 */
package app.route2;

import android.net.Uri;

import app.room.TimedEntry;
import event.EventBus;
import com.alibaba.android.arouter.facade.Postcard;
import route.RouteUtils;
import router.RouterAction;

public class PlayRoomRoute extends RouterAction {

    @Override
    public void onTransformParams(Postcard postcard, Uri uri) {
        long playId = RouteUtils.getLongParam(uri, "playId");
        EventBus.post(new TimedEntry(playId, true));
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
