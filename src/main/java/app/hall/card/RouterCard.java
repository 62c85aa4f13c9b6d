/*
 * Shows one shortcut card from the first HomeCard in the module list: a title, a feature text, a
 * small label graphic and a larger background graphic. A graphic whose path ends in .png or .jpg
 * is loaded as a still image, and any other path as a looping SVGA animation. initContentView must
 * run before bindContentData, because binding writes to the views it finds. Taps on the wrapper
 * open the card's router string, throttled by clickGuard. The animations are paused and restarted
 * as the card leaves and re-enters view.
 */
package app.hall.card;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.proto.HomeCard;

import com.dalsarel.image.glide.GlideLoader;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.util.FrequencyLimiter;
import com.dravivo.common.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.hall.card2.HallMoreCardFactory;
import app.report.ErrorReporter;
import app.router.RouterHelper;

/**
 * 快捷路由
 */
public class RouterCard extends HallMoreCardFactory {

    public TextView routerTitle;
    public TextView numText;
    public SVGAImageView labelIcon;
    public SVGAImageView routerIcon;
    public LinearLayout svgaWrap;

    /**
     * Created in initContentView; a true result from its checkThrottle drops a tap.
     */
    public FrequencyLimiter clickGuard;

    /**
     * Last bound card, read when the wrapper is tapped.
     */
    public HomeCard cardData;

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return null;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.hall_card_router;
    }

    @Override
    public void bindContentData(JMHallModBean data, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {

        List<Object> list = data.getList();
        // An empty list leaves the views and the click listener from the previous bind unchanged.
        if (list.size() > 0) {
            cardData = (HomeCard) list.get(0);

            routerTitle.setText(cardData.title);
            numText.setText(cardData.featureText);

            // e.g. "tag.png" goes to the image loader, while "tag.svga" or "tag.PNG" go to
            // loadSvga, since the suffix check is case-sensitive.
            if (isImageUrl(cardData.featureImg)) {
                GlideLoader.loadImage(labelIcon, JMPathData.getOssCdnUrl(cardData.featureImg));
            } else {
                loadSvga(labelIcon, cardData.featureImg);
            }

            if (isImageUrl(cardData.backgroundImg)) {
                GlideLoader.loadImage(routerIcon, JMPathData.getOssCdnUrl(cardData.backgroundImg));
            } else {
                loadSvga(routerIcon, cardData.backgroundImg);
            }

            svgaWrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The throttle key is this listener instance with a 1000 ms window; each bind
                    // creates a new listener.
                    if (clickGuard.checkThrottle(this, 1000)) return;
                    openRoute(cardData.router);
                }
            });
        }

    }

    /**
     * Null or empty routes are ignored. A parse or navigation exception is caught and only its
     * message is reported.
     */
    public final void openRoute(String route) {
        if (!TextUtils.isEmpty(route)) {
            try {
                Uri uri = Uri.parse(route.trim());
                RouterHelper.openUriWithoutTitle(uri, mContext, new com.alibaba.android.arouter.facade.callback.NavCallback() {
                    @Override
                    public void onArrival(com.alibaba.android.arouter.facade.Postcard postcard) {

                    }
                });
            } catch (Exception e) {
                ErrorReporter.report(e.getMessage());
            }
        }
    }

    /**
     * Turns the path into a full CDN URL and decodes it with a new parser. On completion the
     * result is shown and looped Integer.MAX_VALUE times. Decode errors are ignored and leave the
     * view as it was. A malformed URL is only printed, and null is passed on to the decoder.
     */
    public final void loadSvga(final SVGAImageView view, String url) {
        SVGAParser parser = new SVGAParser(mContext);
        URL myURL = null;
        try {
            myURL = new URL(JMPathData.getOssCdnUrl(url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        parser.decodeFromURL(myURL, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                view.setImageDrawable(drawable);
                view.setLoops(Integer.MAX_VALUE);
                view.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, null);
    }

    @Override
    public void initContentView(View rootView, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        clickGuard = new FrequencyLimiter();

        routerTitle = rootView.findViewById(R.id.hall_card_router_tv);
        numText = rootView.findViewById(R.id.hall_card_num_tv);
        labelIcon = rootView.findViewById(R.id.hall_card_label_icon_iv);
        routerIcon = rootView.findViewById(R.id.hall_card_router_iv);
        // Turning off clear-after-stop keeps the last frame on screen when onViewInVisible stops
        // the animation, instead of blanking the view.
        labelIcon.setClearsAfterStop(false);
        routerIcon.setClearsAfterStop(false);
        svgaWrap = rootView.findViewById(R.id.svga_warp_ll);
    }

    @Override
    public void onViewInVisible() {
        super.onViewInVisible();
        // stopAnimation(false) stops without clearing, so onViewVisible restarts the same
        // drawable.
        labelIcon.stopAnimation(false);
        routerIcon.stopAnimation(false);
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();
        routerIcon.startAnimation();
        labelIcon.startAnimation();
    }

    public final boolean isImageUrl(String url) {
        return url.endsWith(".png") || url.endsWith(".jpg");
    }
}
