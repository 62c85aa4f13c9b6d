/*
 * Routes incoming gift animation beans into two priority queues and hands them to display managers
 * built over one container view added to the given parent. Small gifts go to whichever of two flow
 * lanes is free. A big gift is checked against the show manager and the queue for an identical
 * send, gets a download request if its local resource is missing, and then the queue head moves to
 * the big gift show manager and, unless its type is 2, to a free lane. GiftHandler message 0 goes
 * through onBigGiftDownloaded, which releases the head only once its download-when-show timestamp
 * is positive. The constructor runs initViews, and every add path relies on the managers it
 * creates.
 */
package com.tellalor.sing.app.gift.gifteffect;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.util3.ChatUtils;

import com.tellalor.sing.app.gift.view.JMGiftAnimContainerView;
import com.tellalor.sing.service.gift.data.AnimBeanComparator;
import com.tellalor.sing.service.gift.data.JMGiftAnimBean;
import com.tellalor.sing.util.FileUtils;

import app.gift.GiftManager;

import app.log.Logger;

import event.EventBus;

import app.service.ServiceLocator;

import java.lang.ref.WeakReference;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * gift effect distributor
 */
public class GiftAnimDistributor {

    private static final String TAG = "RoomGiftDistribute";

    public ViewGroup parentView;
    // message 0 re-checks the head of the big gift queue
    public class GiftHandler extends Handler {
        /**
         * The weak reference lets the distributor be garbage-collected while messages are still
         * pending; handleMessage then logs and drops them.
         */
        public WeakReference<GiftAnimDistributor> outerRef;
        public GiftHandler(GiftAnimDistributor out){
            outerRef = new WeakReference<>(out);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.info(TAG,"handleMessage msg: " + msg.what);

            GiftAnimDistributor giftAnim = outerRef.get();
            if (giftAnim == null) {
                EventBus.logError(TAG, "GiftHandler ref.get() is null!");
                return;
            }
            switch (msg.what){
                case 0:
                    checkBigGift(giftAnim);
                    break;
                default:
                    // do nothing
            }
        }
    }

    /**
     * Static entry for message 0, applied to whatever instance the handler's reference still
     * yields.
     */
    public static void checkBigGift(GiftAnimDistributor giftAnimDis) {
        giftAnimDis.onBigGiftDownloaded();
    }

    public Handler handler;
    public Context context;
    // the two gift flow lanes
    public JQGiftFlowManager flowManagerOne;
    public JQGiftFlowManager flowManagerTwo;

    public JQBigGiftShowManager bigGiftShowManager;
    public JMGiftAnimContainerView animContainerView;
    // waiting gifts, ordered by AnimBeanComparator
    public PriorityBlockingQueue<JMGiftAnimBean> smallGiftQueue;
    public PriorityBlockingQueue<JMGiftAnimBean> bigGiftQueue;
    /**
     * While null, every small gift is queued; once set, its sender decides whether gifts from
     * other users are queued (see addSmallGift).
     */
    public JMGiftAnimBean currentGift;

    // constructor
    public GiftAnimDistributor(ViewGroup viewGroup) {
        parentView = viewGroup;
        context = parentView.getContext();
        // The no-argument Handler constructor binds to the current thread's Looper, so the
        // distributor has to be built on a thread that has one, normally the UI thread.
        handler = new GiftHandler(this);

        AnimBeanComparator comparator = new AnimBeanComparator();
        // 150 is only an initial capacity: PriorityBlockingQueue is unbounded and reports
        // Integer.MAX_VALUE from remainingCapacity(). Both queues order by the same comparator.
        if (smallGiftQueue == null) {
            smallGiftQueue = new PriorityBlockingQueue<>(150, comparator);
        }

        if (bigGiftQueue == null) {
            bigGiftQueue = new PriorityBlockingQueue<>(150, comparator);
        }

        initViews();
    }

