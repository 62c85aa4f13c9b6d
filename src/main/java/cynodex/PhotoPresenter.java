/*
 * Sends photo uploads to the user service's message listener. It also passes two main-thread
 * events, photo deletion and report-submission results, to the attached view. Each upload is
 * tagged with the room id read from the room session at call time. The lifecycle overrides only
 * call through to the base presenter.
 */
package cynodex;

import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.user.event.JMUploadEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.service.ServiceLocator;

import com.tellalor.sing.service.room.RoomComponentProvider;

import mvp.BasePresenter;

import appevent.DeletePhotoEvent;

public class PhotoPresenter extends BasePresenter<PhotoView2> {

  public void uploadPhoto(long uuid, String photoFile, String accessPhoto, List<String> tags,
      int index) {
    // The room id comes from the room session when this runs, so the upload is tied to whichever
    // room the session holds then.
    ServiceLocator.getService(IJMUserService.class)
        .getUserBasicMgr()
        .getMessageListener()
        .onRecord(uuid, photoFile, accessPhoto, tags, index,
            ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void delectPhotoEvent(DeletePhotoEvent e) {
    // A failed delete is ignored, and the view hears only about successful ones.
    if (getView() != null && e.isSuccess()) {
      getView().onDeletePhoto();
    }
  }

  /**
   * 举报提交后返回的信息
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void reportCommitCallBack(JMUploadEvent.ReportCallBackEvent e) {
    if (getView() != null) {
      getView().onReportCommitCallBack(e.getResponse());
    }
  }

  @Override
   public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
