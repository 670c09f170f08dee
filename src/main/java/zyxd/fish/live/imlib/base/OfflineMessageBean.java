package zyxd.fish.live.imlib.base;

/** What an offline push tells about the call it announces. */
public class OfflineMessageBean {
    /** JSON of the CallModel. */
    public String content;
    public String sender;
    public int action;
    /** Seconds. */
    public long sendTime;
    public String nickname;
    public String faceUrl;
    /** 2 for a group call. */
    public int chatType;
}
