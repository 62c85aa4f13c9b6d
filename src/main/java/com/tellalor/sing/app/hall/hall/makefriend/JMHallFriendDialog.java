package com.tellalor.sing.app.hall.hall.makefriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventBus;
import hallevent.BroadcastListEvent;

/**
 * The hall service's friend dialog (route /hall/friendDialog), shown over the room when its
 * broadcast-friend button is tapped: the make-friend broadcasts received while it is open, as the
 * hall's make-friend page lists them.
 */
public class JMHallFriendDialog extends DialogFragment {

    private final MakeFriendAdapter adapter = new MakeFriendAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        EventBus.register(this);
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastList(BroadcastListEvent event) {
        adapter.addFirst(event.getListBean().getBroadcastMakeFriend());
    }

    @Override
    public void onDestroyView() {
        EventBus.unregister(this);
        super.onDestroyView();
    }
}
