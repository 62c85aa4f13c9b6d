/*
 * Turns a non-null wheel item into the text shown for it.
 */
package widget.wheelview.listener;

import androidx.annotation.NonNull;

// UI层格式化文字
public interface ItemTextFormatter {

    String format(@NonNull Object item);
}
