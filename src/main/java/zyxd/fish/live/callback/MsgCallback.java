package zyxd.fish.live.callback;

/** Callback telling that something was updated. */
public interface MsgCallback {
    void onUpdate(int i);
}
