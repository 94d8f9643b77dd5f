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
    public static final String RESULT_OK = "ok";
    public static final String RESULT_ERROR = "error";
    public static final int ERROR_CODE_CAPTCHA = 1;
    public static final int ERROR_CODE_MO_DISTRICT = 2;
    public static final int ERROR_CODE_CLAIM_NOT_SUITABLE_STATUS = 3;
    public static final int ERROR_WRONG_BUS_NUMBER = 4;

    /** District 1 is the whole Moscow region; as a filter it means "every district". */
    public static final long DISTRICT_ID_MO = 1;
    /** Claim statuses counted as solved ("good deeds"): resolved, closed, closed and sent on. */
    public static final Set<Integer> SOLVED = Set.of(35, 53, 531);
    /** Claim statuses (ids as the app's ClaimConstants and filters use them) with their names. */
    public static final Map<Integer, String> STATUSES = Map.ofEntries(Map.entry(30, "На модерации"), Map.entry(310, "На рассмотрении"),
            Map.entry(320, "Требуется уточнение"), Map.entry(32, "Передано исполнителю"), Map.entry(50, "В работе"),
            Map.entry(54, "Назначен срок решения"), Map.entry(57, "Срок решения истёк"), Map.entry(34, "Предложено решение"),
            Map.entry(38, "Повторно предложено решение"), Map.entry(45, "Решение отклонено автором"), Map.entry(58, "Решение принято автором"),
            Map.entry(35, "Решено"), Map.entry(42, "Отклонено"), Map.entry(56, "Отклонено модератором"), Map.entry(53, "Закрыто"),
            Map.entry(531, "Закрыто и передано в ЕДЦ"), Map.entry(61, "Коллективное обращение"));
    /** The status icon type (Message.statusType, keys of the app's ClaimConstants icon map) a message of each status gets. */
    static final Map<Integer, Integer> ICONS = Map.ofEntries(Map.entry(30, 1), Map.entry(310, 4), Map.entry(320, 5), Map.entry(32, 26),
            Map.entry(50, 19), Map.entry(54, 24), Map.entry(57, 24), Map.entry(34, 7), Map.entry(38, 7), Map.entry(45, 10), Map.entry(58, 18),
            Map.entry(35, 15), Map.entry(42, 13), Map.entry(56, 12), Map.entry(53, 12), Map.entry(531, 26), Map.entry(61, 9));
    /** Statuses whose claims only their author sees: on moderation and rejected by the moderator. */
    public static final Set<Integer> UNPUBLISHED = Set.of(30, 56);
    /** Message types, as the app's Message constants name them. */
    public static final int MESSAGE_SIMPLE = 2, MESSAGE_MODERATOR_TWO_LEVEL = 4, MESSAGE_USER_SPECIFY_WITH_PHOTO = 5, MESSAGE_WITH_DOC = 12,
            MESSAGE_REJECTED = 20, MESSAGE_ECUR = 27, MESSAGE_ECUR_SPECIFY = 28, MESSAGE_ECUR_SPECIFY_AUTHOR_ANSWER = 29, MESSAGE_SPECIFIED_DEADLINE = 31;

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

    /** A claim as the statistics count it and the claims area serves it; categoryId is the synthetic group. */
    public static class Claim {
        public long id, userId, districtId, categoryId, subcategoryId, created, changed, closed, deadline;
        public int statusId, views, stars;
        public double lat, lon;
        public String address, description, videoFileName, key;
        public boolean publicVisible = true, esiaConfirmed;
        /** The route the author named (RouteInClaim wire names), or null. */
        public JsonObject route;
        /** The form fields the claim was sent with, captcha token left out. */
        public final JsonObject form = new JsonObject();
        public final List<String> images = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>(), comments = new ArrayList<>();
    }

    /** A message in a claim's history, or a comment. authorId 0 is the back office, named by staff. */
    public static class Message {
        public long id, authorId, dateAdded, msedId;
        public int type, statusType;
        public String content, staff;
        /** Names of stored images (shown as the author's extra images) and of stored documents. */
        public final List<String> images = new ArrayList<>(), files = new ArrayList<>();
    }

    /** A subscription: direct to one claim, or nearest (news around the point of the claim it was made with). */
    public static class Subscription {
        public long id, userId, claimId, changed;
        public boolean nearest;
        public String name;
        public int radius;
        public double lat, lon;
    }

    /** Images uploaded for a claim that is being created; packs are limited in images and bytes. */
    public static class Pack {
        public static final int MAX_IMAGES = 10;
        public static final long MAX_BYTES = 10L * 1024 * 1024;
        public long id, userId;
        public final Map<Long, String> images = new LinkedHashMap<>();

        public long available(State st) {
            long used = 0;
            for (String name : images.values()) used += st.files.get(name).length;
            return images.size() >= MAX_IMAGES ? 0 : MAX_BYTES - used;
        }
    }

    /** A personal notification (the app's PushInfo): body, sent time, claim (cardId) and the claim's status then. */
    public static class Notification {
        public long id, cardId, sent;
        public int statusId;
        public String body;
    }

    /** A form sent to technical support (mobile/feedback); photos are names of stored files. */
    public static class Feedback {
        public long id, userId, themeId;
        public String userFio, msgText, browser, appVersion, osVersion, device;
        public final List<String> photos = new ArrayList<>();
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> sessions = new HashMap<>();
    /** Password-reset tokens issued by passwordReset, in issue order, to the user id. */
    public final Map<String, Long> resetTokens = new LinkedHashMap<>();
    public final Map<Long, List<Device>> devices = new HashMap<>();
    /** Uploaded files served under images/, by file name. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<Long, Claim> claims = new LinkedHashMap<>();
    /** Video claims initialised but not completed yet, by claim id. */
    public final Map<Long, Claim> videoClaims = new HashMap<>();
    public final List<Subscription> subscriptions = new ArrayList<>();
    public final Map<Long, Pack> packs = new HashMap<>();
    /** Claim drafts (the JSON the app saves) by user id. */
    public final Map<Long, String> drafts = new HashMap<>();
    /** Personal notifications by user id, oldest first. */
    public final Map<Long, List<Notification>> notifications = new HashMap<>();
    /** Ids of the common notifications (massPush.json) each user has deleted, by user id. */
    public final Map<Long, Set<Long>> deletedMassPush = new HashMap<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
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
        claims.clear();
        videoClaims.clear();
        subscriptions.clear();
        packs.clear();
        drafts.clear();
        notifications.clear();
        deletedMassPush.clear();
        feedbacks.clear();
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

    // ---- claims: status changes, notifications, and the back office tests stand in for ----

    /** The status as the app's Status model reads it. */
    public static JsonObject status(int id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", STATUSES.getOrDefault(id, ""));
        return o;
    }

    /** The synthetic group and the subcategory with this subcategory id (from syntheticGroups.json), or null. */
    JsonObject[] subcategory(long id) {
        for (JsonElement g : array("syntheticGroups")) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("categoriesIncluded")) {
                for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("includedSubcategories")) {
                    if (sub.getAsJsonObject().get("id").getAsLong() == id) return new JsonObject[]{g.getAsJsonObject(), sub.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** A new message; authorId 0 means the back office, named by staff. */
    Message message(int type, long authorId, String staff, String content) {
        Message m = new Message();
        m.id = newId();
        m.type = type;
        m.authorId = authorId;
        m.staff = staff;
        m.content = content;
        m.dateAdded = System.currentTimeMillis();
        return m;
    }

    /**
     * Moves the claim to the status, adding the message with that status's icon, and notifies the author and the direct
     * subscribers; a claim leaving moderation is also news for the nearest subscriptions whose circle holds it.
     */
    void move(Claim c, int statusId, Message m) {
        boolean published = UNPUBLISHED.contains(c.statusId) && !UNPUBLISHED.contains(statusId);
        c.statusId = statusId;
        c.changed = System.currentTimeMillis();
        if (SOLVED.contains(statusId)) c.closed = c.changed;
        m.statusType = ICONS.getOrDefault(statusId, 0);
        c.messages.add(m);
        String body = "Сообщение №" + c.id + ": " + STATUSES.get(statusId);
        notify(c.userId, c, body);
        for (Subscription s : subscriptions) {
            if (!s.nearest && s.claimId == c.id) notify(s.userId, c, body);
            if (published && s.nearest && s.userId != c.userId && distance(s.lat, s.lon, c.lat, c.lon) <= s.radius) {
                notify(s.userId, c, "Новое сообщение рядом («" + s.name + "»): " + c.address);
            }
        }
    }

    void notify(long userId, Claim c, String body) {
        Notification n = new Notification();
        n.id = newId();
        n.cardId = c.id;
        n.sent = System.currentTimeMillis();
        n.statusId = c.statusId;
        n.body = body;
        notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(n);
    }

    public synchronized Claim claim(long id) {
        return claims.get(id);
    }

    public synchronized List<Notification> notifications(long userId) {
        return new ArrayList<>(notifications.getOrDefault(userId, List.of()));
    }

    /** Back office: moves the claim to any status with a plain message, e.g. 310 published, 50 in work, 35 solved, 42 rejected. */
    public synchronized void move(long claimId, int statusId, String text) {
        move(claims.get(claimId), statusId, message(MESSAGE_SIMPLE, 0, "Модератор", text));
    }

    /** Back office: the executor asks the author to clarify (status 320); the author answers through clarifyCIOGVResp. */
    public synchronized void askClarification(long claimId, String text) {
        move(claims.get(claimId), 320, message(MESSAGE_MODERATOR_TWO_LEVEL, 0, "Исполнитель", text));
    }

    /** Back office: a request for details that keeps the status; the author answers through clarifyEcurResp. Returns its msedId. */
    public synchronized long askDetails(long claimId, String text) {
        Claim c = claims.get(claimId);
        Message m = message(MESSAGE_ECUR_SPECIFY, 0, "Исполнитель", text);
        m.msedId = newId();
        m.statusType = ICONS.getOrDefault(c.statusId, 0);
        c.messages.add(m);
        c.changed = m.dateAdded;
        notify(c.userId, c, "Сообщение №" + c.id + ": исполнитель просит уточнить");
        return m.msedId;
    }

    /** Back office: the executor names the date the problem will be solved by (status 54). */
    public synchronized void setDeadline(long claimId, long deadline, String text) {
        claims.get(claimId).deadline = deadline;
        move(claims.get(claimId), 54, message(MESSAGE_SPECIFIED_DEADLINE, 0, "Исполнитель", text));
    }

    /** Back office: the executor proposes a solution, with a document if fileName is given: status 34, or 38 once the author rejected one. */
    public synchronized void proposeSolution(long claimId, String text, String fileName, byte[] bytes) {
        Claim c = claims.get(claimId);
        Message m = message(fileName == null ? MESSAGE_ECUR : MESSAGE_WITH_DOC, 0, "Исполнитель", text);
        m.msedId = newId();
        if (fileName != null) {
            files.put(fileName, bytes);
            m.files.add(fileName);
        }
        move(c, c.messages.stream().anyMatch(x -> x.type == MESSAGE_REJECTED) ? 38 : 34, m);
    }

    // ---- users as the app reads them ----

    int claimCount(long userId, long districtFilter, long categoryFilter, boolean solvedOnly) {
        int n = 0;
        for (Claim c : claims.values()) {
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
