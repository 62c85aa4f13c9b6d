/*
 * Implements Config; the constructor ignores its presenter argument, so null is accepted.
 */
package core.resource;

import com.tellalor.sing.app.music.ui.search.MusicSearchPresenter;

public final class ConfigImpl implements Config {

    public ConfigImpl(MusicSearchPresenter musicSearchPresenter) {
    }

}
