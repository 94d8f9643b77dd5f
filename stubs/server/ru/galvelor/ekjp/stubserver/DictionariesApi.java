// Stand-in for the app's backend server: the dictionaries (districts, categories, groups, routes, roads,
// work areas, rule pages, snowfall...) read from stubs/server/data, and the district statistics.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import ru.galvelor.ekjp.stubserver.State.Claim;
import ru.galvelor.ekjp.stubserver.StubServer.Req;

import static ru.galvelor.ekjp.stubserver.StubServer.error;
import static ru.galvelor.ekjp.stubserver.StubServer.ok;

class DictionariesApi {

    void register(StubServer s) {
        s.api("GET", "allDistricts", r -> {
            JsonArray districts = new JsonArray();
            for (JsonElement e : r.state.array("districts")) districts.add(r.state.district(e.getAsJsonObject().get("id").getAsLong()));
            JsonObject o = ok();
            o.add("districts", districts);
            return o;
        });
        s.api("GET", "categories", r -> filter(r.state.array("categories"), c -> "C".equals(c.get("type").getAsString())));
        s.api("GET", "subCategories", r -> filter(r.state.array("categories"), c -> "S".equals(c.get("type").getAsString())));
        s.api("GET", "subCategoriesForUserClaimCreation", r -> filter(r.state.array("categories"),
                c -> "S".equals(c.get("type").getAsString()) && c.get("visible").getAsBoolean()));
        s.api("GET", "syntheticGroups", r -> r.state.array("syntheticGroups"));
        s.api("GET", "route", r -> filter(r.state.array("routes"),
                c -> r.param("district_id") == null || c.get("districtId").getAsLong() == r.longParam("district_id", 0)));
        s.api("GET", "stopping_point", r -> filter(r.state.array("stoppingPoints"), c -> c.get("routeId").getAsLong() == r.longParam("route_id", 0)));
        s.api("GET", "state-institution", r -> r.state.array("stateInstitutions"));
        s.api("GET", "feedback/theme", r -> r.state.array("feedbackThemes"));
        s.api("GET", "dictionary/causes/{kind}", r -> {
            JsonElement causes = r.state.data.get("causes").getAsJsonObject().get(r.pathParams.get("kind"));
            return causes == null ? error(404, "Нет такого справочника") : causes;
        });
        s.api("GET", "lpuList", r -> r.state.array("lpuList"));
        s.api("GET", "road", this::roads);
        s.api("GET", "work-area", this::workArea);
        // x is the longitude and y the latitude, as ApiInterface.getDistrictByPoint names them.
        s.api("GET", "districtByPoint", r -> {
            JsonObject o = ok();
            o.add("district", r.state.districtAt(r.doubleParam("y", 0), r.doubleParam("x", 0)));
            return o;
        });
        s.api("GET", "district", this::districtStatistic);
        s.api("GET", "districts", this::areaStatistic);
        s.api("GET", "rulePages", r -> {
            JsonArray pages = new JsonArray();
            for (JsonElement e : r.state.array("rulePages")) {
                JsonObject page = e.getAsJsonObject().deepCopy();
                JsonElement where = page.remove("where");
                if (r.param("where") != null && !where.getAsJsonArray().contains(new JsonPrimitive(r.param("where")))) continue;
                page.remove("details");
                pages.add(page);
            }
            JsonObject o = ok();
            o.add("pages", pages);
            return o;
        });
        s.api("GET", "rulePage", r -> {
            JsonArray pages = filter(r.state.array("rulePages"), c -> c.get("id").getAsLong() == r.longParam("id", -1));
            return pages.size() == 0 ? error(404, "Нет такой страницы") : pages.get(0).getAsJsonObject().get("details");
        });
        s.api("GET", "checkSnowfall", this::snowfall);
    }

    static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** Zero-based pages of the district's roads (every road for district 1) whose name holds the search text. */
    private Object roads(Req r) {
        String name = r.param("name") == null ? "" : r.param("name").toLowerCase();
        long districtId = r.longParam("district_id", 0);
        JsonArray found = filter(r.state.array("roads"),
                c -> State.inDistrict(c.get("districtId").getAsLong(), districtId) && c.get("name").getAsString().toLowerCase().contains(name));
        int size = (int) Math.max(1, r.longParam("size", 20)), page = (int) Math.max(0, r.longParam("page", 0));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) content.add(found.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", found.size());
        o.add("content", content);
        return o;
    }

