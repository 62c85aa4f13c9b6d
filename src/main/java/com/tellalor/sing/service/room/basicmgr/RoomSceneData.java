/*
 * Holds a room's scene players and two wallpaper lists, each refilled by clearing it and copying
 * from a server array. images differs from rawImages by an extra trailing entry with imageId 0
 * whenever the source array is non-empty. Players are matched by id, and the getters return the
 * live lists.
 */
package com.tellalor.sing.service.room.basicmgr;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pb.nano.JmRoomExt;

public class RoomSceneData {

    /**
     * 房间中玩家列表
     */
    public CopyOnWriteArrayList<JmRoomExt.JmScenePlayer> players = new CopyOnWriteArrayList();


    /**
     * 房间壁纸
     */
    public CopyOnWriteArrayList<JmRoomExt.JmRoomImage> images = new CopyOnWriteArrayList<>();

    /**
     * 房间壁纸
     */
    public List<JmRoomExt.JmRoomImage> rawImages = new CopyOnWriteArrayList<>();

    /**
     * 观众是否在房间中
     */
    public boolean containsPlayer(JmRoomExt.JmScenePlayer player) {
        // Matches by id, so a different object for the same player counts; player must not be
        // null.
        for (JmRoomExt.JmScenePlayer scenePlayer : players) {
            if (scenePlayer.id == player.id) {
                return true;
            }
        }
        return false;
    }

    public void removePlayer(long id) {
        int position = 0;
        for (; position < players.size(); position++) {
            JmRoomExt.JmScenePlayer scenePlayer = players.get(position);
            // Removes only the first match; later entries with the same id stay, and an absent id
            // changes nothing.
            if (scenePlayer.id == id) {
                players.remove(position);
                break;
            }
        }
    }

    /**
     * 设置房间中玩家列表
     */
    public void setPlayers(JmRoomExt.JmScenePlayer[] scenePlayers) {
        // Unlike the image setters, this one does not accept a null array.
        players.clear();
        for (int i = 0; i < scenePlayers.length; i++) {
            players.add(scenePlayers[i]);
        }
    }

    public void setRawImages(JmRoomExt.JmRoomImage[] mRoomImages){
        rawImages.clear();
        if(mRoomImages != null) {
            for (JmRoomExt.JmRoomImage roomImage : mRoomImages) {
                rawImages.add(roomImage);
            }
        }
    }

    /**
     * 设置房间壁纸
     */
    public void setImages(JmRoomExt.JmRoomImage[] images) {
        this.images.clear();
        if(images != null) {
            for (JmRoomExt.JmRoomImage roomImage : images) {
                this.images.add(roomImage);
            }
            // Two images give three entries, the last with imageId 0; null or an empty array
            // leaves the list empty.
            if(images.length > 0) {
                JmRoomExt.JmRoomImage roomImage = new JmRoomExt.JmRoomImage();
                roomImage.imageId = 0;
                this.images.add(roomImage);
            }
        }
    }

    /**
     * 新增成员
     */
    public void addPlayer(JmRoomExt.JmScenePlayer player) {
        // No duplicate check; containsPlayer can be called first.
        this.players.add(player);
    }

    /**
     * 房间中玩家列表
     */
    public List<JmRoomExt.JmScenePlayer> getPlayers() {
        return players;
    }

    public List<JmRoomExt.JmRoomImage> getRawImages(){
        return rawImages;
    }

    /**
     * 房间壁纸
     */
    public List<JmRoomExt.JmRoomImage> getImages() {
        return images;
    }

}
