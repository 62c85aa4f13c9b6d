package app.egg;

/**
 * 蛋状态改变时的回调
 */
public interface EggStatusListener {

    /**
     * 变身状态改变
     *
     * @param currentStatus
     */
    void updateEggStatus(int currentStatus);
}
