/*
 * Callback contract through which egg-cracking game logic reports to its implementer: rank, record
 * and reward-rule results, hit results and animations, hammer, gold and wealth-pool counts, and
 * shift status and progress. One rule callback overload carries a second gift list as well.
 */
package gift.magiccube;

import com.tellalor.sing.roomplugins.bean.MagicCubeRewardsGiftInfo;
import com.tellalor.sing.service.gift.data.JMGiftsBean;

import java.util.ArrayList;

import pb.nano.JmCrackEggExt;

public interface MagicCubeCallback {
    void changingSpecialTick(long tick, long total);
    void onGetMagicCubeRankSuccess(ArrayList<JmCrackEggExt.JmCrackEggRank> ranks);
    void onGetMagicCubeRecordSuccess(int page, ArrayList<JmCrackEggExt.LogMsgItem> records);
    void onGetRuleMagicSuccess(int zone, ArrayList<JMGiftsBean> gifts);
    void onGetRuleMagicSuccess(int zone, ArrayList<JMGiftsBean> gifts, ArrayList<JMGiftsBean> moreGifts);
    void onResetEggStatus();
    void onSetHitResult(ArrayList<MagicCubeRewardsGiftInfo> rewards, int eggPreStatus);
    void onShowLuckyAnim();
    void onShowNoMoney();
    void onShowWealthPool(int count);
    void onUpdateHammer(int hammerCount);
    void onUpdateWealthPool(int count);
    void playEggAnim();
    void setGoldCount(long count);
    void showEggShiftChanging();
    void showNoHammerDialog();
    void updateEggStatus(JmCrackEggExt.JmCrackEggShift shift);
    void updateHitEggButton();
    void updateShiftProgress(JmCrackEggExt.JmCrackEggShift shift);
}
