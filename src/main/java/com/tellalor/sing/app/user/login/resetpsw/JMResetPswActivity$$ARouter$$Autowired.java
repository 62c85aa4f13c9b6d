package com.tellalor.sing.app.user.login.resetpsw;

import e0.f_2;

import f0.h_2;

import com.alibaba.android.arouter.launcher.ARouter;

public class JMResetPswActivity$$ARouter$$Autowired implements h_2 {
    private f_2 serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(f_2.class);
        JMResetPswActivity substitute = (JMResetPswActivity) target;
        // Each string keeps its current value, null by default, when the intent has no extras or
        // lacks the key.
        substitute.countryCode = substitute.getIntent().getExtras() == null ? substitute.countryCode : substitute.getIntent().getExtras().getString("countryCode", substitute.countryCode);
        substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);
        // smsToken is read the same way and goes to resetPassword unchecked.
        substitute.smsToken = substitute.getIntent().getExtras() == null ? substitute.smsToken : substitute.getIntent().getExtras().getString("smsToken", substitute.smsToken);
    }
}
