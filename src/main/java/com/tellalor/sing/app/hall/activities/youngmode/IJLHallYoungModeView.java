package com.tellalor.sing.app.hall.activities.youngmode;

import pb.nano.JmIndexExt;

/**
 * The hall's young-mode panel: shown with the young-mode data, or back to the normal hall.
 */
public interface IJLHallYoungModeView {
    void showYoungModeView(JmIndexExt.JmYoungModel youngModel);

    void showNormalView();
}
