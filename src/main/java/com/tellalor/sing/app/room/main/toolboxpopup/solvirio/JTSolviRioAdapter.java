/*
 * Recycler adapter that shows each SoundEffect as a radio button labelled with the effect's name
 * and checked from the effect's own flag. The base adapter holds the items, and this class only
 * builds holders from the voice button layout and binds them.
 */
package com.tellalor.sing.app.room.main.toolboxpopup.solvirio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.lib.liveapi.agora.sound.SoundEffect;
import com.dravivo.common.R;

public class JTSolviRioAdapter extends JMBaseRecyclerAdapter<SoundEffect, JTSolviRioAdapter.SolviRioHolder> {

    public JTSolviRioAdapter(Context context) {
        super(context);
    }

    @Override
    public SolviRioHolder customViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params on the XML root are not applied.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_voice_button_view, null, false);
        return new SolviRioHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull SolviRioHolder holder, int position) {
        final SoundEffect data = getItem(position);
        // A null item leaves the recycled holder's old text and checked state in place, because
        // nothing is reset before returning.
        if (data == null)
            return;
        holder.getRadioButton(holder).setText(data.getName());
        // The checked state comes from the item, so changing the selection means updating the
        // items and rebinding.
        holder.getRadioButton(holder).setChecked(data.isChecked());
    }

    public class SolviRioHolder extends RecyclerView.ViewHolder {

        public RadioButton radioButton;

        public SolviRioHolder(View v) {
            super(v);
            radioButton = v.findViewById(R.id.rb_voice_button);
        }

        public static RadioButton getRadioButton(SolviRioHolder holder) {
            return holder.radioButton;
        }

    }

}
