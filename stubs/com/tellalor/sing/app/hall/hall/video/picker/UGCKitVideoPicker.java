// Stand-in for UGCKit's video picker view (Tencent UGCKit, not served by Maven Central): a title bar
// over a plain list of the device's videos (MediaStore); a tap picks that one video.
package com.tellalor.sing.app.hall.hall.video.picker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tellalor.sing.app.hall.hall.video.picker.data.TCVideoFileInfo;
import com.tellalor.sing.app.hall.hall.video.picker.view.TitleBarLayout;

import java.util.ArrayList;

import picker.VideoPickerHost;

public class UGCKitVideoPicker extends FrameLayout implements VideoPickerHost {

    private final TitleBarLayout mTitleBar;
    private final ListView mListView;
    private final ArrayList<TCVideoFileInfo> mVideos = new ArrayList<>();
    private OnPickerListener mListener;

    public UGCKitVideoPicker(Context context) {
        this(context, null);
    }

    public UGCKitVideoPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        mListView = new ListView(context);
        column.addView(mTitleBar);
        column.addView(mListView);
        addView(column);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                ArrayList<TCVideoFileInfo> picked = new ArrayList<>();
                picked.add(mVideos.get(position));
                mListener.onPicked(picked);
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void setOnPickerListener(OnPickerListener listener) {
        mListener = listener;
    }

    public void loadVideoList() {
        mVideos.clear();
        ArrayList<String> names = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                mVideos.add(new TCVideoFileInfo(cursor.getString(1), uri, cursor.getLong(3)));
                names.add(cursor.getString(2));
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    /** The list holds no players or loaders, so pause and resume have nothing to stop or restart. */
    public void pause() {
    }

    public void resume() {
    }
}
