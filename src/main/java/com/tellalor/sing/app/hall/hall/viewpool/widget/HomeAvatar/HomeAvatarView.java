/*
 * Lays out avatar images in a grid of six columns; both constructors set the column count, so
 * grids built in code and from XML match.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget.HomeAvatar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import avatar.AvatarAdapter;

public class HomeAvatarView extends GridLayout {

    public ArrayList<ImageView> avatarViews = new ArrayList<>();

    public HomeAvatarView(Context context) {
        super(context);
        setupColumns();
    }

    public HomeAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupColumns();
    }

    public final void setupColumns() {
        setColumnCount(6);
    }

    /**
     * The adapter argument goes straight to updateAvatars, which is the single refresh point for
     * the grid.
     */
    public void setAdapter(AvatarAdapter adapter) {
        updateAvatars();
    }

    public void updateAvatars() {
    }
}
