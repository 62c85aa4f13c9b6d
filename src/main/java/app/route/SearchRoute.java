package app.route;

import android.net.Uri;

import b0.a;
import router.RouterAction;

/**
 * Every action maps to this single path, and no uri parameters are copied.
 */
public class SearchRoute extends RouterAction {

	@Override
	public String parseAction(String action) {
		return "/hall/SearchActivity";
	}

	@Override
	public void onTransformParams(a postcard, Uri uri) {
	}
}
