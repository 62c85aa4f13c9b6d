/*
 * Wraps one label string, set at construction and never checked for null.
 */
package app.model;

public class LabelHolder {

    public String label;

    public LabelHolder(String lb) {
        this.label = lb;
    }

    public String getLabel() {
        return label;
    }
}
