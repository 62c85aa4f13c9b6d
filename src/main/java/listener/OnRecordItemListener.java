package listener;

import androidx.annotation.NonNull;

import com.tellalor.sing.service.im.bean.JXMessage;

/**
 * Row events of a message record list: a click on the row or on one of its child views, and
 * requests to delete or redraw the row at the position.
 */
public interface OnRecordItemListener {
    void onItemClick(@NonNull JXMessage message);

    void onItemDelete(@NonNull JXMessage message, int position);

    void onItemUpdate(@NonNull JXMessage message, int position);

    void onItemChildClick(@NonNull JXMessage message, int position);
}
