package com.tellalor.sing.app.user.login.phone;

import e0.f_2;

import f0.h_2;

import com.alibaba.android.arouter.launcher.ARouter;

public class JMPhoneRegisterActivity$$ARouter$$Autowired implements h_2 {

    private f_2 serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(f_2.class);

        JMPhoneRegisterActivity substitute = (JMPhoneRegisterActivity)target;

        // Missing extras keep the defaults: enterType 0 (ID login) and isBindPhoneDialog false.
        substitute.enterType = substitute.getIntent().getIntExtra("enter_type", substitute.enterType);

        substitute.isBindPhoneDialog = substitute.getIntent().getBooleanExtra("isBindPhoneDialog", substitute.isBindPhoneDialog);
    }
}
