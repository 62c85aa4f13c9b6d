/*
 * Dialog for starting a vote among the seated players, shown as a full-width bottom sheet. setView
 * copies the room's chairs into allChairs, each marked selected, and shows them in a grid where
 * taps toggle selection. The launch button reads the name, the checked duration and the selected
 * player ids, sends them through VoteApi.startVote, then dismisses. A non-empty vote name is saved
 * in SharedData and prefilled next time. The fragment is registered on the EventBus only between
 * onStart and onStop.
 */
package com.tellalor.sing.app.room.plugin.vote;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import event.EventBus;
import app.log.Logger;
import router.Router;
import app.service.ServiceLocator;
import app.vote.VoteApi;

import com.dalsarel.data.SharedData;
import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.bean.JMChairBean;
import com.tellalor.sing.util.ClickLimiter;
import com.dravivo.common.R;

import adapter.SingleLayoutListAdapter;
import adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmRoomExt;

public class StartVoteFragment extends BaseDialogFragment {
    /**
     * Set in onAttach and used by the listeners and the grid adapter, so those need the fragment
     * attached.
     */
    public Context context;
    public TextView titleView;
    public ImageView menuImage;
    public EditText voteNameInput;
    public RadioGroup timeGroup;
    public GridView playerGrid;
    public Button launchButton;
    /**
     * New beans built around the session's chairs, so the selection flags set here sit on these
     * beans, not on the session's.
     */
    public List<JMChairBean> allChairs = new ArrayList<>();
    /**
     * Shared result list rebuilt by getSelectedChairs; submitVote reads it right after calling
     * that method.
     */
    public List<JMChairBean> selectedChairs = new ArrayList<>();
    public SingleLayoutListAdapter<JMChairBean> chairAdapter;
    public LinearLayout launchLayout;
    public ClickLimiter throttle = new ClickLimiter();

