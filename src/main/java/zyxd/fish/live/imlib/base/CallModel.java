package zyxd.fish.live.imlib.base;

import java.util.List;

/**
 * One call signal as the engine keeps it (the last invitation, a gift or game message). The
 * SIGNALING_EXTRA_KEY_* and KEY_* constants are the JSON names of SignallingData's fields.
 */
public class CallModel implements Cloneable {

    public static final String SIGNALING_EXTRA_KEY_CALL_TYPE = "callType";
    public static final String SIGNALING_EXTRA_KEY_ROOM_ID = "roomId";
    public static final String SIGNALING_EXTRA_KEY_LINE_BUSY = "lineBusy";
    public static final String SIGNALING_EXTRA_KEY_CALL_END = "callEnd";
    public static final String SIGNALING_EXTRA_KEY_SWITCH_AUDIO_CALL = "switchToAudioCall";

    public static final String KEY_VERSION = "version";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_BUSINESS_ID = "businessID";
    public static final String KEY_DATA = "data";
    public static final String KEY_CMD = "cmd";
    public static final String KEY_USERIDS = "userIDs";
    public static final String KEY_ROOM_ID = "roomID";
    public static final String KEY_MESSAGE = "message";

    public int version;
    /** 1 invite, 2 cancel, 3 reject, 5 hangup, 6 line busy, 7 accept, 8 gift, 9/10 switch-to-audio reply. */
    public int action;
    public List<String> invitedList;
    public int roomId;
    public String strroomId;
    public String groupId;
    public int callType;
    public String callId;
    public String businessID;
    public int duration;
    public String videoGift;
    public int gameType;
    public int timeout;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
