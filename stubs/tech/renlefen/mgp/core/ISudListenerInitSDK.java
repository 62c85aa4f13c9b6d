// Stand-in for a class of the Sud game SDK (tech.renlefen.mgp, a renamed copy of the Sud MGP SDK, not on
// Maven Central) that the tree lacks, written from its callers: told how initialising the game SDK went.
package tech.renlefen.mgp.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
