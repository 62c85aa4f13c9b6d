/*
 * Wraps another RecyclerView adapter and adds one extra row after its items. That row is a loading
 * footer, a no-more row or a load-failed row, chosen from the loadFailed, footerVisible and noMore
 * flags and from LoadMoreState. The three extra rows use view types -2, -3 and -4. getItemCount,
 * getItemViewType, getItemId, onCreateViewHolder, onBindViewHolder and the grid span lookup all
 * test these same codes, so they must change together. When the footer is bound and the list
 * cannot scroll up, the adapter posts a call to its LoadMoreListener. The listener then drives
 * loading through LoadMoreState, whose callback reports loading changes and disabling.
 */
package com.tellalor.sing.app.music.view.adpater;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import viewutils.LoadMoreUtils;

public class JHLoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies every ordinary row; this adapter only answers for the single position just past
     * wrappedAdapter.getItemCount().
     */
    public RecyclerView.Adapter wrappedAdapter;
    public RecyclerView recyclerView;
    /**
     * Must be set before the adapter is used, since isLoadMoreEnabled reads it on every count and
     * view-type query.
     */
    public LoadMoreState loadMoreState;
    /**
     * Preset footer view, used when footerLayoutRes is -1; a successful inflate in
     * onCreateViewHolder replaces it.
     */
    public View footerView;
    public View noMoreView;
    public View loadFailedView;
    /**
     * Adds the extra row even when load more is disabled, so the no-more row can show.
     */
    public boolean noMore;
    public LoadMoreListener loadMoreListener;
    /**
     * A value of -1 means no layout to inflate, so the matching preset view is used instead.
     */
    public int footerLayoutRes;
    public int noMoreLayoutRes;
    public int loadFailedLayoutRes;
    /**
     * Keeps the footer row when load more is disabled and noMore is false.
     */
    public boolean footerVisible;
    /**
     * Checked first in getItemViewType, so a failure row wins over the footer and no-more rows at
     * the same position.
     */
    public boolean loadFailed;
    /**
     * Set before the load request is posted, so repeated footer binds during one layout do not
     * fire onLoadMore twice.
     */
    public boolean loadRequested;
    public RecyclerView.OnScrollListener scrollListener;

    /**
     * Throws NullPointerException with the given message if called before onAttachedToRecyclerView
     * or after detach. Direction -1 asks whether content lies above the current position.
     */
    public boolean canScrollUp() {
        return ViewCompat.canScrollVertically(Objects.requireNonNull(recyclerView, "mRecyclerView is null, you should setAdapter(recyclerAdapter);"), -1);
    }

    @Override
    public int getItemCount() {
        int itemCount = wrappedAdapter.getItemCount();
        // Example: 10 wrapped items with load more enabled gives 11; with it disabled, noMore
        // false and footerVisible false, it gives 10 and no extra row exists.
        if (isLoadMoreEnabled() || noMore) {
            itemCount += 1;
        } else {
            itemCount += footerVisible ? 1 : 0;
        }
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        // The extra rows fall back to the base implementation, which returns RecyclerView.NO_ID,
        // because the wrapped adapter has no id for a position past its own items.
        final int itemViewType = getItemViewType(position);
        if (wrappedAdapter.hasStableIds() &&
            itemViewType != -2
            && itemViewType != -4
            && itemViewType != -3) {
            return wrappedAdapter.getItemId(position);
        }

        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position == wrapped count can be an extra row. With 10 items, position 10 gives -4
        // if loadFailed is set, else -2 if load more is enabled or footerVisible is set, else -3
        // if noMore is set.
        if (position == wrappedAdapter.getItemCount()
            && loadFailed) {
            return -4;
        } else if (position == wrappedAdapter.getItemCount()
            && (isLoadMoreEnabled() || footerVisible)) {
            return -2;
        } else if (position == wrappedAdapter.getItemCount()
            && noMore
            && !isLoadMoreEnabled()) {
            return -3;
        }
        return wrappedAdapter.getItemViewType(position);
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreState.isEnabled() && wrappedAdapter.getItemCount() >= 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(scrollListener);

        // The layout manager is read once at attach, so it must already be set on the RecyclerView
        // for the grid span wrap to apply.
        final RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            // Makes each extra row span the full grid width. Other positions keep the previous
            // lookup, or one span if there was none.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    final int viewType = getItemViewType(position);
                    if (viewType == -2 || viewType == -3 || viewType == -4) {
                        return gridLayoutManager.getSpanCount();
                    }

                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }

                    return 1;
                }
            });
        }
    }
    /**
     * Declared final and left empty so that all binding goes through the payload overload, which
     * RecyclerView calls.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // binding is handled by the payloads overload
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof FooterHolder) {
            // The load request is made only while the list cannot scroll upward, checked at the
            // moment the footer is bound.
            if (!canScrollUp()) {
                if (loadMoreListener != null
                    && !loadRequested) {
                    loadRequested = true;
                    // Posting moves onLoadMore out of the bind pass, because RecyclerView does not
                    // allow adapter changes while it is laying out.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreListener.onLoadMore(loadMoreState);
                        }
                    });
                }
            }
        } else if (holder instanceof NoMoreHolder || holder instanceof LoadFailedHolder) {
            // no data to bind for these holders
        } else {
            wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -2) {
            // If the layout id is -1 and no preset view was set, none of the three branches
            // returns. The negative view type then goes to the wrapped adapter.
            if (footerLayoutRes != -1) {
                footerView = LoadMoreUtils.inflate(parent, footerLayoutRes);
            }

            if (footerView != null) {
                return new FooterHolder(footerView);
            }
        } else if (viewType == -3) {
            if (noMoreLayoutRes != -1) {
                noMoreView = LoadMoreUtils.inflate(parent, noMoreLayoutRes);
            }

            if (noMoreView != null) {
                return new NoMoreHolder(noMoreView);
            }
        } else if (viewType == -4) {
            if (loadFailedLayoutRes != -1) {
                loadFailedView = LoadMoreUtils.inflate(parent, loadFailedLayoutRes);
            }

            if (loadFailedView != null) {
                return new LoadFailedHolder(loadFailedView, loadMoreState, loadMoreListener);
            }
        }

        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Removes the scroll listener, stops observing the wrapped adapter and clears the stored
        // view. After this, canScrollUp throws until the adapter is attached again.
        recyclerView.removeOnScrollListener(scrollListener);
        wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        this.recyclerView = null;
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
            LoadMoreUtils.setupHolderView(itemView);
        }
    }
    public static class NoMoreHolder extends RecyclerView.ViewHolder {

        public NoMoreHolder(View itemView) {
            super(itemView);
            LoadMoreUtils.setupHolderView(itemView);
        }
    }

    public static class LoadFailedHolder extends RecyclerView.ViewHolder {

        public LoadFailedHolder(View itemView, final LoadMoreState loadMoreState,
                                final LoadMoreListener loadMoreListener) {
            super(itemView);
            LoadMoreUtils.setupHolderView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap clears the loading flag first. If loading was true, the state
                    // re-enables itself before onLoadMore is called directly, with no post.
                    loadMoreState.setLoading(false);

                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(loadMoreState);
                    }
                }
            });
        }
    }

    /**
     * Observer on the wrapped adapter, unregistered in onDetachedFromRecyclerView.
     */
    public RecyclerView.AdapterDataObserver dataObserver;

    /**
     * 加载更多监听
     */
    public interface LoadMoreListener {
        void onLoadMore(LoadMoreState loadMoreState);
    }

    /**
     * LoadMoreListener 回调状态 callback
     */
    public interface LoadStateCallback {
        void onLoadingChanged(boolean loading);

        void onDisabled();
    }

    public static class LoadMoreState {

        public boolean enabled = true;

        public LoadStateCallback callback;

        public boolean loading = false;

        public LoadMoreState(LoadStateCallback callback) {
            this.callback = callback;
        }

        /**
         * Acts only when the value changes. It notifies the callback, which must then be non-null,
         * and then sets enabled to the opposite of loading, so loading always blocks another
         * load-more.
         */
        public void setLoading(boolean loading) {
            if (this.loading != loading) {
                this.loading = loading;

                callback.onLoadingChanged(loading);

                setEnabled(!this.loading);
            }
        }

        public void setEnabled(boolean enabled) {
            // The local holds the previous enabled value, so onDisabled fires only on a change
            // from true to false. A second setEnabled(false) does nothing.
            boolean changed = this.enabled;

            this.enabled = enabled;

            if (changed && !enabled) {
                callback.onDisabled();
            }
        }
        public boolean isEnabled() {
            return enabled;
        }

    }

    public void setLoadMoreListener(LoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

}
