package effect;

/**
 * The user's decorate effect: state 0 when the effect exists, any other state when it was
 * updated; effect is the effect's id.
 */
public class FileUploader {
    private final int state;
    private final int effect;

    public FileUploader(int state, int effect) {
        this.state = state;
        this.effect = effect;
    }

    public int getState() {
        return state;
    }

    public int getEffect() {
        return effect;
    }
}
