/*
 * Handles ban and punishment broadcasts and turns each one into a user-facing reaction. userBan
 * dispatches on banType. Some types are reposted as a sticky BroadcastBanEvent. A kick leaves the
 * room and shows a PunishmentDialog. Other types show dialogs, prompts, a room chat message or a
 * toast, depending on status or on whether time is non-zero. Separate subscribers prompt on an IP
 * ban and open the super-manager dialog from a TimedValue event.
 */
package app.user.ban;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.user.ui.supermanager.JMSuperManagerDialog;
import com.tellalor.sing.service.room.basicmgr.EmptyRankEvent;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import app.model2.BindPhoneEvents;
import app.model2.BroadcastBanEvent;
import app.model2.ToastEvent;

import app.event.TimedValue;

import app.dialog.common.PunishmentDialog;

import app.service.ServiceLocator;

import app.room.RoomNavigator;

import app.init.AppEnv;

import app.log.Logger;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmUserExt;

import event.EventBus;

public class UserBanListener {

  /**
   * True for ban types 1, 4, 5, 6, 12 and 13 and false for all others, including 11, the kick type
   * handled by userBan.
   */
  public static boolean isRoomLeaveBan(int banType) {
    if (banType == 4 || banType == 1
            || banType == 5 || banType == 6
            || banType == 12 || banType == 13) {
      return true;
    }

    return false;
  }


