/*
 * Operations the presenter calls on the input view: show it, hide it and handle a picked image.
 */
package com.tellalor.sing.app.room.main.talk.talkinput;

import android.content.Intent;

public interface TalkInputView {
    void handleImagePicked(Intent data);
    void showInput();
    void hideInput();
}
