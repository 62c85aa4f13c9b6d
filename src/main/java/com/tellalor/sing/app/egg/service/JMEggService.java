/*
 * Runs the egg-cracking feature for a signed-in user: it receives server push messages, updates
 * shared egg state and turns each message into an event for listeners. It also fetches the egg
 * theme colours and animation package, then hands them out through the EggManagerHost getters.
 * onStart must run first, because it creates the manager, the copywriting presenter and the one
 * EggData instance that both of them and the push handlers share. Push listeners are added on
 * login and removed on logout. Room and config events arrive through EventBus on a background
 * thread.
 */
package com.tellalor.sing.app.egg.service;

import android.webkit.URLUtil;

import session.AppSessionProvider;
import config.ConfigUpdateEvent;

import com.google.gson.JsonSyntaxException;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.app.egg.serviceapi.bean.JMEggThemeBean;
import com.tellalor.sing.service.gift.GiftResourceDownloader;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.RoomLeaveEvent;
import com.tellalor.sing.service.room.basicmgr.RoomSize;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.CharSequenceUtils;

import app.egg.contract.EggSession;
import app.egg.contract.RecordHolder;
import app.egg.contract.EggStatus;
import app.egg.contract.LuckHolder;
import app.egg.contract.ShiftNoticeHolder;
import app.egg.contract.ShiftHolder;
import app.egg.contract.BroadcastHolder;
import app.egg.contract.EggEventListener;
import app.egg.contract.EggManagerHost;

import app.egg.contract.EggCopywritingSource;
import app.egg.contract.EggPosition;
import app.egg.contract.EggCount;
import app.egg.contract.LuckGainHolder;
import app.egg.contract.EggMessage;

import app.service.BaseService;
import app.service.IService;
import app.service.ServiceLocator;

import app.egg2.EggCopywritingPresenter;
import app.egg2.EggData;
import app.egg2.EggManager;

import org.greenrobot.eventbus.Subscribe;

import app.web.config.HostConfig;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.log.Logger;

import app.net.request.CrackEggRequest;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmCrackEggExt;


public class JMEggService extends BaseService implements EggManagerHost, ProtoPushListener {

  private static final String TAG = "EggService";
  // eggTheme
  private JMEggThemeBean mEggThemeBean;
  /**
   * Theme bean being built by the latest theme query. It is published into mEggThemeBean only
   * after its animation download finishes, so a half-built theme is never returned by
   * getEggThemes.
   */
  private JMEggThemeBean mEggThemeTempBean;
  // eggManager
  private EggManager mEggMgr;
  // EggCopywriting 文案
  private EggCopywritingPresenter mEggCopywritingMgr;
  // eggSession
  private EggData mEggSession;

  /**
   * Makes repeated onLogin calls register the push listeners only once. onLogout clears it so the
   * next login registers them again.
   */
  private boolean mPushRegistered = false;

  @Override
  public void onForeground() {
    super.onForeground();
    // Relies on onStart having created the presenter; calling this before onStart would throw a
    // NullPointerException.
    mEggCopywritingMgr.loadCopywriting();
  }

  @Override
  public void onLogin() {
    super.onLogin();
    Logger.debug(TAG, "EggService onLogin");
    // Ten command ids are bound to their message classes here, and onPush's switch matches each of
    // the same ids.
    if (!mPushRegistered) {
      mPushRegistered = true;
      TransmitService
          .getInstance()
          .addPushListener(this, 401102, JmCrackEggExt.JmCrackEggNotice.class);
      TransmitService
          .getInstance()
          .addPushListener(this, 401101, JmCrackEggExt.JmCrackEggRecord.class);
      TransmitService
          .getInstance()
          .addPushListener(this, 401103, JmCrackEggExt.JmCrackEggShift.class);
      TransmitService
          .getInstance()
          .addPushListener(this, 401104, JmCrackEggExt.JmCrackEggShiftNotice.class);
      TransmitService
          .getInstance()
          .addPushListener(this, 401107, JmCrackEggExt.JmCrackEggHour.class);
      TransmitService
          .getInstance()
          .addPushListener(this, 401108, JmCrackEggExt.JmCrackEggLuck.class);
      TransmitService
          .getInstance()
          .addPushListener(this, 401109, JmCrackEggExt.JmCrackEggLuckGain.class);
      TransmitService
          .getInstance()
          .addPushListener(this, 401110, JmCrackEggExt.JmCrackEggLuckNotice.class);
      TransmitService
          .getInstance()
          .addPushListener(this, 401111, JmCrackEggExt.JmCrackTime.class);
      TransmitService
          .getInstance()
          .addPushListener(this, 401112, JmCrackEggExt.CrackEggBroadcast.class);
    }
  }

