/*
 * Base factory for hall cards. create inflates the shared card shell and builds a
 * HallCardAbstractViewHolder, which fills in the content layout, the row RecyclerView, and the
 * more and empty views. bind then fills the more view, the empty view and the row adapter from a
 * JMHallModBean. A JMLifeMonitorView child drives onAttach and onDetach, which register the holder
 * with EventBus only while visible, so hall events refresh the card just then. Subclasses supply
 * the row adapter, the click and refresh handlers, and optional styling. The factory fields are
 * single slots that the latest created or bound holder overwrites.
 */
package com.tellalor.sing.app.hall.module.hallpage.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import event.EventBus;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.JMBaseViewHolder;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent;
import com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple.JMTabSimpleAdapter;
import com.tellalor.sing.app.hall.module.hallpage.ui.home.widget.JMLifeMonitorView;
import com.tellalor.sing.app.hall.module.hallpage.widget.JMHallCardEmptyView;
import com.tellalor.sing.app.hall.module.hallpage.widget.JMHallCareMoreView;
import com.dravivo.common.R;

import app.flag.FlagHolder;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.log.Logger;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.service.ServiceLocator;

public abstract class JMBaseHallCardFactory implements JMBaseViewHolder.ViewHolderType {
    public static final String TAG = "BaseHallCardFactory";

    public HallCardAbstractViewHolder mViewHolder;
    public JMHallModBean mHallModBean;
    public JMBaseCardItemAdapter mAdapter;
    public JMTabSimpleAdapter mTabSimpleAdapter;
    public Context mContext;
    public JMHallCareMoreView mHallCareMoreView;
    public JMHallCardEmptyView mHallCardEmptyView;

    public static final int DEFALUT_MARGIN_LEFT = 10;
    public static final int DEFALUT_MARGIN_RIGHT = 10;

    public JMBaseHallCardFactory() {
        Logger.debug("testest", " BaseHallCardFactory-----");

    }

