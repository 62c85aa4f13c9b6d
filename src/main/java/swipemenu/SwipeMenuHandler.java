/*
 * Joins SwipeMenuController and SwipeMenu into one type and adds no members of its own.
 */
package swipemenu;

public interface SwipeMenuHandler extends SwipeMenuController, SwipeMenu {

}
