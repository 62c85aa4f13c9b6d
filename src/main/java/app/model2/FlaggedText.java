/*
 * Pairs a boolean flag with a text string; both are set at construction and read back through
 * their getters.
 */
package app.model2;

public class FlaggedText {
    public boolean flag;
    public String text;

    public FlaggedText(final boolean flag, final String text) {
        this.flag = flag;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean getFlag() {
        return flag;
    }
}
