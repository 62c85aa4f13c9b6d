/*
 * Holds one boolean in a public field, also read through isFlag.
 */
package app.egg.contract;

public class EggFlag {
    public boolean flag;

    public EggFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