    /**
     * What lies at the point for the category: the parts of every matching work area (a circle) merged into one WorkArea.
     * An area with a subcategory answers only requests for that subcategory; such a request with no area found gets 404.
     */
    private Object workArea(Req r) {
        double lat = r.doubleParam("lat", 0), lon = r.doubleParam("lon", 0);
        String subcategory = r.param("subcategory_id");
        JsonObject result = new JsonObject();
        for (JsonElement e : r.state.array("workAreas")) {
            JsonObject area = e.getAsJsonObject();
            JsonArray centre = area.getAsJsonArray("center");
            if (area.get("categoryId").getAsLong() != r.longParam("category_id", -1)
                    || (subcategory == null ? area.has("subcategoryId") : !area.has("subcategoryId") || area.get("subcategoryId").getAsLong() != r.longParam("subcategory_id", -1))
                    || State.distance(lat, lon, centre.get(1).getAsDouble(), centre.get(0).getAsDouble()) > area.get("radius").getAsDouble()) continue;
            for (Map.Entry<String, JsonElement> part : area.getAsJsonObject("workArea").entrySet()) result.add(part.getKey(), part.getValue());
        }
        return subcategory != null && result.size() == 0 ? error(404, "Вне рабочих зон") : result;
    }

    /** The district's snowfall whose yearly season (from/to month-day) holds today, for its listed subcategories. */
    private Object snowfall(Req r) {
        JsonObject o = ok();
        ZoneId zone = ZoneId.of("Europe/Moscow");
        LocalDate today = LocalDate.now(zone);
        for (JsonElement e : r.state.array("snowfalls")) {
            JsonObject season = e.getAsJsonObject();
            if (season.get("districtId").getAsLong() != r.longParam("districtId", -1)
                    || !season.getAsJsonArray("subcategoryIds").contains(new JsonPrimitive(r.longParam("subcategoryId", -1)))) continue;
            MonthDay from = MonthDay.parse("--" + season.get("from").getAsString()), to = MonthDay.parse("--" + season.get("to").getAsString());
            LocalDate start = from.atYear(today.getYear());
            if (start.isAfter(today)) start = start.minusYears(1);
            LocalDate end = to.atYear(start.getYear());
            if (end.isBefore(start)) end = end.plusYears(1);
            if (today.isAfter(end)) continue;
            JsonObject snowfall = new JsonObject();
            snowfall.addProperty("startDate", start.atStartOfDay(zone).toInstant().toEpochMilli());
            snowfall.addProperty("endDate", end.atStartOfDay(zone).toInstant().toEpochMilli());
            snowfall.addProperty("districtId", season.get("districtId").getAsLong());
            snowfall.addProperty("districtName", r.state.district(season.get("districtId").getAsLong()).get("shortName").getAsString());
            o.add("snowfall", snowfall);
        }
        return o;
    }

    // ---- statistics over State.claims: counts since fromDate, growth against the period of the same length before it ----

