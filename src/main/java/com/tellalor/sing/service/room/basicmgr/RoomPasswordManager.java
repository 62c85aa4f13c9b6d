/*
 * Saves the password from each enter-room response in ConfigStore and reads it back by id, under
 * keys specific to the session user.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.dalvenix.core.CoreValue;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.ConfigStore;

import pb.nano.JmRoomExt;
import app.service.ServiceLocator;

public class RoomPasswordManager extends BaseRoomCtrl implements RoomNameProvider {

    @Override
    public void onEnterRoom(JmRoomExt.JmEnterRoomRes jmEnterRoomRes) {
        super.onEnterRoom(jmEnterRoomRes);
        ConfigStore.getDefault(CoreValue.application).putString(buildPasswordKey(getRoomSession().getRoomInfo().getRoomId()), jmEnterRoomRes.password);
    }

    @Override
    public String getNameById(long uid) {
        // Looks up the stored password, passing an empty string as the fallback value.
        return ConfigStore.getDefault(CoreValue.application).getString(buildPasswordKey(uid), "");
    }

    // Key is scoped to both the current user and the room
    public final String buildPasswordKey(long userId) {
        // The ids are joined with no separator, so self id 12 and room id 345 give
        // ROOM_PLAYER_PWD12345.
        return String.format("%s%d%d", new Object[]{"ROOM_PLAYER_PWD", Long.valueOf(getSelfUserId()), Long.valueOf(userId)});
    }

    public final long getSelfUserId() {
        // The id is fetched from the user service on every call and is not cached.
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
    }

    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
    }
}
