/*
 * Route action that maps every URI to the room settings activity path and adds no parameters to
 * the postcard.
 */
package app.route2;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import router.RouterAction;

/**
 * 房间设置
 */
public class RoomSettingRoute extends RouterAction {
    @Override
    public void onTransformParams(Postcard postcard, Uri uri) {

    }

    @Override
    public String parseAction(String uri) {
        return "/roomsetting/roomSettings/RoomSettingActivity";
    }
}
