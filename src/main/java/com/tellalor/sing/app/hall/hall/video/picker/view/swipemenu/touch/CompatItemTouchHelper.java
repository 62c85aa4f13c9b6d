/*
 * Extends ItemTouchHelper only to keep the callback given to the constructor, so subclasses can
 * read it back through getCallback.
 */
package com.tellalor.sing.app.hall.hall.video.picker.view.swipemenu.touch;

import androidx.recyclerview.widget.ItemTouchHelper;

public class CompatItemTouchHelper extends ItemTouchHelper {
    public Callback callback;



    public CompatItemTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