  @Override
  public void onLogout() {
    super.onLogout();
    // Dropping the theme makes getEggThemes return an empty bean until a later query publishes a
    // new one.
    mEggThemeBean = null;
    mPushRegistered = false;
    // Removes every push listener registered by this service, which is why mPushRegistered is
    // reset just above.
    TransmitService.getInstance().removePushListener(this);
  }

  @Override
  public void onPush(int cmd, MessageNano msg, Map<String, String> params) {
    Logger.info("EggPush", "Egg push cmd id = " + cmd);
    // Each case checks the message's runtime type before casting, so a payload of the wrong class
    // for its id is ignored rather than throwing.
    switch (cmd) {
      case 401101:
        if (msg != null && msg instanceof JmCrackEggExt.JmCrackEggRecord) {
          Logger.info("EggPush", "dispatch EggRecordEvent ");
          JmCrackEggExt.JmCrackEggRecord recordEvent = (JmCrackEggExt.JmCrackEggRecord) msg;
          long recordRoomId = recordEvent.roomId;

          long roomId = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId();

          boolean otherRoomSet =
              ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().isEggPromptOtherRoomSet();
          boolean otherUserSet =
              ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().isEggPromptOtherUserSet();
          // The filters are checked in order of priority. If the other-user flag is set, only
          // records where the current user is the player pass, whatever the room flag says.
          // Otherwise, if the other-room flag is set, only records from the current room pass.
          // With neither flag set, every record is dispatched.
          if (otherUserSet) {
            if (recordEvent.playerId ==
                ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId()) {
              dispatchEvent(new RecordHolder(recordEvent));
            }
          } else if (otherRoomSet) {
            if (recordRoomId == roomId) {
              dispatchEvent(new RecordHolder(recordEvent));
            }
          } else {
            dispatchEvent(new RecordHolder(recordEvent));
          }
        }
        break;
      case 401102:
        if (msg != null && msg instanceof JmCrackEggExt.JmCrackEggNotice) {
          JmCrackEggExt.JmCrackEggNotice switchEggEvent = (JmCrackEggExt.JmCrackEggNotice) msg;
          // Only code 1 counts as active; any other value, such as 0 or 2, switches the feature
          // off and stops any crack test that is running.
          boolean isActive = switchEggEvent.code == 1;
          Logger.info("EggPush", "dispatch EggSwitchEvent " + switchEggEvent.toString());
          // The raw code, not the boolean, is stored in the app session under switch key 1.
          ServiceLocator.getService(AppSessionProvider.class).getAppSession().setSwitch(1, switchEggEvent.code);
          if (!isActive) {
            mEggMgr.stopCrackTest();
          }
          // Turning the feature on clears all three prompt preferences, so the record filter above
          // falls back to dispatching every record.
          if (isActive) {
            ServiceLocator
                .getService(IJMUserService.class)
                .getUserSession()
                .getUserInfo()
                .setEggPromptSet(false);
            ServiceLocator
                .getService(IJMUserService.class)
                .getUserSession()
                .getUserInfo()
                .setEggPromptOtherRoomSet(false);
            ServiceLocator
                .getService(IJMUserService.class)
                .getUserSession()
                .getUserInfo()
                .setEggPromptOtherUserSet(false);
          }
          dispatchEvent(new EggStatus(isActive, switchEggEvent.msg));
        }
        break;
      case 401103:
        if (msg != null && msg instanceof JmCrackEggExt.JmCrackEggShift) {
          JmCrackEggExt.JmCrackEggShift shiftEvent = (JmCrackEggExt.JmCrackEggShift) msg;
          // Treats timeout as a deadline in seconds and rewrites it in place as the milliseconds
          // still left. For example, a deadline of 1000 s read at clock 995000 ms becomes 5000.
          // Listeners of ShiftHolder therefore receive a remaining duration, not a timestamp.
          shiftEvent.timeout = shiftEvent.timeout * 1000L - System.currentTimeMillis();
          mEggSession.getState().setStartTime(shiftEvent.maxNum);
          mEggSession.getState().setEndTime(shiftEvent.num);
          Logger.info("EggPush", "dispatch EggShiftEvent " + shiftEvent.timeout);
          dispatchEvent(new ShiftHolder(shiftEvent));
        }
        break;
      case 401104:
        if (msg != null && msg instanceof JmCrackEggExt.JmCrackEggShiftNotice) {
          Logger.info("EggPush", "changingSpecial dispatch CRACK_SHIFT_NOTICE ");
          // Index 2 is a short-lived state: after 1400 ms it drops back to 1. It only does so if
          // nothing changed it in between, so a later update made within that window is not
          // overwritten.
          mEggSession.getState().setIndex(2);
          getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
              if (mEggSession.getState().getIndex() == 2) {
                mEggSession.getState().setIndex(1);
              }
            }
          }, 1400);
          JmCrackEggExt.JmCrackEggShiftNotice shiftNoticeEvent = (JmCrackEggExt.JmCrackEggShiftNotice) msg;
          dispatchEvent(new ShiftNoticeHolder(shiftNoticeEvent));
          // Runs after the notice has been dispatched, so listeners see the ShiftNoticeHolder
          // before the manager acts on level 1.
          mEggMgr.onEggLevel(1);
        }
        break;
      case 401107:
        if (msg != null && msg instanceof JmCrackEggExt.JmCrackEggHour) {
          Logger.info("EggPush", "dispatch LuckEggPoolNoticeEvent ");
          JmCrackEggExt.JmCrackEggHour hourEvent = (JmCrackEggExt.JmCrackEggHour) msg;
          dispatchEvent(new EggPosition(hourEvent.code));
        }
        break;
      case 401108:
        if (msg != null && msg instanceof JmCrackEggExt.JmCrackEggLuck) {
          Logger.info("EggPush", "dispatch LuckEggWealthPoolEvent ");
          JmCrackEggExt.JmCrackEggLuck luckEvent = (JmCrackEggExt.JmCrackEggLuck) msg;
          dispatchEvent(new LuckHolder(luckEvent));
        }
        break;
      case 401109:
        if (msg != null && msg instanceof JmCrackEggExt.JmCrackEggLuckGain) {
          JmCrackEggExt.JmCrackEggLuckGain luckEvent = (JmCrackEggExt.JmCrackEggLuckGain) msg;
          Logger.infoFormatted("EggPush", "dispatch LuckEggPrizeEvent %s", luckEvent.toString());
          dispatchEvent(new LuckGainHolder(luckEvent));
        }
        break;
      case 401110:
        if (msg != null && msg instanceof JmCrackEggExt.JmCrackEggLuckNotice) {
          JmCrackEggExt.JmCrackEggLuckNotice luckEvent = (JmCrackEggExt.JmCrackEggLuckNotice) msg;
          Logger.infoFormatted("EggPush", "dispatch LuckEggNoticeEvent %s", luckEvent.toString());
          dispatchEvent(new EggMessage(luckEvent.gold, luckEvent.msg));
        }
        break;
      case 401111:
        if (msg instanceof JmCrackEggExt.JmCrackTime) {
          JmCrackEggExt.JmCrackTime rollTimeEvent = (JmCrackEggExt.JmCrackTime) msg;
          Logger.infoFormatted("EggPush", "dispatch CRACK_TIME %s", rollTimeEvent.time);
          // The time is saved in the shared config before EggCount is dispatched, so listeners
          // reading the session see the new value.
          mEggSession.getConfig().setWholeAnimTime(rollTimeEvent.time);
          dispatchEvent(new EggCount(rollTimeEvent.time));
        }
        break;
      //小广播
      case 401112:
        if (msg instanceof JmCrackEggExt.CrackEggBroadcast) {
          JmCrackEggExt.CrackEggBroadcast eggBroadcastMsg = (JmCrackEggExt.CrackEggBroadcast) msg;
          dispatchEvent(new BroadcastHolder(eggBroadcastMsg));
        }
        break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onRoomJoinSuccess(RoomSize onEnterRoomEvent) {
    Logger.info(TAG, "onRoomJoinSuccess");
    // The status is refreshed only when the RoomSize event reports a width of 0; other sizes leave
    // the egg state as it is.
    if (onEnterRoomEvent.getWidth() == 0) {
      mEggMgr.refreshEggStatus();
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onRoomLeaveSuccess(RoomLeaveEvent onLeaveRoomEvent) {
    Logger.info(TAG, "onRoomLeaveSuccess");
    // Leaving a room always resets the manager, whatever room was left.
    mEggMgr.reset();
  }

  @Override
  public void onStart(IService... dependencies) {
    super.onStart(dependencies);
    // All three objects share the service handler, and the manager and presenter both receive the
    // same EggData instance that push handlers write to.
    mEggMgr = new EggManager(getHandler());
    mEggCopywritingMgr = new EggCopywritingPresenter(getHandler());
    mEggSession = new EggData();
    mEggMgr.setEggData(mEggSession);
    mEggCopywritingMgr.setView(mEggSession);
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onSystemConfigUpdate(final ConfigUpdateEvent event) {
    // Config type 12 reloads the copywriting and type 15 reloads the theme; any other type is
    // ignored.
    if (event.getSystemConfig().type == 12) {
      Logger.info("EggCopywriting", "copywriting update push");
      mEggCopywritingMgr.queryEggCopywriting();
    } else if (event.getSystemConfig().type == 15) {
      Logger.info("EggCopywriting", "eggTheme update push");
      queryEggThemes();
    }
  }

  @Override
  public void queryEggThemes() {
    Logger.info(TAG, "queryEggThemes");
    new CrackEggRequest.CrackThemeRequest(new JmCrackEggExt.JmGetCrackThemeReq()) {
      @Override
      public void onResponse(
          JmCrackEggExt.JmGetCrackThemeRes jmGetCrackThemeRes,
          boolean fromCache) {
        super.onResponse(jmGetCrackThemeRes, fromCache);
        Logger.info(TAG, "queryEggThemes success" + jmGetCrackThemeRes);
        // A fresh temporary bean is created on every response. Any download still running for an
        // earlier response then sees a different bean and drops its result.
        mEggThemeTempBean = new JMEggThemeBean();
        JmCrackEggExt.JmCrackTheme[] responseTemVals = null;
        if (jmGetCrackThemeRes != null) {
          responseTemVals = jmGetCrackThemeRes.themes;
        }
        if (responseTemVals != null && responseTemVals.length > 0) {
          handleEggThemes(responseTemVals);
        } else {
          // An empty or missing theme list publishes an empty bean, so getEggThemes stops
          // returning the old theme.
          mEggThemeBean = new JMEggThemeBean();
        }
      }

      @Override
      public void onError(DataException dataException, boolean fromCache) {
        super.onError(dataException, fromCache);
        // On error only a log is written, and the theme already published stays in place.
        Logger.infoFormatted(TAG, "queryEggThemes error %s", dataException.getMessage());
      }
    }.execute();
  }

  /**
   * Only the first theme in the array is used. If that entry is null, nothing is changed and the
   * current theme stays published.
   */
  public final void handleEggThemes(JmCrackEggExt.JmCrackTheme[] temVals) {
    List<JmCrackEggExt.JmCrackTheme> eggThemes = Arrays.asList(temVals);
    int size = eggThemes.size();
    if (size > 0 && eggThemes.get(0) != null) {
      JmCrackEggExt.JmCrackTheme eggTheme = eggThemes.get(0);
      Logger.infoFormatted(TAG, "handleEggTheme them %s", eggTheme.toString());
      // A theme whose status is false publishes an empty bean instead of downloading anything.
      if (eggTheme.status) {
        try {
          setThemeColors(eggTheme);
          // The package URL is built as the resource base URL, a slash, then the theme's android
          // path. The theme key is passed along but is not used by downloadEggAnimZip.
          downloadEggAnimZip(HostConfig.getResBaseUrl() + "/" + eggTheme.androidUrl, eggTheme.key);
        } catch (JsonSyntaxException e) {
          e.printStackTrace();
          mEggThemeBean = new JMEggThemeBean();
          Logger.errorFormatted(TAG, " parse egg theme error %s", e.getMessage());
        }
      } else {
        mEggThemeBean = new JMEggThemeBean();
      }
    }
  }

  /**
   * Copies the six colour values onto the temporary bean only; the published bean is untouched
   * until the download completes.
   */
  public final void setThemeColors(JmCrackEggExt.JmCrackTheme eggTheme) {
    mEggThemeTempBean.setProgressContentColor(eggTheme.progressCol);
    mEggThemeTempBean.setProgressBorderColor(eggTheme.progressBorderCol);
    mEggThemeTempBean.setProgressBgColor(eggTheme.progressBackgCol);
    mEggThemeTempBean.setPurchaseHammerTitleColor(eggTheme.buyCol);
    mEggThemeTempBean.setSwitchOnColor(eggTheme.onCol);
    mEggThemeTempBean.setSwitchOffColor(eggTheme.offCol);
  }

  public final void downloadEggAnimZip(final String url, final String themeKey) {
    // An empty or non-network URL returns silently, so the temporary bean is never published and
    // the previous theme stays in use.
    if (CharSequenceUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
      return;
    }
    // Captures the bean that belonged to this request so the callback can tell whether a newer
    // query has replaced it.
    final JMEggThemeBean themeBean = mEggThemeTempBean;
    GiftResourceDownloader.downloadEggFile(url, new GiftResourceDownloader.DownloadCallback() {

      @Override
      public void onComplete(String path) {
        Logger.infoFormatted(TAG, "realDownloadEggAnimZip url=%s, path=%s", url, path);
        // A newer theme response has replaced the temporary bean, so this stale download must not
        // overwrite it.
        if (themeBean != mEggThemeTempBean) {
          return;
        }
        // File paths are filled in first and the bean is published second, so readers never see a
        // bean without its paths.
        applyCopywriting(path);
        mEggThemeBean = mEggThemeTempBean;
      }

      @Override
      public void onError() {
        // On a failed download the temporary bean is not published, and getEggThemes keeps
        // returning the previous theme.
        Logger.error(TAG, "realDownloadEggAnimZip onError");
      }
    });
  }

  // Fills the theme bean's fields named by the config map with paths under the downloaded resource
  public final void applyCopywriting(String zipPath) {
    // Each map key must match a declared field name in the bean class. The stored value is zipPath
    // joined straight to the map value with no separator added: for example, path "/data/egg/" and
    // value "bg.png" give "/data/egg/bg.png".
    Map<String, String> map = mEggSession.getConfig().getEggThemeBeanMap();
    Set<String> keySet = map.keySet();
    Class clz = mEggThemeTempBean.getClass();
    for (String key : keySet) {
      try {
        // A key with no matching field throws NoSuchFieldException, which is logged; the loop then
        // moves on to the remaining keys.
        Field field = clz.getDeclaredField(key);
        if (field != null) {
          field.setAccessible(true);
          field.set(mEggThemeTempBean, zipPath + map.get(key));
        }
      } catch (NoSuchFieldException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * EggManagerHost
   */

  @Override
  public EggSession getEggSession() {
    return mEggSession;
  }

  @Override
  public JMEggThemeBean getEggThemes() {
    // Never returns null: before any theme has been published, and after logout, callers get a new
    // empty bean on each call.
    return mEggThemeBean == null ? new JMEggThemeBean() : mEggThemeBean;
  }

  @Override
  public EggEventListener getEggMgr() {
    return mEggMgr;
  }

  @Override
  public EggCopywritingSource getEggCopywritingMgr() {
    return mEggCopywritingMgr;
  }
}
