package zyxd.fish.live.callback;

/** Result of a request: the server's code and message. */
public interface NetCallback {
    void onFail(int code, String msg);

    void onSuccess(int code, String msg);
}
