/*
 * Keeps the room's scene players twice: a LongSparseArray keyed by id for lookups and admin
 * checks, and an ordered list for display, plus a separate list of player beans. Bulk setters
 * rebuild both structures. replacePlayers drops admin type 30, resetPlayers keeps every entry and
 * sorts by admin rank, and refreshPlayers sorts presenters first and trims the list to 50. Field
 * setters write the player found in the map and the one found in the list, then most re-sort by
 * admin rank. addPlayer/putPlayer and removePlayer/removePlayerById each touch one structure, so
 * map and list stay in step only when both are called.
 */
package com.tellalor.sing.service.room.basicmgr;

import androidx.collection.LongSparseArray;

import com.tellalor.sing.service.room.bean.JMPlayerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

public class ScenePlayerList {
    public List<JMPlayerBean> playerBeans = new ArrayList<>();
    /**
     * After a bulk rebuild the map and the list hold the same player objects. Trimming in
     * sortPresenterFirst removes only from the list, so the map can keep players the list no
     * longer shows.
     */
    public LongSparseArray<JmRoomExt.JmScenePlayer> playersById = new LongSparseArray<>();
    public List<JmRoomExt.JmScenePlayer> scenePlayers = new ArrayList();

    public final void replacePlayers(JmRoomExt.JmScenePlayer[] players) {
        int len = players.length;
        this.playersById.clear();
        this.scenePlayers.clear();
        for (int i = 0; i < len; i++) {
            // Admin type 30 players are left out of both structures here, whereas resetPlayers
            // keeps them.
            if (players[i].adminType != 30) {
                this.playersById.put(players[i].id, players[i]);
                this.scenePlayers.add(players[i]);
            }
        }
    }

    public void addPlayer(JmRoomExt.JmScenePlayer player) {
        this.scenePlayers.add(player);
    }

    public void putPlayer(JmRoomExt.JmScenePlayer player) {
        this.playersById.put(player.id, player);
    }

    /**
     * Linear scan of the list that returns the first player with that id, or null. getPlayerById
     * looks in the map instead.
     */
    public JmRoomExt.JmScenePlayer findPlayer(long userId) {
        for (JmRoomExt.JmScenePlayer player : this.scenePlayers) {
            if (userId == player.id) {
                return player;
            }
        }
        return null;
    }

    /**
     * Removes only the first list entry with the id; an absent id changes nothing.
     */
    public void removePlayer(long userId) {
        int size = this.scenePlayers.size();
        for (int i = 0; i < size; i++) {
            if (this.scenePlayers.get(i).id == userId) {
                this.scenePlayers.remove(i);
                return;
            }
        }
    }

    public void removePlayerById(long userId) {
        this.playersById.remove(userId);
    }

    public List<JmRoomExt.JmScenePlayer> getPlayers() {
        return this.scenePlayers;
    }

    public List<JMPlayerBean> getPlayerBeans() {
        return this.playerBeans;
    }

    public void setPlayerBeans(List<JMPlayerBean> playerBeans2) {
        // The contents are copied into the list this object owns, so later adds or removes on the
        // argument do not affect it.
        this.playerBeans.clear();
        this.playerBeans.addAll(playerBeans2);
    }

    public void setPlayers(JmRoomExt.JmScenePlayer[] players) {
        replacePlayers(players);
    }

    public void resetPlayers(JmRoomExt.JmScenePlayer[] players) {
        int len = players.length;
        this.playersById.clear();
        this.scenePlayers.clear();
        for (int i = 0; i < len; i++) {
            this.playersById.put(players[i].id, players[i]);
            this.scenePlayers.add(players[i]);
        }
        sortByAdmin(this.scenePlayers);
    }

    public void refreshPlayers(JmRoomExt.JmScenePlayer[] players) {
        replacePlayers(players);
        sortPresenterFirst(this.scenePlayers);
    }

