/*
 * List adapter that shows each player bean as a checkbox row, checked by the bean's selection flag
 * and labelled with its name. getView reuses the recycled row when one is passed in, otherwise
 * inflates a new row and stores a ViewHolder in its tag. It then binds the bean at that position
 * through the holder, so a row is inflated once and only rebound when it is reused.
 */
package app.gift2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellalor.sing.app.gift.view.MyJMCheckbox;
import com.tellalor.sing.service.room.bean.JMPlayerBean;
import com.dravivo.common.R;

import adapter.BaseListAdapter;

public class GiftNameAdapter extends BaseListAdapter<JMPlayerBean> {

    public static class ViewHolder {
        public MyJMCheckbox checkBox;

        public ViewHolder(View view) {
            checkBox = view.findViewById(R.id.check_box);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView(parent);
        }

        bindView(position, convertView);
        return convertView;
    }

    public final View createItemView(ViewGroup parent) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_name_item, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        // The holder rides in the view's tag so bindView can fetch the checkbox without another
        // findViewById.
        convertView.setTag(holder);
        return convertView;
    }

    public final void bindView(int position, View convertView) {
        JMPlayerBean bean = getItem(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Binding is skipped when the item is null or the view carries no holder, leaving whatever
        // the row last showed.
        if (bean != null && holder != null) {
            if (position < getCount()) {
                holder.checkBox.setChecked(bean.isSelected());
                holder.checkBox.setText(bean.getName());
            }
        }
    }
}