    @NonNull
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_common, null, false);
        return new HallCardAbstractViewHolder(itemView, this);
    }

    public class HallCardAbstractViewHolder extends JMBaseViewHolder<JMHallModBean> implements JMLifeMonitorView.LifecycleListener {

        public LinearLayout cardLayout;
        public RelativeLayout quickBtnLayout;
        public TextView quickCollectionTv;
        public RelativeLayout contentLayout;
        public FrameLayout moreViewContainer;
        public FrameLayout emptyViewContainer;
        public LinearLayout bottomLayout;
        public RecyclerView recyclerView;

        /**
         * Starts true, so the first onAttach registers and the first onDetach without a prior
         * attach does nothing.
         */
        public boolean isHidden = true;

        public HallCardAbstractViewHolder(View itemView, JMBaseHallCardFactory viewHolderType) {
            super(itemView);
            this.viewHolderType = viewHolderType;

            emptyViewContainer = (FrameLayout) itemView.findViewById(R.id.hall_card_emptyview_container);
            moreViewContainer = (FrameLayout) itemView.findViewById(R.id.flt_card_more_view_container);
            quickCollectionTv = (TextView) itemView.findViewById(R.id.hall_card_quick_collection_tv);
            quickBtnLayout = (RelativeLayout) itemView.findViewById(R.id.hall_card_quick_rl);
            cardLayout = (LinearLayout) itemView.findViewById(R.id.hall_card_ll);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.hall_card_content_rl);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.hall_card_bottom_ll);
            // 快速关注按钮
            quickCollectionTv.setBackgroundResource(getOnekeyCollectionBgResId());

            // Uses the factory's mContext, which create sets just before building the holder, so
            // holders must be built through create.
            LayoutInflater.from(mContext).inflate(getContentLayoutRes(), contentLayout);
            // recyclerview
            initContentView(itemView, this);

            // Must run before any event arrives, because onRuleModelData reaches the row list
            // through the factory's mViewHolder.
            mViewHolder = this;
            // 查看更多
            initMoreView(moreViewContainer);
            // 没有数据展示view
            initEmptyView(emptyViewContainer);
            // The monitor child is added only when the item view is a ViewGroup; without it
            // onAttach and onDetach are never triggered here and the holder never registers for
            // events.
            if (itemView instanceof ViewGroup) {
                View lifecycleMonitor = new JMLifeMonitorView(itemView.getContext()).addListener(this);
                ((ViewGroup) itemView).addView(lifecycleMonitor);
            }
        }

        @Override
        public void onAttach() {
            // The isHidden flag keeps register and unregister paired, so repeated attach or detach
            // callbacks do not register twice or unregister a holder that is not registered.
            if (!isHidden) {
                return;
            }
            EventBus.register(this);
            onViewVisible();
            isHidden = false;
        }

        @Override
        public void onDetach() {
            if (isHidden) {
                return;
            }
            EventBus.unregister(this);
            onViewInVisible();
            isHidden = true;
        }

        /**
         * @param bean
         * @param adapter 普通item页adapter
         */
        @Override
        public void bind(JMHallModBean bean, RecyclerView.Adapter adapter) {
            // mTabSimpleAdapter is kept from earlier binds when adapter is null. bindMoreViewData
            // needs it for any bean with position above 0, so a non-null adapter must have been
            // passed at least once before such a bean.
            super.setData(bean);
            mHallModBean = bean;
            if (adapter != null) {
                mTabSimpleAdapter = (JMTabSimpleAdapter) adapter;
            }
            // 查看更多
            bindMoreViewData(bean, this);
            // 暂时没数据展示
            bindEmptyViewData(bean, this);
            // 设置卡片样式和相应的展示数据
            bindContentData(bean, this);
        }


        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRuleModelData(JMHallEvent.OnHallModeData event) {
            // Only events whose nav, sub-nav and module ids all equal the current bean's are
            // handled. The current bean is the factory's mHallModBean, which holds the most
            // recently bound bean.
            if (event.getNavId() != mHallModBean.getNavId()
                    || event.getSubNavId() != mHallModBean.getSubNavId()
                    || event.getModId() != mHallModBean.getModId()) {
                return;
            }

            if (event.getHallModeBean() == null) {
                return;
            }

            // This runs before the success check, so an empty list sets lastIndex to -1 and leaves
            // the current rows even when the request failed.
            if (event.getHallModeBean().getList().size() == 0) {
                Logger.info(TAG, "onRuleModelData(), event.getHallModeBean().getList().size() == 0");
                mHallModBean.setLastIndex(-1);
                return;
            }
            if (event.isSuccess()) {
                // Takes the adapter from the factory's mViewHolder and casts it to
                // JMBaseCardItemAdapter, so the row RecyclerView must hold such an adapter by the
                // time events arrive.
                RecyclerView.Adapter adapter = mViewHolder.recyclerView.getAdapter();
                ((JMBaseCardItemAdapter) adapter).replaceAll(event.getHallModeBean().getList());
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBroadcastPushEvent(JMHallEvent.OnHallFriendBroadcast event) {
            doBroadcastPushRefresh(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPatchFollowEvent(JMHallEvent.OnPathFollowBack event) {
            // 刷新界面数据
            ServiceLocator
                    .getService(IJMHallSvr.class)
                    .requestRefresh(mHallModBean.getNavId(), mHallModBean.getSubNavId());
        }


        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRequestCollection(JMHallEvent.OnRefreshCollection event) {
            doRequestRefresh(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRuleCleanData(FlagHolder event) {
            doClearFootPrint(event);
        }

    }

    /**
     * Each holder gets a new more view, which replaces anything already in the container. The
     * mHallCareMoreView field then points to the newest one, and bindMoreViewData uses that field.
     */
    private void initMoreView(FrameLayout moreViewContainer) {
        mHallCareMoreView = new JMHallCareMoreView(moreViewContainer.getContext());
        mHallCareMoreView.setMoreClickedListener(hallModBean -> {
            Logger.debug(TAG, "doClickAction ----");
            doClickAction(hallModBean);
        });
        moreViewContainer.removeAllViews();
        moreViewContainer.addView(mHallCareMoreView);
    }

    public void initEmptyView(FrameLayout emptyViewContainer) {
    }

    public void initContentView(View itemView, HallCardAbstractViewHolder mViewHolder) {
        // The layout from getContentLayoutRes must contain hall_card_rv; otherwise recyclerView is
        // null and the next call throws.
        mViewHolder.recyclerView = (RecyclerView) itemView.findViewById(R.id.hall_card_rv);
        // 不获取焦点
        mViewHolder.recyclerView.setNestedScrollingEnabled(false);
        mViewHolder.recyclerView.setFocusableInTouchMode(false);
        mViewHolder.recyclerView.setHasFixedSize(true);
        onRecyvlerAttach(mViewHolder.recyclerView);
    }

    /**
     * The adapter is created once per holder's list and reused on later binds, where
     * setHallModBean swaps its rows.
     */
    public void bindContentData(JMHallModBean bean, HallCardAbstractViewHolder mViewHolder) {
        // mAdapter is a factory-wide slot and ends up pointing to the adapter of the holder bound
        // last.
        RecyclerView.Adapter current = mViewHolder.recyclerView.getAdapter();
        if (current instanceof JMBaseCardItemAdapter) {
            mAdapter = (JMBaseCardItemAdapter) current;
        } else {
            mAdapter = getAdapter();
            mViewHolder.recyclerView.setAdapter(mAdapter);
        }
        mAdapter.setHallModBean(bean);
        mViewHolder.quickBtnLayout.setVisibility(needQiuckBtn() ? View.VISIBLE : View.GONE);
        mViewHolder.cardLayout.setBackgroundColor(getContanierBgColor());

        // Reapplies the content container's existing layout params unchanged, which requests a new
        // layout pass.
        RelativeLayout container = mViewHolder.contentLayout;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();

        container.setLayoutParams(lp);
    }

    /**
     * By default a factory offers no vlayout sub adapters: both create methods return null and
     * useSubAdapter returns false; subclasses override these together.
     */
    @Nullable
    public DelegateAdapter.Adapter createSubAdapter(Context mContext, @NotNull JMHallModBean bean) {
        return null;
    }

    @Nullable
    public List<DelegateAdapter.Adapter> createSubAdapters(Context mContext, @NotNull JMHallModBean bean) {
        return null;
    }

    public boolean useSubAdapter() {
        return false;
    }

    public void bindEmptyViewData(JMHallModBean bean, HallCardAbstractViewHolder mViewHolder) {
    }



    /**
     * 子类实现item页adapter
     */
    public abstract JMBaseCardItemAdapter getAdapter();

    /**
     * 快速关注背景id
     *
     * @return
     */
    public int getOnekeyCollectionBgResId() {
        return R.drawable.hall_recommed_onkey_btn_bg;
    }

    /**
     * 子类获取卡片具体内容 布局文件id
     *
     * @return layoutId
     */
    public int getContentLayoutRes() {
        return R.layout.hall_card_rv;
    }

    /**
     * 是否需要快速关注
     *
     * @return
     */
    public boolean needQiuckBtn() {
        return false;
    }

    /**
     * 数据更新重新加载布局
     *
     * @param hallModBean
     * @param viewHolder
     */
    public void bindMoreViewData(JMHallModBean hallModBean, HallCardAbstractViewHolder viewHolder) {
        mHallCareMoreView.setPreviousStyleId(getPreviousStyleId(hallModBean));
        mHallCareMoreView.bind(hallModBean, viewHolder);
    }

    /**
     * 布局容器背景边距颜色
     *
     * @return
     */
    public int getContanierBgColor() {
        // Resolves the color through mContext, which create sets, so this works only after create
        // has run.
        return mContext.getResources().getColor(R.color.color_white);
    }

    /**
     * 监听recyvlerView 添加到布局之后事件
     */
    public abstract void onRecyvlerAttach(RecyclerView recyclerView);


    /**
     * 子类做UI更新处理 recyclther 动画
     */
    public void onViewVisible() {

    }

    /**
     * 子类做UI更新处理 不可见
     */
    public void onViewInVisible() {

    }

    /**
     * 界面滑到当前
     */
    public void onUserVisble(int visiblePosition) {

    }

    /**
     * 刷新请求响应广播
     *
     * @param event
     */
    public abstract void doRequestRefresh(JMHallEvent.OnRefreshCollection event);

    /**
     * 足迹数据处理
     */
    public abstract void doClearFootPrint(FlagHolder event);

    public abstract void doBroadcastPushRefresh(JMHallEvent.OnHallFriendBroadcast event);

    /**
     * 关注更多跳转
     *
     * @param modBean
     */
    public abstract void doClickAction(JMHallModBean modBean);

    /**
     * Looks up the style of the card just above this one in the tab adapter's list. Example:
     * position 3 returns the style at index 2, while position 0 or below returns 0 without
     * touching mTabSimpleAdapter.
     */
    private int getPreviousStyleId(JMHallModBean bean) {
        int position = bean.getPosition();
        if (position > 0) {
            JMHallModBean previousMod = mTabSimpleAdapter.getMData().get(position - 1);
            return previousMod.getStyle();
        } else {
            return 0;
        }
    }
}
