/*
 * Item decoration giving each item a 13dp bottom gap and spacing on both sides, then replacing one
 * side with half of 13dp: the left side for odd positions, the right side for even ones.
 */
package com.tellalor.sing.app.hall.hall.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.core.ResourceTool;

public class JAStagerLayoutItemLine extends RecyclerView.ItemDecoration {

    public int spacing; //设置条目之间间隔
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        outRect.right =outRect.left= spacing;
        outRect.bottom=ResourceTool.dp2px(13.0F);
        // Position -1, reported for a removed view, matches neither branch, since -1 % 2 is -1 in
        // Java.
        if(itemPosition%2==1){
            outRect.left=ResourceTool.dp2px(13.0F)/2;
        }else if(itemPosition%2==0){
            outRect.right=ResourceTool.dp2px(13.0F)/2;
        }

    }
}
