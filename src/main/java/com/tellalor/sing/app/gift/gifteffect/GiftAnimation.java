package com.tellalor.sing.app.gift.gifteffect;

import android.view.View;
import android.view.ViewGroup;

import com.tellalor.sing.service.gift.data.JMGiftAnimBean;

/**
 * One gift animation playing in the room (Lottie, SVGA, VAP, EVA, web page): it adds itself to the
 * content view, plays its JMGiftAnimBean and tells its RoomGiftAnimationListener when done.
 */
public interface GiftAnimation {

    /** Told once the animation's file is loaded and it starts to show. */
    interface LoadSuccessListener {
        void onLoadSuccess();
    }

    /** Adds the animation's view to content. */
    void addContent(ViewGroup content);

    /** Loads the animation's file (from the bean) and plays it. */
    void start(LoadSuccessListener loadSuccess);

    /** Plays the animation from bytes already loaded. */
    void start(byte[] bytes, LoadSuccessListener loadSuccess);

    /** Stops the animation and removes it from the screen. */
    void end();

    /** Frees what the animation holds. */
    void destroy();

    JMGiftAnimBean getAnimBean();

    /** How long the animation plays, in ms. */
    long getDuration();

    /** The seconds a gift box waits before it opens, from the bean. */
    int getBoxCountDown();

    RoomGiftAnimationListener getRoomGiftAnimationListener();

    void setRoomGiftAnimationListener(RoomGiftAnimationListener listener);

    View getView();
}
