package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The call area's endpoints: the room of a call (core/callToUser), how an incoming call is shown
 * (core/callDisplay), rejecting a call (core/rejectCall), the length of the current call
 * (core/callFee) and a user's page as the call and chat pages show it (core/imPageInfo).
 *
 * A room belongs to two users. The first to ask is the caller and the room is new; the other
 * user asking within 60 s (an invitation's life) joins it, which starts the call's clock. A
 * rejected or ended room is not joined again.
 *
 * The caller (the room's payer, i) pays the callee's price per minute (its record's e for video, d
 * for voice; the room's m, and its r the payer's text) and the callee (the earner, l) gains it; CallScreenEndpoints bills it by heartbeats.
 */
final class CallEndpoints {

    /** What the two call areas share: the rooms, and the ids each user follows (core/follow). */
    static final class State {
        final List<Room> rooms = new ArrayList<>();
        final Map<Long, Set<Long>> follows = new HashMap<>();

        Room find(String roomId) {
            for (Room x : rooms) if (String.valueOf(x.id).equals(roomId)) return x;
            return null;
        }
    }

    static final class Room {
        final int id;
        final long caller;
        final long callee;
        final int type;
        final long price;
        final long createdAt = System.currentTimeMillis();
        long startedAt;
        boolean closed;
        /** The call's length as its heartbeats count it, and the minutes billed. */
        long seconds;
        long minutes;

        Room(int id, long caller, long callee, int type, long price) {
            this.id = id;
            this.caller = caller;
            this.callee = callee;
            this.type = type;
            this.price = price;
        }

        boolean has(long user) {
            return caller == user || callee == user;
        }
    }

    static State register(Backend b) {
        State state = new State();
        List<Room> rooms = state.rooms;

        // VideoInfoRequest: a the user asking, b the other user, c 1 voice / 2 video. Answer: RoomConfig.
        b.on("core/callToUser", r -> {
            long me = r.num("a");
            long other = r.num("b");
            if (me == 0 || other == 0 || me == other) throw new Backend.Fail(1, "呼叫对象错误");
            JsonObject peer = b.user(other);
            Room room = null;
            for (Room x : rooms) {
                if (!x.closed && x.callee == me && x.caller == other && x.startedAt == 0
                        && System.currentTimeMillis() - x.createdAt < 60_000) room = x;
            }
            if (room != null) {
                room.startedAt = System.currentTimeMillis();
            } else {
                room = new Room(rooms.size() + 1, me, other, (int) r.num("c"), Backend.num(peer, r.num("c") == 1 ? "d" : "e"));
                rooms.add(room);
            }
            JsonObject c = new JsonObject();
            c.addProperty("a", room.id);
            c.addProperty("b", "sig_" + me + "_" + room.id);
            for (String k : new String[]{"c", "d", "e", "f", "h"}) c.addProperty(k, 0);
            c.addProperty("g", state.follows.getOrDefault(me, new HashSet<>()).contains(other));
            c.addProperty("i", room.caller);
            c.addProperty("j", "room_" + room.id);
            c.addProperty("k", "");
            c.addProperty("l", room.callee);
            c.addProperty("m", room.price);
            c.addProperty("n", 0);
            c.addProperty("r", "接通后将消耗" + room.price + "金币/分钟");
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
            d.addProperty("a", Backend.num(me, "callDisplay"));
            return d;
        });

        // VideoCall / VideoCallReject: a rejects the call from b; the room (roomId) is closed.
        b.on("core/rejectCall", r -> {
            Room room = state.find(r.str("roomId"));
            if (room == null || !room.has(r.num("a"))) throw new Backend.Fail(1, "通话不存在");
            room.closed = true;
            return null;
        });

        // User: a. The user's latest started call: a seconds since it started, b its income (the
        // minutes billed times the price). No started call is an error.
        b.on("core/callFee", r -> {
            long me = r.num("a");
            Room last = null;
            for (Room x : rooms) if (x.has(me) && x.startedAt != 0) last = x;
            if (last == null) throw new Backend.Fail(1, "没有通话");
            last.closed = true;
            JsonObject fee = new JsonObject();
            fee.addProperty("a", (System.currentTimeMillis() - last.startedAt) / 1000);
            fee.addProperty("b", last.minutes * last.price);
            return fee;
        });

        // a the user asking, b the user whose page it is: b's record (impageinfo keys), with the
        // payer of the open call between the two (payUserId, 0 when there is none).
        b.on("core/imPageInfo", r -> {
            JsonObject user = b.knownUser(r.num("b"));
            JsonObject page = user.deepCopy();
            long payer = 0;
            for (Room x : rooms) if (!x.closed && x.has(r.num("a")) && x.has(r.num("b"))) payer = x.caller;
            page.addProperty("payUserId", payer);
            return page;
        });
        return state;
    }

    private static JsonElement field(JsonObject user, String key) {
        return user == null ? null : user.get(key);
    }
}
