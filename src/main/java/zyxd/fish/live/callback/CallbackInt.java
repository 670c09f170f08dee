package zyxd.fish.live.callback;

/** Callback with the index of the chosen option. */
public interface CallbackInt {
    void onCallback(int index);
}
