/*
 * Bottom dialog listing the actions available on one target user: an optional admin entry, report,
 * either block or unblock, and cancel. On each update, buildItems rebuilds the labels from the
 * current user session and the blacklist, stores them in items and fills the list view. A tap
 * compares the tapped label with the stored label strings to choose an OperListener callback, then
 * closes the dialog. setTargetId and setSuperManagerAllowed must be called before the dialog
 * updates, because buildItems reads both.
 */
package com.tellalor.sing.app.user.ui.cynodex;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;
import app.init.AppEnv;
import app.im.ImContext;
import app.service.ServiceLocator;

public class UserOperDialog extends HelperBottomDialog {

    // 举报。
    public String reportText;
    // 管理员。
    public String superManagerText;
    // 屏蔽。
    public String blockText;
    // 解除屏蔽。
    public String unblockText;
    // 项集合。
    public String[] items;

    // 是否允许管理员。
    public boolean superManagerAllowed = true;

    /**
     * Held separately so that onUpdate can build the list adapter with the context the dialog was
     * created with.
     */
    public Context context2;

    public UserOperDialog(Context context) {
        super(context);
        context2 = context;

        superManagerText = AppEnv.getString(R.string.player_admin);
        reportText = AppEnv.getString(R.string.action_report);
        blockText = AppEnv.getString(R.string.action_block);
        unblockText = AppEnv.getString(R.string.action_unblock);
    }

    /**
     * Optional; when it is null, a tapped row only dismisses the dialog.
     */
    public OperListener listener;

    /** 要操作的用户ID。 */
    public long targetId;

    public void setTargetId(long targetUserId) {
        targetId = targetUserId;
    }

    /** 要操作的用户nick名称。 */
    public String targetName;

    public void setTargetName(String nickname2) {
        targetName = nickname2;
    }

    public void setOnItemClickListener(OperListener listener2) {
        listener = listener2;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        items = buildItems();
        if (items == null)
            return;

        ListView lv = (ListView) helper.getView(R.id.user_oper_list_view);
        lv.setAdapter(new ArrayAdapter<String>(context2, R.layout.user_cynodex_operlist_item, items));
        // The click handler reads the items array stored just above, so the labels and the
        // positions it indexes always come from the same build.
        lv.setOnItemClickListener(this::onItemClicked);
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        Logger.debugFormatted("UserOperDialog", " 第%d个被点击。", position);

        if (null != listener) {
            // Matching is by label, not by index, because the admin row is sometimes absent and
            // the positions shift. For example, for a non-admin and an unblocked target the list
            // is report, block, cancel, and position 1 is the block label, which calls
            // onBlacklistTxtClicked. Block and unblock both reach that callback, and cancel
            // matches no branch, so it only dismisses.
            if (superManagerText.equals(items[position]))
                listener.onSuperManagerClicked();
            else if (reportText.equals(items[position]))// 举报。
                listener.onReportClicked();
            else if (blockText.equals(items[position]))// 屏蔽。
                listener.onBlacklistTxtClicked();
            else if (unblockText.equals(items[position]))// 解除屏蔽。
                listener.onBlacklistTxtClicked();
        }
        dismiss();
    }

    public final String[] buildItems() {
        List<String> lst = new ArrayList<>();

        // The admin row needs both the per-dialog permission and the current session's
        // super-manager flag.
        if (superManagerAllowed && ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().isSuperManager())
            lst.add(superManagerText);

        lst.add(reportText);

        // Exactly one of unblock or block is added, depending on whether targetId is already on
        // the blacklist, so the label shows the action that would change that state.
        if (ServiceLocator.getService(ImContext.class).getIImBasicMgr().getBlacklistCtrl().isBlocked(targetId))
            lst.add(unblockText);
        else
            lst.add(blockText);

        // Cancel is always the last row.
        lst.add(ResourceUtils.getAppString(R.string.cancel));

        String[] items = new String[lst.size()];
        return lst.toArray(items);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_cynodex_oper_dialog;
    }

    public void setSuperManagerAllowed(boolean allow) {
        superManagerAllowed = allow;
    }

    public interface OperListener {
        void onSuperManagerClicked();

        void onReportClicked();

        void onBlacklistTxtClicked();
    }
}