    public JmRoomExt.JmScenePlayer getPlayerById(long playerId) {
        // Null when the id is not in the map, so a player present only in the list is not found
        // here.
        return this.playersById.get(playerId, null);
    }

    public boolean isSubAdmin(long playerId) {
        JmRoomExt.JmScenePlayer findPlayer = getPlayerById(playerId);
        // Admin type 20 counts as sub admin and, below, 40 as super admin; both checks return
        // false for an unknown id.
        return findPlayer != null && findPlayer.adminType == 20;
    }

    public boolean isSuperAdmin(long playerId) {
        JmRoomExt.JmScenePlayer findPlayer = getPlayerById(playerId);
        return findPlayer != null && findPlayer.adminType == 40;
    }

    /**
     * Orders the list in place; a positive compare result puts lhs after rhs. Different types sort
     * by higher admin type first, except that type 40 goes after types 20 and 30 and is compared
     * with every other type by wealth, then charm, both descending. Equal types also sort by
     * wealth, then charm. Example: wealth 5 vs 8 gives diff 3, returns 2, and the richer player
     * comes first. A null side compares as equal.
     */
    public final void sortByAdmin(List<JmRoomExt.JmScenePlayer> playerList) {
        if (playerList != null && playerList.size() >= 1) {
            // System properties are process-wide, so this value stays set after the sort returns.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(playerList, new Comparator<JmRoomExt.JmScenePlayer>() {
                @Override
                public int compare(JmRoomExt.JmScenePlayer lhs, JmRoomExt.JmScenePlayer rhs) {
                    int i = -3;
                    if (!(lhs == null || rhs == null)) {
                        int adminDiff = rhs.adminType - lhs.adminType;
                        if (adminDiff == 0) {
                            int wealthDiff = rhs.wealthLevel - lhs.wealthLevel;
                            if (wealthDiff == 0) {
                                int charmDiff = rhs.charmLevel - lhs.charmLevel;
                                if (charmDiff != 0) {
                                    if (charmDiff > 0) {
                                        i = 1;
                                    }
                                    return i;
                                }
                                i = 0;
                                return i;
                            } else if (wealthDiff > 0) {
                                return 2;
                            } else {
                                return -2;
                            }
                        } else if (lhs.adminType == 40 || rhs.adminType == 40) {
                            if (lhs.adminType != 40) {
                                boolean isSupper = lhs.adminType == 30 || lhs.adminType == 20;
                                if (isSupper) {
                                    return -1;
                                }
                                int wealthDiff2 = rhs.wealthLevel - lhs.wealthLevel;
                                if (wealthDiff2 == 0) {
                                    int charmDiff2 = rhs.charmLevel - lhs.charmLevel;
                                    if (charmDiff2 == 0) {
                                        return 0;
                                    }
                                    if (charmDiff2 > 0) {
                                        return 1;
                                    }
                                    return -3;
                                } else if (wealthDiff2 > 0) {
                                    return 2;
                                } else {
                                    return -2;
                                }
                            } else {
                                boolean isLowerUserOrRoomAdmin = rhs.adminType == 30 || rhs.adminType == 20;
                                if (isLowerUserOrRoomAdmin) {
                                    return 3;
                                }
                                int wealthDiff3 = rhs.wealthLevel - lhs.wealthLevel;
                                if (wealthDiff3 == 0) {
                                    int charmDiff3 = rhs.charmLevel - lhs.charmLevel;
                                    if (charmDiff3 == 0) {
                                        return 0;
                                    }
                                    if (charmDiff3 > 0) {
                                        return 1;
                                    }
                                    return -3;
                                } else if (wealthDiff3 > 0) {
                                    return 2;
                                } else {
                                    return -2;
                                }
                            }
                        } else if (adminDiff > 0) {
                            return 3;
                        } else {
                            return -1;
                        }
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Presenters move ahead of non-presenters, and because Collections.sort is stable the existing
     * order holds within each group. The 50-entry trim acts on scenePlayers, not the argument, so
     * it matches only when scenePlayers itself is passed, as refreshPlayers does.
     */
    public final void sortPresenterFirst(List<JmRoomExt.JmScenePlayer> playerList) {
        if (playerList != null && !playerList.isEmpty()) {
            Collections.sort(playerList, new Comparator<JmRoomExt.JmScenePlayer>() {
                @Override
                public int compare(JmRoomExt.JmScenePlayer lhs, JmRoomExt.JmScenePlayer rhs) {
                    int ret = 0;
                    if (lhs == null || rhs == null) {
                        return 0;
                    }
                    boolean lhsPresenter = lhs.isPresenter;
                    if (lhsPresenter != rhs.isPresenter) {
                        if (lhsPresenter) {
                            ret = -1;
                        } else {
                            ret = 1;
                        }
                    }
                    return ret;
                }
            });
            // Entries from index 50 onward are dropped, so the list keeps at most 50.
            while (this.scenePlayers.size() > 50) {
                this.scenePlayers.remove(50);
            }
        }
    }

    /**
     * The same change is written to the map entry and the list entry, which are often the same
     * object, and the list is then re-sorted because admin type is the first sort key.
     */
    public void setAdminType(long userId, int adminType) {
        JmRoomExt.JmScenePlayer player = this.playersById.get(userId);
        if (player != null) {
            player.adminType = adminType;
        }
        JmRoomExt.JmScenePlayer listPlayer = findPlayer(userId);
        if (listPlayer != null) {
            listPlayer.adminType = adminType;
        }
        sortByAdmin(this.scenePlayers);
    }

    /**
     * Wealth is the second sort key, so the list is re-sorted after the change.
     */
    public void setWealthLevel(long userId, int wealthLevel) {
        JmRoomExt.JmScenePlayer player = this.playersById.get(userId);
        if (player != null) {
            player.wealthLevel = wealthLevel;
        }
        JmRoomExt.JmScenePlayer listPlayer = findPlayer(userId);
        if (listPlayer != null) {
            listPlayer.wealthLevel = wealthLevel;
        }
        sortByAdmin(this.scenePlayers);
    }

    /**
     * Charm is the last sort key, so the list is re-sorted after the change.
     */
    public void setCharmLevel(long userId, int charmLevel) {
        JmRoomExt.JmScenePlayer player = this.playersById.get(userId);
        if (player != null) {
            player.charmLevel = charmLevel;
        }
        JmRoomExt.JmScenePlayer listPlayer = findPlayer(userId);
        if (listPlayer != null) {
            listPlayer.charmLevel = charmLevel;
        }
        sortByAdmin(this.scenePlayers);
    }

    /**
     * Unlike the other setters this does not re-sort; presenter order only applies when
     * refreshPlayers runs.
     */
    public void setPresenter(long userId, boolean isPresenter) {
        JmRoomExt.JmScenePlayer player = this.playersById.get(userId);
        if (player != null) {
            player.isPresenter = isPresenter;
        }
        JmRoomExt.JmScenePlayer listPlayer = findPlayer(userId);
        if (listPlayer != null) {
            listPlayer.isPresenter = isPresenter;
        }
    }

    public void resortPlayers() {
        // Re-applies the admin/wealth/charm order to the current list without rebuilding it.
        sortByAdmin(this.scenePlayers);
    }

    /**
     * Puts a player's pushed effects on the scene player held for that id, in the map and the list.
     */
    public void updatePlayerEffects(long playerId, JmCommonExt.JmEffect[] effects) {
        JmRoomExt.JmScenePlayer byId = getPlayerById(playerId);
        if (byId != null) {
            byId.effect = effects;
        }
        JmRoomExt.JmScenePlayer inList = findPlayer(playerId);
        if (inList != null) {
            inList.effect = effects;
        }
    }
}
