/*
 * Bottom dialog for room audio settings: a music volume slider, an in-ear monitoring switch, a
 * switch that mutes all remote audio, and a four-column grid of sound effects. onUpdate reads the
 * current values from MusicService's music context and the room session's audio config, then
 * attaches listeners. Each listener applies a change to LiveService and writes it back to the same
 * config, keeping engine and stored state in step. The effect adapter is created only on the first
 * onUpdate and reused after that.
 */
package app.solvirio;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display2.DensityUtil;
import live.LiveService;
import music.MusicService;
import app.service.ServiceLocator;

import com.tellalor.sing.app.room.main.toolboxpopup.solvirio.JTSolviRioAdapter;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;
import com.tellalor.sing.app.widgets.view.JMSwitchButton;
import com.tellalor.sing.lib.liveapi.agora.sound.SoundEffect;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.dravivo.common.R;

import java.util.List;

/**
 * 语音特效弹窗
 */
public class SolviRioDialog extends HelperBottomDialog {
    public JMSwitchButton supervisorToggle;// 耳返开关
    public JMSwitchButton banToggle;// 禁言开关
    public RecyclerView effectRecycler; // 特效列表
    public SeekBar micSeekBar;// 麦克风声音大小
    public TextView micVolumeText;// 麦克风声音大小
    public SeekBar volumeSeekBar;// 音量大小
    public TextView volumeValueText;// 音量大小

    public JTSolviRioAdapter effectAdapter; // 特效列表的适配器

    public SolviRioDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.voice_effect;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        banToggle = helper.getView(R.id.sb_ban_toggle);
        supervisorToggle = helper.getView(R.id.sb_supervisor_toggle);
        effectRecycler = helper.getView(R.id.rv_effect_recyclerview);
        micSeekBar = helper.getView(R.id.sb_mic_seekBar);
        micVolumeText = helper.getView(R.id.tv_mic_volume);
        volumeValueText = helper.getView(R.id.tv_volume_value);
        volumeSeekBar = helper.getView(R.id.sb_volume_seekBar);

        // The volume listener is attached only after this call, so setting the initial progress
        // does not write the volume back.
        volumeSeekBar.setProgress(ServiceLocator.getService(MusicService.class).getMusicContext().getVolume());
        volumeValueText.setText("" + ServiceLocator.getService(MusicService.class).getMusicContext().getVolume());

        micSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress step, user-driven or not, and updates only the stored
                // volume and the label. The mixing volume reaches the engine when the drag ends.
                ServiceLocator.getService(MusicService.class).getMusicContext().setVolume(progress);
                volumeValueText.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reads back the value that onProgressChanged last stored, which equals the final
                // slider position.
                int volume = ServiceLocator.getService(MusicService.class).getMusicContext().getVolume();
                ServiceLocator.getService(LiveService.class).adjustAudioMixingVolume(volume);
            }
        });

        supervisorToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Only the checked state sets a background colour; unchecking leaves the last
                // colour in place.
                supervisorToggle.setBackColorRes(R.color.COLOR_DT10);
                ServiceLocator.getService(LiveService.class).enableInEarMonitoring(true);
            } else {
                ServiceLocator.getService(LiveService.class).enableInEarMonitoring(false);
            }
            // The stored flag is written in both branches after the engine call, so the next
            // onUpdate restores the same switch state.
            ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getAudioConfig().setInEarMonitoring(isChecked);
        });
        supervisorToggle.setChecked(ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getAudioConfig().isInEarMonitoring());

        banToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The engine is called only when the stored flag differs from the requested state,
                // so repeated or redundant switch events do not repeat the mute call.
                if (!ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getAudioConfig().isRemoteAudioMuted()) {
                    ServiceLocator.getService(LiveService.class).muteAllRemoteAudioStreams(true);
                    ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getAudioConfig().setRemoteAudioMuted(true);
                }
                banToggle.setBackColorRes(R.color.COLOR_DT10);
            } else {
                if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getAudioConfig().isRemoteAudioMuted()) {
                    ServiceLocator.getService(LiveService.class).muteAllRemoteAudioStreams(false);
                    ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getAudioConfig().setRemoteAudioMuted(false);
                }
            }
        });
        // The listener is attached above, so any change callback from setChecked goes through the
        // guarded branches. These make no engine call when the state already matches.
        if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getAudioConfig().isRemoteAudioMuted()) {// 是否禁言切换
            banToggle.setChecked(true);
        } else {
            banToggle.setChecked(false);
        }

        int soundTypeSelected = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getAudioConfig().getSoundType();
        List<SoundEffect> list = ServiceLocator.getService(LiveService.class).getLiveManager().getSoundEffectList();

        // Marks the current sound type in the list before the adapter shows it.
        checkEffectByType(soundTypeSelected, list);

        // The guard also keeps the spacing decoration from being added again when onUpdate runs
        // more than once.
        if (effectAdapter == null) {
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4);
            // Adds 10 dp of spacing around the cells of the four-column grid.
            effectRecycler.addItemDecoration(new JMGridSpacingItemDecoration(DensityUtil.dp2px(10), 0, true));
            effectRecycler.setLayoutManager(linearLayoutManager);

            effectAdapter = new JTSolviRioAdapter(getContext());
            effectAdapter.setOnItemClickListener(new JMBaseRecyclerAdapter.OnItemClickListener<SoundEffect>() {
                @Override
                public void onItemClick(SoundEffect effect, int position, View view) {
                    // Applies the effect to the engine first, then saves its sound type in the
                    // room config.
                    ServiceLocator.getService(LiveService.class).setSoundType(effect);// 设置音效
                    ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getAudioConfig().setSoundType(effect.getSoundType());// 保存音频特效
                    int size = effectAdapter.getItemCount();

                    // Rechecks every item so only those matching the clicked type stay checked.
                    // Null items are skipped, and notifyDataSetChanged redraws the whole grid.
                    for (int i = 0; i < size; i++) {
                        SoundEffect soundEffect = effectAdapter.getItem(i);
                        if (soundEffect != null) {
                            soundEffect.setChecked(soundEffect.getSoundType() == effect.getSoundType());
                        }
                    }
                    effectAdapter.notifyDataSetChanged();
                }
            });
        }
        effectRecycler.setAdapter(effectAdapter);

        // Hands over the list whose checked flags checkEffectByType just set.
        effectAdapter.setItems(list);
    }

    /**
     * Checks only the first effect whose type matches and then stops. For example, type 2 with
     * types [0, 1, 2, 2] checks index 2 only. If no effect matches, nothing is checked, and the
     * flags on other items are not cleared. A null list throws NullPointerException.
     */
    public final void checkEffectByType(int type, List<SoundEffect> effects) {
        for (SoundEffect effect : effects) {
            if (effect.getSoundType() == type) {
                effect.setChecked(true);
                break;
            }
        }
    }

}
