package zyxd.fish.live.request;

/**
 * Answer of a RequestManager request, on the main thread: onSuccess with the answer's data, message
 * and code (0), or onFail with the error message and code. flag is the caller's own tag, passed
 * back unchanged. Declared in Java so that Kotlin overrides may take the message as String or
 * String?.
 */
public class RequestBack<T> {
    public void onSuccess(T obj, String msg, int code, int flag) {
    }

    public void onFail(String msg, int code, int flag) {
    }
}
