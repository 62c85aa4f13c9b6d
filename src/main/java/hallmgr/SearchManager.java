package hallmgr;

/**
 * The hall's search: loads the hot search words.
 */
public interface SearchManager {

    void getHotSearchWord();

    default void load() {
        getHotSearchWord();
    }

    default void init() {
        getHotSearchWord();
    }
}
