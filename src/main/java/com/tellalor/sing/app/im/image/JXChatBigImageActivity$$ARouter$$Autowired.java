/*
 * Copies Intent extras into JXChatBigImageActivity's public launch fields when ARouter injects
 * into that activity. Each read passes the field's current value as the default, so a missing key
 * leaves the field as it was.
 */
package com.tellalor.sing.app.im.image;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class JXChatBigImageActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        JXChatBigImageActivity substitute = (JXChatBigImageActivity) target;
        // String extras are read through getExtras(), which can return null, so a missing bundle
        // keeps the field's current value instead of throwing.
        substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
        substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
        // The primitive Intent getters already return the given default when there are no extras,
        // so these lines need no null check.
        substitute.model = substitute.getIntent().getIntExtra("model", substitute.model);
        substitute.imageSize = substitute.getIntent().getLongExtra("imageSize", substitute.imageSize);
        substitute.thumbUuid = substitute.getIntent().getExtras() == null ? substitute.thumbUuid : substitute.getIntent().getExtras().getString("thumbUuid", substitute.thumbUuid);
        substitute.originalId = substitute.getIntent().getExtras() == null ? substitute.originalId : substitute.getIntent().getExtras().getString("originalId", substitute.originalId);
        substitute.isShowSave = substitute.getIntent().getBooleanExtra("isShowSave", substitute.isShowSave);
    }
}
