package swipemenu;

/**
 * Opens and closes an item's swipe menu.
 */
public interface SwipeMenuController {
}
