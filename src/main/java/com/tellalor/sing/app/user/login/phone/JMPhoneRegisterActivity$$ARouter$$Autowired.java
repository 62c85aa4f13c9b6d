/*
 * ARouter injector that fills JMPhoneRegisterActivity's enterType and isBindPhoneDialog from the
 * launch intent. Each field keeps its current value when its extra is absent.
 */
package com.tellalor.sing.app.user.login.phone;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class JMPhoneRegisterActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        JMPhoneRegisterActivity substitute = (JMPhoneRegisterActivity)target;

        // The enter_type extra picks the flow the register screen runs. Without it the field stays
        // 0, which is the ID-login case.
        substitute.enterType = substitute.getIntent().getIntExtra("enter_type", substitute.enterType);

        substitute.isBindPhoneDialog = substitute.getIntent().getBooleanExtra("isBindPhoneDialog", substitute.isBindPhoneDialog);
    }
}
