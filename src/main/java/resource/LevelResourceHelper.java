package resource;

import com.dravivo.common.R;

/**
 * The icons of the user levels. The devote level's art is not in the tree: one placeholder stands for
 * every devote level.
 */
public final class LevelResourceHelper {
    private LevelResourceHelper() {
    }

    public static int getDevoteIcon(int level) {
        return R.drawable.level_devote_icon;
    }
}