    /**
     * add one big gift item to queue, wait to Show
     */
    public void addBigGift(JMGiftAnimBean gift) {
        Logger.info(TAG, "WOOHOO_GIFT---\u8fdb\u5165addBigGiftItem()\u65b9\u6cd5");
        // A gift counts as a duplicate if the show manager already holds it or any queued bean
        // matches it by isSameGift; a duplicate is not queued, but the download check and show
        // attempt below still run for it.
        boolean hasSameGift = bigGiftShowManager.hasSameGift(gift);
        if (!hasSameGift) {
            for (JMGiftAnimBean mGiftBean : bigGiftQueue) {
                if (isSameGift(gift, mGiftBean)) {
                    hasSameGift = true;
                    break;
                }

            }
            Logger.warn(TAG, "addBigGiftItem()---\u5927\u793c\u7269\u961f\u5217mBigqueue.hasSameGift=" + hasSameGift);
        } else {
            Logger.warn(TAG, "addBigGiftItem()---mBigGiftShowManager.hasSameGift==true");
        }

        if (!hasSameGift) {
            Logger.warn(TAG, "addBigGiftItem()---\u6b63\u5728\u64ad\u653e\u7684\u5927\u793c\u7269\u961f\u5217\u548cmBigqueue\u793c\u7269\u961f\u5217\u4e2d\u90fd\u6ca1\u6709\u5f53\u524d\u7684\u793c\u7269, \u6dfb\u52a0\u5230mBigqueue\u4e2d");
            if (bigGiftQueue.remainingCapacity() == 0) {
                bigGiftQueue.poll();
            }
            bigGiftQueue.add(gift);
        }

        ensureGiftReady(gift);
        startShowBigGift();
    }

    /**
     * if resource is not downloaded, request its download
     */
    public final boolean ensureGiftReady(@NonNull JMGiftAnimBean gift) {
        if (!isGiftResourceReady(gift)) {
            requestGiftDownload(gift);
            return false;
        }
        return true;
    }

    /**
     * Each call queues one bean and then lets startShowSmallGift move at most one head into a free
     * lane.
     */
    public final void enqueueSmallGift(JMGiftAnimBean bean) {
        if (smallGiftQueue.remainingCapacity() == 0) {
            smallGiftQueue.poll();
        }
        smallGiftQueue.add(bean);
        startShowSmallGift();
    }

    /**
     * add one small gift to queue, wait to show
     */
    public void addSmallGift(JMGiftAnimBean bean) {
        // Example with current user 7: if currentGift was sent by 7, a gift from 9 is dropped and
        // a gift from 7 is queued; if currentGift was sent by 5, a gift from 9 is queued too.
        if (currentGift == null) {
            enqueueSmallGift(bean);
        } else {
            if (bean.getSenderId() == ChatUtils.getCurrentUserId()) { // sent by oneself, always queue it
                Logger.debug(TAG, "oneself is send _addSmallGiftItem ");

                enqueueSmallGift(bean);
            } else {// queue it only when the current gift was not sent by oneself
                if (ChatUtils.getCurrentUserId() != currentGift.getSenderId()) {
                    enqueueSmallGift(bean);
                }
                Logger.debug(TAG, "addSmallGiftItem ");
            }
        }
    }

    /**
     * The container is created and added to the parent only once; lane one, lane two and the big
     * gift manager each wrap a different layout inside it.
     */
    public final void initViews() {
        if (animContainerView == null) {
            animContainerView = new JMGiftAnimContainerView(context);
            parentView.addView(animContainerView);
        }

        if (flowManagerOne == null) {
            flowManagerOne = new JQGiftFlowManager(context, animContainerView.getGiftContainer1Layout());
        }
        if (flowManagerTwo == null) {
            flowManagerTwo = new JQGiftFlowManager(context, animContainerView.getGiftContainer2Layout());
        }

        if (bigGiftShowManager == null) {
            bigGiftShowManager = new JQBigGiftShowManager(context, animContainerView.getBigAnimContainerLayout());
        }
    }

    /**
     * A positive gift id is looked up by id; any other id falls back to the local path mapped from
     * the bean's animation URL.
     */
    public final boolean isGiftResourceReady(@NonNull JMGiftAnimBean gift) {
        String resourcePath;
        if (gift.getGiftId() > 0) {
            resourcePath = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftLocalPath(gift.getGiftId());
        } else {
            resourcePath = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getLocalPathByUrl(gift.getMutAnimationPath());
        }

        // An empty path with a non-zero box id counts as ready, e.g. giftId 0, no mapped path,
        // boxId 3 returns true without a file check. Otherwise the file must exist.
        if (TextUtils.isEmpty(resourcePath) && gift.getBoxId() != 0) {
            return true;
        }

        return FileUtils.fileExists(resourcePath);
    }

