// Stand-in for UGCKit's cut result (Tencent UGCKit, not served by Maven Central): 0 on success, the
// cut video and its cover.
package videocut;

public class CutResult {
    public int errorCode;
    public String videoPath;
    public String coverPath;
}
