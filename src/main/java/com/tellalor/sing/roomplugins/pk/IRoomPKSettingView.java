/*
 * View contract that takes an int array to refresh its time selector.
 */
package com.tellalor.sing.roomplugins.pk;

import org.jetbrains.annotations.NotNull;

public interface IRoomPKSettingView {
    void updateTimeSelectorView(@NotNull int[] data);

}
