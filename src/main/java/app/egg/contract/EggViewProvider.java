/*
 * Declares creating a gift view for a context and parent stub, and showing two panels.
 */
package app.egg.contract;

import android.content.Context;
import android.view.View;

import com.dalvenix.core.ui.widget.BaseViewStub;

public interface EggViewProvider {
    View createGiftView(Context context, BaseViewStub parent);
    void showMagicCube();
    void showEggPanel();
}
