package com.tellalor.sing.app.gift.gifteffect;

import android.view.View;

import com.tellalor.sing.service.gift.data.AnimationParam;

import java.util.HashMap;

/**
 * A view that plays one kind of gift animation file (VAP, EVA, SVGA, MP4) for JQGiftAnimView. The
 * params fill the animation's replaceable parts (names, avatars) by key.
 */
public interface IJQRoomGiftAnimation {

    /** The view to add to the screen; null when the animation has none. */
    View getView();

    /** Plays the animation read from bytes; type is the file's loop count or kind, as the view reads it. */
    void start(byte[] bytes, String animUrl, int type, HashMap<String, AnimationParam> params);

    /** Plays the animation file at localPath, downloaded from animUrl. */
    void start(String localPath, String animUrl, HashMap<String, AnimationParam> params);

    /** Plays an animation shipped in the app's assets. */
    void startWithAssetsFile(String assetsFileName, int type, HashMap<String, AnimationParam> params);

    /** Stops the animation; the listener is told it ended. */
    void end();

    /** Frees what the view holds; it is not used again. */
    void destroy();

    void setRoomGiftAnimationListener(RoomGiftAnimationListener listener);
}
