package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The charge settings (read the price config, set a price) and phone binding (send an SMS code,
 * bind the phone with it). A price set is the price read back; a binding needs the code last
 * issued for that phone and a phone no one has bound yet.
 */
public final class SettingsEndpoints {
    /** Tiers: coins, the charm level and the high-definition video level they need, 1 on the default. */
    private static final int[][] VIDEO = {{20, 0, 0, 0}, {40, 2, 1, 0}, {60, 4, 2, 0}, {80, 6, 3, 0}};
    private static final int[][] VOICE = {{10, 0, 0, 0}, {20, 2, 0, 0}, {30, 4, 0, 0}};
    private static final int[][] CHAT = {{2, 0, 0, 0}, {5, 2, 0, 0}, {10, 4, 0, 0}};
    private static final int[][] CONTACT = {{50, 0, 0, 0}, {100, 2, 0, 0}, {200, 4, 0, 0}};
    private static final int[][] DISCOUNT = {{10, 0, 0, 0}, {15, 0, 0, 1}, {20, 2, 0, 0}};

    /** One user's prices (coins; discount -1 = not set) and how often each was changed. */
    private static final class Prices {
        int video = VIDEO[0][0], voice = VOICE[0][0], chat = CHAT[0][0], contact = CONTACT[0][0], discount = -1;
        int videoSets, chatSets, discountSets;
    }

    private static volatile Map<String, String> codes = new ConcurrentHashMap<>();

    private SettingsEndpoints() {
    }

    /** The SMS code last issued for phone (what the user would read on it), or null. */
    public static String issuedCode(String phone) {
        return codes.get(phone);
    }

    static void register(Backend b) {
        Map<Long, Prices> prices = new HashMap<>();
        Map<String, Long> bound = new HashMap<>();
        Map<String, String> issued = new ConcurrentHashMap<>();
        codes = issued;
        Random random = new Random();

        // User "a": its tiers and prices; p (verified) and g (charm level) from its record.
        b.on("core/getVisualConfig", r -> {
            long id = r.num("a");
            Prices p = prices.computeIfAbsent(id, k -> new Prices());
            JsonObject user = b.user(id);
            JsonObject info = new JsonObject();
            info.add("d", tiers(VIDEO));
            info.add("c", tiers(VOICE));
            info.add("h", tiers(CHAT));
            info.add("k", tiers(CONTACT));
            info.add("t", tiers(DISCOUNT));
            info.addProperty("f", p.video);
            info.addProperty("s", label(p.video));
            info.addProperty("e", p.voice);
            info.addProperty("i", p.chat);
            info.addProperty("r", label(p.chat));
            info.addProperty("l", p.contact);
            info.addProperty("u", p.discount);
            info.addProperty("w", p.discount == -1 ? "" : label(p.discount));
            info.addProperty("o", p.videoSets);
            info.addProperty("n", p.chatSets);
            info.addProperty("v", p.discountSets);
            info.addProperty("p", user != null && user.has("r") && user.get("r").getAsInt() == 1);
            info.addProperty("g", Backend.num(user, "charmLev"));
            info.addProperty("m", 0);
            return info;
        });
        // A VideoConfig: user "a"; the price present among e (video), f (chat), g (contact), h (discount).
        b.on("core/setVisualConfig", r -> {
            Prices p = prices.computeIfAbsent(r.num("a"), k -> new Prices());
            if (r.body.has("e")) {
                p.video = (int) r.num("e");
                p.videoSets++;
            }
            if (r.body.has("f")) {
                p.chat = (int) r.num("f");
                p.chatSets++;
            }
            if (r.body.has("g")) p.contact = (int) r.num("g");
            if (r.body.has("h")) {
                p.discount = (int) r.num("h");
                p.discountSets++;
            }
            return null;
        });
        // A Code: phone "b". Issues a new six-digit code for it.
        b.on("core/getTelCode", r -> {
            issued.put(r.str("b"), String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        // A BindAccount: user "a", phone "c", code "d".
        b.on("core/bindAccount", r -> {
            String phone = r.str("c");
            if (phone == null || !String.valueOf(r.str("d")).equals(issued.get(phone))) {
                throw new Backend.Fail(1, "验证码错误");
            }
            if (bound.containsKey(phone)) throw new Backend.Fail(3, "手机号已被绑定");
            bound.put(phone, r.num("a"));
            issued.remove(phone);
            return null;
        });
    }

    private static String label(int coins) {
        return coins + "金币";
    }

    private static JsonArray tiers(int[][] table) {
        JsonArray list = new JsonArray();
        for (int[] t : table) {
            JsonObject tier = new JsonObject();
            tier.addProperty("a", t[0]);
            tier.addProperty("b", t[1]);
            tier.addProperty("c", t[2]);
            tier.addProperty("g", t[3]);
            list.add(tier);
        }
        return list;
    }
}
