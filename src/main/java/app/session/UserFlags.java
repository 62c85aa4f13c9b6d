/*
 * Holds a user's raw flag words plus an index-to-count map, and answers bit tests on them. Callers
 * set the raw words first and then call loadFlags, which caches bits 4, 5, 30 and 32 of flags in
 * boolean fields. isFlag30 and isSuperManager read only those cached fields, so they go stale if
 * flags changes without another loadFlags call. hasBit and hasBitMasked test whatever value is
 * passed in, while hasFlagBit tests the flags word.
 */
package app.session;

import java.util.HashMap;
import java.util.Map;

public class UserFlags implements UserFlagQuery {
    public long accountFlags;
    public long flags;
    public long flags2;
    public boolean flag32;
    public boolean flag30;
    public boolean flagExtra;
    public boolean flag5;
    public boolean flag4;
    public Map<Integer, Integer> flagMap;

    /**
     * When the map is null, each call returns a fresh empty map, so writes made to it are not
     * kept.
     */
    public Map<Integer, Integer> getFlagMap() {
        if (this.flagMap == null) {
            return new HashMap<Integer, Integer>();
        }
        return this.flagMap;
    }

    public void loadFlags() {
        this.flag4 = this.hasFlagBit(4);
        this.flag5 = this.hasFlagBit(5);
        this.flag30 = this.hasFlagBit(30);
        this.flag32 = this.hasFlagBit(32);
    }

    @Override
    public boolean isFlag30() {
        return this.flag30;
    }

    /**
     * Bit 4 of flags marks a super manager.
     */
    @Override
    public boolean isSuperManager() {
        return this.flag4;
    }

    @Override
    public boolean hasBit(final long masterValue, final long bit) {
        // Bit n tests mask 1L << (n - 1): bit 4 gives 8, so a value of 12 tests true and 3 tests
        // false.
        long tmp = 1L << (int)(bit - 1L);
        return (masterValue & tmp) != 0x0L;
    }

    @Override
    public boolean hasBitMasked(final long masterValue, final long bit) {
        long tmp = 1L << (int)(bit - 1L);
        return (masterValue & tmp) != 0x0L;
    }

    @Override
    public int getCount(int index) {
        // Keys absent from the map count as 0.
        if (this.getFlagMap().get(index) == null) {
            return 0;
        }
        return this.getFlagMap().get(index);
    }

    // Bit positions are 1-based.
    @Override
    public boolean hasFlagBit(long flag) {
        final long temp = 1L << (int)(flag - 1L);
        return (temp & this.flags) != 0x0L;
    }

    public void setFlagExtra(boolean flagExtra) {
        this.flagExtra = flagExtra;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public void setFlags2(long flags2) {
        this.flags2 = flags2;
    }

    public void setAccountFlags(long accountFlags) {
        this.accountFlags = accountFlags;
    }

    public void setFlagMap(Map<Integer, Integer> flagMap) {
        this.flagMap = flagMap;
    }

}
