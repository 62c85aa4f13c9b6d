/*
 * Wraps one text string, set at construction and never checked for null.
 */
package app.model;

public class TextHolder {

    public String text;

    public TextHolder(String txt) {
        this.text = txt;
    }

    public String getText() {
        return text;
    }
}
