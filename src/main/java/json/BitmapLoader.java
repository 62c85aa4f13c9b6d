package json;

import com.google.gson.Gson;

/**
 * Writes objects as JSON text with one shared Gson.
 */
public class BitmapLoader {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
