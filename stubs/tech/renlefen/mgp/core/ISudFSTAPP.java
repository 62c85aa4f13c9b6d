// Stand-in for a class of the Sud game SDK (tech.renlefen.mgp, a renamed copy of the Sud MGP SDK, not on
// Maven Central) that the tree lacks, written from its callers: a loaded game, its view, and what the app
// tells it.
package tech.renlefen.mgp.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();

    void notifyStateChange(String state, String dataJson);

    void startMG();

    void pauseMG();

    void playMG();

    void destroyMG();
}
