/*
 * Subclasses get a protected constructor that passes null to RoomRightEntrancePresenter.
 */
package com.dalvenix.core.connect;

/**
 * 连接器实现基类
 */

public class ConnectBase extends RoomRightEntrancePresenter {

    protected ConnectBase() {
        super(null);
    }
}
