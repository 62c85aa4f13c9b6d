/*
 * Empty final presenter typed on Object; all behavior comes from RoomBasePresenter.
 */
package com.tellalor.sing.app.room.main.operation.rankmic;

import com.tellalor.sing.app.room.common.RoomBasePresenter;

public final class JHMicSeatSelectionPresenter extends RoomBasePresenter<Object> {
}
