/*
 * Keeps the friend list (mType 1) or focus list (any other type) for a JXFriendView and refreshes
 * it through a round trip. Events or start() send a message to SortHandler, which copies the
 * matching map from the IM session, sorts it and posts it back on EventBus. A main-thread
 * subscriber for that mode then replaces the presenter's list contents and asks the view to
 * redraw. Other methods pass deletes, unfollows and unread limits to the friend manager, and
 * followUserRoom turns a room request's callbacks into a suspend result. start() must run before
 * the sorted results arrive, because the list is created there.
 */
package com.tellalor.sing.app.im.ui.friend

import android.os.Handler
import android.os.Looper
import android.os.Message
import event.EventBus
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.util.LetterUtils
import app.im.ImContext
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.im.payload.ImPayloads.CountOffsetHolder
import app.im.payload.ImPayloads.EmptyPayloadF
import app.im.payload.ImPayloads.EmptyPayloadG
import app.im.payload.ImPayloads.FriendListHolder
import app.im.payload.ImPayloads.GroupFriendListHolder
import app.im.payload.ImPayloads.LevelHolder
import app.im.payload.ImPayloads.LevelTimeHolder
import app.im.payload.ImPayloads.RoomIdHolder
import app.im.payload.ImPayloads.TimeRangeInfo
import app.im.payload.ImPayloads.VisibleTextTimeInfo
import pb.nano.JmRoomExt.FollowUserRoomReq
import pb.nano.JmRoomExt.FollowUserRoomRes
import mvp.BasePresenter
import app.net.request.RoomRequest
import app.service.ServiceCenter
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Collections
import kotlin.coroutines.resume

// mType: 1 = friend list, 2 = focus list
class JXFriendPresenter(private val mType: Int) : BasePresenter<JXFriendView>() {
  companion object {
    const val TAG = "JXFriendPresenter"
  }

  /**
   * Sorting runs on the looper taken from ServiceCenter's handler. The result only comes back to
   * the presenter through EventBus posts, never through a return value.
   */
  private val mSortHandler: SortHandler = SortHandler(ServiceCenter.getInstance().handler.looper)
  /**
   * This stays null until start(). The list subscribers dereference it with !!, so a sorted-list
   * event that arrives earlier throws.
   */
  private var mFriendItemList: MutableList<JMFriendItem>? = null
    /**
     * Any mType other than 1 sends SORT_FOCUS_LIST, so an unknown type sorts the focus list here.
     * The LevelTimeHolder handler treats it differently.
     */
    private fun initData() {
        if (mType == 1) {
            mSortHandler.sendEmptyMessage(SortHandler.SORT_FRIEND_LIST)
        } else {
            mSortHandler.sendEmptyMessage(SortHandler.SORT_FOCUS_LIST)
        }
    }

    /**
     * Both branches make the same modifyFriendShip(jid, 2) call. Only the non-1 branch also
     * records an unfollow analytics event.
     */
    fun deleteItem(jid: Long) {
        if (mType == 1) {
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr
                    .friendMgr.modifyFriendShip(jid, 2)
        } else {
            AnalyticsHelper.trackUnfollow()
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr
                    .friendMgr.modifyFriendShip(jid, 2)
        }
    }

