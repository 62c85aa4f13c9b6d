/*
 * Single check for whether the gift with the given id is available.
 */
package app.gift;

public interface GiftFilter {
    boolean isGiftAvailable(int gid);
}
