/*
 * Page helper for a sub-channel: it behaves like its parent for a given typeId, but isSub returns
 * true.
 */
package com.tellalor.sing.app.hall.hall.yule.fragment;

/**
 * 子频道Helper
 */

public final class JYHallSubYulePageHelper extends JYHallYulePageHelper {

    public JYHallSubYulePageHelper(int typeId) {
        super(typeId);
    }

    @Override
    public boolean isSub() {
        return true;
    }
}
