/*
 * Bottom sheet that offers a report option, plus a block option when blocking is allowed.
 * onUpdate() builds the labels from localized strings and shows them in a list. A tap is routed to
 * the OperationListener by comparing the tapped label with the report and block texts. Every tap,
 * and the cancel button, closes the dialog.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

import app.init.AppEnv;
import app.log.Logger;

public class UserOperDialog extends HelperBottomDialog {
  public Context context3;
  /**
   * Receives report and block taps; when it is null, taps only close the dialog.
   */
  public OperationListener listener;
  /**
   * Labels currently shown, indexed by list position.
   */
  public String[] options;
  public String reportText;
  public String blockText;
  /**
   * Decides whether the block option is offered; it is set only at construction.
   */
  public boolean canBlock;
  public boolean reportEnabled = true;
  public long videoId;
  public String source;
  
  public UserOperDialog(Context context) {
    this(context, false);
  }

  public UserOperDialog(Context context, boolean canBlock) {
    super(context);
    this.context3 = context;
    this.canBlock = canBlock;
    // The labels are read once here, so onItemClicked() compares against the same strings
    // buildOptions() used.
    this.reportText = AppEnv.getString(R.string.action_report);
    this.blockText = AppEnv.getString(R.string.Block_BlocksButton);
  }

  private void onItemClicked(AdapterView adapterView, View view, int position, long id) {
    Logger.debugFormatted("UserOperDialog", " 第%d个被点击。", new Object[]{Integer.valueOf(position)});
    if (this.listener != null) {
      // Dispatch goes by label text, so if both labels were equal, every tap would go to
      // onReportClicked().
      if (this.reportText.equals(this.options[position])) {
        this.listener.onReportClicked();
      } else if (this.blockText.equals(this.options[position])) {
        this.listener.onBlockVideo();
      }
    }
    // Dismisses after any tap, whether or not a listener is set.
    dismiss();
  }

  /**
   * Report always comes first, and block is appended only when canBlock is set, giving one or two
   * labels.
   */
  public final String[] buildOptions() {
    List arrayList = new ArrayList();
    arrayList.add(this.reportText);
    if (this.canBlock) {
      arrayList.add(this.blockText);
    }
    return (String[]) arrayList.toArray(new String[arrayList.size()]);
  }

  @Override
  public void onUpdate(ViewHelper viewHelper) {
    this.options = buildOptions();
    if (this.options == null) {
      return;
    }
    // The layout from getLayoutResId() must contain user_oper_list_view and cancelBtn.
    ListView listView = (ListView) viewHelper.getView(R.id.user_oper_list_view);
    listView.setAdapter(new ArrayAdapter(this.context3, R.layout.video_operlist_item, this.options));
    listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
    viewHelper.getView(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
  }

  public void setReportEnabled(boolean enabled) {
    this.reportEnabled = enabled;
  }

  public void setVideoId(long videoId) {
    this.videoId = videoId;
  }

  public void setSource(String playSource) {
    this.source = playSource;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.video_oper_dialog;
  }

  public void setOnItemClickListener(OperationListener listener) {
    this.listener = listener;
  }

  public interface OperationListener {
    void onBlockVideo();
    void onReportClicked();
  }
}
