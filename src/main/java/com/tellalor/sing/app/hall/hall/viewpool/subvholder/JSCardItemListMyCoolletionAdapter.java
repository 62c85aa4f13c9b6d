/*
 * Reuses JSCardItemListRoomSexAdapter with showGender overridden to return false, so the parent's
 * gender check answers false.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;

public class JSCardItemListMyCoolletionAdapter extends JSCardItemListRoomSexAdapter {
    public JSCardItemListMyCoolletionAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean showGender() {
        return false;
    }

}
