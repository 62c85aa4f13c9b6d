/*
 * Receives the server label the presenter derives for display.
 */
package app.env;

public interface ServerNameView {
    void showServerName(String name);
}
