/*
 * Dialog for picking a hammer quantity and buying it. onUpdate binds the views, then wires the
 * minus and plus buttons, the buy button and a text watcher. The quantity buttons, the watcher and
 * the initial setup all go through changeQuantity, which reads the edit field, clamps the count to
 * 0..999999 and refreshes the total-price label at 200 per unit. The buy button checks the field
 * and passes a positive count to the listener set with setListener, then dismisses.
 */
package app.egg3;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import app.init.AppEnv;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

public class EggHammerDialog extends BaseDialog {

    private TextView totalPriceText;
    private BuyListener listener;
    private EditText hammerNumEdit;
    private TextView numText;
    private TextView priceText;
    private LinearLayout bugHammerLayout;
    private ImageView buyButton;
    private ImageView goldIcon;


    public EggHammerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.egg_hammer_dialog;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        this.hammerNumEdit = (EditText) helper.getView(R.id.edt_hammer_num);
        hammerNumEdit.setSelection(hammerNumEdit.getText().length());
        this.totalPriceText = (TextView) helper.getView(R.id.tv_hummer_total_price);
        this.numText = (TextView) helper.getView(R.id.tv_num);
        this.priceText = (TextView) helper.getView(R.id.tv_price);
        this.bugHammerLayout = (LinearLayout) helper.getView(R.id.ll_bug_hammer);
        this.buyButton = (ImageView) helper.getView(R.id.img_hammer_buy);
        this.goldIcon = (ImageView) helper.getView(R.id.img_hammer_gold);
        // This must run after the three label fields are assigned above, because setTextColors
        // writes to all of them.
        resetTextColor();
        // An amount of 0 leaves the field untouched and only fills the total-price label. An empty
        // field is priced as 1, so the label starts at 200.
        changeQuantity(0);

        helper.setOnClickListener(R.id.iv_hammer_minus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clamped result is written back, and setText fires the watcher below, which
                // refreshes the total again. Example: with 5 in the field, minus gives -5, which
                // is clamped to 0.
                hammerNumEdit.setText(changeQuantity(-10));
            }
        });
        helper.setOnClickListener(R.id.iv_hammer_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 1, so the first tap on it gives 11, not 10.
                hammerNumEdit.setText(changeQuantity(10));
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = hammerNumEdit.getText().toString().trim();
                // This reads the raw field text, not a clamped count, and rejects empty text and
                // zero. Once a count is accepted the dialog is dismissed whether or not a listener
                // is set.
                if (TextUtils.isEmpty(numStr) || Integer.valueOf(numStr) <= 0) {
                    Prompt.showDefault(AppEnv.getString(R.string.you_have_not_select_quantity));
                } else {
                    if (listener != null) {
                        listener.onBuy(Integer.valueOf(numStr));
                    }
                    dismiss();
                }

            }
        });

        hammerNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = s.toString();
                // Drops one leading zero when more text follows. Changing the Editable here
                // re-enters this watcher, so "007" becomes "07" and then "7", while a lone "0"
                // stays.
                if(s.toString().length() > 1 && numStr.startsWith("0")){
                    s.replace(0,1,"");
                }
                // Only the total is recomputed from the clamped value; the field keeps the typed
                // text.
                changeQuantity(0);
                hammerNumEdit.setSelection(s.length());
            }
        });
    }

    /*修改砸金蛋数目*/
    private String changeQuantity(int amount) {
        // Returns the new count as text for the caller to write into the field; this method never
        // writes the field itself.
        String numStr = hammerNumEdit.getText().toString().trim();
        numStr = TextUtils.isEmpty(numStr) ? "1" : numStr;
        int num = Integer.valueOf(numStr);
        //修改数量
        num = num + amount;
        // With the upper bound, the price below peaks at 999999 * 200 = 199,999,800, which still
        // fits in an int.
        if (num < 0) {
            num = 0;
        } else if (num > 999999) {
            num = 999999;
        }
        //更新总价
        totalPriceText.setText(mContext.getResources().getString(R.string.egg_hammer_total_price, num * 200));
        return String.valueOf(num);
    }

    private void resetTextColor() {
        Resources r = mContext.getResources();
        setTextColors(r.getColor(R.color.white));
    }

    private void setTextColors(@ColorInt int color) {
        numText.setTextColor(color);
        priceText.setTextColor(color);
        totalPriceText.setTextColor(color);
    }

    public interface BuyListener {
        void onBuy(int num);
    }

    public void setListener(BuyListener listener) {
        this.listener = listener;
    }
}
