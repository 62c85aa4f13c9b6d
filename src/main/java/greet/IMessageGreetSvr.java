package greet;

/**
 * The greeting (quick hello) service; ImInit registers JTIMMessageGreetSvr for it.
 */
public interface IMessageGreetSvr {
    /**
     * Opens the greeting settings over the screen on top.
     */
    void openGreetFragment();
}
