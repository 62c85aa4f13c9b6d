package search;

/**
 * Posted when a search of the given type found nothing.
 */
public class ShowNoResultEvent {

    private final int type;

    public ShowNoResultEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
