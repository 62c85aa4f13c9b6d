/*
 * Holds the hot search words; the getter returns the same array, not a copy.
 */
package hallevent;

/**
 * The hot search words.
 */
public class HotSearchWordEvent {
    private final String[] words;

    public HotSearchWordEvent(String[] words) {
        this.words = words;
    }

    public String[] getWords() {
        return words;
    }
}
