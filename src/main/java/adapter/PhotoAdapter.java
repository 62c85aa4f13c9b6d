/*
 * Grid adapter for photo paths that shows square thumbnails and, while there are at most two
 * photos, an extra trailing slot with an add-photo image. setPhotos must be called before the grid
 * asks for a count, because getCount reads the list directly.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalsarel.core.SysEnv;
import com.dalsarel.image.glide.GlideLoader;
import com.dravivo.common.R;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {
    public List<String> photos;
    public int itemSize;
    public Context context;

    public PhotoAdapter(Context context) {
        this.context = context;
        // Four columns share the screen width minus 8 px, so a 1080 px screen gives (1080 - 8) / 4
        // = 268 px per cell.
        itemSize = (SysEnv.SCREEN_WIDTH - 8) / 4;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Two photos give a count of 3, the last being the add slot, and three photos also give 3
        // with no add slot.
        if (photos.size() > 2)
            return photos.size();
        return photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, then its image is resized to the square itemSize.
        View v = LayoutInflater.from(context).inflate(R.layout.report_photo_item, null);
        PhotoHolder ph = new PhotoHolder();
        ph.image = (ImageView) v.findViewById(R.id.photo_iv);
        ViewGroup.LayoutParams params = ph.image.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        ph.image.setLayoutParams(params);
        // The index equal to the photo count is the add slot.
        if (photos.size() == position) {
            if (photos.size() > 2) {
                ph.image.setVisibility(View.GONE);
            } else {
                ph.image.setVisibility(View.VISIBLE);
                ph.image.setImageResource(R.drawable.mwo_add_photo);
            }
        } else {
            ph.image.setVisibility(View.VISIBLE);
            GlideLoader.loadImage(ph.image, photos.get(position));
        }
        return v;
    }

    public class PhotoHolder {
        public ImageView image;
    }
}
