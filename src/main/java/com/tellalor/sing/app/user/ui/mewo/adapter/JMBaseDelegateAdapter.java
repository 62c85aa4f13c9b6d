/*
 * Provides the shared base for one vlayout section of a profile list: it keeps a typed item list,
 * hands vlayout its LayoutHelper, and inflates one layout id for every row. Every row reports the
 * single view type given to the constructor. Subclasses supply the binding, while setItems,
 * appendItems and clearItems replace the list and trigger a full rebind. isSelf checks whether the
 * shown player is the logged-in user, and quickClickLimit throttles repeated clicks per key.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.ClickLimiter;

import java.util.ArrayList;
import java.util.List;

import app.service.ServiceLocator;

public abstract class JMBaseDelegateAdapter<T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ids meant to be passed as viewTypeItem; each adapter instance reports the one it was given.
     */
    public static final int VIEW_TYPE_INTIMATE_TITLE = 10;
    public static final int VIEW_TYPE_PHOTO_TITLE = 11;
    public static final int VIEW_TYPE_MEDAL_TITLE = 12;
    public static final int VIEW_TYPE_TAILLIGHT_TITLE = 13;
    public static final int VIEW_TYPE_GIFT_TITLE = 14;
    public static final int VIEW_TYPE_HEADER_EFFECT_TITLE = 15;
    public static final int VIEW_TYPE_USER_DATA = 20;
    public static final int VIEW_TYPE_USER_WISHES = 30;
    public static final int VIEW_TYPE_INTIMATE = 40;
    public static final int VIEW_TYPE_PHOTO = 50;
    public static final int VIEW_TYPE_MEDAL = 60;
    public static final int VIEW_TYPE_WEALTH = 70;
    public static final int VIEW_TYPE_GIFT = 80;
    public static final int VIEW_TYPE_ORDER_SKILL = 90;
    public static final int VIEW_TYPE_HEADER_EFFECT = 100;
    public static final int VIEW_TYPE_LATEST_GIFT_RECORD = 101;
    public static final int VIEW_TYPE_ROOM_DATA = 110;
    public static final int VIEW_TYPE_VIDEO_LIST = 111;
    public static final int VIEW_TYPE_MEDAL_LIST = 112;
    public static final int VIEW_TYPE_HEADER_LIST = 113;
    public static final int VIEW_TYPE_CAR_LIST = 114;

    public Context mContext;
    private LayoutHelper mLayoutHelper;
    public int mLayoutId;

    /**
     * Owned by the adapter: setItems copies entries in, so later changes to the caller's list are
     * not seen, while getDataList returns this same list, so edits made through it need a notify
     * call.
     */
    public List<T> mDataList = new ArrayList<>();

    public long mPlayerId;
    public int mViewTypeItem;
    private ClickLimiter mLimitClickUtils = new ClickLimiter();

    public JMBaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int viewTypeItem, long playerId) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mViewTypeItem = viewTypeItem;
        this.mPlayerId = playerId;
    }

    /**
     * Binds nothing by default; subclasses override it to fill their holders.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so an adapter built with VIEW_TYPE_PHOTO reports 50
        // for each row.
        return mViewTypeItem;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent only supplies layout params, and RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new BaseViewHolder2(view);
    }

    public void setItems(List<T> list) {
        // A null list therefore just empties the adapter.
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<T> list) {
        // Unlike setItems, this needs a non-null list, because ArrayList.addAll throws
        // NullPointerException on null.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Nullable
    public T getItem(int pos) {
        // Negative or too-large positions, including any position on an empty list, give null
        // instead of throwing.
        if (pos >= 0 && pos < mDataList.size()) {
            return mDataList.get(pos);
        }
        return null;
    }

    public boolean isSelf() {
        // Reads the current session's user on every call, so the answer follows the logged-in
        // account.
        return mPlayerId == ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
    }

    public class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(View itemView) {
            super(itemView);
            // Fills the @BindView fields of the runtime subclass through its generated binding,
            // for example GiftRecordHolder's ten views.
            ButterKnife.bind(this, itemView);
        }
    }

    public boolean quickClickLimit(Object object){
        // Each adapter has its own ClickLimiter, so throttling is not shared between adapters.
        return mLimitClickUtils.isThrottled(object);
    }
}
