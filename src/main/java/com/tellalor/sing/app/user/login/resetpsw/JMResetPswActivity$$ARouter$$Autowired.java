/*
 * Fills countryCode, phoneNum and smsToken of a JMResetPswActivity target from the launch extras,
 * each under a key of the same name. If the intent has no extras bundle, or a key is missing, the
 * field keeps the value it already had.
 */
package com.tellalor.sing.app.user.login.resetpsw;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class JMResetPswActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        JMResetPswActivity substitute = (JMResetPswActivity) target;
        substitute.countryCode = substitute.getIntent().getExtras() == null ? substitute.countryCode : substitute.getIntent().getExtras().getString("countryCode", substitute.countryCode);
        substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);
        // smsToken is later passed unchanged to the presenter's resetPassword.
        substitute.smsToken = substitute.getIntent().getExtras() == null ? substitute.smsToken : substitute.getIntent().getExtras().getString("smsToken", substitute.smsToken);
    }
}
