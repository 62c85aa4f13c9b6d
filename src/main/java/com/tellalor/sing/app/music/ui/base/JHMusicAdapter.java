/*
 * Binds a list of songs to rows that show name, artist, size and source, and switches each row's
 * single action icon between play, pause, download and download progress. The highlighted row is
 * the one whose song id matches the configured current song and whose file exists, and its icon
 * follows the shared MusicService play state. Row clicks call into MusicService or start a
 * download, then post events so listening screens rebind. The item click listener set on attach
 * starts playback of a local file and refreshes every row.
 */
package com.tellalor.sing.app.music.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;
import app.service.ServiceLocator;

import com.dalsarel.data.FileData;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.app.widgets.progressbar.JMDonutProgress;
import com.tellalor.sing.service.music.JMMusic;
import com.tellalor.sing.service.music.JXMusicConfig;
import com.tellalor.sing.service.music.JXPlayerEvent;
import com.tellalor.sing.service.music.JXSongEvent;
import com.tellalor.sing.service.gift.GiftResourceDownloader;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

import java.text.DecimalFormat;

import event.EventBus;

import music.MusicService;

/**
 * @desc 音乐列表适配器
 */
public class JHMusicAdapter extends JMBaseRecyclerAdapter<JMMusic, JHMusicAdapter.SongHolder> {

    /**
     * Set when the adapter is attached to a list view.
     */
    public RecyclerView recyclerView;

    public boolean selectable = true;
    /**
     * Position of the last bound row that matched the current song. It stays -1 until such a row
     * is bound and is not cleared when other rows are bound.
     */
    public int playingPosition = -1;
    public Context hostContext;

    public JHMusicAdapter(Context context) {
        super(context);
        this.hostContext = context;
    }

