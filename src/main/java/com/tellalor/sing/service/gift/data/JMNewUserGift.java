/*
 * Holds four public lists of gifts, for day one, day two, day three and firstcharage, and answers
 * whether a gift id appears in any of them. Both classes are Serializable. hasGiftForId copies
 * every non-null list into one list and scans it for the first match.
 */
package com.tellalor.sing.service.gift.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JMNewUserGift implements Serializable {
    public List<Gift> dayone;
    public List<Gift> daytwo;
    public List<Gift> daythree;
    public List<Gift> firstcharage;

    /**
     * Linear scan that stops at the first match; the list must not be null. Despite its name, uid
     * is compared with each gift's giftId.
     */
    private boolean hasIdForList(List<Gift> gifts, int uid) {
        for (Gift gift : gifts) {
            if (gift.giftId == uid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null lists are skipped. For example, if dayone holds ids 5 and 7 and the other lists are
     * null, the merged list is [5,7], so 7 gives true and 9 gives false. When all four are null or
     * empty, the result is false.
     */
    public boolean hasGiftForId(int giftId) {
        List<Gift> gifts = new ArrayList<>();
        if (null != dayone)
            gifts.addAll(dayone);
        if (null != daytwo)
            gifts.addAll(daytwo);
        if (null != daythree)
            gifts.addAll(daythree);
        if (null != firstcharage)
            gifts.addAll(firstcharage);
        return hasIdForList(gifts, giftId);
    }

    @Override
    public String toString() {
        return "NewUserGift{" +
                "dayone=" + dayone +
                ", daytwo=" + daytwo +
                ", daythree=" + daythree +
                ", firstcharage=" + firstcharage +
                '}';
    }

    /**
     * One gift entry: an id, image, name, count and description, all public and unvalidated.
     */
    public static class Gift implements Serializable {
        public int giftId;

        public String image;
        public String name;
        public int number;
        public String giftDescription;

        @Override
        public String toString() {
            return "Gift{" +
                    "id=" + giftId +
                    ", image='" + image + '\'' +
                    ", name='" + name + '\'' +
                    ", number=" + number +
                    ", giftDescription='" + giftDescription + '\'' +
                    '}';
        }
    }
}
