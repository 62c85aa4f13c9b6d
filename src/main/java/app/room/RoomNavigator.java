/*
 * Declares the room navigation operations: entering a room by id with various extra arguments,
 * jumping to a room and leaving. No implementation is given.
 */
package app.room;

import android.os.Bundle;

import java.util.Map;

public interface RoomNavigator {
    void enterRoom(long roomId, long otherId, String source);
    void enterRoom(long roomId, Map<String, String> params);
    void enterHallRoom(long roomId, long otherId, String source, String info, int type, String extra);
    void enterRoom(long roomId);
    void enterRoom(long roomId, boolean flag, Bundle args);
    void leaveRoom();
    void enterGreetRoom(long roomId, long otherId, String source, int type);
    void jumpRoom(long roomId);
}
