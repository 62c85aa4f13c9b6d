// A class of the Sud game SDK's core loader that the tree lacks (the SDK is decompiled into the tree under
// renamed packages and is not on Maven Central), written from its caller engine.EngineRouter.
// Told how a core install went; these installers install nothing, so they never call it.
package callback;

public interface InstallerCallback {
}
