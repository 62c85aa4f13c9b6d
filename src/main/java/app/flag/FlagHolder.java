/*
 * Wraps one public boolean flag, set through the constructor and read back by getEnabled.
 */
package app.flag;

public class FlagHolder {

    public boolean enabled = false;

    public  FlagHolder(boolean enabled){
        this.enabled = enabled;
    }

    public  boolean getEnabled(){
        return  enabled;
    }
}
