// A class of the Sud game SDK's core loader that the tree lacks (the SDK is decompiled into the tree under
// renamed packages and is not on Maven Central), written from its caller engine.EngineRouter.
// What to download for a game; the router only passes it on.
package game.core.runtime.download.request;

public class DownloadRequest {
}
