/*
 * Base for request callbacks. Subclasses must supply convert, which turns a Response into T, and
 * onSuccess. Every other hook does nothing by default, except onAfter, which prints the stack
 * trace of any non-null exception it receives.
 */
package callback2;

import okhttp3.Call;
import okhttp3.Response;

import request.BaseRequest;

/**
 * 请求的回调 <br>
 * 泛型T为租{@link Response }转化成的实体的类型
 */
public abstract class ResponseCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T convert(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onCacheSuccess(T t, Call call) {
    }

    public void onError(Call call, Response response, Exception e) {
    }

    public void onCacheError(Call call, Exception e) {
    }

    public void onAfter(T t, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }


    public void parseError(Call call, Exception e) {
    }

    public void uploadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

}
