package callback2;

import okhttp3.Response;

/**
 * Gives the answer's body as text (the legacy endpoints answer JSON or a plain token).
 */
public abstract class JsonCallback extends ResponseCallback<String> {

    @Override
    public String convert(Response response) throws Exception {
        String text = response.body() == null ? "" : response.body().string();
        response.close();
        return text;
    }
}
