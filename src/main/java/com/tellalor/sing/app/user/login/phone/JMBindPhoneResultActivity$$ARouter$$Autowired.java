package com.tellalor.sing.app.user.login.phone;

import e0.f_2;

import f0.h_2;

import com.alibaba.android.arouter.launcher.ARouter;

public class JMBindPhoneResultActivity$$ARouter$$Autowired implements h_2 {

    private f_2 serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(f_2.class);

        JMBindPhoneResultActivity substitute = (JMBindPhoneResultActivity)target;

        // A missing extra keeps the field's current value. The string extras also check getExtras,
        // because getExtras returns null when the intent carries no extras.
        substitute.bindType = substitute.getIntent().getIntExtra("phone_bind_Type", substitute.bindType);

        substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);

        substitute.countryCode = substitute.getIntent().getExtras() == null ? substitute.countryCode : substitute.getIntent().getExtras().getString("countryCode", substitute.countryCode);
    }
}
