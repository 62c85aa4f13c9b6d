/*
 * Hot-room card list that works like JSCardItemListRoomSexAdapter, except that the gender icon is
 * hidden on every card.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;

public class JSCardItemListRoomAdapter extends JSCardItemListRoomSexAdapter {

    public JSCardItemListRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean showGender() {
        return false;
    }
}
