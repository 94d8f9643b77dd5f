// Stand-in for the app's backend server: the buildings section (construction objects "ОКС", illegal "НЛБ" and
// emergency buildings, the covid ratings of the municipalities, each user's favourites) over stubs/server/data/buildings.json.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.galvelor.ekjp.stubserver.State.User;
import ru.galvelor.ekjp.stubserver.StubServer.Req;

import static ru.galvelor.ekjp.stubserver.StubServer.error;
import static ru.galvelor.ekjp.stubserver.StubServer.ok;
import static ru.galvelor.ekjp.stubserver.StubServer.unauthorized;

class BuildingsApi {

    /** The favourite kinds: a user's favourites are kept per kind in the data tree (dropped again on reset). */
    static final String OKS = "oks", NLB = "nlb", EMERGENCY = "emergency";

    void register(StubServer s) {
        s.api("GET", "getAllOKS", r -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : objects(r, OKS)) list.add(withFavorite(r, OKS, e.getAsJsonObject()));
            o.add("oksList", list);
            o.add("purposes", distinct(r, "purpose"));
            o.add("constructionStatusesMa", distinct(r, "constructionStatusMa"));
            o.add("supervisionDepartments", distinct(r, "supervisionDepartment"));
            o.add("developers", distinct(r, "developer"));
            o.add("municipalities", distinct(r, "municipality"));
            o.add("housingComplexes", distinct(r, "housingComplex"));
            o.add("natTypes", buildings(r).get("natTypes"));
            return o;
        });
        s.api("GET", "getOKS", r -> {
            JsonObject b = find(r, OKS, r.longParam("id", -1));
            return b == null ? error(404, "Нет такого объекта") : withFavorite(r, OKS, b);
        });
        s.api("GET", "getAllNlb", r -> value(objects(r, NLB)));
        s.api("GET", "getAllEmergency", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : objects(r, EMERGENCY)) list.add(withFavorite(r, EMERGENCY, e.getAsJsonObject()));
            return value(list);
        });
        // Illegal and emergency buildings share one detail endpoint (their ids differ).
        s.api("GET", "getNlb/{id}", r -> {
            long id = Long.parseLong(r.pathParams.get("id"));
            for (String kind : new String[]{NLB, EMERGENCY}) {
                JsonObject b = find(r, kind, id);
                if (b != null) return value(withFavorite(r, kind, b));
            }
            return error(404, "Нет такого объекта");
        });
        s.api("GET", "getNearestNlb", r -> nearest(r, NLB));
        s.api("GET", "getNearestEmergency", r -> nearest(r, EMERGENCY));

        s.api("GET", "getAllOksFavorites", r -> {
            if (r.user() == null) return unauthorized();
            JsonArray list = new JsonArray();
            for (JsonElement id : favorites(r, OKS)) list.add(withFavorite(r, OKS, find(r, OKS, id.getAsLong())));
            return list;
        });
        s.api("GET", "getAllNlbFavorites", r -> r.user() == null ? unauthorized() : favorites(r, NLB));
        s.api("GET", "getAllEmergencyFavorites", r -> r.user() == null ? unauthorized() : favorites(r, EMERGENCY));
        s.api("POST", "addOksToFavorites", r -> favorite(r, OKS, r.longParam("id", -1), true));
        s.api("POST", "deleteOksFromFavorites", r -> favorite(r, OKS, r.longParam("id", -1), false));
        s.api("POST", "addNlbToFavorites", r -> favorite(r, NLB, r.longParam("id", -1), true));
        s.api("POST", "deleteNlbFromFavorites", r -> favorite(r, NLB, r.longParam("nlbId", -1), false));
        s.api("POST", "addEmergencyToFavorites", r -> favorite(r, EMERGENCY, r.longParam("id", -1), true));
        s.api("POST", "deleteEmergencyFromFavorites", r -> favorite(r, EMERGENCY, r.longParam("id", -1), false));

        // A municipality's rating is the mean of its construction objects' ratings, to one decimal (the app's palette steps).
        s.api("GET", "stats/covid", r -> {
            Map<Long, List<Double>> rates = new LinkedHashMap<>();
            for (JsonElement e : objects(r, OKS)) {
                JsonObject b = e.getAsJsonObject();
                JsonObject district = r.state.districtAt(b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble());
                if (district != null && b.has("covidRate")) {
                    rates.computeIfAbsent(district.get("id").getAsLong(), k -> new ArrayList<>()).add(b.get("covidRate").getAsDouble());
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Long, List<Double>> e : rates.entrySet()) {
                JsonObject district = r.state.district(e.getKey());
                double[] centre = null;
                for (JsonElement d : r.state.array("districts")) {
                    if (d.getAsJsonObject().get("id").getAsLong() == e.getKey()) centre = State.centre(d.getAsJsonObject());
                }
                JsonObject m = new JsonObject();
                m.addProperty("municipalityId", e.getKey());
                m.addProperty("municipalityName", district.get("fullName").getAsString());
                m.addProperty("latitude", centre[0]);
                m.addProperty("longitude", centre[1]);
                m.addProperty("covidRate", Math.round(e.getValue().stream().mapToDouble(x -> x).average().orElse(0) * 10) / 10.0);
                list.add(m);
            }
            return value(list);
        });
        // The extIds of the construction objects that lie in the municipality.
        s.api("GET", "stats/covid/getOksByMunicipality/{id}", r -> {
            long id = Long.parseLong(r.pathParams.get("id"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : objects(r, OKS)) {
                JsonObject b = e.getAsJsonObject();
                JsonObject district = r.state.districtAt(b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble());
                if (district != null && district.get("id").getAsLong() == id) ids.add(b.get("extId"));
            }
            return value(ids);
        });
    }

    private static JsonObject buildings(Req r) {
        return r.state.data.get("buildings").getAsJsonObject();
    }

    private static JsonArray objects(Req r, String kind) {
        return buildings(r).getAsJsonArray(kind);
    }

    private static JsonObject find(Req r, String kind, long id) {
        for (JsonElement e : objects(r, kind)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject value(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("value", value);
        return o;
    }

    /** The distinct non-empty values of one field over the construction objects, in data order. */
    private static JsonArray distinct(Req r, String field) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonElement e : objects(r, OKS)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.getAsString().isEmpty()) values.add(v.getAsString());
        }
        JsonArray list = new JsonArray();
        values.forEach(list::add);
        return list;
    }

    /** The signed-in user's favourite ids of a kind (an empty list for nobody). */
    private static JsonArray favorites(Req r, String kind) {
        User u = r.user();
        if (u == null) return new JsonArray();
        JsonObject all = buildings(r).has("favorites") ? buildings(r).getAsJsonObject("favorites") : new JsonObject();
        buildings(r).add("favorites", all);
        JsonObject mine = all.has(String.valueOf(u.id)) ? all.getAsJsonObject(String.valueOf(u.id)) : new JsonObject();
        all.add(String.valueOf(u.id), mine);
        if (!mine.has(kind)) mine.add(kind, new JsonArray());
        return mine.getAsJsonArray(kind);
    }

    private static JsonObject withFavorite(Req r, String kind, JsonObject b) {
        JsonObject copy = b.deepCopy();
        copy.addProperty("favorite", favorites(r, kind).contains(b.get("id")));
        return copy;
    }

    private static Object favorite(Req r, String kind, long id, boolean add) {
        if (r.user() == null) return unauthorized();
        if (find(r, kind, id) == null) return StubServer.fail(0, "Нет такого объекта");
        JsonArray ids = favorites(r, kind);
        ids.remove(new JsonPrimitive(id));
        if (add) ids.add(id);
        return ok();
    }

    /** The buildings of a kind by distance (km) from lon/lat, nearest first. */
    private static JsonArray nearest(Req r, String kind) {
        double lat = r.doubleParam("lat", 0), lon = r.doubleParam("lon", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : objects(r, kind)) {
            JsonObject b = e.getAsJsonObject(), at = b.getAsJsonObject("location");
            JsonObject n = new JsonObject();
            n.add("id", b.get("id"));
            n.add("name", b.get("name"));
            n.add("address", b.get("address"));
            n.add("images", b.get("images"));
            n.addProperty("distance", State.distance(lat, lon, at.get("lat").getAsDouble(), at.get("lon").getAsDouble()) / 1000);
            list.add(n);
        }
        list.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
