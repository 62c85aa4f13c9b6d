/*
 * Callback interface with nine egg-event methods, passing counts, levels, a hit index, status and
 * progress as ints and an enabled flag as a boolean.
 */
package app.egg.contract;

public interface EggEventListener {
    void onEggCount(int count);
    void onEggLevel(int level);
    void onEggResult(int count, int hitIndex);

    void onEggEnabled(boolean enabled);
    void onEggStatus(int status);

    void onEggStart();
    void onEggUpdate(int level, int count);
    void onEggProgress(int progress);
    void onEggClose();
}
