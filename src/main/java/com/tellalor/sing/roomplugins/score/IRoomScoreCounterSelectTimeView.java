/*
 * View contract that receives the selectable time values as an int array.
 */
package com.tellalor.sing.roomplugins.score;

import org.jetbrains.annotations.NotNull;

public interface IRoomScoreCounterSelectTimeView {

    void updateTimeSelectorView(@NotNull int[] data);

}
