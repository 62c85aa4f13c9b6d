/*
 * Pairs an enabled flag with a text, and only the flag has a getter.
 */
package app.egg.contract;

public class EggStatus {
    public boolean enabled;
    public String text;

    public EggStatus(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
