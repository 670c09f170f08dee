/*
 * Holds one call signal as read by CallAgentManager.toBean. There are no setters, so every value
 * is fixed when it is built.
 */
package zyxd.fish.live.imlib.call;

/** What CallAgent reads from a call signal's JSON (see CallAgentManager). */
public class CallInfoBean {
    /**
     * The constructor always replaces this initial value.
     */
    private String cmd = "";
    private long startCallTime;
    /** Seconds talked; above 0 only in a hangup signal. */
    private int talkTime;
    private int extraType;
    private int discountType;
    private int callType;
    /**
     * Unlike cmd, both room ids stay null when the signal's JSON lacks them.
     */
    private String roomIdNew;
    private String roomIdStr;

    public CallInfoBean(String cmd, long startCallTime, int talkTime, int extraType, int discountType, int callType, String roomIdNew, String roomIdStr) {
        // A null command becomes "". For example, an accept signal with no body gives getCmd() ==
        // "", so callers can compare it without a null check.
        this.cmd = cmd == null ? "" : cmd;
        this.startCallTime = startCallTime;
        this.talkTime = talkTime;
        this.extraType = extraType;
        this.discountType = discountType;
        this.callType = callType;
        this.roomIdNew = roomIdNew;
        this.roomIdStr = roomIdStr;
    }

    public String getCmd() { return cmd; }
    public long getStartCallTime() { return startCallTime; }
    public int getTalkTime() { return talkTime; }
    public int getExtraType() { return extraType; }
    public int getDiscountType() { return discountType; }
    public int getCallType() { return callType; }
    public String getRoomIdNew() { return roomIdNew; }
    public String getRoomIdStr() { return roomIdStr; }
}
