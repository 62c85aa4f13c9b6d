/*
 * Bottom-sheet dialog that lists actions on one player: an admin entry, block or unblock, and
 * report. onUpdate builds the label list, binds it to the list view and routes taps back by
 * matching the tapped label against the four localized strings. playerId and manageable are read
 * only when onUpdate builds the list, so they must be set before that. A tap on any row or on
 * cancel dismisses the dialog.
 */
package cynodex;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import app.service.ServiceLocator;

import app.init.AppEnv;

import app.im.ImContext;

public class UserOperDialog extends HelperBottomDialog {
    public Context ctx;
    /**
     * Defaults to true; when false the admin entry is left out even for a super manager.
     */
    public boolean manageable = true;
    public String userName;
    public long playerId;
    public OperListener listener;

    public interface OperListener {
        void onSuperManagerClicked();

        void onBlacklistTxtClicked();

        void onReportClicked();
    }

    public String superManagerText;
    public String reportText;
    public String blockText;
    public String unblockText;
    /**
     * Labels currently shown, in list order; onItemClicked indexes it with the tapped row
     * position.
     */
    public String[] items;

    /**
     * The labels are resolved once here, and later dispatch compares against these exact strings,
     * so the shown list and the tap handling stay in step.
     */
    public UserOperDialog(Context context) {
        super(context);
        this.ctx = context;
        superManagerText = AppEnv.getString(R.string.player_admin);
        reportText = AppEnv.getString(R.string.action_report);
        blockText = AppEnv.getString(R.string.action_block);
        unblockText = AppEnv.getString(R.string.action_unblock);
    }

    /**
     * Dispatch is by label text, not position. With items [block, report], a tap at pos 1 matches
     * reportText and calls onReportClicked. Block and unblock both reach onBlacklistTxtClicked, so
     * the listener decides which applies. The dialog is dismissed even when no listener is set.
     */
    private void onItemClicked(AdapterView parent, View view, int pos, long id) {
        Logger.debugFormatted("UserOperDialog", " 第%d个被点击。", pos);
        if (listener != null) {
            if (superManagerText.equals(items[pos])) {
                listener.onSuperManagerClicked();
            } else if (reportText.equals(items[pos])) {
                listener.onReportClicked();
            } else if (blockText.equals(items[pos])) {
                listener.onBlacklistTxtClicked();
            } else if (unblockText.equals(items[pos])) {
                listener.onBlacklistTxtClicked();
            }
        }
        dismiss();
    }

    /**
     * Yields two or three labels: the admin entry only when manageable and the current user is a
     * super manager, then unblock if playerId is blocked or block otherwise, then report. Example:
     * a non-super-manager viewing an unblocked player gets [block, report].
     */
    public final String[] buildOperItems() {
        List<String> contents = new ArrayList<>();
        if (manageable && ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().isSuperManager()) {
            contents.add(superManagerText);
        }
        if (ServiceLocator.getService(ImContext.class).getIImBasicMgr().getFriendCtrl().isBlocked(playerId)) {
            contents.add(unblockText);
        } else {
            contents.add(blockText);
        }
        contents.add(reportText);
        return contents.toArray(new String[contents.size()]);
    }

    @Override
    public void onUpdate(ViewHelper viewHelper) {
        // Rebuilt on every update, so the block label follows the player's current blocked state.
        items = buildOperItems();
        if (items == null) return;
        ListView listView = (ListView) viewHelper.getView(R.id.user_oper_list_view);
        listView.setAdapter(new ArrayAdapter(ctx, R.layout.user_cynodex_operlist_item, items));
        listView.setOnItemClickListener((parent, view, pos, id) -> {
            onItemClicked(parent, view, pos, id);
        });
        // Cancel only closes the dialog; the listener is not told.
        viewHelper.getView(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setManageable(boolean able) {
        this.manageable = able;
    }

    public void setPlayerId(long userId) {
        this.playerId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_cynodex_oper_dialog2;
    }

    public void setOnItemClickListener(OperListener listener) {
        this.listener = listener;
    }
}
