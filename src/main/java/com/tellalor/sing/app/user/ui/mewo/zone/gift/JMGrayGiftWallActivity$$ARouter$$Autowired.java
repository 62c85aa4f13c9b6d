/*
 * Copies the long "playerid" intent extra into the target activity's playerId field. When the
 * extra is absent, getLongExtra returns the field's current value, so playerId keeps its initial
 * 0.
 */
package com.tellalor.sing.app.user.ui.mewo.zone.gift;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the "playerid" intent extra into JMGrayGiftWallActivity.
 */
public class JMGrayGiftWallActivity$$ARouter$$Autowired implements ISyringe{
 private SerializationService serializationService;

 @Override
 public void inject(Object target) 	{
  serializationService = ARouter.getInstance().navigation(SerializationService.class);

  JMGrayGiftWallActivity substitute = (JMGrayGiftWallActivity) target;


  substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);

 }
}
