/*
 * Copies the "classifyid" extra from the target activity's intent into its classifyId field. The
 * field keeps its current value when the intent has no extras bundle or when that key is absent.
 */
package com.tellalor.sing.app.hall.hall.room;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class JRHallRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JRHallRoomActivity substitute = (JRHallRoomActivity)target;
    // getString with a default returns substitute.classifyId when the key is missing, so only a
    // present key overwrites the field.
    substitute.classifyId = substitute.getIntent().getExtras() == null ? substitute.classifyId : substitute.getIntent().getExtras().getString("classifyid", substitute.classifyId);
  }
}
