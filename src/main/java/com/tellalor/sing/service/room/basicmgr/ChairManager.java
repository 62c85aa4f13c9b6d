/*
 * Holds a room's seats as JMChairBean wrappers in server order, the scene players that form the
 * mic queue, and seat-related flags. updateChairs and setScenePlayers rebuild the lists from
 * server arrays, and the query methods scan the seats by index. Seat 0 is treated apart: the seat
 * finders skip it, copyChairList drops it, and findTopCharmPosition returns positions counted
 * without it. Charm ranking keeps the current leader in lastNo1Position between calls, and
 * clearCharm resets it. The methods near the end are alternate names that delegate to the ones
 * above.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.bean.JMChairBean;

import app.log.Logger;
import app.service.ServiceLocator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

public class ChairManager {
    /**
     * Rebuilt by updateChairs, so index i matches the server array's position i.
     */
    public List<JMChairBean> chairs = new CopyOnWriteArrayList<>();

    /**
     * Kept in the order given to the setters; indexOfPlayer reports positions in this list.
     */
    public List<JmRoomExt.JmScenePlayer> players = new CopyOnWriteArrayList<>();

    /**
     * 上一次魅力值第一的座位，-1 表示没有
     */
    public int lastNo1Position = -1;
    public int seatCursor = 0;

    /**
     * Static, so one value is shared by every ChairManager; in this class only clearCharm writes
     * it.
     */
    public static long topCharm = 0;

    public boolean open;

    public boolean closed;

    public int banQueueStatus;

    /**
     * Returns the type of the first entry whose playerId equals uid, or -1 if none does;
     * intimateChairs must not be null.
     */
    public final int findIntimateType(JmRoomExt.JmIntimateChair[] intimateChairs, long uid) {
        for (JmRoomExt.JmIntimateChair chair : intimateChairs) {
            if (chair.playerId == uid) {
                return chair.type;
            }
        }
        return -1;
    }

    /**
     * Zeroes chairCharm on the chair protos themselves, so the change shows through every bean and
     * copy that shares them; beans without a chair are skipped.
     */
    public void clearCharm() {
        lastNo1Position = -1;
        topCharm = 0;
        Logger.infoMessage("WOOHOO_CHAIR_CHARM---清除魅力值");
        for (int i = 0; i < chairs.size(); i++) {
            if (chairs.get(i).getChair() != null) {
                chairs.get(i).getChair().chairCharm = 0;
            }
        }
    }

    public int findChairIndexByPlayer(long uid) {
        int num = chairs.size();
        for (int i = 0; i < num; i++) {
            JMChairBean chairBean = chairs.get(i);
            if (chairBean.getChair().player != null
                    && uid == chairBean.getChair().player.id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Admin type 20 and the room master may take any empty seat, while others also need status 0.
     * With seat 1 taken, seat 2 empty at status 1 and seat 3 empty at status 0, an admin gets 2
     * and anyone else gets 3; seat 0 is never returned.
     */
    public int findSeatForEntry() {
        boolean isAdmin = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().getAdminType() == 20;
        boolean isMaster = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().getSelf();
        return isAdmin || isMaster ? findEmptySeat() : findFreeChair();
    }

    public int findEmptySeat() {
        int num = chairs.size();
        for (int i = 0; i < num; i++) {
            if (chairs.get(i).getChair().player == null && i != 0) {
                return i;
            }
        }
        return -1;
    }

    public int findFreeChair() {
        int num = chairs.size();
        for (int i = 0; i < num; i++) {
            if (i == 0) {
                continue;
            }
            JmRoomExt.JmChair chair = chairs.get(i).getChair();
            if (chair.player == null && chair.status == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查找魅力值最高的座位，返回的位置不含0号位
     */
    public int findTopCharmPosition() {
        boolean update = false;
        int lastNo1Charm = 0;
        // The current leader's charm is the bar a challenger must beat; with no leader the bar is
        // 0.
        if (lastNo1Position >= 1) {
            lastNo1Charm = chairs.get(lastNo1Position).getChair().chairCharm;
        }
        int num = chairs.size();
        int topCharmPosition = lastNo1Position;
        // Reads seat 1 before the loop, so chairs needs at least two entries; this local hides the
        // static field of the same name.
        int topCharm = chairs.get(1).getChair().chairCharm;

        Logger.infoMessage("WOOHOO_CHAIR_CHARM---chairCharm1 = "
                + topCharm + ", lastNo1Charm=" + lastNo1Charm
                + ", mLastNo1Position=" + lastNo1Position);
        if (topCharm > 0 && topCharm > lastNo1Charm) {
            topCharmPosition = 1;
        }
        for (int i = 2; i < num; i++) {
            JmRoomExt.JmChair chair = chairs.get(i).getChair();
            Logger.infoMessage("WOOHOO_CHAIR_CHARM---chairCharm"
                    + i + " = " + chair.chairCharm);
            int chairCharm = chair.chairCharm;
            // Both comparisons are strict, so on a tie the earlier seat stays ahead and a leader
            // keeps the crown against an equal charm.
            if (topCharm < chairCharm) {
                topCharm = chairCharm;
                if (topCharm > lastNo1Charm) {
                    update = true;
                    topCharmPosition = i;
                }
            }
        }
        if (update) {
            lastNo1Position = topCharmPosition;
        }
        Logger.infoMessage("WOOHOO_CHAIR_CHARM---戴王冠的position="
                + (topCharmPosition - 1));
        // Subtracting 1 maps a seat index to a position in copyChairList. With no leader and
        // charms 0, 5, 8, 8 on seats 1 to 4, seat 3 wins, lastNo1Position becomes 3 and 2 is
        // returned; if seat 4 then reaches 9, it beats 8 and 3 is returned. With no charm anywhere
        // and no leader, the result is -2.
        return topCharmPosition - 1;
    }

    public JmRoomExt.JmScenePlayer findPlayerInChair(long uid) {
        int num = chairs.size();
        for (int i = 0; i < num; i++) {
            JMChairBean chairBean = chairs.get(i);
            // Seats whose player id is 0 or below are not matched; hasPlayerInChairs applies the
            // same test.
            if (chairBean.getChair().player != null
                    && chairBean.getChair().player.id > 0
                    && uid == chairBean.getChair().player.id) {
                return chairBean.getChair().player;
            }
        }
        return null;
    }

    public int indexOfPlayer(long uid) {
        int size = players.size();
        for (int i = 0; i < size; i++) {
            if (uid == players.get(i).id) {
                return i;
            }
        }
        return -1;
    }

    public List<JMChairBean> getChairs() {
        return chairs;
    }

    public List<JMChairBean> copyChairList() {
        // The list is new but holds the same beans, with seat 0 removed; an empty list stays
        // empty.
        CopyOnWriteArrayList<JMChairBean> cloneChairs = new CopyOnWriteArrayList<>();
        cloneChairs.addAll(chairs);
        if (cloneChairs.size() > 0) {
            cloneChairs.remove(0);
        }
        return cloneChairs;
    }

    public List<JmRoomExt.JmScenePlayer> getScenePlayers() {
        return players;
    }

    public JMChairBean getChair(int index) {
        // Only the upper bound is checked, so index must not be negative; an index at or past size
        // gives null.
        if (chairs.size() > 0 && index < chairs.size()) {
            return chairs.get(index);
        }
        return null;
    }

    public boolean getOpen() {
        return open;
    }

    public boolean getClosed() {
        return closed;
    }

    public boolean hasPlayerInChairs(long uid) {

        int num = chairs.size();
        for (int i = 0; i < num; i++) {
            JMChairBean chairBean = chairs.get(i);
            if (chairBean.getChair().player != null
                    && chairBean.getChair().player.id > 0
                    && uid == chairBean.getChair().player.id) {
                return true;
            }
        }
        return false;
    }

    public void updateChairs(JmRoomExt.JmChair[] newChairs, JmRoomExt.JmIntimateChair[] newIntimateChairs) {
        chairs.clear();
        for (int i = 0; i < newChairs.length; i++) {
            JmRoomExt.JmChair chair = newChairs[i];
            JMChairBean jmChairBean = new JMChairBean(chair);
            if (chair.player != null) {
                Logger.infoFormatted("座位表", " chair state isClsoe :%b, index:%d , uname:%s", chair.status == 1, i, chair.player.name);
                // Intimate types are looked up only for occupied chairs, so newIntimateChairs may
                // be null only when no chair has a player.
                jmChairBean.setIntimateType(findIntimateType(newIntimateChairs, chair.player.id));
            } else {
                Logger.debugFormatted("座位表", " chair player=null  state isClsoe :%b,index:%d", chair.status == 1, i);
            }
            chairs.add(jmChairBean);
        }
    }

    public void setScenePlayers(JmRoomExt.JmScenePlayer[] newPlayers) {
        players.clear();
        for (JmRoomExt.JmScenePlayer player : newPlayers) {
            players.add(player);
        }
    }

    public void updateEffect(long uid, JmCommonExt.JmEffect[] newEffects) {
        for (JMChairBean chairBean : chairs) {
            JmRoomExt.JmScenePlayer player = chairBean.getChair().player;
            // Writes the effects onto the first seated player with that id and stops; nothing
            // changes if that player has no seat.
            if (player != null && uid == player.id) {
                chairBean.getChair().player.effect = newEffects;
                return;
            }
        }
    }

    public void updateIntimateTypes(JmRoomExt.JmIntimateChair[] newIntimateChairs) {
        for (JMChairBean chairBean : chairs) {
            JmRoomExt.JmScenePlayer player = chairBean.getChair().player;
            if (player != null) {
                // A seated player missing from newIntimateChairs gets -1.
                chairBean.setIntimateType(findIntimateType(newIntimateChairs, player.id));
            }
        }
    }

    public void setScenePlayerList(List<JmRoomExt.JmScenePlayer> players) {
        this.players.clear();
        this.players.addAll(players);
    }

    public boolean isChairAvailable(JmRoomExt.JmChair chair) {
        // True for status 1, which updateChairs logs as closed, or for a player with a positive
        // id; a null chair gives false.
        return null != chair
                && (chair.status == 1 || (chair.player != null && chair.player.id > 0));
    }

    public void clearScenePlayers() {
        players.clear();
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * The names callers also use. The scene players held here are the mic queue, in queue order.
     */
    public List<JMChairBean> getChairList() {
        return getChairs();
    }

    public JMChairBean getChairBean(int index) {
        return getChair(index);
    }

    public int getChairIndex(long uid) {
        return findChairIndexByPlayer(uid);
    }

    public int getEmptyChairIndex() {
        return findEmptySeat();
    }

    public JmRoomExt.JmScenePlayer getPlayer(long uid) {
        return findPlayerInChair(uid);
    }

    public JmRoomExt.JmScenePlayer getChairPlayer(long uid) {
        return findPlayerInChair(uid);
    }

    public boolean isChairReady(JmRoomExt.JmChair chair) {
        return isChairAvailable(chair);
    }

    public List<JmRoomExt.JmScenePlayer> getPlayers() {
        return getScenePlayers();
    }

    public void setQueue(JmRoomExt.JmScenePlayer[] queue) {
        // Both setQueue overloads replace the whole players list.
        setScenePlayers(queue);
    }

    public void setQueue(List<JmRoomExt.JmScenePlayer> queue) {
        setScenePlayerList(queue);
    }

    public void clearQueue() {
        clearScenePlayers();
    }

    public void setBanQueueStatus(int banQueueStatus) {
        this.banQueueStatus = banQueueStatus;
    }
}
