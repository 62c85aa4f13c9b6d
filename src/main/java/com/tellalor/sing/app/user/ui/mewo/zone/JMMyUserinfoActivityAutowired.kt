/*
 * Fills the fields of a JMMyUserinfoActivity from its launching intent's extras: player id, open
 * type, store flag and skill tab flag. Each read passes the field's current value as the default,
 * so a missing extra leaves that field unchanged.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// The class name is looked up by ARouter at runtime
class `JMMyUserinfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any other target type.
    val substitute = target as JMMyUserinfoActivity
    substitute.mPlayerId = substitute.intent.getLongExtra("playerid", substitute.mPlayerId)
    substitute.openType = substitute.intent.getIntExtra("open_type", substitute.openType)
    substitute.mIsOpenStore = substitute.intent.getBooleanExtra("is_open_store", substitute.mIsOpenStore)
    substitute.mIsSkillTab = substitute.intent.getBooleanExtra("zone_skill_tab", substitute.mIsSkillTab)
  }
}