  /**
   * Leaves the room first and then shows the dialog with the ban's remark.
   */
  public final void showTickoutDialog(JmUserExt.JmBroadcastBan broadcastBan) {
    Logger.warnMessage("showTickoutRoomDialog()--->调用IJXRoomModuleService#_leaveRoom()");
    ServiceLocator
            .getService(RoomNavigator.class)
            .leaveRoom();
    // The manufacturer must equal "Xiaomi" exactly, case included.
    if ("Xiaomi".equals(Build.MANUFACTURER)) {
      // new Handler() binds to the calling thread's looper, which is the main thread when reached
      // from userBan; the dialog is posted 400 ms later.
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          new PunishmentDialog(ActivityUtils.getTopActivity(), broadcastBan.banType, broadcastBan.remark).show();
        }
      }, 400L);
    } else {

      // If no activity is on top, this path shows no dialog.
      Activity act = ActivityUtils.getTopActivity();
      if (act != null) {
        if (act.getLocalClassName().contains("JMRoomActivity")) {
          new PunishmentDialog(act, broadcastBan.banType, broadcastBan.remark).show();
        } else {
          new PunishmentDialog(act, broadcastBan.banType, broadcastBan.remark).show();
        }
      }

    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void userBan(BindPhoneEvents.BanEvent banEvent) {
    // Events without a ban payload are dropped.
    if (banEvent == null || banEvent.getBroadcastBan() == null) {
      return;
    }

    JmUserExt.JmBroadcastBan broadcastBan = banEvent.getBroadcastBan();

    Logger.infoMessage("JMUserBanListener userBan, "
            + "banType = " + broadcastBan.banType
            + ", " + "原因:" + broadcastBan.remark);

    // Types 1, 4 and 5 repost the ban only when status is 1; they and type 6 return here and never
    // reach the checks below. Type 11 breaks out instead and continues into the if-chain.
    switch (broadcastBan.banType) {
      case 1:
      case 4:
      case 5:
        if (broadcastBan.status == 1) {
          EventBus.postSticky(new BroadcastBanEvent(broadcastBan));
        }
        return;
      case 6:
        return;
      case 11://踢人
        if (broadcastBan.status == 1) {
          showTickoutDialog(broadcastBan);
        }
        break;
      default:
        break;
    }


    // Type 10 passes time to the dialog, not remark; time 0 only prompts that the ban was lifted.
    if (broadcastBan.banType == 10) {
      if (broadcastBan.time != 0) {
        new PunishmentDialog(ActivityUtils.getTopActivity(), broadcastBan.banType, broadcastBan.time).show();
      } else {
        Prompt.showDefault("您已被解除禁止广播交友");
      }
      return;
    }
    // Type 2 needs a top activity; non-zero time posts an EmptyRankEvent before the dialog, and
    // time 0 only prompts.
    if (broadcastBan.banType == 2) {
      if (ActivityUtils.getTopActivity() == null) {
        return;
      }
      if (broadcastBan.time != 0) {
        EventBus.post(new EmptyRankEvent());
        new PunishmentDialog(ActivityUtils.getTopActivity(), broadcastBan.banType, broadcastBan.remark).show();
      } else {
        Prompt.showDefault("您已被解除禁言");
      }
      return;
    }
    // Type 14 shows a dialog for non-zero time and does nothing when time is 0.
    if (broadcastBan.banType == 14) {
      if (ActivityUtils.getTopActivity() == null) {
        return;
      }
      if (broadcastBan.time != 0) {
        new PunishmentDialog(ActivityUtils.getTopActivity(), broadcastBan.banType, broadcastBan.remark).show();
      }
      return;
    }
    // Type 8 checks status, not time; status 1 shows the super-admin warning string.
    if (broadcastBan.banType == 8) {
      if (broadcastBan.status == 1) {
        Prompt.showDefault(BaseApplication.getApplication()
                  .getString(R.string.user_warn_by_super_admin));
      }
      return;
    }
    if (broadcastBan.banType == 9) {
      if (broadcastBan.time != 0) {
          String format = AppEnv.getString(R.string.skin_room_top_msg_of_excellent_content);
          // Integer division: time 150 gives 2 in the formatted text.
          String fmt = String.format(format, broadcastBan.time / 60);
          // The text is sent to room chat as the current user's type-1 talk message with the free
          // flag set.
          long userId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
          JMTalkMessage jmTalkMessage = new JMTalkMessage(userId);
          jmTalkMessage.setContent(fmt);
          JMTalkBean talkBean = new JMTalkBean();
          talkBean.setFreeFlag(1);
          jmTalkMessage.setData(talkBean);
          jmTalkMessage.setType(1);
          ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().sendMessage(jmTalkMessage);
      } else {
        Prompt.showDefault("您已被取消置顶");
      }
      return;
    }

    // Type 3 shows a dialog only if the current room role is admin, and it does not return, so
    // control reaches the 15/16 check.
    if (broadcastBan.banType == 3) {

        if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMyRole().isAdmin()) {
            new PunishmentDialog(ActivityUtils.getTopActivity(), broadcastBan.banType, broadcastBan.remark).show();
        }
    }

      // Types 15 and 16 pass time to the dialog when it is non-zero; time 0 hands the type to
      // showRelieveBanTip.
      if (broadcastBan.banType == 15 ||
              broadcastBan.banType == 16) {
          if (broadcastBan.time != 0) {
              new PunishmentDialog(ActivityUtils.getTopActivity(), broadcastBan.banType, broadcastBan.time).show();
          } else {
              showRelieveBanTip(broadcastBan.banType);
          }
          return;
      }

  }

  /**
   * Maps 15 and 16 to their lifted-ban strings; any other type leaves content null, which
   * TextUtils.isEmpty treats as empty, so no ToastEvent is posted.
   */
  public final void showRelieveBanTip(int banType){
      String content = null;
      switch ( banType ){
          case 15:
              content = BaseApplication.getApplication().getResources().getString( R.string.user_relieve_publish_ban );
              break;

          case 16:
              content = BaseApplication.getApplication().getResources().getString( R.string.user_relieve_comment_ban );
              break;
      }

      if( !TextUtils.isEmpty(content) ){
          EventBus.post(new ToastEvent( content ));
      }
  }
  /**
   * Shows the account-ban prompt for every IP-ban event; the event's contents are not read.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void userBanIp(BindPhoneEvents.UserBanIpEvent banIpEvent) {
    Prompt.showDefault(AppEnv.getString(R.string.user_ban_account));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowSuperManager(TimedValue timed) {
    // Needs both the event and its info.
    if (null == timed || null == timed.getInfo()) {
      return;
    }

    try {
      if (ActivityUtils.getTopActivity() == null) {
        return;
      }

      // The top activity is cast to FragmentActivity; any other activity throws
      // ClassCastException, which the catch logs rather than letting it propagate.
      FragmentManager fragmentManager = (((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager());
      JMSuperManagerDialog superManagerDialog = new JMSuperManagerDialog();
      superManagerDialog.setUserInfo(timed.getInfo());
      // The tag names the fragment in the top activity's fragment manager.
      superManagerDialog.show(fragmentManager, "SuperManagerDialog");
    } catch (Exception e) {
      Logger.infoFormatted("UserBanListener", "show SuperManagerDialog exception , %s .", e.toString());
      e.printStackTrace();
    }
  }
}
