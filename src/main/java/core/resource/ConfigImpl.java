package core.resource;

public final class ConfigImpl implements Config {

    /**
     * The argument is ignored, so ServiceHolder can pass null.
     */
    public ConfigImpl(MusicSearchPresenter musicSearchPresenter) {
    }

}
