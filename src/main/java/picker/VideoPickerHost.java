/*
 * Contract for a component that passes a picked list of TCVideoFileInfo entries to its
 * OnPickerListener.
 */
package picker;

import com.tellalor.sing.app.hall.hall.video.picker.data.TCVideoFileInfo;

import java.util.ArrayList;

public interface VideoPickerHost{
    void setOnPickerListener(OnPickerListener listener);

    interface OnPickerListener {
        void onPicked(ArrayList<TCVideoFileInfo> selectedFileList);
    }
}
