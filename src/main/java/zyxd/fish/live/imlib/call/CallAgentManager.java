package zyxd.fish.live.imlib.call;

import com.google.gson.Gson;

import zyxd.fish.live.imlib.base.SignallingData;

/** Reads the SignallingData JSON that TRTCCallingImpl sends into a CallInfoBean. */
public class CallAgentManager {

    /** An invitation or hangup signal; null when data is not such a signal (no body) or not JSON. */
    public static CallInfoBean parseCallState(String data) {
        SignallingData signal = parse(data);
        if (signal == null || signal.getData() == null) {
            return null;
        }
        return toBean(signal);
    }

    /** An accept or reject signal (no body needed); null when data is not JSON. */
    public static CallInfoBean parseAcceptInfo(String data) {
        SignallingData signal = parse(data);
        return signal == null ? null : toBean(signal);
    }

    private static SignallingData parse(String data) {
        try {
            return new Gson().fromJson(data, SignallingData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static CallInfoBean toBean(SignallingData s) {
        SignallingData.DataInfo d = s.getData();
        return new CallInfoBean(d == null ? "" : d.getCmd(), d == null ? 0 : d.getStartCallTime(), s.getCallEnd(),
                s.getExtraType(), s.getDiscountType(), s.getCallType(), s.getRoomIdNew(), s.getStr_room_id());
    }
}
