/*
 * Holds one set of recording parameters in a lazily created shared instance. The constructor and
 * reset set different starting values.
 */
package media.video;

import androidx.annotation.Nullable;

public class RecordState {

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

    public static RecordState instance;

    /**
     * The outer null check avoids taking the class lock after the first creation.
     */
    public static RecordState getInstance() {
        if (instance == null) {
            synchronized (RecordState.class) {
                if (instance == null) {
                    instance = new RecordState();
                }
            }
        }
        return instance;
    }

    /**
     * Marks "nothing chosen" with -1 for the index and both times, and sets alpha to 0 and 1
     * instead of the constructor's 0.5 and 0.5.
     */
    public void reset() {
        this.filePath = null;
        this.index = -1;
        startAlpha = 0;
        endAlpha = 1;
        startTime = -1L;
        endTime = -1L;
    }

    public RecordState() {
        startAlpha = 0.5f;
        endAlpha = 0.5f;
    }
}
