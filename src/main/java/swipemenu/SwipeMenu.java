package swipemenu;

/**
 * The swipe menu of one list item, as MenuItemClickListener reports it.
 */
public interface SwipeMenu {
}
