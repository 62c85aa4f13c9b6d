/*
 * Declares queries over a user's flag bits plus a per-index count lookup.
 */
package app.session;

public interface UserFlagQuery {

    boolean isFlag30();

    boolean isSuperManager();

    boolean hasBitMasked(long masterValue, long bit);

    int getCount(int index);

    boolean hasFlagBit(long bit);

    boolean hasBit(long masterValue, long bit);
}
