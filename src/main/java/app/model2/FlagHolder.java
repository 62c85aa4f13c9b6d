/*
 * Holds one public boolean, set at construction and read directly because there is no getter.
 */
package app.model2;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
