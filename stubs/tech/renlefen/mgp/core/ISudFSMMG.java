// Stand-in for a class of the Sud game SDK (tech.renlefen.mgp, a renamed copy of the Sud MGP SDK, not on
// Maven Central) that the tree lacks, written from its callers: what the game tells the app (its state
// changes, and its request for the size of the view it is shown in).
package tech.renlefen.mgp.core;

public interface ISudFSMMG {
    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson);
}
