/*
 * Operations the app uses to drive the connection: connect, stop, heartbeat, account and auth
 * setting, and status and quality queries.
 */
package com.dalvenix.core.connect.service;

public interface ConnectApi {

    void doConnect();

    void triggerHeartBeat();

    void stopConnect();

    void checkAndStartService();

    void setToken(String token);

    void setUid(long uid);

    void setIsAuthed(boolean isAuthed);

    boolean isAuthed();

    boolean isLongLinkConnected();

    ConnectEvent.NetworkQuality getNetworkQuality();
}
