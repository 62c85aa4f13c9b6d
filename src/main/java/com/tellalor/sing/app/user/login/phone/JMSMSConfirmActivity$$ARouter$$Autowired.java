/*
 * Copies launch extras into the fields of a JMSMSConfirmActivity passed in as target. Each field
 * keeps its current value when its extra is absent. The two string fields also keep it when the
 * intent has no extras bundle at all. The int and boolean fields are read straight from the
 * intent, with the field's value as the default.
 */
package com.tellalor.sing.app.user.login.phone;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class JMSMSConfirmActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        JMSMSConfirmActivity substitute = (JMSMSConfirmActivity) target;
        substitute.countryCode = substitute.getIntent().getExtras() == null ? substitute.countryCode : substitute.getIntent().getExtras().getString("countryCode", substitute.countryCode);
        substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);
        // The extra key here is "enter_type", not the field name.
        substitute.enterType = substitute.getIntent().getIntExtra("enter_type", substitute.enterType);
        substitute.oldPhoneSmsCheck = substitute.getIntent().getBooleanExtra("oldPhoneSmsCheck", substitute.oldPhoneSmsCheck);
        substitute.isBindPhoneDialog = substitute.getIntent().getBooleanExtra("isBindPhoneDialog", substitute.isBindPhoneDialog);
    }
}
