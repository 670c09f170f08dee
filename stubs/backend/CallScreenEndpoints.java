package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The call screen's endpoints: cancelling a call before it is answered (core/cancelCall), hanging
 * up (core/disconnectCall), the call's heartbeat (core/videoHeart), the gift panel
 * (core/giftList), sending a gift (core/sendGift), following (core/follow) and the chat texts of
 * a call (core/sendImMessage). The room itself comes from core/callToUser (CallEndpoints).
 *
 * A call is known by its room: the server's room id (roomId of a VideoCall) or the string room id
 * that core/callToUser gives with it ("room_" + that id, which the heartbeat carries). Its first
 * heartbeat starts its record; a call that was cancelled or hung up answers every later heartbeat
 * with code 1, which ends the call on the other phone.
 * Coins are the user record's "s": a gift costs its price times the count and fails with code 6
 * when the sender has too few; the receiver's "income" grows by the same amount. The heartbeats
 * bill the call the same way: each heartbeat counts its interval (c) into the call's length, each
 * minute started is paid by the room's payer to its earner, and a payer who can't pay it ends the
 * call with code 5.
 */
final class CallScreenEndpoints {
    /** The gift panel: id a, name c, price e, picture base f, effect g, key i. */
    private static final Object[][] GIFTS = {
        {1, "玫瑰", 1, "gift/", "", "rose"},
        {2, "爱心", 10, "gift/", "gift/2.svga", "heart"},
        {3, "跑车", 100, "gift/", "gift/3.mp4", "car"},
    };

    private static final class Call {
        final long id;
        long startedAt;
        boolean ended;

        Call(long id) {
            this.id = id;
        }
    }

    private CallScreenEndpoints() {
    }

    static void register(Backend b, CallEndpoints.State state) {
        Map<String, Call> calls = new HashMap<>();
        long[] nextId = {1};

        // VideoCall: a the user, b the other user, roomId the call. Cancel and hang-up end the call.
        Backend.Handler end = r -> {
            String roomId = room(r);
            calls.computeIfAbsent(roomId, k -> new Call(nextId[0]++)).ended = true;
            return null;
        };
        b.on("core/cancelCall", end);
        b.on("core/disconnectCall", end);

        // VideoHeartReq: a the user, c seconds to the next heartbeat, roomId the call. Answer: IdT
        // (a the call's record id, b the user's coins, c when the call started, f the fee per minute).
        b.on("core/videoHeart", r -> {
            String roomId = room(r);
            Call call = calls.computeIfAbsent(roomId, k -> new Call(nextId[0]++));
            if (call.ended) throw new Backend.Fail(1, "对方已挂断，通话结束");
            if (call.startedAt == 0) call.startedAt = System.currentTimeMillis();
            CallEndpoints.Room room = state.find(roomId);
            if (room != null) {
                // Each minute the call has started is paid once; then the heartbeat counts its interval.
                for (; room.minutes < room.seconds / 60 + 1; room.minutes++) {
                    if (!pay(b.addUser(room.caller), b.addUser(room.callee), room.price)) {
                        call.ended = room.closed = true;
                        throw new Backend.Fail(5, "余额不足，通话结束");
                    }
                }
                room.seconds += r.num("c");
            }
            JsonObject idT = new JsonObject();
            idT.addProperty("a", call.id);
            idT.addProperty("b", Backend.num(b.user(r.num("a")), "s"));
            idT.addProperty("c", call.startedAt);
            idT.addProperty("d", "");
            idT.addProperty("e", 0);
            idT.addProperty("tips", "");
            idT.addProperty("f", room == null ? 0 : room.price);
            return idT;
        });

        // giftlistReq: a the user, b the page. Answer: GiftList.
        b.on("core/giftList", r -> {
            JsonArray list = new JsonArray();
            for (Object[] g : GIFTS) list.add(gift(g));
            JsonObject answer = new JsonObject();
            answer.add("a", list);
            return answer;
        });

        // SendGift: a the sender, b ["giftId:count", ...], c the receiver. Answer: Gold.
        b.on("core/sendGift", r -> {
            JsonObject sender = b.knownUser(r.num("a"));
            long price = 0;
            for (JsonElement e : r.body.getAsJsonArray("b")) {
                String[] idCount = e.getAsString().split(":");
                Object[] g = find(Integer.parseInt(idCount[0]));
                if (g == null) throw new Backend.Fail(1, "礼物不存在");
                price += (int) g[2] * Long.parseLong(idCount[1]);
            }
            if (!pay(sender, b.addUser(r.num("c")), price)) throw new Backend.Fail(6, "金币不足，请充值后再送礼");
            JsonObject gold = new JsonObject();
            gold.addProperty("userLv", Backend.num(sender, "v"));
            gold.addProperty("userAvatarLv", Backend.num(sender, "charmLev"));
            gold.addProperty("balance", Backend.num(sender, "s"));
            return gold;
        });

        // Follow: a the user, b the ids followed. Answer: FollowResult (a: followed).
        b.on("core/follow", r -> {
            Set<Long> mine = state.follows.computeIfAbsent(r.num("a"), k -> new HashSet<>());
            for (JsonElement e : r.body.getAsJsonArray("b")) mine.add(e.getAsLong());
            JsonObject answer = new JsonObject();
            answer.addProperty("a", true);
            return answer;
        });

        // sendImMessageRequest: a the sender, b the receiver, c the message's uuid, d the text.
        // Answer: LiveAct (a the message's id).
        b.on("core/sendImMessage", r -> {
            String text = r.str("d");
            if (text == null || text.trim().isEmpty()) throw new Backend.Fail(1, "消息不能为空");
            JsonObject answer = new JsonObject();
            answer.addProperty("a", r.str("c"));
            return answer;
        });
    }

    /** The call's server room id, from either form of its room id. */
    private static String room(Backend.Request r) {
        String roomId = r.str("roomId");
        if (roomId == null || roomId.isEmpty()) throw new Backend.Fail(1, "通话不存在");
        return roomId.startsWith("room_") ? roomId.substring(5) : roomId;
    }

    /** The payer's coins ("s") go to the earner's "income"; false, and nothing moves, when it has too few. */
    private static boolean pay(JsonObject payer, JsonObject earner, long amount) {
        long coins = Backend.num(payer, "s");
        if (coins < amount) return false;
        payer.addProperty("s", coins - amount);
        earner.addProperty("income", Backend.num(earner, "income") + amount);
        return true;
    }

    private static Object[] find(int id) {
        for (Object[] g : GIFTS) if ((int) g[0] == id) return g;
        return null;
    }

    private static JsonObject gift(Object[] g) {
        JsonObject o = new JsonObject();
        o.addProperty("a", (int) g[0]);
        o.addProperty("c", (String) g[1]);
        o.addProperty("e", (int) g[2]);
        o.addProperty("f", (String) g[3]);
        o.addProperty("g", (String) g[4]);
        o.addProperty("i", (String) g[5]);
        return o;
    }
}
