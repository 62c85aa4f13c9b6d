// Stand-in for a class of the Sud game SDK (tech.renlefen.mgp, a renamed copy of the Sud MGP SDK, not on
// Maven Central) that the tree lacks, written from its callers: the answer a game state handler gives the game
// (a JSON string).
package tech.renlefen.mgp.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
