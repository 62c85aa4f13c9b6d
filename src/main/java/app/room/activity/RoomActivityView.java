/*
 * Single callback RoomActivityPresenter invokes when room entrance data changes.
 */
package app.room.activity;

public interface RoomActivityView {

    void refreshEntrance();
}
