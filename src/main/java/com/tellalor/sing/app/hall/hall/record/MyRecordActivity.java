/*
 * Lists the gift records of the player named in the intent. setView registers on the event bus and
 * then asks the hall manager for the type-5 records. onGiftRecords replaces the list with the
 * records in the event and redraws it, and onWillDestroy unregisters. The anonymous adapter reads
 * the records list directly, so that list is the state the event handler and the rows share.
 */
package com.tellalor.sing.app.hall.hall.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.service.ServiceLocator;
import event.EventBus;
import giftrecord.LatestGiftRecordEvent;
import hall.HallService;
import mvp.BasePresenter;
import pb.nano.JmRoomExt;

/**
 * A player's gift records (the profile's latest gift record's "more" opens it with playerName and
 * playerid): each gift given, from whom to whom and how many, as the hall's gift record query
 * (type 5, the profile's) answers for the player.
 */
public class MyRecordActivity extends MVPBaseActivity {

    private final List<JmRoomExt.JmGiveGift> records = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous ViewHolder is enough because each row's views are looked up by id
            // at bind time, not kept in holder fields.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_list_item_text, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each row shows the sender and receiver as "sendName > recvName" and the count as "x"
            // plus giftNum, so a record with giftNum 5 reads "x5".
            JmRoomExt.JmGiveGift record = records.get(position);
            ((TextView) holder.itemView.findViewById(R.id.hall_item_title)).setText(record.sendName + " > " + record.recvName);
            ((TextView) holder.itemView.findViewById(R.id.hall_item_text)).setText("x" + record.giftNum);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.hall_card_more;
    }

    @Override
    public void findView() {
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("playerName"));
        RecyclerView list = findViewById(R.id.hall_care_more_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        View back = findViewById(R.id.btnBack);
        back.setOnClickListener(v -> finish());
    }

    @Override
    public void setView() {
        // Registering comes before the query, so a LatestGiftRecordEvent posted as soon as the
        // query answers still reaches this page. A missing playerid extra queries player 0.
        EventBus.register(this);
        ServiceLocator.getService(HallService.class).getHallManager()
                .queryLatestGiftRecord(5, getIntent().getLongExtra("playerid", 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftRecords(LatestGiftRecordEvent event) {
        // Events of any other query type, and events with no record, are ignored and leave the
        // current list as it is.
        if (event.getType() == 5 && event.getRecord() != null) {
            // Clearing first makes each answer replace the list rather than add to it.
            records.clear();
            records.addAll(Arrays.asList(event.getRecord().getGiftInfo()));
            adapter.notifyDataSetChanged();
        }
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
