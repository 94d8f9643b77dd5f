// Stand-in for the housing-services tariff service: the choice lists (districts, municipalities, periods, services,
// providers, improvements, features) from stubs/server/data/housing.json, and the bill computed from the options sent.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.function.Predicate;

import ru.galvelor.ekjp.stubserver.StubServer.Req;

import static ru.galvelor.ekjp.stubserver.StubServer.error;

/**
 * Tariffs belong to a provider (and an electricity zone) for a span of months "YYYY-MM"; a municipality offers a
 * service in a month when one of its providers has a tariff then. Norms belong to improvements (house types), or
 * more exactly to their features; an "odn" improvement is the building-wide part. A norm given per square metre is
 * multiplied by the area, any other by the residents; a meter reading replaces the norm.
 */
class HousingApi {

    void register(StubServer s) {
        s.route("GET", "/housing/districts", r -> list(r, "districts", d -> r.longParam("region", 0) == data(r).get("region").getAsLong()));
        s.route("GET", "/housing/municipalities", r -> list(r, "municipalities", m -> m.get("district").getAsLong() == r.longParam("district", 0)));
        s.route("GET", "/housing/periods", r -> {
            TreeSet<String> months = new TreeSet<>();
            for (JsonObject t : items(r, "tariffs")) {
                if (!serves(provider(r, t.get("provider").getAsLong()), r.longParam("municipality", 0))) continue;
                for (String m = t.get("from").getAsString(); m.compareTo(t.get("to").getAsString()) <= 0; m = next(m)) months.add(m);
            }
            JsonArray out = new JsonArray();
            for (String m : months) {
                JsonObject period = new JsonObject();
                period.addProperty("YEAR", Integer.parseInt(m.substring(0, 4)));
                period.addProperty("MONTH", Integer.parseInt(m.substring(5)));
                out.add(period);
            }
            return out;
        });
        s.route("GET", "/housing/services", r -> list(r, "services", sv -> !providers(r, sv.get("ID").getAsLong(), 0).isEmpty()));
        s.route("GET", "/housing/providers", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : providers(r, r.longParam("service", 0), r.longParam("method", 0)).keySet()) out.add(item(p));
            return out;
        });
        s.route("GET", "/housing/improvements", r -> list(r, "improvements", i -> improvement(i, r.longParam("service", 0),
                r.longParam("method", 0), r.longParam("odn", 0) == 1)));
        s.route("GET", "/housing/features", r -> list(r, "features", f -> f.get("improvement").getAsLong() == r.longParam("improvement", 0)));
        s.route("POST", "/housing/calculate", this::calculate);
    }

    // ---- the tariff data ----

    private static JsonObject data(Req r) {
        return r.state.data.get("housing").getAsJsonObject();
    }

    private static Iterable<JsonObject> items(Req r, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data(r).getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(Req r, String name, long id) {
        for (JsonObject o : items(r, name)) if (o.get("ID").getAsLong() == id) return o;
        return null;
    }

    private static JsonObject provider(Req r, long id) {
        return find(r, "providers", id);
    }

    /** The entries of the list that pass, as the app's ItemHousingServices {ID, NAME}. */
    private static JsonArray list(Req r, String name, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items(r, name)) if (filter.test(o)) out.add(item(o));
        return out;
    }

    private static JsonObject item(JsonObject o) {
        JsonObject item = new JsonObject();
        item.add("ID", o.get("ID"));
        item.add("NAME", o.get("NAME"));
        return item;
    }

    private static boolean serves(JsonObject provider, long municipality) {
        for (JsonElement m : provider.getAsJsonArray("municipalities")) if (m.getAsLong() == municipality) return true;
        return false;
    }

    private static String next(String month) {
        int y = Integer.parseInt(month.substring(0, 4)), m = Integer.parseInt(month.substring(5));
        return m == 12 ? String.format("%04d-01", y + 1) : String.format("%04d-%02d", y, m + 1);
    }

    /** The provider's tariff for the zone (null: the single-rate one) in the request's month, or null. */
    private static Double tariff(Req r, long provider, String zone) {
        String month = String.format("%04d-%02d", r.longParam("year", 0), r.longParam("month", 0));
        for (JsonObject t : items(r, "tariffs")) {
            String z = t.has("zone") ? t.get("zone").getAsString() : null;
            if (t.get("provider").getAsLong() == provider && Objects.equals(z, zone)
                    && t.get("from").getAsString().compareTo(month) <= 0 && t.get("to").getAsString().compareTo(month) >= 0) {
                return t.get("tariff").getAsDouble();
            }
        }
        return null;
    }

    /** Providers of the service in the request's municipality with a tariff that month; bottled gas only for methods below 0. */
    private static Map<JsonObject, Double> providers(Req r, long service, long method) {
        Map<JsonObject, Double> out = new LinkedHashMap<>();
        long municipality = r.longParam("municipality", r.longParam("municipality_id", 0));
        for (JsonObject p : items(r, "providers")) {
            boolean liquefied = p.has("liquefied") && p.get("liquefied").getAsBoolean();
            Double tariff = tariff(r, p.get("ID").getAsLong(), null);
            if (p.get("service").getAsLong() == service && serves(p, municipality) && liquefied == method < 0 && tariff != null) out.put(p, tariff);
        }
        return out;
    }

    private static boolean improvement(JsonObject i, long service, long method, boolean odn) {
        boolean methodFits = !i.has("methods");
        if (i.has("methods")) for (JsonElement m : i.getAsJsonArray("methods")) methodFits |= m.getAsLong() == method;
        return i.get("service").getAsLong() == service && odn == (i.has("odn") && i.get("odn").getAsBoolean()) && methodFits;
    }

    // ---- the bill ----

    /**
     * Each option key "KEY.field" ("water", "odn_water", "electro_dayzone", "gaz_food"...) gives one result under KEY,
     * as the app's HousingServicesResult: TAR_N the tariff, TAR the sum (tariff x volume, to the kopeck), FLAG 0 norm x
     * area, 1 norm x residents, 2 meter reading. An unknown provider takes the highest tariff, an unknown house type
     * the highest norm (MAX_TAR, MAX_NORM).
     */
    private Object calculate(Req r) {
        double area = r.doubleParam("accommodation_area", 0);
        if (area <= 0) return error(400, "Не указана общая площадь помещения");
        int humans = (int) r.longParam("accommodation_humans_count", 0);
        Map<String, Map<String, String>> keys = new LinkedHashMap<>();
        for (String name : r.params.keySet()) {
            int dot = name.indexOf('.');
            if (dot > 0) keys.computeIfAbsent(name.substring(0, dot), k -> new LinkedHashMap<>()).put(name.substring(dot + 1), r.param(name));
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Map<String, String>> e : keys.entrySet()) {
            Map<String, String> o = e.getValue();
            String tag = e.getKey().replaceFirst("^odn_", "");
            String zone = tag.endsWith("zone") ? tag.substring(tag.indexOf('_') + 1) : null;
            long service = Long.parseLong(o.getOrDefault("service_id", "0")), method = Long.parseLong(o.getOrDefault("method_id", "0"));
            JsonObject serviceItem = find(r, "services", service);
            if (serviceItem == null) return error(400, "Нет такой услуги: " + service);
            String unit = serviceItem.get("unit").getAsString();

            JsonObject provider = provider(r, Long.parseLong(o.getOrDefault("provider_id", "-1")));
            double maxTariff = 0;
            for (JsonObject p : providers(r, service, method).keySet()) {
                Double t = tariff(r, p.get("ID").getAsLong(), zone);
                if (t != null) maxTariff = Math.max(maxTariff, t);
            }
            Double tariff = provider != null ? tariff(r, provider.get("ID").getAsLong(), zone) : (Double) maxTariff;
            if (tariff == null || tariff <= 0) return error(400, "Нет тарифа для услуги «" + serviceItem.get("NAME").getAsString() + "» в этом периоде");

            JsonObject res = new JsonObject();
            double volume;
            if (o.containsKey("counter_value")) {
                volume = Double.parseDouble(o.get("counter_value"));
                res.addProperty("FLAG", 2);
                res.addProperty("_counter_value", volume);
            } else {
                boolean odn = e.getKey().startsWith("odn_");
                JsonObject house = find(r, "improvements", Long.parseLong(o.getOrDefault("provider_improvement_id", "-1")));
                JsonObject feature = find(r, "features", Long.parseLong(o.getOrDefault("feature_id", "-1")));
                JsonObject highest = null;
                for (JsonObject i : items(r, "improvements")) {
                    if (improvement(i, service, method, odn) && (highest == null || i.get("norm").getAsDouble() > highest.get("norm").getAsDouble())) highest = i;
                }
                if (house == null) house = highest;
                if (house == null) return error(400, "Нет норматива для услуги «" + serviceItem.get("NAME").getAsString() + "»");
                double norm = feature != null && feature.get("improvement").getAsLong() == house.get("ID").getAsLong()
                        ? feature.get("norm").getAsDouble() : house.get("norm").getAsDouble();
                boolean byArea = house.get("unit").getAsString().contains("кв. м");
                volume = norm * (byArea ? area : humans);
                res.addProperty("FLAG", byArea ? 0 : 1);
                res.addProperty("NORM_N", norm);
                res.addProperty("NORM_S", house.get("NAME").getAsString());
                res.addProperty("NORM_UNIT", house.get("unit").getAsString());
                if (highest != null) res.addProperty("MAX_NORM", highest.get("norm").getAsDouble());
            }
            res.addProperty("TAR_N", tariff);
            res.addProperty("TAR", BigDecimal.valueOf(tariff).multiply(BigDecimal.valueOf(volume)).setScale(2, RoundingMode.HALF_UP));
            res.addProperty("TAR_UNIT", "руб./" + unit);
            res.addProperty("TAR_S", provider != null ? provider.get("NAME").getAsString() : "Наибольший тариф поставщиков");
            res.addProperty("MAX_TAR", maxTariff);
            res.addProperty("RAZM_S", unit);
            res.addProperty("_accommodation_area", area);
            res.addProperty("_accommodation_humans_count", humans);
            out.add(e.getKey(), res);
        }
        return out;
    }
}
