/*
 * Reuses JSCardItemListRoomSexAdapter with both showHot and showGender overridden to return false,
 * so the parent's hot and gender checks both answer false.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;

public class JSCardItemListMyFootPrintAdapter extends JSCardItemListRoomSexAdapter {
    public JSCardItemListMyFootPrintAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean showHot() {
        return false;
    }

    @Override
    public boolean showGender() {
        return false;
    }

}
