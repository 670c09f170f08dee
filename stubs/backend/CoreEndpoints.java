package backend;

import com.google.gson.JsonObject;

/** The endpoints the network layer itself needs: the server time and the user's own info. */
final class CoreEndpoints {
    static void register(Backend b) {
        b.on("core/serverTime", r -> {
            JsonObject time = new JsonObject();
            time.addProperty("a", System.currentTimeMillis());
            return time;
        });
        // The user named by "a" (a User request) gets their record; an unknown user is an error.
        b.on("core/minePageInfo", r -> b.knownUser(r.num("a")));
    }
}
