/*
 * Bottom dialog for picking a greeting: it lists system preset greetings and a fixed number of
 * custom greeting slots, and lets the user select one from either list. The send text posts the
 * selected content as a KeywordHolder event and closes the dialog. Views are wired in onUpdate,
 * which does nothing unless setContext ran first. onViewCreated registers for events and asks the
 * greet manager for content, which comes back as a GreetContentHolder and is loaded by
 * bindContentList. Tapping edit on a custom slot opens GreetEditDialog, and the save, delete and
 * error callbacks all refresh the lists on the UI thread.
 */
package com.tellalor.sing.app.im.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import callback.GreetCallback;
import callback.SimpleCallback;

import com.blankj.utilcode.util.ThreadUtils;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.widgets.dialog.JMBottomDialogFragment;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.service.im.bean.JMGreetAdapterBean;
import com.tellalor.sing.service.im.bean.JMGreetContentListBean;
import com.dravivo.common.R;

import event.EventBus;

import app.im.ImContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.im.payload.ImPayloads;

import app.service.ServiceLocator;

import ui.drawable.ShadowDrawable;

public class JXMessageGreetFragment extends JMBottomDialogFragment {

  public TextView userGreetText;
  public RecyclerView greetRecyclerView;
  public TextView messageGreetCount;
  public RecyclerView customRecyclerView;
  public JXMessageGreetLanguageAdapter systemAdapter;
  public JXMessageGreetLanguageAdapter customAdapter;
  public JMGreetContentListBean contentListBean;

  public JXMaxHeightLinearLayout customLayout;
  public JXMaxHeightLinearLayout quickLayout;

  /**
   * Index in customGreets of the slot last opened for editing. The save, error and refresh paths
   * read it after their asynchronous call returns.
   */
  public int selectedIndex = 0;
  /**
   * Greeting the send text will post. Item clicks in either list set it, and it stays null until
   * the first click.
   */
  public JMGreetAdapterBean selectedBean;

  public GreetEditDialog inputDialog;
  /**
   * Text the edited slot had before the dialog opened. restoreSelectedGreet writes it back when a
   * save or delete fails.
   */
  public String currentContent;

  public Context context;

  public List<JMGreetAdapterBean> systemGreets = new ArrayList<>();
  /**
   * After refreshGreetLists, this list holds the saved custom greetings followed by blank
   * placeholders with id -1. Its size then matches the custom quota, unless there are more saved
   * greetings than the quota.
   */
  public List<JMGreetAdapterBean> customGreets = new ArrayList<>();

