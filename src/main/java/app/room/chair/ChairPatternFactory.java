/*
 * Picks and caches one chair pattern object for each room seat layout, keyed by the room's seat
 * count. Seat counts of 1 or less share key 0; 59 and 60 get their own subclasses and every other
 * count gets the default pattern. A cached object keeps the room store and host it was first built
 * with until clearCache runs.
 */
package app.room.chair;

import android.util.SparseArray;

import com.tellalor.sing.service.room.RoomStore;

import chair.ChairCtrl;

public class ChairPatternFactory {

    public static SparseArray<BaseChairPattern> patternCache = new SparseArray<>();

    public static BaseChairPattern getPattern(RoomStore roomService, ChairCtrl chairHost) {
        int roomPattern = roomService.getRoomBaseInfo().getSeatCount();
        // For example a seat count of 1 becomes key 0, so it shares the default pattern cached for
        // 0.
        if(roomPattern <= 1){
            roomPattern = 0;
        }
        BaseChairPattern tempChairs = patternCache.get(roomPattern);
        if (tempChairs == null) {
            switch (roomPattern) {
                case 0:
                    tempChairs = new DefaultChairPattern(roomService, chairHost);
                    patternCache.put(roomPattern, tempChairs);
                    break;
                case 59:
                    tempChairs = new PartnerChairPattern(roomService, chairHost);
                    patternCache.put(roomPattern, tempChairs);
                    break;
                case 60:
                    tempChairs = new GroupChairPattern(roomService, chairHost);
                    patternCache.put(roomPattern, tempChairs);
                    break;
                default:
                    tempChairs = new DefaultChairPattern(roomService, chairHost);
                    patternCache.put(roomPattern, tempChairs);
            }
        }

        // Read back from the cache, which holds the object just built on a miss.
        return patternCache.get(roomPattern);
    }

    public static void clearCache() {
        patternCache.clear();
    }

}
