/*
 * Linear-layout panel that shows a greeting text and a grid of novice users, driven by a
 * GreetPresenter through the GreetView methods. findView looks up the widgets that setListener and
 * setData use, so it must run before them. The close button empties FriendNoviceCache and posts
 * the emptied list over EventBus, and the call button starts the presenter's helper. The send
 * button stops the helper when the text is empty; otherwise it sends the trimmed text with the
 * whole noviceList and passes refreshRunnable, which reposts the cached list when it runs.
 */
package com.tellalor.sing.app.im.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import event.EventBus;

import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.dravivo.common.R;

import app.event.UserState;

import app.friend.FriendNoviceCache;

import java.util.ArrayList;
import java.util.List;

import app.im.payload.ImPayloads;

import pb.nano.JmFriendExt;

public class JXMessageGreetView extends MVPBaseLinearLayout<GreetView, GreetPresenter> implements GreetView {
    public ImageView closeImg, callImg, sendImg;
    public TextView greetText;
    public RecyclerView recyclerView;
    public List<JmFriendExt.JmNovice> noviceList = new ArrayList<>();
    public JXMessageGreetAdapter adapter;
    public GridLayoutManager layoutManager;

    public JXMessageGreetView(@NonNull Context context) {
        super(context);
    }

    public JXMessageGreetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JXMessageGreetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public GreetPresenter createPresenter() {
        return new GreetPresenter();
    }

    @Override
    public void setGreetText(String text) {
        greetText.setText(text);
    }

    @Override
    public void setData(List<JmFriendExt.JmNovice> list) {
        // A null or empty list returns early and leaves the previous grid and noviceList
        // unchanged.
        if (null == list || list.size() == 0) {
            return;
        }
        noviceList.clear();
        noviceList.addAll(list);
        // Columns are capped at four, and a smaller list gets one column per novice. For example,
        // 3 novices give 3 columns, and 6 novices give 4 columns over two rows.
        if (noviceList.size() >= 4) {
            layoutManager = new GridLayoutManager(getContext(), 4);
        } else {
            layoutManager = new GridLayoutManager(getContext(), noviceList.size());
        }

        recyclerView.setLayoutManager(layoutManager);
        // Each call builds a new adapter over noviceList, the view's own copy of the data.
        adapter = new JXMessageGreetAdapter(getContext(), noviceList);
        recyclerView.setAdapter(adapter);

        adapter.setPlayerClickListener(new JXMessageGreetAdapter.PlayerClickListener() {
            @Override
            public void onPlayerClick(int position) {
                // Clicks are ignored once the view has no activity; otherwise a UserState carrying
                // the clicked position is posted on EventBus.
                if (getActivity() == null) {
                    return;
                }
                UserState state = new UserState(position, false, false);
                EventBus.post(state);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null clears the cached novices before refreshGreetList posts the cache,
                // and the close event is posted after that. Clearing the presenter batch comes
                // last and is skipped when there is no presenter.
                FriendNoviceCache.getInstance().updateNovices(null);
                refreshGreetList();
                EventBus.post(new ImPayloads.GreetCloseEvent());
                if (mPresenter == null) {
                    return;
                }
                mPresenter.clearBatch();
            }
        });
        callImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter == null) {
                    return;
                }
                mPresenter.startHelper(getActivity());
            }
        });
        sendImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text stops the helper instead of sending anything.
                if (TextUtils.isEmpty(greetText.getText().toString())) {
                    //空文本
                    mPresenter.stopHelper(getActivity());
                } else {
                    if (mPresenter == null) {
                        return;
                    }
                    mPresenter.sendGreetings(noviceList, greetText.getText().toString().trim(), refreshRunnable);
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_message_greet_layout;
    }

    @Override
    public void findView() {
        closeImg = findViewById(R.id.message_greet_close);
        callImg = findViewById(R.id.message_greet_call);
        greetText = findViewById(R.id.message_greet_text);
        sendImg = findViewById(R.id.message_greet_sent);
        recyclerView = findViewById(R.id.recycler_View);
    }

    /**
     * Static, so any code can repost the current FriendNoviceCache contents as a NovicePageInfo
     * event without needing a view instance.
     */
    public static void requestGreetList() {
        EventBus.post(new ImPayloads.NovicePageInfo(FriendNoviceCache.getInstance().getFriendNovices(), 2));
    }

    public static void refreshGreetList() {
        requestGreetList();
    }

    /**
     * A single static runnable shared by every instance; running it calls refreshGreetList.
     */
    public static Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshGreetList();
        }
    };
}