    @Override
    public JHMusicAdapter.SongHolder customViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.music_mysong_item, parent, false);
        return new SongHolder(view);
    }

    /**
     * Picks the largest unit of which at least one whole unit fits, testing with integer division
     * and formatting with float division to one decimal. For example 1536 gives 1536/1024 = 1, so
     * "1.5KB"; 5242880 gives "5.0MB"; and 500 stays "500B" with no decimal.
     */
    public String formatSize(int bytes) {
        DecimalFormat df = new DecimalFormat("0.0");
        if (bytes / 1024 / 1024 / 1024 >= 1) {
            return df.format(bytes / (float) 1024 / 1024 / 1024) + "GB";
        } else if (bytes / 1024 / 1024 >= 1) {
            return df.format(bytes / (float) 1024 / 1024) + "MB";
        } else if (bytes / 1024 >= 1) {
            return df.format(bytes / (float) 1024) + "KB";
        } else {
            return bytes + "B";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull JHMusicAdapter.SongHolder holder, final int position) {
        final JMMusic music = mDataList.get(position);
        holder.nameView.setText(music.getAlbum());
        holder.artistView.setText(music.getArtist());
        holder.sizeView.setText(formatSize((int) music.getSize()));
        // A song with an uploader is labelled with the uploader's name; any other song shows the
        // local tag instead.
        if (music.getUploader() != null) {
            holder.localView.setVisibility(View.GONE);
            holder.uploaderView.setVisibility(View.VISIBLE);
            holder.uploaderView.setText(String.format(ResourceUtils.getString(mContext, R.string.music_uploader), music.getUploader()));
        } else {
            holder.localView.setVisibility(View.VISIBLE);
            holder.uploaderView.setVisibility(View.GONE);
        }

        // Only the row for the configured song whose file is on disk gets the select mark, the
        // accent color and the play-state icon.
        if (music.getSongId() == JXMusicConfig.getInstance().getSongId() && FileData.isFileExist(music.getPath())) {
            holder.selectView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.c_42d6c1));
            playingPosition = position;
            // Shows the pause icon while the player is playing and the play icon otherwise, so the
            // icon offers the opposite action.
            if (ServiceLocator.getService(MusicService.class).getMusicContext().isPlaying()) {
                showActionView(holder, holder.pauseView);
            } else {
                if (FileData.isFileExist(music.getPath())) {
                    showActionView(holder, holder.playView);
                }
            }
        } else {
            holder.selectView.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.COLOR_DT1));
            if (FileData.isFileExist(music.getPath())) {
                showActionView(holder, holder.playView);
            }
        }

        // Runs after the branches above, so it overrides them for any row whose file is absent.
        if (!FileData.isFileExist(music.getPath())) {
            showActionView(holder, holder.downloadView);
        }

        // Listeners are set on every bind and capture this bind's song and position, replacing the
        // ones left from any earlier row this holder showed.
        holder.pauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.warnMessage("MusicAdapter mSongPasueIv.setOnClickListener#onClick()-->调用MusicService pause()");
                ServiceLocator.getService(MusicService.class).pause();
                showActionView(holder, holder.playView);
                // Subscribers such as the hot list rebind all rows on this event, so the icons of
                // other rows match the new player state.
                EventBus.post(new JXPlayerEvent.PlayerSyncEvent());
            }
        });

        holder.playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh start goes through the item click listener when the player is idle or a
                // different song is current; only the same paused song is resumed.
                if (ServiceLocator.getService(MusicService.class).getMusicContext().isIDLE() || JXMusicConfig.getInstance().getSongId() != music.getSongId()) {
                    mItemClickListener.onItemClick(music, position, holder.itemView);
                } else {
                    ServiceLocator.getService(MusicService.class).resume();
                }
                showActionView(holder, holder.pauseView);
                EventBus.post(new JXPlayerEvent.PlayerSyncEvent());
            }
        });

        holder.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadSong(position);
                showActionView(holder, holder.progressLayout);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SongHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The registration and the item click listener are redone each time a row is attached. The
        // listener plays a song only when its file exists, then rebinds every row so the highlight
        // moves.
        EventBus.register(this);
        setOnItemClickListener(new OnItemClickListener<JMMusic>() {
            @Override
            public void onItemClick(JMMusic music, int position, View view) {
                if (FileData.isFileExist(music.getPath())) {
                    ServiceLocator.getService(MusicService.class).play(music);
                    notifyDataSetChanged();
                }
            }


        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SongHolder holder) {
        super.onViewDetachedFromWindow(holder);
        EventBus.unregister(this);
    }

    /**
     * Hides all four action views and then shows the given one, so of these four only the given
     * view stays visible.
     */
    public void showActionView(SongHolder holder, View view) {
        holder.playView.setVisibility(View.GONE);
        holder.pauseView.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.GONE);
        holder.downloadView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Finds the row's views once when the row is created, so each bind reuses them instead of
     * searching the layout again.
     */
    public static class SongHolder extends RecyclerView.ViewHolder {

        public TextView selectView;
        public TextView nameView;
        public TextView artistView;
        public TextView uploaderView;
        public TextView sizeView;
        public TextView localView;
        public ImageView downloadView;
        public ImageView pauseView;
        public ImageView playView;
        public RelativeLayout progressLayout;
        public JMDonutProgress progressView;

        public SongHolder(View view) {
            super(view);
            selectView = (TextView) view.findViewById(R.id.tv_select);
            nameView = (TextView) view.findViewById(R.id.tv_song_name);
            artistView = (TextView) view.findViewById(R.id.tv_songer);
            uploaderView = (TextView) view.findViewById(R.id.tv_song_uploader);
            sizeView = (TextView) view.findViewById(R.id.tv_song_size);
            localView = (TextView) view.findViewById(R.id.tv_song_local);
            downloadView = (ImageView) view.findViewById(R.id.iv_download);
            pauseView = (ImageView) view.findViewById(R.id.iv_player_pasue);
            playView = (ImageView) view.findViewById(R.id.iv_player_play);
            progressLayout = (RelativeLayout) view.findViewById(R.id.progress_down_rl);
            progressView = (JMDonutProgress) view.findViewById(R.id.iv_progress_down);

        }


    }

    /**
     * Downloads the song's cloud file into the shared media folder. The callbacks keep the item
     * fetched here, so that same object is updated even if the list changes in the meantime. On
     * success its local path is set and an ADD_SONG event is posted. On error the list is rebound,
     * which shows the download icon again because the file is still missing.
     */
    public void downloadSong(int position) {
        JMMusic mp3Music = getItem(position);
        GiftResourceDownloader.downloadFile(mp3Music.getCloudPath(), GiftResourceDownloader.mediaPath, new GiftResourceDownloader.DownloadCallback() {
            @Override
            public void onComplete(String path) {
                mp3Music.setPath(path);
                EventBus.post(new JXSongEvent(mp3Music, JXSongEvent.ADD_SONG));
            }

            @Override
            public void onError() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Number of 20-item pages held, rounded up: 40 items give (40 + 19) / 20 = 2, 45 items give 3,
     * and an empty list gives 0.
     */
    public int getPageCount() {
        return (getDataList().size() + 20 - 1) / 20;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
