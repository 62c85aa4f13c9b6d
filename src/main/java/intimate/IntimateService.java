/*
 * Declares the intimate-friend operations: paging records, dismissing, applying for and answering
 * intimate relations, slots, titles and config. Only the query methods return data directly (an
 * int for empty slots, the friend list, a friend by id, a config by type); every other method
 * returns void.
 */
package intimate;

import java.util.List;
import pb.nano.JmFriendExt.JmIntimateConfExt;
import pb.nano.JmFriendExt.JmIntimateFriend;

/**
 * The intimate-friend service (looked up through ServiceLocator): records, slots, applies and titles.
 */
public interface IntimateService {

    void getIntimateRecord(int page);

    void dismissIntimate(long friendId, int label);

    int getIntimateFriendEmptySlot();

    List<JmIntimateFriend> getIntiFriendList();

    JmIntimateFriend getIntimateFriend(long friendId);

    void addIntimateSlot();

    void applyIntimate(long playerId, int type);

    void replyApplyIntimate(long playerId, boolean isAgree, int type);

    void intimateTitleChange(long playerId, long friendId, String title);

    void clickIntimateDetail();

    void tryGotoIntimateShop();

    void changeIntimateTitle();

    void loadChangeIntimateTitle();

    void queryIntimates(long playerId);

    void getIntimateConfig();

    JmIntimateConfExt getIntimateByType(int type);
}
