/*
 * Pairs an integer code with a message; three shared constants cover codes -100 (not initialized),
 * -101 (parameter error) and -102 (cache directory must not be empty).
 */
package app.error.code;

/**
 * 错误码
 */
public final class ErrorCode {

    public static final ErrorCode NOT_INITIALIZED = new ErrorCode(-100, "未初始化");

    public static final ErrorCode PARAM_ERROR = new ErrorCode(-101,"参数错误");

    public static final ErrorCode CACHE_DIR_EMPTY = new ErrorCode(-102,"缓存目录不能为空");

    public int code;
    public String message;

    public ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
