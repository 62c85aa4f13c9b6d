package musicmodule;

import android.content.Context;
import android.view.View;

/**
 * The music module's service: it makes the music player view the room shows while music plays.
 */
public interface IMusicModuleService {
    View createMusicView(Context context);
}
