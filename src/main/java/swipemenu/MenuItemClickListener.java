/*
 * Callback for a click on a swipe menu item, given the menu, position, item index and direction.
 */
package swipemenu;

public interface MenuItemClickListener {

    void onMenuItemClick(SwipeMenu menu, int position, int index, int direction);
}
