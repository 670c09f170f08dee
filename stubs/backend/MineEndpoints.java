package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

/**
 * The "Mine" tab's endpoints: profile completeness, the customer-service unread count, the daily
 * sign and the entrance banners. Per-user values live in the user's record (Backend.addUser):
 * the profile keys "a" (nickname), "b" (avatar), "c" (signature); "serviceUnread" (messages from
 * customer service not yet read); "signDays" and "signedToday" (the daily sign). The banners of
 * each location are the operations' own, set with {@link #setBanners}.
 */
public final class MineEndpoints {
    private static final String[] PROFILE_KEYS = {"a", "b", "c"};
    private static final Map<Long, JsonArray> banners = new HashMap<>();

    /** The banners shown at a BannerLocation: each {"a": image address, "b": link}. */
    public static synchronized void setBanners(long location, JsonArray list) {
        banners.put(location, list);
    }

    static void register(Backend b) {
        synchronized (MineEndpoints.class) {
            banners.clear();
        }
        // Percent of the profile keys the user has filled in.
        b.on("mine/profilePercentage", r -> {
            JsonObject user = b.knownUser(r.num("a"));
            int filled = 0;
            for (String key : PROFILE_KEYS) {
                JsonElement e = user.get(key);
                if (e != null && !e.isJsonNull() && !e.getAsString().isEmpty()) filled++;
            }
            JsonObject repo = new JsonObject();
            repo.addProperty("a", filled * 100 / PROFILE_KEYS.length);
            return repo;
        });
        b.on("mine/onlineServiceInfo", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("a", Backend.num(b.knownUser(r.num("a")), "serviceUnread"));
            return info;
        });
        b.on("mine/dailySign", r -> {
            JsonObject user = b.knownUser(r.num("a"));
            JsonObject sign = new JsonObject();
            sign.addProperty("a", Backend.num(user, "signDays"));
            JsonElement today = user.get("signedToday");
            sign.addProperty("b", today != null && today.getAsBoolean());
            return sign;
        });
        b.on("mine/entranceBanner", r -> {
            synchronized (MineEndpoints.class) {
                JsonArray list = banners.get(r.num("b"));
                return list == null ? new JsonArray() : list;
            }
        });
    }
}
