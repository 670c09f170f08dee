package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The call area's endpoints: the room of a call (core/callToUser), how an incoming call is shown
 * (core/callDisplay), rejecting a call (core/rejectCall), the length of the current call
 * (core/callFee) and a user's page as the call and chat pages show it (core/imPageInfo).
 *
 * A room belongs to two users. The first to ask is the caller and the room is new; the other
 * user asking within 60 s (an invitation's life) joins it, which starts the call's clock. A
 * rejected or ended room is not joined again.
 */
final class CallEndpoints {

    private static final class Room {
        final int id;
        final long caller;
        final long callee;
        final int type;
        final long createdAt = System.currentTimeMillis();
        long startedAt;
        boolean closed;

        Room(int id, long caller, long callee, int type) {
            this.id = id;
            this.caller = caller;
            this.callee = callee;
            this.type = type;
        }

        boolean has(long user) {
            return caller == user || callee == user;
        }
    }

    static void register(Backend b) {
        List<Room> rooms = new ArrayList<>();

        // VideoInfoRequest: a the user asking, b the other user, c 1 voice / 2 video. Answer: RoomConfig.
        b.on("core/callToUser", r -> {
            long me = r.num("a");
            long other = r.num("b");
            if (me == 0 || other == 0 || me == other) throw new Backend.Fail(1, "呼叫对象错误");
            Room room = null;
            for (Room x : rooms) {
                if (!x.closed && x.callee == me && x.caller == other && x.startedAt == 0
                        && System.currentTimeMillis() - x.createdAt < 60_000) room = x;
            }
            if (room != null) {
                room.startedAt = System.currentTimeMillis();
            } else {
                room = new Room(rooms.size() + 1, me, other, (int) r.num("c"));
                rooms.add(room);
            }
            JsonObject peer = b.user(other);
            JsonObject c = new JsonObject();
            c.addProperty("a", room.id);
            c.addProperty("b", "sig_" + me + "_" + room.id);
            for (String k : new String[]{"c", "d", "e", "f", "h"}) c.addProperty(k, 0);
            c.addProperty("g", false);
            c.addProperty("i", room.caller);
            c.addProperty("j", "room_" + room.id);
            c.addProperty("k", "");
            c.addProperty("l", room.callee);
            c.addProperty("m", 0);
            c.addProperty("n", 0);
            c.addProperty("roomId", String.valueOf(room.id));
            c.addProperty("type", room.type);
            c.add("avatar", field(peer, "z"));
            c.add("nick", field(peer, "tName"));
            return c;
        });

        // callDisplayReq: a the callee, b the caller. a == 1 in the answer: the callee's record
        // asks for the incoming-call dialog ("callDisplay" 1); otherwise the answer page.
        b.on("core/callDisplay", r -> {
            JsonObject me = b.user(r.num("a"));
            JsonObject d = new JsonObject();
            d.addProperty("a", me != null && me.has("callDisplay") ? me.get("callDisplay").getAsInt() : 0);
            return d;
        });

        // VideoCall / VideoCallReject: a rejects the call from b; the room (roomId) is closed.
        b.on("core/rejectCall", r -> {
            Room room = find(rooms, r.str("roomId"));
            if (room == null || !room.has(r.num("a"))) throw new Backend.Fail(1, "通话不存在");
            room.closed = true;
            return null;
        });

        // User: a. The user's latest started call: a seconds since it started, b income (the
        // replacement bills nothing). No started call is an error.
        b.on("core/callFee", r -> {
            long me = r.num("a");
            Room last = null;
            for (Room x : rooms) if (x.has(me) && x.startedAt != 0) last = x;
            if (last == null) throw new Backend.Fail(1, "没有通话");
            last.closed = true;
            JsonObject fee = new JsonObject();
            fee.addProperty("a", (System.currentTimeMillis() - last.startedAt) / 1000);
            fee.addProperty("b", 0);
            return fee;
        });

        // a the user asking, b the user whose page it is: b's record (impageinfo keys).
        b.on("core/imPageInfo", r -> {
            JsonObject user = b.user(r.num("b"));
            if (user == null) throw new Backend.Fail(1, "用户不存在");
            return user;
        });
    }

    private static Room find(List<Room> rooms, String roomId) {
        for (Room x : rooms) if (String.valueOf(x.id).equals(roomId)) return x;
        return null;
    }

    private static JsonElement field(JsonObject user, String key) {
        return user == null ? null : user.get(key);
    }
}
