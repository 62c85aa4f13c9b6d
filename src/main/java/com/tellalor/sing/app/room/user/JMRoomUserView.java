/*
 * Shows the room's scene players in a list that pages itself: when the adapter draws the last row
 * and noMoreData is false, getUserList asks the presenter for more, and the presenter hands each
 * page back through showUserList. showUserList updates the end-of-data flag, records the page,
 * clears userList on page 1 and appends the rows. It then either builds and attaches the adapter
 * once or replaces its contents with the whole userList. Each row shows name, ID, admin and charge
 * badges, charm and wealth level images and a round avatar, and a tap goes to the presenter.
 */
package com.tellalor.sing.app.room.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import adapter.SingleLayoutListAdapter;
import adapter.ViewHolder;

import app.avatar.AvatarLoader;
import app.service.ServiceLocator;

import roomuser.RoomUserPresenter;
import roomuser.RoomUserView;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

import player.effect.PlayerEffectProvider;

/**
 * @name 用户列表
 */
public class JMRoomUserView extends MVPBaseLinearLayout<RoomUserView, RoomUserPresenter> implements RoomUserView {

    @BindView(R.id.lv_room_userlist_listview)
    public ListView mUserListview;

    /**
     * Built on the first showUserList call and reused for every later page.
     */
    public SingleLayoutListAdapter<JmRoomExt.JmScenePlayer> userAdapter;
    /**
     * Becomes true on any page that is empty or not exactly 30 rows long, which stops the last-row
     * load from firing; a page 1 load sets it back to false before the checks.
     */
    public Boolean noMoreData = false;
    /**
     * Last page number passed to showUserList; getUserList does not send it, so the presenter
     * decides which page comes next.
     */
    public int page = 1;
    /**
     * All rows received so far; getView compares positions against its size to find the last row.
     */
    public List<JmRoomExt.JmScenePlayer> userList = new ArrayList<>();
    public PlayerEffectProvider effectProvider;

    public JMRoomUserView(@NonNull Context context) {
        super(context);
    }

    public JMRoomUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMRoomUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void findView() {

        effectProvider = ServiceLocator.getService(PlayerEffectProvider.class);
        // Sets mUserListview through the binding class, which showUserList needs before it can
        // attach the adapter.
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
    }

    @Override
    public void setListener() {

    }

    @NonNull
    @Override
    public RoomUserPresenter createPresenter() {
        return new RoomUserPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_user_list_view;
    }

    @Override
    public void showUserList(List<JmRoomExt.JmScenePlayer> users, int page) {
        // Example: page 1 with 30 rows leaves the flag false so scrolling can load page 2; a page
        // 2 with 12 rows then sets it true.
        if (page == 1) {
            noMoreData = false;
        }
        if (users == null || users.isEmpty()) {
            noMoreData = true;
        }
        if (users != null && users.size() != 30) {
            noMoreData = true;
        }
        this.page = page;
        if (page == 1) {
            // Clearing before addAll makes page 1 replace the list instead of appending to it.
            userList.clear();
        }
        userList.addAll(users);
        if (userAdapter == null) {
            // The adapter starts on this first users list; from the next call on, replaceAll feeds
            // it the accumulated userList.
            userAdapter = new SingleLayoutListAdapter<JmRoomExt.JmScenePlayer>(getContext(), R.layout.room_line_item, users) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // load the next page when the last row is shown
                    if (position == userList.size() - 1 && !noMoreData) {
                        getUserList();
                    }
                    return super.getView(position, convertView, parent);
                }

                @Override
                public void onUpdate(ViewHolder holder, final JmRoomExt.JmScenePlayer item, int position) {
                    if (item == null) return;
                    holder.setText(R.id.tv_name, item.name);
                    ImageView tv_online_type = (ImageView) holder.findView(R.id.tv_online_admin_type);
                    ImageView tv_charge_type = (ImageView) holder.findView(R.id.tv_charge_type);
                    // Hidden first so a recycled row does not keep the badge from an earlier
                    // player.
                    tv_charge_type.setVisibility(View.GONE);
                    int type = item.adminType;
                    // The 32L mask on the player's flags, tested through the session's flag
                    // helper, decides the charge badge.
                    boolean charge_type = ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(item.flags, 32L);
                    JmCommonExt.JmEffect[] effect = item.effect;
                    if (effect != null && effect.length > 0) {
                        for (JmCommonExt.JmEffect e : effect) {
                        }

                    }
                    if (charge_type) {
                        tv_charge_type.setVisibility(View.VISIBLE);
                    }
                    // Admin types 20 and 30 both show the badge; any other value hides it.
                    if (type == 20) {
                        tv_online_type.setVisibility(View.VISIBLE);
                    } else if (type == 30) {
                        tv_online_type.setVisibility(View.VISIBLE);
                    } else {
                        tv_online_type.setVisibility(View.GONE);
                    }
                    // A nonzero id2 is shown in preference to id; with id2 0 and id 123 the row
                    // reads ID 123.
                    if (item.id2 != 0) {
                        holder.setText(R.id.tv_user_id, "ID " + item.id2);
                    } else {
                        holder.setText(R.id.tv_user_id, "ID " + item.id);
                    }

                    ImageView iv_user_wealth_level = (ImageView) holder.findView(R.id.iv_user_wealth_level);
                    ImageView iv_user_charm_level = (ImageView) holder.findView(R.id.iv_user_charm_level);
                    // Level images load only for levels above zero; otherwise the view is hidden
                    // so a recycled row shows no stale level.
                    if (item.charmLevel > 0) {
                        iv_user_charm_level.setVisibility(View.VISIBLE);
                        GlideLoader.loadImage(iv_user_charm_level, JMPathData.getCharmLevel(item.charmLevel));
                    } else {
                        iv_user_charm_level.setVisibility(View.GONE);
                    }
                    if (item.wealthLevel > 0) {
                        iv_user_wealth_level.setVisibility(View.VISIBLE);
                        GlideLoader.loadImage(iv_user_wealth_level, JMPathData.getWealthLevel(item.wealthLevel));
                    } else {
                        iv_user_wealth_level.setVisibility(View.GONE);
                    }
                    ImageView img_avator = (ImageView) holder.findView(R.id.iv_avatar);
                    // An empty or null icon falls back to the default round head image.
                    if (!TextUtils.isEmpty(item.icon) && item.icon != null) {
                        AvatarLoader.loadCircleAvatarDefault(BaseApplication.getApplication(), item.icon, img_avator, true);
                    } else {
                        AvatarLoader.loadCircleImageResource(BaseApplication.getApplication(),R.mipmap.skin_ic_default_round_dark_head, img_avator);
                    }
                    // Set on every bind with the final item captured, so a recycled row reports
                    // the player it currently shows.
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.onUserClick(item);
                        }
                    });

                }

            };
            mUserListview.setAdapter(userAdapter);
        } else {
            userAdapter.replaceAll(userList);
        }
    }

    public void getUserList() {
        // Results come back through showUserList.
        mPresenter.loadUsers();
    }


}