    /**
     * Clears and refills selectedChairs from the adapter's current data. It keeps only selected
     * chairs holding a player with id above 0, so empty seats never count even though setView
     * marks them selected. The list returned is the field itself and is replaced on the next call.
     */
    public final List<JMChairBean> getSelectedChairs() {
        selectedChairs.clear();
        List<JMChairBean> data = chairAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            JMChairBean item = data.get(i);
            JmRoomExt.JmScenePlayer player = item.getChair().player;
            if (player != null && player.id > 0 && item.isSelected()) {
                selectedChairs.add(item);
            }
        }
        return selectedChairs;
    }

    /**
     * Fills one grid cell with the name and a round avatar, using a chair placeholder. A real
     * player also gets the selection tick. A seat whose player id is 0 or less gets a transparent
     * name background and no tick. When the chair has no player object, the view is not touched.
     */
    public void bindChairItem(View convertView, JMChairBean item) {
        JmRoomExt.JmScenePlayer player = item.getChair().player;
        if (player == null) {
            return;
        }
        TextView head_name = (TextView) convertView.findViewById(R.id.tv_gv_head_name);
        ImageView head_img = (ImageView) convertView.findViewById(R.id.civ_gv_head_img);
        ImageView iv_flag = (ImageView) convertView.findViewById(R.id.iv_vote_select_flag);
        head_name.setText(player.name);
        GlideLoader.loadCircleAvatar(head_img, JMPathData.getHeadImgUrl(player.icon), R.drawable.vote_chair);
        if (player.id > 0) {
            if (item.isSelected()) {
                iv_flag.setVisibility(View.VISIBLE);
            } else {
                iv_flag.setVisibility(View.GONE);
            }
        } else {
            head_name.setBackgroundColor(0x00000000);
            iv_flag.setVisibility(View.GONE);
        }
    }

    @Override
    public void findView() {
        titleView = (TextView) findViewById(R.id.txtTitle);
        menuImage = (ImageView) findViewById(R.id.menu_img);
        voteNameInput = (EditText) findViewById(R.id.et_vote_name);
        timeGroup = (RadioGroup) findViewById(R.id.rg_time);
        playerGrid = (GridView) findViewById(R.id.gv_player_list);
        launchButton = (Button) findViewById(R.id.bt_launch_vote);
        launchLayout = (LinearLayout) findViewById(R.id.ll_launch);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.register(this);
        Window dialogWindow = getDialog().getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.visitingAnim;
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawableResource(R.drawable.bg_room_dialog);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.launch_vote_controller;
    }

    @Override
    public void setListener() {
        // Tapping launchLayout hides the soft keyboard opened for the name input.
        launchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(launchLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/room/VoteRecordController").navigation(context);
            }
        });
        launchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls go through checkThrottle with this listener and 1000; submitVote runs only
                // when it returns false.
                if (!throttle.checkThrottle(this, 1000)) {
                    submitVote();
                }
            }
        });
        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    /**
     * Sends the vote and closes the dialog, or shows a prompt and stays open when no player is
     * selected.
     */
    public final void submitVote() {

        String input = voteNameInput.getText().toString().trim();
        String title = "";
        // An empty name falls back to the hint string and is not saved, so the stored name is the
        // last non-empty one submitted.
        if (TextUtils.isEmpty(input)) {
            title = getString(R.string.skin_vote_hint);
        } else {
            title = input;
            SharedData.getInstance().putString("launch_vote_name", title);
        }

        // Must run before the id loop below, because it refreshes selectedChairs, which that loop
        // reads.
        if (getSelectedChairs().size() <= 0) {
            Prompt.showDefault(getString(R.string.vote_selected_one_prompt));
            return;
        }

        // Duration defaults to 3 when no button is checked; otherwise the checked button's label
        // is parsed, so a button labelled "5" gives 5. Every child of timeGroup must be a
        // RadioButton with a plain integer label, or this throws.
        int time = 3;
        for (int i = 0; i < timeGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) timeGroup.getChildAt(i);
            if (rb.isChecked()) {
                time = Integer.valueOf(rb.getText().toString().trim());
                break;
            }
        }

        // Player ids are sent in the adapter's grid order.
        long[] ids = new long[selectedChairs.size()];
        for (int i = 0; i < selectedChairs.size(); i++) {
            ids[i] = selectedChairs.get(i).getChair().player.id;
        }
        ServiceLocator.getService(VoteApi.class).startVote(title, time, ids);
        dismiss();

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from showing the dialog are logged instead of thrown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("WOOHOO_IM", "StartVoteFragment has exception in show :" + e.getMessage());
        }
    }

    @Override
    public void initBefore() {

    }

    /**
     * Restores the last saved vote name with the cursor after it, then builds the chair list from
     * the room session.
     */
    @Override
    public void setView() {
        titleView.setText(getString(R.string.vote_launch_title));
        menuImage.setImageResource(R.drawable.vote_record);
        String name = SharedData.getInstance().getString("launch_vote_name");
        if (!TextUtils.isEmpty(name)) {
            voteNameInput.setText(name);
        }
        voteNameInput.setSelection(voteNameInput.getText().length());
        RoomComponentProvider provider = ServiceLocator.getService(RoomComponentProvider.class);
        List<JMChairBean> chairs = provider.getRoomSession().getChairsInfo().getChairs();
        allChairs.clear();
        // Each chair starts selected, so by default a vote includes every occupied seat.
        for (int i = 0; i < chairs.size(); i++) {
            JMChairBean item = new JMChairBean(chairs.get(i).getChair());
            item.setSelected(true);
            allChairs.add(item);
        }
        setupPlayerGrid(allChairs, R.layout.vote_chair_gv_item);
    }

    /**
     * The adapter is created once with the given list, and later calls swap its contents with
     * replaceAll. The item click listener is set again on each call.
     */
    public final void setupPlayerGrid(List<JMChairBean> chairs, int voteChairItem) {
        if (chairAdapter == null) {
            chairAdapter = new SingleLayoutListAdapter<JMChairBean>(context, voteChairItem, chairs) {
                @Override
                public void onUpdate(ViewHolder holder, JMChairBean data, int position) {
                    View view = holder.getItemView();
                    bindChairItem(view, data);
                }
            };
        } else {
            chairAdapter.replaceAll(chairs);
        }
        playerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (chairAdapter == null) {
                    return;
                }
                JMChairBean item = chairAdapter.getItem(position);
                if(item==null){
                    return;
                }
                JmRoomExt.JmScenePlayer player = item.getChair().player;
                // Taps on empty seats, or on chairs with no player object, do nothing.
                if (player != null && player.id > 0 ) {
                    if (item.isSelected()) {
                        // With two players selected, a tap deselects one; a tap on the last one
                        // shows the prompt instead.
                        if (getSelectedChairs().size() <= 1) {//至少需要选择一位一位玩家
                            Prompt.showDefault(getString(R.string.vote_selected_one_prompt));
                            return;
                        }
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                    }
                    chairAdapter.set(position, item);
                }
            }
        });
        playerGrid.setAdapter(chairAdapter);
    }
}
