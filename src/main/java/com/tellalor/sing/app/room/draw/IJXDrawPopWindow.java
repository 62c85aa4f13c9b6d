/*
 * Implementations open the draw pop-up for a given non-null lucky-draw event.
 */
package com.tellalor.sing.app.room.draw;

import com.tellalor.sing.service.room.basicmgr.LuckyDrawEventBase;

import org.jetbrains.annotations.NotNull;

public interface IJXDrawPopWindow {

    void showDrawPopWindowByEvent(@NotNull LuckyDrawEventBase event);
}
