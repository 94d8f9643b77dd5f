// Stand-in for the app's backend server: the in-memory state behind StubServer. It is seeded from the
// JSON files in stubs/server/data and read by tests through the public members below.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class State {

    /** Wire values of BaseModel.result and BaseModel.errorCode; the app's BaseModel constants must equal them. */
    public static final String RESULT_OK = "OK";
    public static final String RESULT_ERROR = "ERROR";
    public static final int ERROR_CODE_CAPTCHA = 1;
    public static final int ERROR_CODE_MO_DISTRICT = 2;

    /** District 1 is the whole Moscow region; as a filter it means "every district". */
    public static final long DISTRICT_ID_MO = 1;
    /** Claim statuses counted as solved ("good deeds"): resolved, closed, closed and sent on. */
    public static final Set<Integer> SOLVED = Set.of(35, 53, 531);

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An account; the field names are the wire names of the app's User model. */
    public static class User {
        public long id;
        public String login, email, password, pseudonym, realName, phone, policy, photo, role, lockedCause;
        public long districtId, unlockedDate;
        public boolean active = true, unsubscribed, confirmed, nameUpdated, SSO, esia, _esia, soc, united, unitedSoc, locked;
    }

    public static class Device {
        public String deviceid, os, token, sig;
    }

    /** What the statistics count about a claim; the claims area adds and updates these. */
    public static class ClaimStat {
        public long id, userId, districtId, categoryId, subcategoryId, created, closed, deadline;
        public int statusId;
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> sessions = new HashMap<>();
    /** Password-reset tokens issued by passwordReset, in issue order, to the user id. */
    public final Map<String, Long> resetTokens = new LinkedHashMap<>();
    public final Map<Long, List<Device>> devices = new HashMap<>();
    /** Uploaded files served under images/, by file name. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final List<ClaimStat> claimStats = new ArrayList<>();
    /** Every data file by name (file name without .json). */
    public final Map<String, JsonElement> data = new HashMap<>();
    public String currentVersion, minVersion;
    private long nextId;

    State() throws IOException {
        reset();
    }

    /** Drops everything and seeds again from the data files. */
    public synchronized void reset() throws IOException {
        users.clear();
        sessions.clear();
        resetTokens.clear();
        devices.clear();
        files.clear();
        claimStats.clear();
        data.clear();
        File dir = new File(System.getProperty("user.dir"), "stubs/server/data");
        File[] list = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (list == null) throw new IOException("No data files in " + dir);
        for (File file : list) {
            data.put(file.getName().replace(".json", ""), JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        }
        nextId = 1000;
        for (JsonElement e : array("users")) {
            User user = GSON.fromJson(e, User.class);
            users.put(user.id, user);
        }
        JsonObject app = data.get("app").getAsJsonObject();
        currentVersion = app.get("currentVersion").getAsString();
        minVersion = app.get("minVersion").getAsString();
    }

    public JsonArray array(String name) {
        return data.get(name).getAsJsonArray();
    }

    public synchronized long newId() {
        return ++nextId;
    }

    String newToken() {
        return String.format("%032x", new java.math.BigInteger(128, RANDOM));
    }

    // ---- lookups tests use ----

    public synchronized User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) return user;
        }
        return null;
    }

    /** The last reset token passwordReset issued for this e-mail, as the mail link carries it, or null. */
    public synchronized String resetToken(String email) {
        User user = userByEmail(email);
        String token = null;
        for (Map.Entry<String, Long> e : resetTokens.entrySet()) {
            if (user != null && e.getValue() == user.id) token = e.getKey();
        }
        return token;
    }

    public synchronized List<Device> devices(long userId) {
        return new ArrayList<>(devices.getOrDefault(userId, List.of()));
    }

    // ---- districts and geometry ----

    /** The district as the app's District model reads it (without the polygon). */
    public JsonObject district(long id) {
        for (JsonElement e : array("districts")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                JsonObject copy = e.getAsJsonObject().deepCopy();
                copy.remove("polygon");
                return copy;
            }
        }
        return null;
    }

    /** The district with the smallest polygon holding the point, or null outside every district. */
    public JsonObject districtAt(double lat, double lon) {
        JsonObject best = null;
        double bestArea = Double.MAX_VALUE;
        for (JsonElement e : array("districts")) {
            JsonArray polygon = e.getAsJsonObject().getAsJsonArray("polygon");
            if (inPolygon(polygon, lat, lon) && area(polygon) < bestArea) {
                bestArea = area(polygon);
                best = e.getAsJsonObject();
            }
        }
        return best == null ? null : district(best.get("id").getAsLong());
    }

    /** Polygons are [lon, lat] pairs, as in GeoJSON. */
    static boolean inPolygon(JsonArray polygon, double lat, double lon) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double xi = polygon.get(i).getAsJsonArray().get(0).getAsDouble(), yi = polygon.get(i).getAsJsonArray().get(1).getAsDouble();
            double xj = polygon.get(j).getAsJsonArray().get(0).getAsDouble(), yj = polygon.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }

    static double area(JsonArray polygon) {
        double sum = 0;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            JsonArray a = polygon.get(j).getAsJsonArray(), b = polygon.get(i).getAsJsonArray();
            sum += a.get(0).getAsDouble() * b.get(1).getAsDouble() - b.get(0).getAsDouble() * a.get(1).getAsDouble();
        }
        return Math.abs(sum / 2);
    }

    /** The centre of a district's polygon as {lat, lon}. */
    static double[] centre(JsonObject district) {
        double lat = 0, lon = 0;
        JsonArray polygon = district.getAsJsonArray("polygon");
        for (JsonElement p : polygon) {
            lon += p.getAsJsonArray().get(0).getAsDouble();
            lat += p.getAsJsonArray().get(1).getAsDouble();
        }
        return new double[]{lat / polygon.size(), lon / polygon.size()};
    }

    /** Metres between two points. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static boolean inDistrict(long itemDistrictId, long filter) {
        return filter <= DISTRICT_ID_MO || itemDistrictId == filter;
    }

    // ---- users as the app reads them ----

    int claimCount(long userId, long districtFilter, long categoryFilter, boolean solvedOnly) {
        int n = 0;
        for (ClaimStat c : claimStats) {
            if (c.userId == userId && inDistrict(c.districtId, districtFilter) && (categoryFilter <= 0 || c.categoryId == categoryFilter)
                    && (!solvedOnly || SOLVED.contains(c.statusId))) n++;
        }
        return n;
    }

    /** Users of a district (every user for district 1), best first: most solved claims, then most claims. */
    List<User> ranking(long districtFilter) {
        return users.values().stream()
                .filter(u -> inDistrict(u.districtId, districtFilter))
                .sorted(Comparator.comparingInt((User u) -> -claimCount(u.id, 0, 0, true))
                        .thenComparingInt(u -> -claimCount(u.id, 0, 0, false))
                        .thenComparingLong(u -> u.id))
                .collect(Collectors.toList());
    }

    int rank(User user, long districtFilter) {
        return ranking(districtFilter).indexOf(user) + 1;
    }

    /** The user as the app's User model reads it; rating is the place in the user's own district. */
    JsonObject userJson(User user) {
        JsonObject o = GSON.toJsonTree(user).getAsJsonObject();
        o.remove("password");
        o.addProperty("claimsCount", claimCount(user.id, 0, 0, false));
        o.addProperty("goodDeedCount", claimCount(user.id, 0, 0, true));
        o.addProperty("rating", rank(user, user.districtId));
        JsonObject district = district(user.districtId);
        if (district != null) o.addProperty("districtShortName", district.get("shortName").getAsString());
        return o;
    }
}
