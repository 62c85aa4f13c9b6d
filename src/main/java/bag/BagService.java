package bag;

import android.util.SparseArray;
import pb.nano.JmCommonExt;

/**
 * The bag service (looked up through ServiceLocator): the items the user owns.
 */
public interface BagService {

    JmCommonExt.JmBagItem getBagItem(int itemId);

    int getBagItemNum(int itemId);

    SparseArray<JmCommonExt.JmBagItem> getBag();

    int getHummerNum();

    void updateBagItem(int itemId, int amount);

    void queryBag();
}
