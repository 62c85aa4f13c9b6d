/*
 * Wraps one title string, set at construction and never checked for null.
 */
package app.model;

public class TitleHolder {

    public String title;

    public TitleHolder(String _title) {
        this.title = _title;
    }

    public String getTitle() {
        return title;
    }
}
