package presenter;

/**
 * Posted by the big-image screen when its picture is deleted; face tells whether it was the face
 * photo.
 */
public class MusicSearchPresenter {

    private final boolean face;

    public MusicSearchPresenter(boolean face) {
        this.face = face;
    }

    public boolean isFace() {
        return face;
    }
}
