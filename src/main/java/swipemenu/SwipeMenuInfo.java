/*
 * Holds a swipe menu's layout, its position, its items and an int state that starts at 0.
 * getMenuItems returns the live list, so callers that add to it change this object.
 */
package swipemenu;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuInfo {

    public SwipeMenuLayout layout;
    public List<SwipeMenuItem> menuItems;

    public int position;

    public int state = 0;

    public SwipeMenuInfo(SwipeMenuLayout layout, int position) {
        this.layout = layout;
        this.position = position;
        menuItems = new ArrayList<>(2);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public int getState() {
        return state;
    }
}
