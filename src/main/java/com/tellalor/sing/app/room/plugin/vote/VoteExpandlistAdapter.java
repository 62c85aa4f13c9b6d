/*
 * Feeds an ExpandableListView with vote records: each group is a VoteExpandlistGroupBean, and its
 * children are the VoteExpandlistChildBean entries returned by that group's getVote(). Groups only
 * grow, through addGroups, which appends and then triggers a refresh. Counts, items and row
 * contents are all read from the groups list by position. Each row type inflates its layout once
 * and keeps its child views in a holder stored as the row's tag, so a recycled row is rebound
 * without repeating the view lookups.
 */
package com.tellalor.sing.app.room.plugin.vote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsarel.image.glide.GlideLoader;
import com.dalsarel.utils.DateUtilKt;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 *投票可展开列表适配器
 */
public class VoteExpandlistAdapter extends BaseExpandableListAdapter {

    /**
     * Backing list read by every count, item and view method; because it is public, code that
     * edits it directly must call notifyDataSetChanged itself for the list to redraw.
     */
    public List<VoteExpandlistGroupBean> groups = new ArrayList<>();
    public Context context;


    public VoteExpandlistAdapter(Context context) {
        this.context = context;
    }


    /**
     * Appends rather than replaces, so calling this twice with the same list shows each group
     * twice.
     */
    public void addGroups(ExpandableListView listView, List<VoteExpandlistGroupBean> list) {
        groups.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the group's vote list, so a group whose getVote() is empty
        // shows no rows when expanded.
        return groups.get(groupPosition).getVote().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<VoteExpandlistChildBean> vote = groups.get(groupPosition).getVote();
        return vote.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds reports false, so an id names a slot in the
        // list, not a particular vote record.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // On first use a row inflates its layout and caches its views in a holder kept as the tag;
        // a recycled row takes that holder back from the tag instead.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.vote_expandlist_group_item, null);
            groupViewHolder.groupIcon = (ImageView) convertView.findViewById(R.id.iv_group_ico);
            groupViewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);
            groupViewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            groupViewHolder.voteName = (TextView) convertView.findViewById(R.id.tv_vote_name);
            groupViewHolder.playerName = (TextView) convertView.findViewById(R.id.tv_player_name);
            groupViewHolder.playerId = (TextView) convertView.findViewById(R.id.tv_player_id);
            groupViewHolder.voteNum = (TextView) convertView.findViewById(R.id.tv_vote_num);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // The arrow is set on every bind because a recycled row may still show the arrow of the
        // group it displayed before.
        if (isExpanded) {
            groupViewHolder.groupIcon.setImageResource(R.drawable.room_up_icon);
        } else {
            groupViewHolder.groupIcon.setImageResource(R.drawable.room_down_icon);
        }

        VoteExpandlistGroupBean groupBean = groups.get(groupPosition);
        groupViewHolder.date.setText(DateUtilKt.formatYMD(groups.get(groupPosition).getTime(),"yyyy.MM.dd"));
        // getTime() is treated as seconds here and multiplied by 1000 for the millisecond
        // formatter, so 90 becomes 90000 before HH:mm formatting.
        groupViewHolder.time.setText(DateUtilKt.getFormatFromMillSeconds(groupBean.getTime()*1000L,"HH:mm"));
        groupViewHolder.voteName.setText(groups.get(groupPosition).getVoteName());
        groupViewHolder.voteNum.setText(groups.get(groupPosition).getCount());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.vote_expandlist_child_item, null);
            childViewHolder.headLayout = (LinearLayout) convertView.findViewById(R.id.ll_head);
            childViewHolder.headImage = (ImageView) convertView.findViewById(R.id.iv_head_image);
            childViewHolder.playerName = (TextView) convertView.findViewById(R.id.tv_player_name);
            childViewHolder.playerId = (TextView) convertView.findViewById(R.id.tv_player_id);
            childViewHolder.voteNum = (TextView) convertView.findViewById(R.id.tv_vote_num);
            childViewHolder.divider = convertView.findViewById(R.id.view_line);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The header strip shows only above the first child of a group.
        if (childPosition == 0) {
            childViewHolder.headLayout.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.headLayout.setVisibility(View.GONE);
        }
        // The divider shows only under the last child: with 3 children, child 2 passes because the
        // count 3 equals 2 + 1.
        if (getChildrenCount(groupPosition) == childPosition + 1) {
            childViewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.divider.setVisibility(View.GONE);
        }
        VoteExpandlistChildBean bean = groups.get(groupPosition).getVote().get(childPosition);
        childViewHolder.playerName.setText(bean.getNickName());
        // The id is shown with a prefix, so player 1024 displays as "ID 1024".
        childViewHolder.playerId.setText("ID " + bean.getPlayerId());
        childViewHolder.voteNum.setText(bean.getVote());

        // The avatar URL is built from the child's icon value by JMPathData and loaded as a
        // circular image by GlideLoader, with a default round head drawable also passed.
        GlideLoader.loadCircleAvatar(childViewHolder.headImage,
                JMPathData.getHeadImgUrl(bean.getIcon()),
                R.mipmap.skin_ic_default_round_dark_head);




        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report selectable so the list can deliver child click events.
        return true;
    }


    /**
     * Cached views of one group row, stored as the row's tag so a recycled row is rebound without
     * new lookups.
     */
    public class GroupViewHolder {
        public ImageView groupIcon;
        public TextView date;
        public TextView time;
        public TextView voteName;
        public TextView playerName;
        public TextView playerId;
        public TextView voteNum;


    }

    /**
     * Cached views of one child row, including the header strip and bottom divider that
     * getChildView shows or hides by position.
     */
    public class ChildViewHolder {
        public LinearLayout headLayout;
        public ImageView headImage;
        public TextView playerName;
        public TextView playerId;
        public TextView voteNum;
        public View divider;


    }


}
