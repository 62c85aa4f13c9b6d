/*
 * Callback told when a swipe menu's state changes, given the previous and new menu info and an
 * int.
 */
package swipemenu;

public interface SwipeStateListener {

    void onMenuStateChanged(SwipeMenuInfo last, SwipeMenuInfo state, int which);
}
