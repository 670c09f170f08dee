package zyxd.fish.live.imlib.base;

/** The custom IM message that goes with an offline call push. */
public class MessageCustom {
    public String businessID;
}