    private static long[] period(Req r, String name) {
        long now = System.currentTimeMillis();
        long from;
        try {
            from = LocalDate.parse(r.param(name)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            from = now - 30L * 24 * 3600 * 1000;
        }
        return new long[]{from - (now - from), from, now};
    }

    /** claimCount, growthRate, closedClaimCount, closedGrowthRate of the claims in the period. */
    private static void counts(JsonObject into, List<Claim> claims, long[] p) {
        int created = 0, createdBefore = 0, closed = 0, closedBefore = 0;
        for (Claim c : claims) {
            if (c.created >= p[1] && c.created <= p[2]) created++;
            if (c.created >= p[0] && c.created < p[1]) createdBefore++;
            if (State.SOLVED.contains(c.statusId) && c.closed >= p[1] && c.closed <= p[2]) closed++;
            if (State.SOLVED.contains(c.statusId) && c.closed >= p[0] && c.closed < p[1]) closedBefore++;
        }
        into.addProperty("claimCount", created);
        into.addProperty("growthRate", created - createdBefore);
        into.addProperty("closedClaimCount", closed);
        into.addProperty("closedGrowthRate", closed - closedBefore);
    }

    private static List<Claim> claims(State st, Predicate<Claim> keep) {
        List<Claim> out = new ArrayList<>();
        for (Claim c : st.claims.values()) if (keep.test(c)) out.add(c);
        return out;
    }

    private static JsonObject districtStat(State st, long districtId, List<Claim> claims, long[] p) {
        JsonObject o = new JsonObject();
        counts(o, claims, p);
        o.add("district", st.district(districtId));
        return o;
    }

    /** Synthetic groups by id, and subcategory names by id, for the statistics' category names. */
    private static Map<Long, JsonObject> groups(State st, Map<Long, String> subcategoryNames) {
        Map<Long, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement g : st.array("syntheticGroups")) {
            groups.put(g.getAsJsonObject().get("id").getAsLong(), g.getAsJsonObject());
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("categoriesIncluded")) {
                for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("includedSubcategories")) {
                    subcategoryNames.put(sub.getAsJsonObject().get("id").getAsLong(), sub.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return groups;
    }

    private static boolean recent(Claim c, long[] p) {
        return c.created >= p[0] || State.SOLVED.contains(c.statusId) && c.closed >= p[0];
    }

    private Object districtStatistic(Req r) {
        State st = r.state;
        long districtId = r.longParam("districtId", State.DISTRICT_ID_MO);
        long[] p = period(r, "fromDate");
        List<Claim> all = claims(st, c -> State.inDistrict(c.districtId, districtId));
        JsonObject o = ok();
        o.add("header", districtStat(st, districtId, all, p));
        int[] work = new int[6];
        long now = p[2];
        for (Claim c : all) {
            int stage = c.statusId == 30 ? 0 : List.of(310, 320, 34, 38).contains(c.statusId) ? 2 : List.of(54, 57, 58).contains(c.statusId) ? 4 : -1;
            if (stage < 0) continue;
            work[stage]++;
            if (c.statusId == 57 || c.deadline > 0 && c.deadline < now) work[stage + 1]++;
        }
        JsonObject inWork = new JsonObject();
        String[] names = {"onModerationClaimsCount", "onModerationExpiredClaimsCount", "onDecisionClaimsCount",
                "onDecisionExpiredClaimsCount", "onExecutionClaimsCount", "onExecutionExpiredClaimsCount"};
        for (int i = 0; i < names.length; i++) inWork.addProperty(names[i], work[i]);
        o.add("inWorkClaimsStatistic", inWork);
        Map<Long, String> subNames = new LinkedHashMap<>();
        JsonArray categories = new JsonArray();
        for (JsonObject group : groups(st, subNames).values()) {
            long groupId = group.get("id").getAsLong();
            List<Claim> ofGroup = claims(st, c -> all.contains(c) && c.categoryId == groupId && recent(c, p));
            if (ofGroup.isEmpty()) continue;
            JsonObject cat = new JsonObject();
            counts(cat, ofGroup, p);
            cat.addProperty("categoryId", groupId);
            cat.addProperty("categoryName", group.get("name").getAsString());
            cat.addProperty("categoryMemo", group.get("imageMemo").getAsString());
            List<JsonObject> subs = new ArrayList<>();
            for (long subId : ofGroup.stream().mapToLong(c -> c.subcategoryId).distinct().toArray()) {
                JsonObject sub = new JsonObject();
                List<Claim> ofSub = claims(st, c -> ofGroup.contains(c) && c.subcategoryId == subId);
                counts(sub, ofSub, p);
                sub.remove("growthRate");
                sub.remove("closedGrowthRate");
                sub.addProperty("categoryId", subId);
                sub.addProperty("categoryName", subNames.getOrDefault(subId, ""));
                subs.add(sub);
            }
            subs.sort(Comparator.comparingInt(x -> -x.get("claimCount").getAsInt()));
            JsonArray top = new JsonArray();
            subs.stream().limit(3).forEach(top::add);
            cat.add("subCatClaimsStatistics", top);
            categories.add(cat);
        }
        o.add("catWithTop3SubCatClaimsStatistic", sorted(categories));
        return o;
    }

    private static JsonArray sorted(JsonArray items) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt(x -> -x.get("claimCount").getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The three districts with most claims in the period among the given claims. */
    private static JsonArray top3Districts(State st, List<Claim> claims, long[] p) {
        JsonArray districts = new JsonArray();
        for (JsonElement e : st.array("districts")) {
            long id = e.getAsJsonObject().get("id").getAsLong();
            if (id == State.DISTRICT_ID_MO) continue;
            List<Claim> of = claims(st, c -> claims.contains(c) && c.districtId == id && recent(c, p));
            if (!of.isEmpty()) districts.add(districtStat(st, id, of, p));
        }
        JsonArray top = new JsonArray();
        JsonArray all = sorted(districts);
        for (int i = 0; i < Math.min(3, all.size()); i++) top.add(all.get(i));
        return top;
    }

    private Object areaStatistic(Req r) {
        State st = r.state;
        long districtId = r.longParam("districtId", State.DISTRICT_ID_MO);
        long[] p = period(r, "fromDate");
        List<Claim> all = claims(st, c -> State.inDistrict(c.districtId, districtId));
        JsonObject o = ok();
        o.add("header", districtStat(st, districtId, all, p));
        o.add("top3District", top3Districts(st, all, p));
        JsonArray categories = new JsonArray();
        for (JsonObject group : groups(st, new LinkedHashMap<>()).values()) {
            long groupId = group.get("id").getAsLong();
            List<Claim> ofGroup = claims(st, c -> all.contains(c) && c.categoryId == groupId && recent(c, p));
            if (ofGroup.isEmpty()) continue;
            JsonObject cat = new JsonObject();
            counts(cat, ofGroup, p);
            cat.addProperty("categoryId", groupId);
            cat.addProperty("categoryName", group.get("name").getAsString());
            cat.addProperty("categoryMemo", group.get("imageMemo").getAsString());
            cat.add("top3DistrictStatistics", top3Districts(st, ofGroup, p));
            categories.add(cat);
        }
        o.add("topByCategory", sorted(categories));
        return o;
    }
}
