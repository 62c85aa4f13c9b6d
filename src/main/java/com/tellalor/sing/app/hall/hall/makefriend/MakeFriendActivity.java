package com.tellalor.sing.app.hall.hall.makefriend;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventBus;
import hallevent.BroadcastListEvent;
import mvp.BasePresenter;

/**
 * The hall's make-friend page (its broadcast cards' "make friend" and the cards' control rule 7
 * open it): the make-friend broadcasts the hall receives while it is open, as the room's friend
 * dialog shows them, on the layout of the hall's "more" page (JOYuleMoreActivity).
 */
public class MakeFriendActivity extends MVPBaseActivity {

    private final MakeFriendAdapter adapter = new MakeFriendAdapter();

    @Override
    public int getContentViewId() {
        return R.layout.hall_card_more;
    }

    @Override
    public void findView() {
        ((TextView) findViewById(R.id.txtTitle)).setText(R.string.hall_make_friend);
        RecyclerView list = findViewById(R.id.hall_care_more_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
    }

    @Override
    public void setView() {
        EventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastList(BroadcastListEvent event) {
        adapter.addFirst(event.getListBean().getBroadcastMakeFriend());
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        EventBus.unregister(this);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
