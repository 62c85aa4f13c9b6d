package com.tellalor.sing.widget.indicateView.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Gives the navigator its titles and its indicator; notifyDataSetChanged rebuilds the titles.
 */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * May return null: then no indicator is drawn.
     */
    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }
}
