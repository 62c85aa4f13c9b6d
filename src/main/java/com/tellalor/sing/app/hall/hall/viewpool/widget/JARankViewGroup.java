/*
 * Shows a gift rank list as a horizontal row of avatar items in the rank_rv RecyclerView, with
 * JWRankHeadViewAdapter doing the binding. setRankItemList only stores the list. setView builds a
 * fresh adapter and layout manager from it, so a new list appears only after setView runs again.
 * findView must have bound rankRecycler before setView is called.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.GiftRankItem;

import mvp.BasePresenter;

import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout;
import com.dravivo.common.R;

import java.util.List;

public class JARankViewGroup extends MVPBaseRelativeLayout {

    public RecyclerView rankRecycler;

    public JWRankHeadViewAdapter adapter;
    public List<GiftRankItem> rankItems;

    public JARankViewGroup(Context context) {
        super(context);
    }

    public JARankViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JARankViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_card_rank_viewgroup ;
    }

    @Override
    public void findView() {
        rankRecycler = findViewById(R.id.rank_rv);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        // The reverse flag is true in left-to-right layouts, and LinearLayoutManager flips it
        // again for right-to-left horizontal lists. In both directions, position 0 therefore sits
        // at the right end and the last item at the left.
        LinearLayoutManager layoutManager= new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,rankRecycler.getLayoutDirection()==View.LAYOUT_DIRECTION_LTR);
        adapter=new JWRankHeadViewAdapter(getContext());
        adapter.setItems(rankItems);
        rankRecycler.setAdapter(adapter);
        rankRecycler.setLayoutManager(layoutManager);

    }



    public void setRankItemList(List<GiftRankItem> rankItems) {
        this.rankItems=rankItems;
    }
}
