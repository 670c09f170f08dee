package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

/**
 * The fate (recommendation) page's endpoints. Requests carry "userId" (the user asking) and, for
 * the user list, "tabId". What the operations publish is set here: the tabs
 * ({"tabId","tabName"}, the nearby tab marked "nearby": true) with {@link #setTabs}, the top menu
 * (the same keys, and "icon", "jumpUrl", "jumpType", "newJumpUrl") with {@link #setTopMenu}, each
 * tab's users (FateUserBean keys, with "userId") with {@link #addUser}, and each user's
 * family-recruit red packets with {@link #setRecruitBonus}.
 */
public final class FateEndpoints {
    private static JsonArray tabs = new JsonArray();
    private static JsonArray topMenu = new JsonArray();
    private static final Map<Long, JsonArray> users = new HashMap<>();
    private static final Map<Long, JsonObject> recruit = new HashMap<>();

    public static synchronized void setTabs(JsonArray list) {
        tabs = list;
    }

    public static synchronized void setTopMenu(JsonArray list) {
        topMenu = list;
    }

    /** Lists user (FateUserBean keys and "userId") under the tab tabId. */
    public static synchronized void addUser(long tabId, JsonObject user) {
        users.computeIfAbsent(tabId, k -> new JsonArray()).add(user);
    }

    /** The user's red packets waiting to be claimed, and whether the card shows. */
    public static synchronized void setRecruitBonus(long userId, int number, boolean isShow) {
        JsonObject bonus = new JsonObject();
        bonus.addProperty("number", number);
        bonus.addProperty("isShow", isShow);
        recruit.put(userId, bonus);
    }

    static void register(Backend b) {
        synchronized (FateEndpoints.class) {
            tabs = new JsonArray();
            topMenu = new JsonArray();
            users.clear();
            recruit.clear();
        }
        b.on("fate/homeTabList", r -> tabs());
        b.on("fate/homeTopMenu", r -> topMenu());
        b.on("fate/updateNearbyTab", r -> nearbyTab());
        b.on("fate/userList", r -> userList(r.num("tabId"), r.num("userId")));
        b.on("fate/redPackageRecruitInlet", r -> recruitBonus(r.num("userId")));
    }

    private static synchronized JsonArray tabs() {
        return tabs;
    }

    private static synchronized JsonArray topMenu() {
        return topMenu;
    }

    /** The nearby tab as it stands now, or an empty object when there is none. */
    private static synchronized JsonObject nearbyTab() {
        for (JsonElement tab : tabs) {
            JsonElement nearby = tab.getAsJsonObject().get("nearby");
            if (nearby != null && nearby.getAsBoolean()) return tab.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** The tab's users, without the user asking. */
    private static synchronized JsonArray userList(long tabId, long userId) {
        JsonArray out = new JsonArray();
        JsonArray list = users.get(tabId);
        if (list == null) return out;
        for (JsonElement user : list) {
            JsonElement id = user.getAsJsonObject().get("userId");
            if (id == null || id.getAsLong() != userId) out.add(user);
        }
        return out;
    }

    private static synchronized JsonObject recruitBonus(long userId) {
        JsonObject bonus = recruit.get(userId);
        if (bonus != null) return bonus;
        JsonObject none = new JsonObject();
        none.addProperty("number", 0);
        none.addProperty("isShow", false);
        return none;
    }
}
