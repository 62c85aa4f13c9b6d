/*
 * Builds a focusable popup, 260dp wide with wrapped height and a transparent background, that
 * lists the help strings from the egg copywriting manager. Each string becomes one white 12sp
 * TextView, added in list order.
 */
package app.egg3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.display2.DensityUtil;
import app.egg.contract.EggManagerHost;
import app.service.ServiceLocator;

import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow;
import com.dravivo.common.R;

import java.util.List;

public class EggRuleDescPopup extends RelativePopupWindow {
    public EggRuleDescPopup(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.egg_rule_desc_view_layout, null);
        setContentView(view);
        setFocusable(true);
        setWidth(DensityUtil.dp2px(260));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout containerLayout = (LinearLayout) view.findViewById(R.id.egg_rule_container_ll);
        List<String> helpInfos = ServiceLocator.getService(EggManagerHost.class).getEggCopywritingMgr().getCopywriting().getEggHelpInfo();
        // A null list leaves the container empty, and so does an empty list.
        if (helpInfos != null) {
            for (int i = 0; i < helpInfos.size(); i++) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only rows after the first get an 8dp top margin, so the gaps fall between items
                // and none appears above the first.
                if (i != 0) {
                    ll.topMargin = DensityUtil.dp2px(8);
                }
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#ffffffff"));
                textView.setText(helpInfos.get(i));
                containerLayout.addView(textView, ll);
            }
        }

    }
}
