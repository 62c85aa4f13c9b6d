/*
 * Holds one egg's state as public fields with plain getters and setters: the opened, cracked, done
 * and active flags, the award group, an index, a code, and start and end times; nothing is
 * validated or linked between fields.
 */
package egg;

public class EggState {

    /**
     * opened and cracked start false explicitly, and done and active default to false too, so a
     * new egg starts untouched.
     */
    public boolean opened = false;
    public boolean cracked = false;
    public boolean done;
    /**
     * 奖品列表
     */
    public EggAwards award;
    public int index;
    public String code;
    /**
     * 砸蛋活动开始时间
     */
    public long startTime;
    /**
     * 砸蛋活动结束时间
     */
    public long endTime;
    public boolean active;

    /**
     * 获取奖品列表
     */
    public EggAwards getAward() {
        // Null until setAward is called.
        return award;
    }

    public int getIndex() {
        return index;
    }

    public String getCode() {
        return code;
    }

    /**
     * 获取砸蛋活动开始时间
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 获取砸蛋活动结束时间
     */
    public long getEndTime() {
        return endTime;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isCracked() {
        return cracked;
    }

    public boolean isDone() {
        return done;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setAward(EggAwards award) {
        this.award = award;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCracked(boolean cracked) {
        this.cracked = cracked;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * 设置砸蛋活动开始时间
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * 设置砸蛋活动结束时间
     */
    public void setEndTime(long endTime) {
        // Nothing checks that startTime comes before endTime; both are stored exactly as given.
        this.endTime = endTime;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
