/*
 * Callback interface that reports changed text with two flags: whether the change came from
 * outside and whether it was a paste.
 */
package app.callback;

public interface ChangeListener {
    void onChanged(String text, boolean fromExternal, boolean isPaste);
}
