/*
 * Links photo deletion between the pager screen and the user service. deleteZonePhoto sends the
 * request, and the two event handlers, which run on the main thread, later tell the
 * RemovePhotoView which position to drop.
 */
package com.tellalor.sing.app.me.personal;

import com.tellalor.sing.service.user.IJMUserService;

import app.model2.DeleteZoneCoverEvent;
import event.RemovePhotoEvent;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import mvp.BasePresenter;

import app.service.ServiceLocator;

public class ImagePagerPresenter extends BasePresenter<RemovePhotoView> {


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemovePhoto(RemovePhotoEvent event) {
        // A null or unsuccessful RemovePhotoEvent leaves the view unchanged, so no item is
        // removed.
        if (getView() != null && event != null && event.isSuccess()) getView().removeItem(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveZoneCoverPhoto(DeleteZoneCoverEvent event) {
        if (getView() != null) getView().removeItem(event.getPosition());
    }

    public void deleteZonePhoto(long id, String url, int position, int type) {
        //删除图片的请求已切换至服务端处理，服务端会在收到删除图片的信息后主动推送一个删除图片的通知，进行UI层的图片删除
        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().reqDeleteZonePhoto(id, url, position, type);
    }
}
