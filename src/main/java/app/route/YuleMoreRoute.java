/*
 * Maps any action string to "/hall/YuleMoreActivity"; the Postcard gets no parameters from the
 * URI.
 */
package app.route;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import router.RouterAction;

public class YuleMoreRoute extends RouterAction {

	@Override
	public String parseAction(String action) {
		return "/hall/YuleMoreActivity";
	}

	@Override
	public void onTransformParams(Postcard postcard, Uri uri) {
	}
}
