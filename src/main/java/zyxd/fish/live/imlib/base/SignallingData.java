/*
 * Gson writes the private fields directly, so each field name is the JSON key. A key missing from
 * the JSON leaves the Java default: 0 for numbers, null for objects and strings. Nested DataInfo
 * holds the command body. CallAgentManager reads these getters to build a CallInfoBean.
 */
package zyxd.fish.live.imlib.base;

import java.util.List;

/** The JSON carried by every call invitation, accept, reject and cancel (Gson, field names as written). */
public class SignallingData {

    /**
     * Has a setter but no getter, so nothing reads it back from a parsed signal.
     */
    private int version;
    private String businessID;
    private String platform;
    /**
     * For speed-dating calls this is the extra type (7 or 8) that the call is placed with. The
     * reject request sends it back as well.
     */
    private int extraType;
    private int callType;
    /**
     * CallAgentManager copies this into CallInfoBean's talkTime.
     */
    private int callEnd;
    /**
     * Null when the JSON has no "data" object. parseCallState then returns null, while
     * parseAcceptInfo still builds a bean with an empty command.
     */
    private DataInfo data;
    /**
     * The numeric room id. CallAgentManager passes on only roomIdNew and str_room_id.
     */
    private int roomId;
    private String roomIdNew;
    private int discountType;
    private String str_room_id;
    /**
     * String-typed, and named to match CallModel's "switchToAudioCall" and "lineBusy" extra keys.
     */
    private String switchToAudioCall;
    private String lineBusy;

    public void setVersion(int version) { this.version = version; }
    public String getBusinessID() { return businessID; }
    public void setBusinessID(String businessID) { this.businessID = businessID; }
    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public int getExtraType() { return extraType; }
    public void setExtraType(int extraType) { this.extraType = extraType; }
    public int getCallType() { return callType; }
    public void setCallType(int callType) { this.callType = callType; }
    public int getCallEnd() { return callEnd; }
    public void setCallEnd(int callEnd) { this.callEnd = callEnd; }
    public DataInfo getData() { return data; }
    public void setData(DataInfo data) { this.data = data; }
    public int getRoomId() { return roomId; }
    public void setRoomId(int roomId) { this.roomId = roomId; }
    public String getRoomIdNew() { return roomIdNew; }
    public void setRoomIdNew(String roomIdNew) { this.roomIdNew = roomIdNew; }
    public int getDiscountType() { return discountType; }
    public void setDiscountType(int discountType) { this.discountType = discountType; }
    public String getStr_room_id() { return str_room_id; }
    public void setStr_room_id(String str_room_id) { this.str_room_id = str_room_id; }
    public String getSwitchToAudioCall() { return switchToAudioCall; }
    public void setSwitchToAudioCall(String switchToAudioCall) { this.switchToAudioCall = switchToAudioCall; }
    public String getLineBusy() { return lineBusy; }
    public void setLineBusy(String lineBusy) { this.lineBusy = lineBusy; }

    /** The signal's body: the command ("videoCall", "audioCall", "hangup", "switchToAudio") and its details. */
    public static class DataInfo {
        /**
         * May be null. CallInfoBean turns a null command into "".
         */
        private String cmd;
        private List<String> userIDs;
        private int roomID;
        private String message;
        private String str_room_id;
        /**
         * 0 when the body omits it, and also when there is no body.
         */
        private long startCallTime;
        /**
         * Income and incomeUserId have setters only, so they are written into outgoing signals but
         * never read from parsed ones.
         */
        private int income;
        private long incomeUserId;

        public String getCmd() { return cmd; }
        public void setCmd(String cmd) { this.cmd = cmd; }
        public List<String> getUserIDs() { return userIDs; }
        public void setUserIDs(List<String> userIDs) { this.userIDs = userIDs; }
        public int getRoomID() { return roomID; }
        public void setRoomID(int roomID) { this.roomID = roomID; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public void setStr_room_id(String str_room_id) { this.str_room_id = str_room_id; }
        public long getStartCallTime() { return startCallTime; }
        public void setStartCallTime(long startCallTime) { this.startCallTime = startCallTime; }
        public void setIncome(int income) { this.income = income; }
        public void setIncomeUserId(long incomeUserId) { this.incomeUserId = incomeUserId; }
    }
}
