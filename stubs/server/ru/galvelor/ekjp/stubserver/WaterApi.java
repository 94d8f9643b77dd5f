// Stand-in for the app's backend server: hot-water shutdown subscriptions (house search over addresses.json,
// a user's subscriptions, subscribe and unsubscribe by house id, at most five per user).
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ru.galvelor.ekjp.stubserver.StubServer.Req;

import static ru.galvelor.ekjp.stubserver.StubServer.ok;
import static ru.galvelor.ekjp.stubserver.StubServer.unauthorized;

class WaterApi {

    static final int MAX_SUBSCRIPTIONS = 5;

    /** House ids by user; keyed by the State.User objects, so State.reset() (new users) drops them. */
    private final Map<State.User, List<Long>> subscriptions = new WeakHashMap<>();

    void register(StubServer s) {
        s.api("GET", "address", r -> {
            JsonArray found = new JsonArray();
            String[] words = String.valueOf(r.param("request")).toLowerCase().split("[\\s,.]+");
            for (int id = 1; id <= r.state.array("addresses").size(); id++) {
                JsonObject house = house(r.state, id);
                String text = house.get("fullAddress").getAsString().toLowerCase();
                boolean all = true;
                for (String w : words) all &= text.contains(w);
                if (all) found.add(house);
            }
            return value(found);
        });
        s.api("GET", "waterMaintenance/subscriptions", r -> {
            if (r.user() == null) return unauthorized();
            JsonArray houses = new JsonArray();
            for (long id : of(r)) houses.add(house(r.state, id));
            return value(houses);
        });
        s.api("POST", "waterMaintenance/subscribe", r -> {
            if (r.user() == null) return unauthorized();
            long id = houseId(r);
            if (id < 1 || id > r.state.array("addresses").size()) return refuse("Дом не найден");
            if (of(r).contains(id)) return ok();
            if (of(r).size() >= MAX_SUBSCRIPTIONS) return refuse("Можно подписаться не более чем на " + MAX_SUBSCRIPTIONS + " адресов");
            of(r).add(id);
            return ok();
        });
        s.api("POST", "waterMaintenance/unsubscribe", r -> {
            if (r.user() == null) return unauthorized();
            of(r).remove(houseId(r));
            return ok();
        });
    }

    private List<Long> of(Req r) {
        return subscriptions.computeIfAbsent(r.user(), k -> new ArrayList<>());
    }

    private static long houseId(Req r) {
        JsonElement id = r.json == null ? null : r.json.getAsJsonObject().get("houseId");
        return id == null ? -1 : id.getAsLong();
    }

    /** The house with this id (its 1-based place in addresses.json) as the app's HotWaterDisablingAddress reads it. */
    private static JsonObject house(State st, long id) {
        JsonObject a = st.array("addresses").get((int) id - 1).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("fullAddress", a.get("locality").getAsString() + ", " + a.get("street").getAsString() + ", " + a.get("house").getAsString());
        return o;
    }

    private static JsonObject value(JsonArray houses) {
        JsonObject o = ok();
        o.add("value", houses);
        return o;
    }

    /** A refusal as the app reads it from the error body: {"error": {"message": ...}}. */
    private static StubServer.Reply refuse(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return StubServer.json(400, o);
    }
}
