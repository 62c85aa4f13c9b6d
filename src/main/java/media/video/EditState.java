/*
 * Holds one set of edit parameters in a lazily created shared instance. The constructor and reset
 * set different starting values.
 */
package media.video;

import androidx.annotation.Nullable;

public class EditState {
    public int index;
    public float startAlpha;
    public float endAlpha;

    /**
     * 开始截取时间
     */
    public long startTime;

    /**
     * 截取的时长
     */
    public long endTime;
    @Nullable
    public String filePath;

    /**
     * Marks "nothing chosen" with -1 for the index and both times, and widens alpha to 0 to 1,
     * unlike the constructor's 0.5 and 0.5.
     */
    public void reset() {
        this.filePath = null;
        this.index = -1;
        startAlpha = 0;
        endAlpha = 1;
        startTime = -1L;
        endTime = -1L;
    }

    public static EditState instance;

    /**
     * The outer check skips the class lock once the instance exists.
     */
    public static EditState getInstance() {
        if (instance == null) {
            synchronized (EditState.class) {
                if (instance == null) {
                    instance = new EditState();
                }
            }
        }
        return instance;
    }

    public EditState() {
        startAlpha = 0.5f;
        endAlpha = 0.5f;
    }
}