    public final void requestGiftDownload(JMGiftAnimBean gift) {
        ServiceLocator.getService(GiftManager.class).requestDownloadGiftWhenShow(gift);
    }

    // moves the head of the big gift queue to the show manager and a free gift flow lane
    public final void realStartShowBigGift() {
        Logger.info(TAG, "\u8fdb\u5165_realStartShowBigGift()\u65b9\u6cd5");

        // The head is peeked first so an empty queue returns early; the poll that follows takes
        // that same head off the queue.
        JMGiftAnimBean gift = bigGiftQueue.peek();
        Logger.info(TAG, "_realStartShowBigGift--\u300b" + gift);
        if (gift == null) {
            Logger.info(TAG, "_realStartShowBigGift()--mBigqueue\u793c\u7269\u961f\u5217\u4e2d\u6ca1\u6709\u793c\u7269");
            return;
        }
        gift = bigGiftQueue.poll();
        if (gift != null) {
            Logger.info(TAG, "_realStartShowBigGift()--\u4ecemBigqueue\u53d6\u51fa\u793c\u7269\u6dfb\u52a0\u5230BigGiftShowManager\u7684\u793c\u7269\u961f\u5217\u4e2d\u3002");
            bigGiftShowManager.addGift(gift);
        }
        // gifts of type 2 are kept out of the gift flow
        if (gift != null && gift.getGiftType() != 2) {
            // Lane one is tried first, then lane two; if both are busy the gift is shown only by
            // the big gift show manager.
            if (!flowManagerOne.isHasGift()) {
                flowManagerOne.addGiftFlow(gift);
            } else { // flowManagerOne.hasGift
                if (flowManagerOne.isHasGift() && !flowManagerTwo.isHasGift()) {
                    flowManagerTwo.addGiftFlow(gift);
                }
            }
        }
    }

    /**
     * Unlike startShowBigGift, this path shows the head only when its download-when-show timestamp
     * is positive; with 0 the queue is left unchanged.
     */
    public final void onBigGiftDownloaded() {
        JMGiftAnimBean gift = bigGiftQueue.peek();
        if (gift == null) {
            return;
        }
        if (gift.getTsDownloadWhenShow() > 0) {
            realStartShowBigGift();
        }
    }

    /**
     * All four fields must match, so the same gift sent twice by one sender at different send
     * times counts as two gifts.
     */
    public final boolean isSameGift(JMGiftAnimBean bean1, JMGiftAnimBean bean2) {
        return bean1.getGiftId() == bean2.getGiftId() &&
                bean1.getSenderId() == bean2.getSenderId() &&
                bean1.getSendTime() == bean2.getSendTime() &&
                bean1.getRoomId() == bean2.getRoomId();
    }

    /**
     * Returns early on an empty queue; otherwise realStartShowBigGift takes the current head,
     * whether or not its resource is ready.
     */
    public void startShowBigGift() {
        Logger.info(TAG, "WOOHOO_GIFT---\u8fdb\u5165startShowBigGift()\u65b9\u6cd5");
        JMGiftAnimBean gift = bigGiftQueue.peek();
        if (gift == null) {
            Logger.warn(TAG, "WOOHOO_GIFT---startShowBigGift()--\u5927\u793c\u7269\u961f\u5217\u961f\u5934\u4e3a\u7a7a,\u65e0\u9700\u64ad\u653e\u7279\u6548");
            return;
        }
        realStartShowBigGift();
    }

    public void startShowSmallGift() {
        JMGiftAnimBean mGiftBean = smallGiftQueue.peek();
        // With both lanes busy the head is only peeked, so it stays queued for the next call.
        if (mGiftBean != null && (!flowManagerOne.isHasGift() || !flowManagerTwo.isHasGift()))
            mGiftBean = smallGiftQueue.poll();
        // Same lane order as for big gifts: lane one if free, else lane two.
        if (mGiftBean != null) {
            if (!flowManagerOne.isHasGift()) {
                flowManagerOne.addGiftFlow(mGiftBean);
            } else { //flowManagerOne.hasGift
                if (flowManagerOne.isHasGift() && !flowManagerTwo.isHasGift()) {
                    flowManagerTwo.addGiftFlow(mGiftBean);
                }
            }
        }
    }
}
