/*
 * Builds and shows share dialogs for one activity: a room sheet, a voice sheet and an image sheet,
 * each holding a JMShareButton whose clicks return through a ShareCallback. The common
 * shareProvider builds its request from voiceShareParam when that is set, and from the current
 * room and user otherwise. The image sheet uses its own callback, which holds the URL it was built
 * with. Dialogs are created lazily and kept for reuse. The room and image sheets share the
 * shareDialog field, so whichever is built first is shown by both methods until dismiss2 clears
 * it.
 */
package com.tellalor.sing.share;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity;
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.share.api.JMDYSocialSharePlatform;
import com.dravivo.common.R;

import event.EventBus;
import router.Router;
import app.service.ServiceLocator;
import sharekit.ShareRequest;
import sharemedia.ShareImage;
import sharemedia.ShareWebPage;
import app.web.config.WebUrlProvider;

public class ShareManager {

  /**
   * Serves as the context for every request and dialog; its type decides whether share events are
   * posted.
   */
  public Activity activity;

  public HelperBottomDialog shareDialog;

  public InviteFriendDialog inviteDialog;

  public HelperBottomDialog voiceShareDialog;

  /**
   * Once showVoiceShareDialog sets this, no method of this class resets it, so later room shares
   * through shareProvider also take the voice branch.
   */
  public ShareParam voiceShareParam;

  /**
   * Rebuilt on each room share as a "&uid=" suffix carrying the user's id, then appended to the
   * invite URL.
   */
  public String imageUrl;

  public JMShareButton.ShareCallback shareProvider = new JMShareButton.ShareCallback() {
    @Override
    public void onShareDismiss() {
      // Either dialog may never have been built, so each is checked for null; both are dismissed
      // because one provider serves both sheets.
      if (shareDialog != null) {
        shareDialog.dismiss();
      }
      if (voiceShareDialog != null) {
        voiceShareDialog.dismiss();
      }
    }

    @Override
    public ShareRequest createShareRequest(JMDYSocialSharePlatform platform) {
      ShareRequest req = new ShareRequest(activity);
      if (voiceShareParam != null) {
        req.setTitle(voiceShareParam.getTitle());
        req.setText(voiceShareParam.getText());
        req.setImage(new ShareImage(voiceShareParam.getImageUrl()));
        // When shareType is 1 the web page is the image URL; otherwise it is siteUrl.
        req.setWebPage(
                new ShareWebPage(voiceShareParam.getShareType() == 1 ? voiceShareParam.getImageUrl() : voiceShareParam.getSiteUrl()));
        req.setType(3);
      } else {
        imageUrl = "&uid=" + ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
        req.setTitle(activity.getString(R.string.skin_room_share_title,
                ServiceLocator.getService(RoomComponentProvider.class).getRoomSession()
                        .getRoomInfo()
                        .getRoomName()));
        req.setText(activity.getString(R.string.skin_new_room_share_content));
        req.setImage(new ShareImage(JMPathData.getOfficialImgUrl()));
        // For room id 42 and user 7 this gives the invite URL followed by "?id=42&t=<current
        // seconds>&uid=7". The seconds come from the milliseconds clock divided by 1000.
        req.setWebPage(
                new ShareWebPage(
                        WebUrlProvider.getInviteUrl()
                        + "?id=" + ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId()
                        + "&t=" + System.currentTimeMillis() / 1000L + imageUrl));
        req.setType(3);
      }
      return req;
    }

    @Override
    public void onShareTypeSelected(int shareType) {
      // Only requests built through this provider reach postShareEvent; the image sheet's callback
      // ignores the type.
      postShareEvent(shareType);
    }
  };

  /**
   * Runs the onDismissed hook and drops the reference, so the next show call builds a fresh
   * dialog. It does not dismiss a dialog that is still showing.
   */
  public void dismiss2() {
    onDismissed();
    shareDialog = null;
  }

  /**
   * Empty hook, called only from dismiss2, for subclasses to override.
   */
  public void onDismissed() {

  }

