/*
 * RecyclerView adapter that lists greeting phrases from its own copy of a JMGreetAdapterBean list.
 * Each bound row shows the bean's content and marks the row at selectedPosition; the last row
 * hides its divider and gets a bottom margin. The type field selects the mode: a value of 2 hides
 * the edit icon and uses fixed pink and gray text colors, while any other value shows the edit
 * icon and the bean's own color. Row clicks and edit clicks go to optional listeners with the
 * row's current adapter position. Callers change the selection with setSelectedPosition and must
 * then refresh the rows themselves.
 */
package com.tellalor.sing.app.im.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.service.im.bean.JMGreetAdapterBean;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

public class JXMessageGreetLanguageAdapter extends RecyclerView.Adapter<JXMessageGreetLanguageAdapter.MessageGreetHolder> {
    public OnItemClickListener itemClickListener;
    public OnEditClickListener editClickListener;
    public List<JMGreetAdapterBean> greetList = new ArrayList<>();
    public Context context;
    /**
     * A value of -1 means no row is selected, because no bound position equals it.
     */
    public int selectedPosition = -1;
    public int type;

    public JXMessageGreetLanguageAdapter(Context context, List<JMGreetAdapterBean> greetList, int type) {
        this.context = context;
        this.type = type;
        // The list passed in is copied, so later changes to the caller's list do not reach the
        // adapter until replaceData is called.
        this.greetList.clear();
        this.greetList.addAll(greetList);
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageGreetHolder holder, int position) {
        JMGreetAdapterBean jx = greetList.get(position);
        // A null bean skips binding entirely, so the recycled row keeps its previous text, marks
        // and listeners.
        if (jx == null) {
            return;
        }

        holder.greetText.setText(jx.getContent());
        // Both branches reset the divider and the margin because rows are recycled: a view that
        // was last and is rebound at another position must lose its extra margin.
        if (position == getItemCount() - 1) {
            holder.getSplitView(holder).setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Converts 4dp to pixels with the display metrics; for example, a density of 2 gives
            // 8px.
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.getResources().getDisplayMetrics());
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            holder.getSplitView(holder).setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, context.getResources().getDisplayMetrics());
            holder.itemView.setLayoutParams(layoutParams);
        }

        // In type 2 there is no edit icon, and the selection is shown by the check mark together
        // with pink text.
        if (type == 2) {
            MessageGreetHolder.getEditImg(holder).setVisibility(View.GONE);
            if (position == selectedPosition) {
                holder.selectImg.setVisibility(View.VISIBLE);
                holder.greetText.setTextColor(Color.parseColor("#FE4F82"));
            } else {
                holder.selectImg.setVisibility(View.INVISIBLE);
                holder.greetText.setTextColor(Color.parseColor("#575757"));
            }
        } else {
            MessageGreetHolder.getEditImg(holder).setVisibility(View.VISIBLE);
            holder.greetText.setTextColor(jx.getColor());
            if (position == selectedPosition) {
                // In editable mode, a selected row shows no check mark when its text is empty or
                // its bean id is negative, so placeholder rows never look selected.
                if (holder.greetText.getText().toString().equals("") || jx.getId() < 0) {
                    //用占位符填充
                    holder.selectImg.setVisibility(View.INVISIBLE);
                } else {
                    holder.selectImg.setVisibility(View.VISIBLE);
                    holder.greetText.setTextColor(Color.parseColor("#FE4F82"));
                }

            } else {
                //用占位符填充
                holder.selectImg.setVisibility(View.INVISIBLE);
            }
        }

        // Listeners are set again on every bind. The position is read at click time because the
        // bound position can be stale after items move, and a negative value means the row is no
        // longer in the adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    itemClickListener.onItemClick(holder, position);
                }
            }
        });

        MessageGreetHolder.getEditImg(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editClickListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    editClickListener.onEditClick(holder, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public MessageGreetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.greet_item_language_layout, parent, false);
        return new MessageGreetHolder(rootView);
    }

    /**
     * Replaces the copied contents and redraws every row. selectedPosition is left unchanged and
     * may now point at a different bean.
     */
    public void replaceData(List<JMGreetAdapterBean> categoryList) {
        greetList.clear();
        greetList.addAll(categoryList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; changes made to it appear only after a notify
     * call.
     */
    public List<JMGreetAdapterBean> getGreetList() {
        return greetList;
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.greetList.size();
    }

    public void setEditClickListener(OnEditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }


    /**
     * Only stores the index and issues no notify, so visible rows keep their old marks until they
     * are rebound.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public interface OnItemClickListener {
        void onItemClick(MessageGreetHolder holder, int position);
    }

    public interface OnEditClickListener {
        void onEditClick(MessageGreetHolder holder, int position);
    }


    /**
     * Looks up the row's child views once per inflated row so that binding can reuse them.
     */
    public static class MessageGreetHolder extends RecyclerView.ViewHolder {
        public ImageView selectImg, editImg;
        public View splitView;
        public TextView greetText;

        public MessageGreetHolder(View itemView) {
            super(itemView);
            selectImg = itemView.findViewById(R.id.selectImg);
            greetText = itemView.findViewById(R.id.greet_text);
            editImg = itemView.findViewById(R.id.edit_greet_img);
            splitView = itemView.findViewById(R.id.split);
        }

        public static ImageView getEditImg(MessageGreetHolder holder) {
            return holder.editImg;
        }

        public static View getSplitView(MessageGreetHolder holder) {
            return holder.splitView;
        }
    }
}
