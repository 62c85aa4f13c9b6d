// Stand-in for UGCKit's video edit config (Tencent UGCKit, not served by Maven Central). The callers
// only pass it on; it holds nothing they read.
package media.videoedit;

public class VideoEditConfig {
}
