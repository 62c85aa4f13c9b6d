/*
 * ARouter injector that copies launch extras into a JMBindPhoneResultActivity's public fields.
 * Each read falls back to the field's current value, so an absent extra leaves the field's default
 * in place.
 */
package com.tellalor.sing.app.user.login.phone;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class JMBindPhoneResultActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        JMBindPhoneResultActivity substitute = (JMBindPhoneResultActivity)target;

        // getIntExtra reads the intent directly and returns the fallback when there are no extras,
        // so it needs no null guard.
        substitute.bindType = substitute.getIntent().getIntExtra("phone_bind_Type", substitute.bindType);

        // getExtras() is null when the intent carries no extras, hence the guard before each
        // string read.
        substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);

        substitute.countryCode = substitute.getIntent().getExtras() == null ? substitute.countryCode : substitute.getIntent().getExtras().getString("countryCode", substitute.countryCode);
    }
}
