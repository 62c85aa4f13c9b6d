/*
 * Fills an activity's giftId and giftName from the "giftid" and "giftname" intent extras, keeping
 * each field's current value when the intent has no extras or lacks the key. The target passed to
 * inject must be a JKRankGiftSecondLevelActivity, or the cast throws.
 */
package com.tellalor.sing.app.hall.rank.gift.secondLevel;

import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

import com.alibaba.android.arouter.facade.service.SerializationService;

public class JKRankGiftSecondLevelActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = Router.getInstance().navigation(SerializationService.class);
        JKRankGiftSecondLevelActivity substitute = (JKRankGiftSecondLevelActivity)target;
        substitute.giftId = substitute.getIntent().getExtras() == null ? substitute.giftId : substitute.getIntent().getExtras().getString("giftid", substitute.giftId);
        substitute.giftName = substitute.getIntent().getExtras() == null ? substitute.giftName : substitute.getIntent().getExtras().getString("giftname", substitute.giftName);
    }
}
