package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat-room list's endpoints: the room labels (chatroom/labelList), the rooms under a label
 * (chatroom/roomList, "labelId"), the room with a red envelope to open (chatroom/redEnvelopesRoom,
 * "userId" and "fromType") and the recommended room (chatroom/recommendRoom). What the operations
 * publish is set here: labels with {@link #addLabel}, rooms with {@link #addRoom}, the red
 * envelopes waiting in a room with {@link #setRedEnvelopes}, the recommended room with
 * {@link #setRecommendRoom}.
 */
public final class ChatRoomEndpoints {
    private static final class Room {
        final long labelId;
        final JsonObject info = new JsonObject();
        int redEnvelopes;

        Room(long labelId, long roomId, String roomName) {
            this.labelId = labelId;
            info.addProperty("roomId", roomId);
            info.addProperty("roomName", roomName);
        }
    }

    private static final JsonArray labels = new JsonArray();
    private static final Map<Long, Room> rooms = new LinkedHashMap<>();
    private static long recommendRoomId;

    /** Adds a label (a tab); checked marks the tab to select. */
    public static synchronized void addLabel(long labelId, String name, boolean checked) {
        JsonObject label = new JsonObject();
        label.addProperty("labelId", labelId);
        label.addProperty("name", name);
        label.addProperty("checked", checked);
        labels.add(label);
    }

    /** Lists the room under the label labelId. */
    public static synchronized void addRoom(long labelId, long roomId, String roomName) {
        rooms.put(roomId, new Room(labelId, roomId, roomName));
    }

    /** The red envelopes still to open in a room (0: none). */
    public static synchronized void setRedEnvelopes(long roomId, int count) {
        rooms.get(roomId).redEnvelopes = count;
    }

    /** The room recommended to users coming back to the list (0: none). */
    public static synchronized void setRecommendRoom(long roomId) {
        recommendRoomId = roomId;
    }

    static void register(Backend b) {
        synchronized (ChatRoomEndpoints.class) {
            while (labels.size() > 0) labels.remove(0);
            rooms.clear();
            recommendRoomId = 0;
        }
        b.on("chatroom/labelList", r -> labelList());
        b.on("chatroom/roomList", r -> roomList(r.num("labelId")));
        b.on("chatroom/redEnvelopesRoom", r -> redEnvelopesRoom(r.num("userId"), r.num("fromType")));
        b.on("chatroom/recommendRoom", r -> recommendRoom());
    }

    private static synchronized JsonObject labelList() {
        JsonObject out = new JsonObject();
        out.add("labelMainList", labels.deepCopy());
        return out;
    }

    private static synchronized JsonArray roomList(long labelId) {
        JsonArray out = new JsonArray();
        for (Room room : rooms.values()) if (room.labelId == labelId) out.add(room.info);
        return out;
    }

    /** The first room with a red envelope to open (roomId 0 when none) and how many rooms have one. */
    private static synchronized JsonObject redEnvelopesRoom(long userId, long fromType) {
        if (userId <= 0) throw new Backend.Fail(1, "用户不存在");
        List<Room> withRed = new ArrayList<>();
        for (Room room : rooms.values()) if (room.redEnvelopes > 0) withRed.add(room);
        JsonObject out = new JsonObject();
        out.addProperty("roomId", withRed.isEmpty() ? 0 : withRed.get(0).info.get("roomId").getAsLong());
        out.addProperty("unopenRoomCount", withRed.size());
        out.addProperty("fromType", fromType);
        return out;
    }

    /** The recommended room, or no data when there is none. */
    private static synchronized JsonObject recommendRoom() {
        Room room = rooms.get(recommendRoomId);
        return room == null ? null : room.info;
    }
}
