/*
 * View callback that receives the integer top status taken from a ValueHolder event.
 */
package app.user.ban;

public interface TopStatusView {

    void showTopStatus(int topStatus);
}
