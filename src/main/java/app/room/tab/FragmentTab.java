/*
 * Holds the title, fragment class and argument bundle for one tab.
 */
package app.room.tab;

import android.os.Bundle;

import com.tellalor.sing.app.room.common.RoomBaseFragment;

public class FragmentTab {
    public String title;
    public Class<? extends RoomBaseFragment> fragmentClass;
    public Bundle arguments;
}
