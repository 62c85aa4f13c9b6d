/*
 * Declares a popup type that adds nothing to RelativePopupWindow.
 */
package app.egg3;

import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow;

public class EggPopupWindow extends RelativePopupWindow {
}
