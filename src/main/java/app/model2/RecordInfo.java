/*
 * Holds one record made of a flag, a time, a code, a capture flag, a level and a message, all set
 * in the constructor. getEnabled returns the flag field.
 */
package app.model2;

public class RecordInfo {
    public boolean flag;
    public long time;
    public int captureFlag;
    public int code;
    public String message;
    public int level;

    /**
     * Arguments follow the parameter order, where code comes before captureFlag, the reverse of
     * the field order, so swapping them silently stores each int in the other field.
     */
    public RecordInfo(final boolean flag, final long time, final int code, final int captureFlag, int level, final String message) {
        this.flag = flag;
        this.time = time;
        this.captureFlag = captureFlag;
        this.code = code;
        this.message = message;
        this.level = level;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean getEnabled() {
        return flag;
    }
}