    /**
     * 关注用户直播
     * */
    suspend fun followUserRoom(playerId: Long): Ret<FollowUserRoomRes> =
        suspendCancellableCoroutine { block ->
            object : RoomRequest.FollowRoomRequest(FollowUserRoomReq().apply {
                this.playerId = playerId
            }) {
                // Each callback resumes the continuation once, so the suspend call returns
                // whichever of error or response the request delivers.
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    Logger.debug(TAG, "[FollowUserRoom] onError:$error")
                    // A null exception message becomes "". For example, code 500 with no message
                    // yields Ret.Failure(500, "").
                    block.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                }

                override fun onResponse(response: FollowUserRoomRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.debug(TAG, "[FollowUserRoom] onResponse:$response")
                    block.resume(Ret.Success(response))
                }
            }.execute()
        }


    @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(info: TimeRangeInfo?) {
    initData()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onModifyFriendNameRsp(info: VisibleTextTimeInfo?) {
    // The event is dropped if its text is null. Otherwise info.time is passed to updateItem as the
    // key of the item to refresh.
    if (info == null || info.text == null || view == null) {
      return
    }
    view!!.updateItem(info.time)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUserChangeNameEvent(roomId: RoomIdHolder?) {
    if (roomId == null) {
      return
    }
    val jid = roomId.roomId
    if (view != null) {
      view!!.updateItem(jid)
    }
  }

  /**
   * Type 1 sets the unread limit to 2 and every other type sets it to 1.
   */
  fun requestFriends() {
    if (mType == 1) {
      ServiceLocator.getService(ImContext::class.java).iImBasicMgr
              .friendMgr.setUnreadLimit(2)
    } else {
      ServiceLocator.getService(ImContext::class.java).iImBasicMgr
              .friendMgr.setUnreadLimit(1)
    }
  }

  /**
   * The list is created before the sort is requested, so the sorted-list events can fill it. The
   * unread limit is set last.
   */
  fun start() {
    mFriendItemList = ArrayList()
    initData()
    requestFriends()
  }

  /**
   * Unlike initData, a type that is neither 1 nor 2 sends no sort message here.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(holder: LevelTimeHolder?) {
    if (mType == 1) {
      mSortHandler.sendEmptyMessage(SortHandler.SORT_FRIEND_LIST)
    } else if (mType == 2) {
      mSortHandler.sendEmptyMessage(SortHandler.SORT_FOCUS_LIST)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(holder: LevelHolder?) {
    if (mType != 2) {
      return
    }
    mSortHandler.sendEmptyMessage(SortHandler.SORT_FOCUS_LIST)
  }

  /**
   * sortFriendList posts this event, and only friend mode consumes it. It swaps the contents
   * rather than the reference, so a list obtained from friendItemList earlier sees the new items.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: GroupFriendListHolder) {
    if (mType == 1) {
      mFriendItemList!!.clear()
      mFriendItemList!!.addAll(event.friendList)

      if (view != null) {
        view!!.updateView()
      }
    }
  }

  /**
   * This is the focus-mode counterpart, fed by sortFocusList. Only mType 2 takes it, so an unknown
   * type never fills its list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: FriendListHolder) {
    if (mType == 2) {
      mFriendItemList!!.clear()
      mFriendItemList!!.addAll(event.focusList)

      if (view != null) {
        view!!.updateView()
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(obj: EmptyPayloadG?) {
    if (mType != 1) {
      return
    }
    if (view == null) {
      return
    }
    view!!.setDeleteModel()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(obj: EmptyPayloadF?) {
    if (mType != 1) {
      return
    }
    view
  }

  /**
   * A count of 0 shows the success prompt and any other count shows the failure prompt. This only
   * happens in friend mode.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: CountOffsetHolder) {
    if (mType != 1) {
      return
    }
    if (event.count == 0) {
      Prompt.showDefault("删除成功")
      view
    } else {
      Prompt.showDefault("删除失败")
    }
  }

  fun deleteItems(selectedSet: Set<Long>?) {
    ServiceLocator.getService(ImContext::class.java).iImBasicMgr
            .friendMgr.deleteConversations(selectedSet)
  }

  /**
   * This exposes the presenter's own mutable list under a read-only type. Its contents change
   * whenever a matching sorted-list event arrives.
   */
  val friendItemList: List<JMFriendItem>?
        get() = mFriendItemList

  /**
   * This calls deleteConversations exactly like deleteItems.
   */
  fun modifyFriendsUnFollow(selectedSet: Set<Long>?) {
    ServiceLocator.getService(ImContext::class.java).iImBasicMgr
            .friendMgr.deleteConversations(selectedSet)
  }

    /**
     * Message code 0 sorts the friend map and 1 sorts the focus map. Each posts its own holder
     * event with the result.
     */
    class SortHandler(looper: Looper) : Handler(looper) {
        companion object {
            const val SORT_FRIEND_LIST = 0
            const val SORT_FOCUS_LIST = 1
        }

        /**
         * The map values are copied into a new list, so sorting never reorders the session map. A
         * null map gives an empty list, which is still posted and clears the presenter's list.
         */
        private fun map2List(map: Map<Long, JMFriendItem>?): MutableList<JMFriendItem> {
            return if (map != null) {
                val values = map.values
                ArrayList(values)
            } else {
                ArrayList(0)
            }
        }

        private fun sortFocusList() {
            val focusMap = ServiceLocator.getService(ImContext::class.java).imSession.focusList
            val focusList = map2List(focusMap)
            sortList(focusList)
            EventBus.post(FriendListHolder(focusList))
        }

        private fun sortFriendList() {
            val friendMap = ServiceLocator.getService(ImContext::class.java).imSession.friendMap
            val friendList = map2List(friendMap)
            sortList(friendList)
            EventBus.post(GroupFriendListHolder(friendList))
        }

        // Items in a room come first, then ordered by first letter; "#" sorts last
        private fun sortList(list: MutableList<JMFriendItem>) {
            // The lock on the JMFriendItem class object is held for the whole sort.
            synchronized(JMFriendItem::class.java) {
                Collections.sort(list) { friend1, friend2 ->
                    if (friend1 == null && friend2 == null) {
                        return@sort 0
                    }

                    // Null elements sort after every non-null item.
                    if (friend1 == null) {
                        return@sort 1
                    }

                    if (friend2 == null) {
                        return@sort -1
                    }

                    var t1SortKey = LetterUtils.getFirstLetter(friend1.sortKey)
                    var t2SortKey = LetterUtils.getFirstLetter(friend2.sortKey)
                    // '|' compares greater than letters, so a "#" key moves to the end. For
                    // example, "A" against "#" becomes "A" against "|", which returns -1 and puts
                    // A first.
                    if (t1SortKey == "#") {
                        t1SortKey = "|"
                    }
                    if (t2SortKey == "#") {
                        t2SortKey = "|"
                    }
                    // If friend1 is in a room and friend2 is not, no branch returns, so the final
                    // -1 puts friend1 first. For example, compare(out-of-room "B", in-room "Z")
                    // returns 1 via the friend2.inRoom branch.
                    if (friend1.inRoom) {
                        if (friend2.inRoom) {
                            if (t1SortKey == t2SortKey) {
                                return@sort 0
                            } else if (t1SortKey > t2SortKey) {
                                return@sort 1
                            }
                        }
                    } else if (friend2.inRoom) {
                        return@sort 1
                    } else {
                        if (t1SortKey == t2SortKey) {
                            return@sort 0
                        } else if (t1SortKey > t2SortKey) {
                            return@sort 1
                        }
                    }

                    -1
                }
            }
        }

        /**
         * Message codes other than the two constants are ignored.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SORT_FOCUS_LIST -> sortFocusList()
                SORT_FRIEND_LIST -> sortFriendList()
            }
        }
    }
}