  /**
   * These colours also act as item state: LIGHT_GREY marks a blank slot that cannot be selected,
   * HIGHLIGHT marks the selected custom item, and DARK_GREY marks a normal item.
   */
  public static final int LIGHT_GREY_COLOR = Color.parseColor("#AFAFAF");
  public static final int DARK_GREY_COLOR = Color.parseColor("#575757");
  public static final int HIGHLIGHT_COLOR = Color.parseColor("#FFBB10");

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container) {
    // The window feature and attributes are set before the superclass builds the content view.
    // WRAP_CONTENT lets the dialog's height follow its content, which the two capped layouts keep
    // bounded.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window dialogWindow = getDialog().getWindow();
    if (dialogWindow != null) {
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.windowAnimations = R.style.visitingAnim;
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      dialogWindow.setAttributes(lp);
    }
    return super.createContentView(inflater, container);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.im_message_greet_fragment_layout;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  @Override
  public void onUpdate(ViewHelper viewHelper) {
    // Without a context set beforehand, no views or adapters are set up, and every later step that
    // uses them depends on this block.
    if (viewHelper != null && context != null) {
      userGreetText = viewHelper.getView(R.id.user_greet_text);
      greetRecyclerView = viewHelper.getView(R.id.greet_recyclerview);
      messageGreetCount = viewHelper.getView(R.id.message_greet_count);
      customRecyclerView = viewHelper.getView(R.id.custom_recyclerview);
      customLayout = viewHelper.getView(R.id.custom_greet_layout);

      // 209 dp is converted to pixels with the screen density; at density 2.0 it is 418 px, past
      // which the layout is measured at exactly that height.
      customLayout.setMaxHeight((int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 209, getResources().getDisplayMetrics()));

      quickLayout = viewHelper.getView(R.id.quick_greet_layout);

      //系统预设问候语默认隐藏，有内容时再显示
      quickLayout.setVisibility(View.GONE);

      quickLayout.setMaxHeight((int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 209, getResources().getDisplayMetrics()));

      int rad = (int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
      int dis = (int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());

      ShadowDrawable.applyShadow(customLayout, Color.parseColor("#FFFFFF"), rad,
          Color.parseColor("#7FDDDDDD"), dis, 0, 0);

      ShadowDrawable.applyShadow(quickLayout, Color.parseColor("#FFFFFF"), rad,
          Color.parseColor("#7FDDDDDD"), dis, 0, 0);

      //主动问候
      userGreetText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // With nothing selected yet, the tap only closes the dialog.
          if (selectedBean != null) {
            EventBus.post(new ImPayloads.KeywordHolder(selectedBean.getContent()));
          }
          // dismissAllowingStateLoss avoids the exception that a plain dismiss throws after state
          // has been saved. The check skips it once the fragment has no manager.
          if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
          }
        }
      });

      customRecyclerView.setLayoutManager(new LinearLayoutManager(context));
      greetRecyclerView.setLayoutManager(new LinearLayoutManager(context));

      //个人自定义
      customAdapter = new JXMessageGreetLanguageAdapter(context, customGreets, 1);
      customRecyclerView.setAdapter(customAdapter);
      // Blank slots can be edited too, which is how a placeholder becomes a new greeting.
      customAdapter.setEditClickListener((holder, position) -> {
        selectedIndex = position;
        showEditDialog(customGreets.get(position));
      });
      customAdapter.setItemClickListener((holder, position) -> {
        // Rows drawn in LIGHT_GREY_COLOR are blank slots and ignore taps.
        if (holder.greetText.getCurrentTextColor() == LIGHT_GREY_COLOR) {
          return;
        }
        //清除老选项
        clearSystemSelection();
        clearCustomHighlight();
        // At most one greeting stays selected across both lists: the system selection and the old
        // custom highlight are cleared before this item is highlighted.
        customAdapter.getGreetList().get(position).setColor(HIGHLIGHT_COLOR);
        customAdapter.setSelectedPosition(position);
        customAdapter.notifyDataSetChanged();
        selectedBean = customGreets.get(position);
      });

      //预设内容
      this.systemAdapter = new JXMessageGreetLanguageAdapter(context, systemGreets, 2);
      greetRecyclerView.setAdapter(systemAdapter);
      systemAdapter.setItemClickListener((holder, position) -> {
        // Clearing the custom side also removes its highlight colour, so only the system item
        // shows as selected.
        clearCustomSelection();
        systemAdapter.setSelectedPosition(position);
        systemAdapter.notifyDataSetChanged();
        selectedBean = systemGreets.get(position);
      });
    }
  }

  @Override
  public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    // Registering before the query makes sure the GreetContentHolder reply is received.
    // onDestroyView undoes the registration.
    EventBus.register(this);

    ServiceLocator.getService(ImContext.class).getIImBasicMgr().getGreetMgr().queryGreetContent();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ImPayloads.GreetContentHolder contentHolder) {
    // A dialog opened without setContext never built its views, so the content is dropped.
    if (context == null) {
      return;
    }
    bindContentList(contentHolder.getGreetContent());
  }

  /**
   * Rebuilds both lists from scratch. Each map entry becomes a custom greeting with the key as its
   * id, and each system string becomes a greeting without an id. refreshGreetLists(-1) then
   * removes empty entries and pads the custom list with blank slots.
   */
  public void bindContentList(JMGreetContentListBean contentListBean) {
    this.contentListBean = contentListBean;
    systemGreets.clear();
    customGreets.clear();
    //列表内容
    if (contentListBean.getList() != null) {
      Iterator<Map.Entry<Integer, String>> iterator = contentListBean.getList().entrySet().iterator();
      Map.Entry<Integer, String> next;
      while (iterator != null && iterator.hasNext()) {
        next = iterator.next();
        JMGreetAdapterBean bean = new JMGreetAdapterBean(next.getValue(), next.getKey(),
            DARK_GREY_COLOR);
        customGreets.add(bean);
      }
    }
    //系统问候语
    if (contentListBean.getSystemContent() != null) {
      for (int i = 0; i < contentListBean.getSystemContent().length; i++) {
        JMGreetAdapterBean bean = new JMGreetAdapterBean(contentListBean.getSystemContent()[i],
            DARK_GREY_COLOR);
        systemGreets.add(bean);
      }
    }
    //刷新UI
    refreshGreetLists(-1);
  }

  /**
   * Selected position -1 means no row is selected.
   */
  public final void clearSystemSelection() {
    systemAdapter.setSelectedPosition(-1);
    systemAdapter.notifyDataSetChanged();
  }

  public final void clearCustomSelection() {
    clearCustomHighlight();
    customAdapter.setSelectedPosition(-1);
    customAdapter.notifyDataSetChanged();
  }

  /**
   * Turns any HIGHLIGHT_COLOR item back to DARK_GREY_COLOR; blank slots keep LIGHT_GREY_COLOR.
   */
  public final void clearCustomHighlight() {
    for (int i = 0; i < customAdapter.getGreetList().size(); i++) {
      if (customAdapter.getGreetList().get(i).getColor() == LIGHT_GREY_COLOR) {
        customAdapter.getGreetList().get(i).setColor(LIGHT_GREY_COLOR);
      }
      if (customAdapter.getGreetList().get(i).getColor() == HIGHLIGHT_COLOR) {
        customAdapter.getGreetList().get(i).setColor(DARK_GREY_COLOR);
      }
    }
  }

  public final void showEditDialog(JMGreetAdapterBean bean) {
    // Saves the slot's current text so that a failed request can put it back.
    currentContent = customGreets.get(selectedIndex).getContent();
    inputDialog = new GreetEditDialog(getActivity(), new GreetEditDialog.GreetSaveListener() {
      @Override
      public void onSave(String content) {
        // The slot is changed in place before the server answers, so the list shows the new text
        // at once.
        customGreets.get(selectedIndex).setContent(content);
        customGreets.get(selectedIndex).setId(bean.getId());
        // Dark grey makes a filled placeholder selectable, because taps are only ignored for light
        // grey.
        customGreets.get(selectedIndex).setColor(DARK_GREY_COLOR);
        handleGreetSave(customGreets.get(selectedIndex), new RefreshCustomAdapterRunnable());
      }
    });
    inputDialog.setGreetText(bean.getContent());
    inputDialog.widthScale(0.8f);
    inputDialog.show();
  }

  /**
   * Hands the edited customGreets back to the adapter. handleSaveResult runs it on the UI thread.
   */
  public class RefreshCustomAdapterRunnable implements Runnable {

    public RefreshCustomAdapterRunnable() {
    }

    @Override
    public void run() {
      customAdapter.replaceData(customGreets);
    }
  }

  /**
   * A saved slot (id > 0) with empty text is deleted, and a saved slot with text is updated in
   * place. Any slot with id 0 or less goes to saveGreet with that id, for example -1 for a
   * placeholder. Its new id comes back through onSaved.
   */
  public final void handleGreetSave(JMGreetAdapterBean greet, Runnable refreshCustomAdapterRunnable) {
    if (greet.getId() > 0) {
      if (TextUtils.isEmpty(greet.getContent())) {
        //如果当前内容为空则认为是删除
        ServiceLocator.getService(ImContext.class).getIImBasicMgr().getGreetMgr()
            .deleteGreet(greet.getId(), new SimpleCallback() {
              @Override
              public void onSuccess() {
                // Posting to the UI thread lets the callback touch views whichever thread it
                // arrives on.
                ThreadUtils.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    //通知问候语已更新
                    EventBus.post(new ImPayloads.EmptyPayloadV());
                    // The emptied slot, now "", is removed by refreshGreetLists, and a blank
                    // placeholder is added at the end in its place.
                    refreshGreetLists(-1);
                  }
                });
              }

              @Override
              public void onError(int code, String msg) {
                restoreSelectedGreet(msg);
              }
            });
      } else {
        //编辑保存
        saveGreet(greet.getId(), greet, refreshCustomAdapterRunnable);
      }
    } else {
      //新增
      saveGreet(greet.getId(), greet, refreshCustomAdapterRunnable);
    }
  }

  /**
   * Success and failure are both moved to the UI thread, through handleSaveResult or
   * restoreSelectedGreet.
   */
  public final void saveGreet(int id, JMGreetAdapterBean greet, Runnable runnable) {
    ServiceLocator.getService(ImContext.class).getIImBasicMgr().getGreetMgr()
        .saveGreet(id, greet.getContent(), new GreetCallback() {
          @Override
          public void onError(int code, String msg) {
            restoreSelectedGreet(msg);
          }

          @Override
          public void onSaved(int id) {
            ThreadUtils.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                handleSaveResult(runnable, id);
              }
            });
          }
        });
  }

  /**
   * Shows the error, restores the slot's old text and greys it again if it has no id. A failed new
   * greeting therefore goes back to being a blank slot.
   */
  private void restoreSelectedGreet(String msg) {
    ThreadUtils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Prompt.showDefault(msg);
        JMGreetAdapterBean greet = customGreets.get(selectedIndex);
        greet.setContent(currentContent);
        if (greet.getId() <= 0) {
          greet.setColor(LIGHT_GREY_COLOR);
        }
        customAdapter.replaceData(customGreets);
      }
    });
  }

  /**
   * The toast only appears when the server gave a positive id. refreshGreetLists(id) then stores
   * that id on the edited slot.
   */
  private void handleSaveResult(Runnable runnable, int id) {
    EventBus.post(new ImPayloads.EmptyPayloadV());
    if (runnable != null) {
      runnable.run();
    }
    if (id > 0) {
      Prompt.showDefault("设置成功");
    }
    refreshGreetLists(id);
  }

  /**
   * A positive id is written to the slot at selectedIndex. The code then drops empty-text slots
   * and pads up to the quota, so callers pass -1 when they have no new id.
   */
  public final void refreshGreetLists(int id) {
    if (id > 0) {
      //设置新id
      customGreets.get(selectedIndex).setId(id);
    }
    //移除content为空字符的项
    for (Iterator<JMGreetAdapterBean> it = customGreets.iterator(); it.hasNext(); ) {
      // Placeholders hold "(无)", not "", so they stay in the list.
      if (it.next().getContent().equals("")) {
        it.remove();
      }
    }

    // With no system greetings, quickLayout keeps the visibility it already had, which is GONE at
    // first.
    if (systemGreets.size() > 0) {
      quickLayout.setVisibility(View.VISIBLE);
      systemAdapter.replaceData(systemGreets);
    }

    //添加空格
    final int extraSize = contentListBean.getCustomSize() - customGreets.size();
    if (extraSize == 0) {
      customAdapter.replaceData(customGreets);
    } else {
      for (int i = 0; i < extraSize; i++) {
        JMGreetAdapterBean blankBean = new JMGreetAdapterBean("(无)", -1, LIGHT_GREY_COLOR);
        customGreets.add(blankBean);
      }
      customAdapter.replaceData(customGreets);
    }

    //改变问候语显示
    int count = 0;
    // Only positive ids are counted, so placeholders (-1) are left out; 2 saved greetings with a
    // quota of 5 show 自定义(2/5).
    for (int i = 0; i < customGreets.size(); i++) {
      if (customGreets.get(i).getId() > 0) {
        count++;
      }
    }
    messageGreetCount.setText("自定义(" + count + "/" + contentListBean.getCustomSize() + ")");
  }


  @Override
  public void onDestroyView() {
    // Closes an edit dialog that is still open before the view goes away.
    if (inputDialog != null) {
      if (inputDialog.isShowing()) {
        inputDialog.dismiss();
      }
      inputDialog = null;
    }
    EventBus.post(new ImPayloads.EmptyPayloadM());
    // Matches the register call in onViewCreated, so events stop reaching the destroyed view.
    EventBus.unregister(this);
    super.onDestroyView();
  }
}
