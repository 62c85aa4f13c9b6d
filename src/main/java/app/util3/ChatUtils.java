/*
 * Static chat helpers: colour a range of text, read the current user's id, and map a room mode to
 * a smaller set of values.
 */
package app.util3;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.tellalor.sing.service.user.IJMUserService;

import app.service.ServiceLocator;

public class ChatUtils {



	/**
	 * start and end must lie within text, because setSpan rejects out-of-range bounds.
	 */
	public static SpannableString applyColorSpan(String text, int start, int end, int color) {
		SpannableString spanString = new SpannableString(text);
		spanString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanString;
	}




	public static long getCurrentUserId() {
          // Uses getId2 when it is positive and falls back to getId otherwise; the session is
          // fetched again for each read.
          return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId2()>0?ServiceLocator.getService(IJMUserService.class)
				  .getUserSession().getUserInfo().getId2():ServiceLocator.getService(IJMUserService.class)
				  .getUserSession().getUserInfo().getId();
	}

	/**
	 * @param roomMode 房间模式
	 * @return 0、1 映射为 1，60 映射为 2，其余为 0
	 */
	public static int toRoomMode(int roomMode) {
		switch (roomMode) {
			case 0:
			case 1:
				return 1;
			case 60:
				return 2;
		}
		return 0;
	}
}
