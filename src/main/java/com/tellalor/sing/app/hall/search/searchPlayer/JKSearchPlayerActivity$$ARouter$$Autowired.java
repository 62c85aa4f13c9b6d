/*
 * Reads the "state" intent extra into the activity's mode and "mAdminNumber" into adminNumber.
 * When an extra is absent, each field keeps its current value. It works on the target activity
 * passed to inject.
 */
package com.tellalor.sing.app.hall.search.searchPlayer;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class JKSearchPlayerActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void  inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JKSearchPlayerActivity substitute = (JKSearchPlayerActivity) target;
    substitute.mode = substitute.getIntent().getIntExtra("state", substitute.mode);
    substitute.adminNumber = substitute.getIntent().getIntExtra("mAdminNumber", substitute.adminNumber);
  }
}
