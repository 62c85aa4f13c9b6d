/*
 * Provides the footer row shown when a hall list has no data: create inflates a fixed layout into
 * a holder that binds nothing, and the card has neither an item adapter nor any RecyclerView
 * setup.
 */
package app.hall.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.JMBaseViewHolder;
import com.dravivo.common.R;

import app.hall.card2.HallMoreCardFactory;

/**
 * 空数据提示
 */

public class NoDataFootCard extends HallMoreCardFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        // Inflated with a null root, so the layout's own root layout params are dropped and the
        // parent RecyclerView's layout manager supplies defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_no_data_foot, null, false);
        return new NoDataFootHolder(view);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return null;
    }

    public static class NoDataFootHolder extends JMBaseViewHolder {

        public NoDataFootHolder(View itemView) {
            super(itemView);
        }

    }
}
