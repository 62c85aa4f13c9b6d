package bag;

import java.util.List;

/**
 * The new-user gifts loaded: the time since registration in milliseconds and the ids of the gifts already claimed.
 */
public class NewUserGiftsLoadedEvent {
    private final long registeredTime;
    private final List<Integer> alreadyGetList;

    public NewUserGiftsLoadedEvent(long registeredTime, List<Integer> alreadyGetList) {
        this.registeredTime = registeredTime;
        this.alreadyGetList = alreadyGetList;
    }

    public long getRegisteredTime() {
        return registeredTime;
    }

    public List<Integer> getAlreadyGetList() {
        return alreadyGetList;
    }
}
