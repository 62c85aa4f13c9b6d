/*
 * Keeps one RoomViewBasePattern per room pattern type in a shared static SparseArray. getPattern
 * maps values of 1 or less to 0 and returns the cached instance if there is one. Otherwise it
 * builds an instance for that type, either directly or through the Koin-resolved
 * ISudGameLogicInterface for types 25 to 31, then stores and returns it. Callers share these
 * instances until clearPatterns empties the cache.
 */
package app.room.background;

import android.util.SparseArray;

import com.tellalor.sing.app.room.main.uipattern.JTRoomViewNormlPattern;
import com.tellalor.sing.app.room.main.uipattern.RoomViewAuctionModePattern;
import com.tellalor.sing.app.room.main.uipattern.RoomViewPKModePattern;
import com.tellalor.sing.app.room.main.uipattern.RoomViewStarModePattern;
import com.tellalor.sing.app.room.main.uipattern.RoomViewTABModePattern;
import com.tellalor.sing.app.room.main.uipattern.RoomsPKModePattern;
import com.tellalor.sing.app.room.sudgame.ISudGameLogicInterface;

import org.koin.java.KoinJavaComponent;

/**
 * description 房间布局的管理器类
 */
public class RoomPatternFactory {
    /**
     * Shared across all callers and keyed by the pattern type after it has been mapped.
     */
    public static SparseArray<RoomViewBasePattern> patterns = new SparseArray<>();


    /**
     * The method synchronizes on the class, so two threads asking for the same uncached type do
     * not both build an instance.
     */
    public synchronized static RoomViewBasePattern getPattern(int pattern) {
        // 类型 1 及以下都按类型 0 处理
        if (pattern <= 1) {
            // For example, getPattern(1) and getPattern(-5) both return the instance stored under
            // key 0.
            pattern = 0;
        }
        RoomViewBasePattern temp = patterns.get(pattern);
        if (temp == null) {
            switch (pattern) {
                case 0:
                    JTRoomViewNormlPattern normlPattern = new JTRoomViewNormlPattern();
                    patterns.put(pattern, normlPattern);
                    break;

                case 20:
                    RoomViewStarModePattern starModePattern = new RoomViewStarModePattern();
                    patterns.put(pattern, starModePattern);
                    break;

                case 21:
                    RoomViewPKModePattern pkModePattern = new RoomViewPKModePattern();
                    patterns.put(pattern, pkModePattern);
                    break;
                case 22:
                    RoomViewAuctionModePattern auctionModePattern = new RoomViewAuctionModePattern();
                    patterns.put(pattern, auctionModePattern);
                    break;

                case 24:
                    RoomViewTABModePattern modePattern = new RoomViewTABModePattern();
                    patterns.put(pattern, modePattern);
                    break;
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                    // Whatever the Koin-resolved implementation returns is stored. If it returns
                    // null, the next call finds null and asks again.
                    RoomViewBasePattern starGamePattern = KoinJavaComponent.<ISudGameLogicInterface>get(ISudGameLogicInterface.class).getSudGameModePattern(pattern);
                    patterns.put(pattern, starGamePattern);
                    break;
                case 10:
                    RoomsPKModePattern pkRoomModePattern = new RoomsPKModePattern();
                    patterns.put(pattern,pkRoomModePattern);
                    break;
                default:
                    // Unlisted types, such as 5, get their own normal pattern stored under that
                    // key, separate from the instance under key 0.
                    JTRoomViewNormlPattern defaultPattern = new JTRoomViewNormlPattern();
                    patterns.put(pattern, defaultPattern);
                    break;

            }
            return patterns.get(pattern);
        }
        return temp;
    }

    public static void clearPatterns() {
        // After clearing, getPattern builds new instances; code that already holds old instances
        // keeps them.
        patterns.clear();
    }


}
