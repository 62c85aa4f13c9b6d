/*
 * Feeds a RecyclerView of friends in which each element of displayItems is either a String drawn
 * as a letter header or a JMFriendItem drawn as a friend row. refreshData copies friendItems into
 * displayItems and redraws; getItemViewType picks the row kind from the element's class,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. In edit mode rows
 * show a check mark and taps toggle the friend's id in selectedIds. Outside edit mode, taps, long
 * presses, avatar clicks and room clicks go to the AdapterListener with a row position. clearData
 * empties and drops the caller's list, so it ends the adapter's use.
 */
package com.tellalor.sing.app.im.ui.friend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.AvatarLoader;
import app.display2.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tellalor.sing.service.im.bean.JMFriendItem;
import com.tellalor.sing.util.StringUtils;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JXFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Row kinds returned by getItemViewType and tested in onCreateViewHolder and onBindViewHolder.
     */
    public static int TYPE_SORT = 1;
    public static int TYPE_ITEM = 2;
    /**
     * The caller's list, kept by reference, so clearData empties it for the caller too.
     */
    public List<JMFriendItem> friendItems;
    /**
     * Rows actually shown: String elements become header rows, and any other element is cast to
     * JMFriendItem when bound.
     */
    public List<Object> displayItems = new ArrayList<>();
    public AdapterListener listener;
    /**
     * Ids of friends checked in edit mode; because it is a set, adding an id twice keeps one
     * entry.
     */
    public Set<Long> selectedIds = new HashSet<>();
    public boolean editMode = false;

    /**
     * items must not be null, because refreshData calls addAll on it right away.
     */
    public JXFriendAdapter(List<JMFriendItem> items) {
        friendItems = items;
        refreshData();
    }

    /**
     * Must be the adapter's last use: refreshData, selectAll and setEditMode all dereference
     * fields that are nulled here.
     */
    public void clearData() {
        if (listener != null) {
            listener = null;
        }

        if (friendItems != null) {
            friendItems.clear();
            friendItems = null;
        }

        if (selectedIds != null) {
            selectedIds.clear();
            selectedIds = null;
        }
    }

    /**
     * Returns the friend at position, or null for a header row or a position outside displayItems.
     */
    public JMFriendItem getItem(int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            if (position >= 0 && position < displayItems.size())
                return (JMFriendItem) displayItems.get(position);
            else
                return null;
        }
        return null;
    }

    /**
     * Rebuilds displayItems from friendItems alone and redraws every row, so after each call the
     * shown list matches friendItems.
     */
    public void refreshData() {
        int size = displayItems.size();
        displayItems.clear();
        displayItems.addAll(friendItems);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Chooses the row kind by class: a String becomes a header and anything else a friend row.
        // A position outside the list is treated as a header.
        if (position >= 0 && position < displayItems.size()) {
            if (displayItems.get(position) instanceof String)
                return TYPE_SORT;
            else
                return TYPE_ITEM;
        }
        return TYPE_SORT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SORT) {
            View itemView = inflater.inflate(R.layout.im_message_item_sort, parent, false);
            return new ViewHolderSort(itemView);
        } else if (viewType == TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.im_people_item_layout, parent, false);
            // Friend rows get the adapter's click and long-click handlers, which read the position
            // from the tag set in onBindViewHolder. Binding later installs its own click listener
            // on the same view.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            return new ViewHolderItem(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.im_message_item_inroom, parent, false);
            return new ViewHolderInRoom(itemView);
        }
    }

    /**
     * With false, every friend id is added; with true, each friend's selection is inverted.
     * Example: with {1} selected and friends 1 and 2, selectAll(true) leaves {2} and
     * selectAll(false) gives {1, 2}.
     */
    public void selectAll(boolean isSelectAll) {
        if (!isSelectAll) {
            for (JMFriendItem item : friendItems) {
                selectedIds.add(item.getId());
            }
        } else {
            for (JMFriendItem item : friendItems) {
                long id = item.getId();
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                } else {
                    selectedIds.add(id);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Entering or leaving edit mode always starts with an empty selection, and the full redraw
     * shows or hides the check marks and the bottom margin.
     */
    public void setEditMode(boolean edit) {
        editMode = edit;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own set, so changes a caller makes show up on the next bind.
     */
    public Set<Long> getSelectedIds() {
        return selectedIds;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Returns the live row list: changes made through it appear after the next notify, and
     * refreshData overwrites them.
     */
    public List<Object> getDataList() {
        return displayItems;
    }

    /**
     * Each call decodes the room animation from the assets through the shared parser. When
     * decoding completes, the result is set on the view and played from frame 0; a failure leaves
     * the view as it was.
     */
    public final void loadAnimation(SVGAImageView imageView) {
        SVGAParser.Companion.shareParser().decodeFromAssets("audio_live_white.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                imageView.setVideoItem(videoItem);
                imageView.stepToFrame(0, true);
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            ViewHolderItem holderItem = (ViewHolderItem) holder;
            // The tag holds the position at bind time for onClick and onLongClick; the listeners
            // below use getAdapterPosition instead, which follows later moves.
            holderItem.rootView.setTag(position);

            final JMFriendItem friend = (JMFriendItem) displayItems.get(position);

            if (editMode) {
                holderItem.checkImage.setVisibility(View.VISIBLE);
                holderItem.checkImage.setSelected(selectedIds.contains(friend.getId()));
            } else {
                holderItem.checkImage.setVisibility(View.GONE);
            }
            // An alias is appended in parentheses: name "Robert" with alias "Bob" gives
            // "Robert(Bob)", and with no alias the name stands alone.
            String remark = "";
            if (StringUtils.isNotEmpty(friend.getAlias())) {
                remark = "(" + friend.getAlias() + ")";
            }
            String name = friend.getName().concat(remark);

            holderItem.tvName.setText(name);
            holderItem.tvDesc.setText("ID:" + friend.getId());
            // Sex 1 gets the male icon; any other value, including 0, gets the girl icon.
            holderItem.ivGender.setImageResource(friend.getSex() == 1 ? R.mipmap.ic_male_small : R.mipmap.gender_girl);
            holderItem.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickAvatar(holder.getAdapterPosition());
                    }
                }
            });
            holderItem.ivInRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickDoor(holder.getAdapterPosition());
                    }
                }
            });

            // Replaces the listener set in onCreateViewHolder. In edit mode a tap toggles the id
            // of the friend captured at bind time and redraws all rows; otherwise it reports the
            // current adapter position.
            holderItem.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                        long id = friend.getId();
                        if (selectedIds.contains(id)) {
                            selectedIds.remove(id);
                        } else {
                            selectedIds.add(id);
                        }
                        notifyDataSetChanged();
                    } else {
                        if (listener != null) {
                            listener.onItemClick(holder.getAdapterPosition());
                        }
                    }
                }
            });

            // The room badge and animation show only outside edit mode; otherwise the online dot
            // follows isOnline. The background is set INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            if (friend.getInRoom() && !isEditMode()) {
                holderItem.onlineStatusView.setVisibility(View.GONE);
                holderItem.ivInRoom.setVisibility(View.VISIBLE);
                holderItem.roomStatusBgIV.setVisibility(View.VISIBLE);
                loadAnimation(holderItem.roomStatusSVGA);
            } else {
                holderItem.ivInRoom.setVisibility(View.GONE);
                holderItem.roomStatusBgIV.setVisibility(View.INVISIBLE);
                if (friend.isOnline()) {
                    holderItem.onlineStatusView.setVisibility(View.VISIBLE);
                } else {
                    holderItem.onlineStatusView.setVisibility(View.GONE);
                }
            }

            AvatarLoader.loadAvatarImage(holderItem.ivAvatar.getContext(), friend.getIcon(), holderItem.ivAvatar, true);

            //让最后一个条目的和底部删除对齐
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holderItem.rootView.getLayoutParams();
            // Recycled rows keep their layout params, so every other row must reset the margin to
            // 0. Example: with 5 rows in edit mode, only position 4 gets 70dp.
            if (position == getItemCount() - 1 && isEditMode()) {
                params.bottomMargin = DensityUtil.dp2px(70.0F);
            } else {
                params.bottomMargin = 0;
            }
            holderItem.rootView.setLayoutParams(params);
        } else if (type == TYPE_SORT) {
            String data = (String) displayItems.get(position);
            ViewHolderSort holderSort = (ViewHolderSort) holder;
            holderSort.preLetter.setText(data);
            holderSort.itemView.setOnClickListener(null);
            holderSort.itemView.setOnLongClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    public void setListener(AdapterListener l) {
        this.listener = l;
    }

    @Override
    public void onClick(View v) {
        // Reads the position that onBindViewHolder stored in the tag; the unboxing requires that
        // the tag was set.
        int position = (Integer) v.getTag();
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onItemLongClick(v, (Integer) v.getTag());
        }
        // Returns true so the long press is consumed even when no listener is set.
        return true;
    }

    /**
     * Positions from the avatar, room and row-tap listeners come from getAdapterPosition, so they
     * can be RecyclerView.NO_POSITION while a row is being removed.
     */
    public interface AdapterListener {
        void onItemClick(int position);

        void onItemLongClick(View view, int position);

        void onClickDoor(int position);

        void onClickAvatar(int position);
    }

    public static class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.people_check_box)
        public ImageView checkImage;
        @BindView(R.id.avatar)
        public ImageView ivAvatar;
        @BindView(R.id.roomStatusBgIV)
        public ImageView roomStatusBgIV;
        @BindView(R.id.roomStatusSVGA)
        public SVGAImageView roomStatusSVGA;
        @BindView(R.id.iv_gender)
        public ImageView ivGender;
        @BindView(R.id.people_name_tv)
        public TextView tvName;
        @BindView(R.id.people_desc_tv)
        public TextView tvDesc;
        @BindView(R.id.roomStatusBgContainer)
        public View ivInRoom;
        @BindView(R.id.onlineStatusView)
        public View onlineStatusView;

        public View rootView;

        public ViewHolderItem(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // JXFriendAdapter$ViewHolderItem_ViewBinding. rootView is the whole row and carries
            // the tag, the click listener and the bottom margin.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public static class ViewHolderSort extends RecyclerView.ViewHolder {
        @BindView(R.id.pre_letter)
        public TextView preLetter;

        public ViewHolderSort(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A holder with no bound views, created only for viewType values other than the two constants.
     */
    public static class ViewHolderInRoom extends RecyclerView.ViewHolder {

        public ViewHolderInRoom(View itemView) {
            super(itemView);
        }
    }
}
