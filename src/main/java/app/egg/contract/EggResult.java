/*
 * Holds five values set by the constructor: a success flag, an int code, a name, the awards object
 * and an index. Only the flag, awards and index have getters, so code and name are read from the
 * public fields.
 */
package app.egg.contract;

import egg.EggAwards;

// Result of a crack, with the awarded item.
public class EggResult {
    public boolean success;
    public int code;
    public String name;
    public EggAwards info;
    public int index;

    public EggResult(boolean success, int code, String name, EggAwards info, int index) {
        this.success = success;
        this.code = code;
        this.name = name;
        this.info = info;
        this.index = index;
    }

    public boolean isSuccess() {
        return success;
    }

    public EggAwards getInfo() {
        return info;
    }

    public int getIndex() {
        return index;
    }
}
