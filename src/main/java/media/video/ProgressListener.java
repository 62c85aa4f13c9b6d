package media.video;

/**
 * type tells which kind of progress i and all count.
 */
public interface ProgressListener {
    /**
     * @param i    进度
     * @param all  总量
     * @param type 进度类型
     */
    void onProgress(long i, long all, int type);

    void onFinish();
}
