package sharecallback;

/**
 * Handed to the share platform along with the content; the share buttons are listeners.
 */
public interface ShareListener {
}
