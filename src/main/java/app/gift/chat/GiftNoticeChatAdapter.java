/*
 * Renders a chat row announcing a gift, styled from the gift's notice settings, which are looked
 * up by gift id. The adapter inflates the row and wraps it in GiftNoticeViewHolder2. Its bind
 * resets the recycled views, loads a card or logo image, paints an optional gradient background,
 * turns title tokens into tappable user names, and reports a show event. Tapping the row looks the
 * gift up again, opens either a card page or a gift-module dialog, and then reports a click.
 */
package app.gift.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.common.uitls.ColorUtil;
import com.tellalor.sing.app.gift.api.IJMGiftModuleService;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import app.gift.GiftManager;
import app.service.ServiceLocator;
import app.room.TimedEntry;
import event.EventBus;
import report.ReportEvent;
import report.ReportService;
import router.Router;

import pb.nano.JmGiftExt;

/**
 * The factory keeps no state of its own, so destory has nothing to release.
 */
public class GiftNoticeChatAdapter extends BaseChatViewFactory {

	@Override
	public @NonNull RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
		View circleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_notice_gift, parent, false);
		return new GiftNoticeViewHolder2(circleView);
	}

	@Override public void destory() {

	}

	/**
	 * defaultBackground is read once in the constructor, so bind can put it back after an earlier
	 * message set a gradient.
	 */
	public static class GiftNoticeViewHolder2 extends JMBaseViewHolder<JMTalkMessage> {

		public TextView titleView;
		public TextView contentView;
		public ImageView cardImageView;
		public ImageView logoImageView;
		public LinearLayout rootLayout;
		private final Drawable defaultBackground;

		public GiftNoticeViewHolder2(View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.gift_title_tv);
			contentView = itemView.findViewById(R.id.gift_content_tv);
			cardImageView = itemView.findViewById(R.id.gift_small_card_iv);
			logoImageView = itemView.findViewById(R.id.gift_logo_iv);
			rootLayout = itemView.findViewById(R.id.room_talk_bg_ll);
			defaultBackground = rootLayout.getBackground();
		}

		/**
		 * Keeps the bitmap's aspect ratio by deriving the height from the width already in the
		 * layout params. For example, a 200x100 bitmap in a 300-pixel-wide view gets height 150. A
		 * null bitmap, or one of zero width, leaves the params untouched, which also avoids a
		 * division by zero.
		 */
		public static void fitHeightToBitmap(ImageView imageView, Bitmap bitmap) {
			if (bitmap != null && bitmap.getWidth() != 0) {
				ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
				// Multiplying by 1f makes the ratio floating point; integer division would turn
				// 100/200 into 0.
				layoutParams.height = (int) ((bitmap.getHeight() * 1f / bitmap.getWidth()) * layoutParams.width);
				imageView.setLayoutParams(layoutParams);
			}
		}

		@Override
		public void bind(final JMTalkMessage talkMessage) {
			super.bind(talkMessage);
			JMTalkBean message = talkMessage.getData();
			if (message != null) {
				// Rows are recycled, so both images are hidden and the background is restored
				// first; otherwise the previous message's images or gradient would show through.
				cardImageView.setVisibility(View.GONE);
				logoImageView.setVisibility(View.GONE);
				rootLayout.setBackground(defaultBackground);
				// If the gift is missing or has no notice data, the row keeps hidden images, the
				// default background, an empty title and no show report.
				JMGiftsBean giftsBean = ServiceLocator.getService(GiftManager.class).getIdGiftBean(message.getGiftId());
				String contentPrefix = null;
				if (giftsBean != null && giftsBean.getNoticeData() != null) {
					JmGiftExt.JmGiftExtraNotice noticeData = giftsBean.getNoticeData();
					bindNoticeCard(noticeData, message.getGiftImg(), cardImageView, logoImageView);
					contentPrefix = noticeData.contentPrefix;
					if (noticeData.isBroadcastBg) {
						// Maps a 0-100 transparency percentage to an alpha value: 50 gives 0.5 *
						// 255 = 127.5, which the cast truncates to 127.
						int alphaStart = (int) (noticeData.broadcastBgTransparencyStart * 1f / 100 * 255);
						// The start colour takes the computed alpha and the end colour takes alpha
						// 0. Both colour strings fall back to R.color.room_talk_start.
						int[] colors = new int[]{ColorUtil.withAlpha(ColorUtil.parseColorOrDefault(noticeData.broadcastBgColorStart, R.color.room_talk_start), alphaStart),
								ColorUtil.withAlpha(ColorUtil.parseColorOrDefault(noticeData.broadcastBgColorEnd, R.color.room_talk_start), 0)};
						//创建GradientDrawable,并指定渐变方式
						GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
						rootLayout.setBackground(gradientDrawable);
					}
					// This runs on every bind, so a row that is bound again after scrolling
					// reports another show event.
					reportGiftShow(giftsBean);
				}
				// The title is written only when the gift defines a prefix, and otherwise
				// titleView is cleared. contentView is always set.
				if (!TextUtils.isEmpty(contentPrefix)) {
					bindNoticeText(talkMessage, message, contentPrefix, titleView);
				} else {
					titleView.setText(null);
				}
				contentView.setText(talkMessage.getContent());
			}
			// The listener is replaced on each bind and reads the gift settings at tap time. It
			// does nothing when the message has no data or the gift has no notice data.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					JMTalkBean message = talkMessage.getData();
					if (message != null) {
						JMGiftsBean giftsBean = ServiceLocator.getService(GiftManager.class).getIdGiftBean(message.getGiftId());
						if (giftsBean != null && giftsBean.getNoticeData() != null) {
							// Card gifts open a full page; the others show a dialog built from the
							// same sender, receiver and content values.
							if (giftsBean.getNoticeData().isCard) {
								openNoticeCardPage(message,talkMessage);
							} else {
								ServiceLocator.getService(IJMGiftModuleService.class)
										.showNoticeCardDialog(message.getGiftId(), talkMessage.getContent(), message.getName(), message.getToName(), talkMessage.getId(), message.getToId());
							}
							reportGiftClick(giftsBean);
						}
					}
				}
			});
		}


		/**
		 * Both report methods send the gift's id, name and category under keys k2, k3 and k4; only
		 * the event name separates a click from a show.
		 */
		public final void reportGiftClick(JMGiftsBean giftsBean) {
			ReportEvent event = new ReportEvent("gift0411");
			event.putNumber("k2", giftsBean.getGiftId()).putString("k3", giftsBean.getName()).putNumber("k4", giftsBean.getCategoryId());
			ServiceLocator.getService(ReportService.class).reportEntry(event);
		}

		public final void reportGiftShow(JMGiftsBean giftsBean) {
			ReportEvent event = new ReportEvent("gift0410");
			event.putNumber("k2", giftsBean.getGiftId()).putString("k3", giftsBean.getName()).putNumber("k4", giftsBean.getCategoryId());
			ServiceLocator.getService(ReportService.class).reportEntry(event);
		}

		/**
		 * The bitmap arrives asynchronously, and the view is resized to its ratio before the image
		 * is set.
		 */
		public final void loadCardImage(String url, ImageView imageView, boolean isCard) {
			GlideLoader.loadBitmap(url, bitmap -> {
				fitHeightToBitmap(imageView, bitmap);
				imageView.setImageBitmap(bitmap);
			});

		}

		/**
		 * The logo view, showing the gift's own image, is used only when the notice has no
		 * thumbnail URL and is not a card. In every other case the thumbnail is loaded into the
		 * card view through the CDN path.
		 */
		public final void bindNoticeCard(JmGiftExt.JmGiftExtraNotice notice, String giftUrl, ImageView cardImageView, ImageView logoImageView) {
			if (TextUtils.isEmpty(notice.cardThumbnailUrl) && !notice.isCard) {
				logoImageView.setVisibility(View.VISIBLE);
				loadCardImage(giftUrl, logoImageView, false);
			} else {
				cardImageView.setVisibility(View.VISIBLE);
				loadCardImage(JMPathData.getCdnImagePath(notice.cardThumbnailUrl), cardImageView, true);
			}
		}

		/**
		 * Expands the title template. %from_id and %to_id become the sender and receiver ids, and
		 * %from_name and %to_name become their names. The first position of each name then gets a
		 * span that opens that user.
		 */
		public final void bindNoticeText(JMTalkMessage talkMessage, JMTalkBean message, String contentPrefix, TextView textView) {
			contentPrefix = contentPrefix.replace("%from_id", String.valueOf(talkMessage.getId())).replace("%to_id", String.valueOf(message.getToId()));
			// from_start is measured after the id tokens are replaced but before either name is.
			// It must therefore shift if a %to_name placed before it changes length.
			int from_start = contentPrefix.indexOf("%from_name");
			String fromName = message.getName();
			String toName = message.getToName();
			if (from_start != -1) {
				contentPrefix = contentPrefix.replace("%from_name", fromName);
			}
			// to_start is measured after %from_name has already been replaced, so it needs no
			// correction.
			int to_start = contentPrefix.indexOf("%to_name");
			if (to_start != -1) {
				// Example: take "%to_name thanks %from_name" with the names "Al" and "Bo".
				// from_start is 16 and to_start is 0, so the shift of 2 - 8 = -6 moves from_start
				// to 10, where "Al" begins in "Bo thanks Al".
				if (from_start > to_start) {
					from_start += toName.length() - "%to_name".length();
				}
				contentPrefix = contentPrefix.replace("%to_name", toName);
			}
			SpannableStringBuilder builder = new SpannableStringBuilder(contentPrefix);
			if (from_start != -1) {
				addUserClickSpan(builder, talkMessage.getId(), from_start, from_start + fromName.length());
			}
			if (to_start != -1) {
				addUserClickSpan(builder, message.getToId(), to_start, to_start + toName.length());
			}
			// Without a movement method the ClickableSpans would not receive taps.
			textView.setMovementMethod(new LinkMovementMethod());
			textView.setText(builder);
		}

		/**
		 * A tap posts a TimedEntry for the id on the event bus, and ids of zero or below are
		 * ignored. The span is drawn without an underline in R.color.color_FEC700.
		 */
		public final void addUserClickSpan(SpannableStringBuilder builder, long id, int start, int end) {
			builder.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View widget) {
					if (id > 0) {
						EventBus.post(new TimedEntry(id, true));
					}
				}

				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					ds.setUnderlineText(false);
					ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.color_FEC700));
				}
			}, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		/**
		 * Passes the message fields to the route as extras. fromId is the talk message id, the
		 * same id used for %from_id and for the sender's span.
		 */
		public final void openNoticeCardPage(JMTalkBean message,JMTalkMessage talkMessage) {
			Router.getInstance().build("/gift/noticeCardActivity")
					.withInt("giftId", message.getGiftId())
					.withString("fromName", message.getName())
					.withString("toName", message.getToName())
					.withLong("fromId", talkMessage.getId())
					.withLong("toId", message.getToId())
					.withString("fromIcon", message.getSenderIcon())
					.withString("toIcon", message.getReceiveIcon())
					.withString("noticeContent", talkMessage.getContent())
					.withString("roomName", message.getRoomName())
					.withLong("sendTime", message.getSendTime())
					.withInt("fromType", 2)
					.navigation();
		}
	}
}
