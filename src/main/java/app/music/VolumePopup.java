/*
 * Popup with a vertical seek bar for the song volume. The constructor inflates the layout, makes
 * the window wrap its content and 140 dp tall, and seeds the bar and its percentage label from
 * MusicService's current volume. Dragging updates the label live, while the new value is sent to
 * MusicService only when the touch ends. toggle shows the popup at an anchor or dismisses it when
 * it is already showing.
 */
package app.music;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalsarel.core.SysEnv;
import com.tellalor.sing.app.widgets.popup.JMBasePopup;
import com.tellalor.sing.app.widgets.seekbar.JMVerticalSeekBar;
import com.dravivo.common.R;

import music.MusicService;
import app.service.ServiceLocator;

public class VolumePopup extends JMBasePopup {
    public Activity activity;
    public JMVerticalSeekBar seekBar;
    public TextView        volumeText;

    public VolumePopup(Activity activity) {

        super(activity);
        this.activity = activity;


        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is available, the constructor returns early, leaving seekBar and
        // volumeText null and no content view set.
        if (inflater == null) {
            return;
        }

        View containerView = inflater.inflate(R.layout.music_volume_trun, null);
        setContentView(containerView);

        // 设置宽度和高度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(SysEnv.dip2px(140));

        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // 设置弹出窗体的背景
        setBackgroundDrawable(
                new ColorDrawable(activity.getResources().getColor(R.color.transparent)));

        seekBar = getContentView().findViewById(R.id.player_seekbar);
        volumeText = getContentView().findViewById(R.id.volume_tv);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs for programmatic changes, so the constructor's setProgress
                // refreshes the label.
                volumeText.setText(seekBar.getProgress() + "%");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The volume is committed only on release, so positions passed during a drag never
                // reach MusicService.
                ServiceLocator.getService(MusicService.class).setSongVolume(seekBar.getProgress());
                volumeText.setText(seekBar.getProgress() + "%");

            }
        });

        // The listener is attached before setProgress, so this initial value fires
        // onProgressChanged. That updates the label but sends nothing to MusicService.
        int volume = ServiceLocator.getService(MusicService.class).getMusicContext().getVolume();
        volumeText.setText(volume + "%");
        seekBar.setProgress(volume);
    }


    /**
     * 打开或者关闭pop
     */
    public void toggle(View anchor) {
        // Neither shows nor dismisses while the activity is finishing.
        if (activity.isFinishing()) return;
        if (!(isShowing())) {
            showAtAnchor(anchor, 1, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void initView(Context context) {

    }
}
