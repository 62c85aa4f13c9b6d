// A class of the Sud game SDK's core loader that the tree lacks (the SDK is decompiled into the tree under
// renamed packages and is not on Maven Central), written from its caller engine.EngineRouter.
// The stage of a game load a failure is reported for.
package game.core.runtime.state.machine.stage;

public enum LoadingStage {
    LoadCore
}