  public final void postShareEvent(int shareType) {
    // Other activities get no event at all.
    if (activity instanceof JMXWebViewActivity) {
      EventBus.post(new ShareEvent(shareType));
    }
  }

  public ShareManager(Activity activity) {
    this.activity = activity;
  }

  public void showRoomShareDialog() {
    if (shareDialog == null) {
      shareDialog = new HelperBottomDialog(activity) {
        @Override
        public void onUpdate(ViewHelper holer) {
          holer.setOnClickListener(R.id.share_friend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The share sheet closes before the invite dialog opens, so the two never stack.
              shareDialog.dismiss();
              showInviteDialog();
            }
          });
          TextView tvShare = holer.getRootView().findViewById(R.id.tv_sharefriends);
          tvShare.setText(activity.getString(R.string.common_share_room));
          JMShareButton btnShare = holer.getRootView().findViewById(R.id.share_facebook);
          // Binding happens in onUpdate, so the button reaches the provider that builds room or
          // voice requests.
          btnShare.setShareActionProvider(shareProvider);
        }

        @Override
        public int getLayoutResId() {
          return R.layout.room_share_view;
        }
      };
    }
    // Dimming is switched off before every show, whether the dialog is new or reused.
    shareDialog.dimEnabled(false);
    shareDialog.show();
  }

  public void showInviteDialog() {
    // A new invite dialog is created on each call, replacing the previous reference.
    inviteDialog = InviteFriendDialog.newInstance(activity);
    inviteDialog.show();
  }

  public void showVoiceShareDialog(ShareParam shareParam) {
    // A finishing activity gets no dialog and keeps its previous voiceShareParam.
    if (activity.isFinishing()) {
      return;
    }
    // The dialog is built on the first call and reused; each call's parameters are the ones its
    // share sends.
    voiceShareParam = shareParam;
    if (voiceShareDialog == null) {
      voiceShareDialog = new HelperBottomDialog(activity) {
        @Override
        public int getLayoutResId() {
          return R.layout.voice_share_view;
        }

        @Override
        public void onUpdate(ViewHelper holer) {
          JMShareButton btnShare = holer.getRootView().findViewById(R.id.share_facebook);
          btnShare.setShareActionProvider(shareProvider);
        }
      };
    }

    voiceShareDialog.dimEnabled(false);
    voiceShareDialog.show();
  }

  /**
   * The URL is captured when the dialog is built. While shareDialog is kept, later calls show the
   * same dialog with the first URL; a room dialog already in the field is shown instead.
   */
  public void showImageShareDialog(String shareUrl) {

    // 分享到Facebook的弹出框
    if (shareDialog == null) {
      final String url = shareUrl;
      JMShareButton.ShareCallback callback = new JMShareButton.ShareCallback() {
        @Override
        public void onShareDismiss() {
          if (shareDialog != null) {
            shareDialog.dismiss();
          }
        }

        @Override
        public ShareRequest createShareRequest(JMDYSocialSharePlatform platform) {
          ShareRequest req = new ShareRequest(activity);
          req.setImage(new ShareImage(url));
          // Type 2 requests carry only the image, with no title, text or web page.
          req.setType(2);
          return req;
        }

        @Override
        public void onShareTypeSelected(int shareType) {
        }
      };

      shareDialog = new HelperBottomDialog(activity) {
        @Override
        public int getLayoutResId() {
          return R.layout.image_share_view;
        }

        @Override
        public void onUpdate(ViewHelper holer) {
          holer.setOnClickListener(R.id.share_trend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              shareDialog.dismiss();
              // Opens the publish screen with the captured URL under the key "image_share_url".
              Router.getInstance()
                      .build("/ui/trend/publish/TrendPublishActivity")
                      .withString("image_share_url", url)
                      .navigation();
            }
          });
          holer.setOnClickListener(R.id.share_close_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              shareDialog.dismiss();
            }
          });
          JMShareButton btnShare = holer.getRootView().findViewById(R.id.share_facebook);
          btnShare.setShareActionProvider(callback);

        }
      };
    }

    shareDialog.dimEnabled(false);
    shareDialog.show();
  }
}
