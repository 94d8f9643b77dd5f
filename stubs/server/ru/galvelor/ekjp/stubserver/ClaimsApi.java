// Stand-in for the app's backend server: the claims (lists, the map, claim detail, comments, subscriptions, the author's
// answers and decisions) computed from the claim store in State, and the video files it keeps.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import ru.galvelor.ekjp.stubserver.State.Claim;
import ru.galvelor.ekjp.stubserver.State.Message;
import ru.galvelor.ekjp.stubserver.State.Subscription;
import ru.galvelor.ekjp.stubserver.State.User;
import ru.galvelor.ekjp.stubserver.StubServer.Part;
import ru.galvelor.ekjp.stubserver.StubServer.Req;

import static ru.galvelor.ekjp.stubserver.StubServer.error;
import static ru.galvelor.ekjp.stubserver.StubServer.fail;
import static ru.galvelor.ekjp.stubserver.StubServer.json;
import static ru.galvelor.ekjp.stubserver.StubServer.ok;
import static ru.galvelor.ekjp.stubserver.StubServer.unauthorized;

class ClaimsApi {

    /** getClaim's error texts, which the app compares with its strings no_such_claim_exists and message_limited_access_for_author_and_administration. */
    static final String NO_SUCH_CLAIM = "Обращение не найдено";
    static final String LIMITED_ACCESS = "Обращение доступно только автору и администрации";
    /** Statuses in which a claim is over: nobody subscribes to it any more and its author answers no requests. */
    static final Set<Integer> OVER = Set.of(35, 42, 53, 56);
    /** The map box is cut into GRID x GRID cells; the claims of one cell make one cluster. */
    private static final int GRID = 8;
    private static final ZoneId ZONE = ZoneId.of("Europe/Moscow");

    void register(StubServer s) {
        s.api("POST", "allClaims", this::allClaims);
        s.api("GET", "getClaim", this::getClaim);
        s.api("GET", "claims-by-area-mobile", this::clusters);
        s.api("GET", "full-claims-by-area", this::claimsInArea);
        s.api("POST", "top10SubCatClaimsStatistic", this::subcategoryStatistic);
        s.api("POST", "addComment", this::addComment);
        s.api("POST", "createSubsDirect", this::subscribe);
        s.api("POST", "deleteSubsDirect", r -> unsubscribe(r, false));
        s.api("POST", "deleteSubscription", r -> unsubscribe(r, true));
        s.api("GET", "userSubsDirectList", this::subscriptions);
        s.api("POST", "userSubsDirectList", this::subscriptions);
        s.api("GET", "isUserSubscribedDirectToClaim",
                r -> new JsonPrimitive(r.user() != null && direct(r.state, r.user().id, r.longParam("claimId", -1)) != null));
        s.api("GET", "userSubsNearest", this::nearest);
        s.api("PUT", "updateSubsNameRadius", this::updateNearest);
        s.api("POST", "clarifyCIOGVResp", this::answerClarification);
        s.api("POST", "clarifyEcurResp", this::answerDetails);
        s.api("POST", "updateClaim", this::decide);
        s.api("PUT", "claim/{id}/flow/close", r -> flow(r, Set.of(30, 310)::contains, 53, "claim-closing", "Автор закрыл сообщение"));
        s.api("PUT", "claim/{id}/flow/accept-decision", r -> flow(r, Set.of(34, 38)::contains, 35, "decision-making", "Автор принял решение"));
        s.api("PUT", "claim/{id}/flow/accept-decision-star", this::rate);
        s.api("PUT", "claim/{id}/route", this::updateRoute);
        s.api("GET", "claim-esia-auth", r -> esiaPage(r, ""));
        s.api("POST", "claim-esia-auth", this::esiaConfirm);
        s.route("GET", "/video/**", r -> {
            byte[] bytes = r.state.files.get(r.path.substring(r.path.lastIndexOf('/') + 1));
            return bytes == null ? error(404, "No such file") : new StubServer.Reply(200, "video/mp4", bytes, null);
        });
    }

    // ---- who sees what, and the filters of the lists and the map ----

    /** The author sees every claim of theirs; others see published claims the author did not hide. */
    static boolean visible(Claim c, User u) {
        return u != null && u.id == c.userId || c.publicVisible && !State.UNPUBLISHED.contains(c.statusId);
    }

    /** The non-empty values of the parameters. */
    private static List<String> values(Req r, String... names) {
        List<String> out = new ArrayList<>();
        for (String name : names) for (String v : r.params(name)) if (!v.isEmpty()) out.add(v);
        return out;
    }

    /** {south, west, north, east} of the box given by two corners. */
    private static double[] box(double lat1, double lon1, double lat2, double lon2) {
        return new double[]{Math.min(lat1, lat2), Math.min(lon1, lon2), Math.max(lat1, lat2), Math.max(lon1, lon2)};
    }

    private static double[] box(Req r) {
        return box(r.doubleParam("latitude1", 0), r.doubleParam("longitude1", 0), r.doubleParam("latitude2", 0), r.doubleParam("longitude2", 0));
    }

    /** The claims the session user sees that pass the request's filters, inside the box if one is given. */
    private static List<Claim> select(Req r, double[] box) {
        User u = r.user();
        List<String> statuses = values(r, "statuses"), groups = values(r, "synthGroupIds", "syntheticGroup"), subs = values(r, "subcategoryIds");
        long district = r.longParam("districtId", 0);
        long from = 0;
        if (r.param("dateFrom") != null) from = LocalDate.parse(r.param("dateFrom")).atStartOfDay(ZONE).toInstant().toEpochMilli();
        List<String> author = values(r, "userId");
        boolean own = "true".equals(r.param("ownClaims")), subscribed = "true".equals(r.param("subscriptionsClaims"));
        List<Claim> out = new ArrayList<>();
        for (Claim c : r.state.claims.values()) {
            if (!visible(c, u) || !statuses.isEmpty() && !statuses.contains(String.valueOf(c.statusId))
                    || !groups.isEmpty() && !groups.contains(String.valueOf(c.categoryId))
                    || !subs.isEmpty() && !subs.contains(String.valueOf(c.subcategoryId))
                    || !State.inDistrict(c.districtId, district) || c.created < from
                    || !author.isEmpty() && !author.contains(String.valueOf(c.userId))
                    || own && (u == null || c.userId != u.id) || subscribed && (u == null || direct(r.state, u.id, c.id) == null)
                    || box != null && (c.lat < box[0] || c.lat > box[2] || c.lon < box[1] || c.lon > box[3])) continue;
            out.add(c);
        }
        return out;
    }

    /** CREATED (newest first, the default), MODIFIED (last changed first) or POPULAR (most viewed first), in any case. */
    private static Comparator<Claim> order(String order) {
        Comparator<Claim> newest = Comparator.comparingLong((Claim c) -> -c.created).thenComparingLong(c -> -c.id);
        String o = String.valueOf(order).toUpperCase();
        return o.equals("MODIFIED") ? Comparator.comparingLong((Claim c) -> -c.changed).thenComparing(newest)
                : o.equals("POPULAR") ? Comparator.comparingInt((Claim c) -> -c.views).thenComparing(newest) : newest;
    }

    private static <T> List<T> page(List<T> items, long from, long size) {
        int start = (int) Math.min(items.size(), Math.max(0, from));
        return items.subList(start, (int) Math.min(items.size(), start + Math.max(0, size)));
    }

    // ---- the answers' shapes ----

    /** An author as the claim and message views read it; a back-office author (id 0) is named by staff. */
    private static JsonObject author(State st, long userId, String staff) {
        User u = st.users.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("pseudonym", u == null ? staff : u.pseudonym);
        if (u != null && u.photo != null) o.addProperty("photo", u.photo);
        return o;
    }

    private static JsonObject messageJson(State st, Claim c, Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("complaintId", c.id);
        o.add("author", author(st, m.authorId, m.staff));
        o.addProperty("dateAdded", m.dateAdded);
        o.addProperty("type", m.type);
        o.addProperty("statusType", m.statusType);
        o.addProperty("content", m.content);
        o.addProperty("msedId", m.msedId);
        o.addProperty("showForUser", true);
        if (m.authorId == 0) o.addProperty("executorName", m.staff);
        o.add("imageLinksForUserTwoLevel", State.GSON.toJsonTree(m.images));
        JsonArray files = new JsonArray();
        for (String name : m.files) {
            JsonObject file = new JsonObject();
            file.addProperty("msedId", m.msedId);
            file.addProperty("filePath", name);
            file.addProperty("originalName", name);
            files.add(file);
        }
        o.add("msedFiles", files);
        return o;
    }

    private static JsonArray images(Claim c) {
        JsonArray images = new JsonArray();
        for (String name : c.images) {
            JsonObject image = new JsonObject();
            image.addProperty("name", name);
            images.add(image);
        }
        return images;
    }

    /** The claim as the app's Claim model reads it. */
    static JsonObject claimJson(State st, Claim c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.add("author", author(st, c.userId, null));
        o.addProperty("address", c.address);
        o.addProperty("description", c.description);
        o.addProperty("dateCreated", c.created);
        o.addProperty("dateChanged", c.changed);
        o.addProperty("deadline", c.deadline);
        o.addProperty("statusId", c.statusId);
        o.add("status", State.status(c.statusId));
        o.addProperty("publicVisible", c.publicVisible);
        o.addProperty("districtId", c.districtId);
        o.addProperty("latitude", c.lat);
        o.addProperty("longitude", c.lon);
        o.addProperty("complaintCategoryId", c.categoryId);
        o.addProperty("complaintSubcategoryId", c.subcategoryId);
        JsonObject[] sub = st.subcategory(c.subcategoryId);
        if (sub != null) {
            JsonObject group = sub[0].deepCopy();
            group.remove("categoriesIncluded");
            o.add("syntheticGroup", group);
            o.add("ecurSubcategory", sub[1]);
            o.addProperty("categoryMemo", group.get("imageMemo").getAsString());
        }
        o.addProperty("videoFileName", c.videoFileName);
        o.add("newRoute", c.route);
        o.addProperty("esiaConfirmed", c.esiaConfirmed);
        User author = st.users.get(c.userId);
        o.addProperty("canRejectAnswer", c.esiaConfirmed || author.esia || "ROLE_ESIA_IGNORE".equals(author.role));
        o.add("images", images(c));
        JsonArray messages = new JsonArray(), comments = new JsonArray();
        for (Message m : c.messages) messages.add(messageJson(st, c, m));
        for (Message m : c.comments) comments.add(messageJson(st, c, m));
        o.add("userMessages", messages);
        o.add("comments", comments);
        return o;
    }

    /** The claim as the app's ClaimLite model reads it. */
    private static JsonObject liteJson(State st, Claim c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.address);
        o.addProperty("description", c.description);
        o.addProperty("dateCreated", c.created);
        o.addProperty("dateChanges", c.changed);
        o.addProperty("statusId", c.statusId);
        o.addProperty("statusName", State.STATUSES.get(c.statusId));
        o.addProperty("categoryId", c.categoryId);
        JsonObject[] sub = st.subcategory(c.subcategoryId);
        if (sub != null) {
            o.addProperty("categoryTitle", sub[0].get("name").getAsString());
            o.addProperty("categoryDescription", sub[0].get("imageMemo").getAsString());
            o.addProperty("subcategoryTitle", sub[1].get("name").getAsString());
        }
        o.addProperty("latitude", c.lat);
        o.addProperty("longitude", c.lon);
        o.add("images", images(c));
        return o;
    }

    // ---- lists and the map ----

    /** A user's claims (the author sees all of theirs), or every visible claim; paged by from/pageSize. */
    private Object allClaims(Req r) {
        List<Claim> found = select(r, null);
        found.sort(order(r.param("sort")));
        JsonArray claims = new JsonArray();
        for (Claim c : page(found, r.longParam("from", 0), r.longParam("pageSize", 20))) claims.add(claimJson(r.state, c));
        JsonObject o = ok();
        o.add("claims", claims);
        o.addProperty("totalRecordCount", found.size());
        return o;
    }

    private Object claimsInArea(Req r) {
        List<Claim> found = select(r, box(r));
        found.sort(order(r.param("order")));
        long size = r.longParam("size", 20);
        JsonArray content = new JsonArray();
        for (Claim c : page(found, r.longParam("page", 0) * size, size)) content.add(liteJson(r.state, c));
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("totalCount", found.size());
        return o;
    }

    /** The claims in the box, clustered by grid cell: one point per cell at the mean position, with the cell's counts. */
    private Object clusters(Req r) {
        double[] box = box(r);
        double cellLat = Math.max(1e-9, (box[2] - box[0]) / GRID), cellLon = Math.max(1e-9, (box[3] - box[1]) / GRID);
        Map<String, List<Claim>> cells = new LinkedHashMap<>();
        for (Claim c : select(r, box)) {
            cells.computeIfAbsent((int) ((c.lat - box[0]) / cellLat) + ":" + (int) ((c.lon - box[1]) / cellLon), k -> new ArrayList<>()).add(c);
        }
        JsonArray out = new JsonArray();
        for (List<Claim> cell : cells.values()) {
            JsonObject p = new JsonObject();
            p.addProperty("claimId", cell.size() == 1 ? cell.get(0).id : 0);
            p.addProperty("pointX", cell.stream().mapToDouble(c -> c.lat).average().orElse(0));
            p.addProperty("pointY", cell.stream().mapToDouble(c -> c.lon).average().orElse(0));
            p.addProperty("count", cell.size());
            p.addProperty("proposedSolutionCount", cell.stream().filter(c -> c.statusId == 34 || c.statusId == 38).count());
            p.addProperty("solvedCount", cell.stream().filter(c -> c.statusId == 35).count());
            out.add(p);
        }
        return out;
    }

    /** The ten subcategories of the group (categoryId) with most visible claims in the box zoom = "lat1,lon1,lat2,lon2". */
    private Object subcategoryStatistic(Req r) {
        String[] z = String.valueOf(r.param("zoom")).split(",");
        double[] box = z.length != 4 ? null
                : box(Double.parseDouble(z[0]), Double.parseDouble(z[1]), Double.parseDouble(z[2]), Double.parseDouble(z[3]));
        long group = r.longParam("categoryId", -1);
        Map<Long, int[]> counts = new LinkedHashMap<>();
        for (Claim c : select(r, box)) {
            if (c.categoryId != group) continue;
            int[] n = counts.computeIfAbsent(c.subcategoryId, k -> new int[2]);
            n[0]++;
            if (State.SOLVED.contains(c.statusId)) n[1]++;
        }
        List<Long> top = new ArrayList<>(counts.keySet());
        top.sort(Comparator.comparingInt(id -> -counts.get(id)[0]));
        JsonArray stats = new JsonArray();
        for (long id : page(top, 0, 10)) {
            JsonObject stat = new JsonObject();
            stat.addProperty("categoryId", id);
            stat.addProperty("categoryName", r.state.subcategory(id)[1].get("name").getAsString());
            stat.addProperty("claimCount", counts.get(id)[0]);
            stat.addProperty("closedClaimCount", counts.get(id)[1]);
            stats.add(stat);
        }
        JsonObject o = ok();
        o.add("subCatClaimsStatistics", stats);
        return o;
    }

    // ---- detail ----

    /** checkSession=true asks for a signed-in user (401 otherwise, which makes the app sign in again); a view by others is counted. */
    private Object getClaim(Req r) {
        User u = r.user();
        if (u == null && "true".equals(r.param("checkSession"))) return unauthorized();
        Claim c = r.state.claims.get(r.longParam("id", -1));
        if (c == null) return fail(0, NO_SUCH_CLAIM);
        if (!visible(c, u)) return fail(0, LIMITED_ACCESS);
        if (u == null || u.id != c.userId) c.views++;
        JsonObject o = ok();
        o.add("claim", claimJson(r.state, c));
        o.addProperty("haveSubscribed", u != null && direct(r.state, u.id, c.id) != null);
        return o;
    }

    private Object addComment(Req r) {
        User u = r.user();
        if (u == null) return unauthorized();
        if (u.locked) return fail(0, "Учётная запись заблокирована");
        Claim c = r.state.claims.get(r.longParam("id", -1));
        if (c == null || !visible(c, u)) return fail(0, NO_SUCH_CLAIM);
        String text = String.valueOf(r.param("text")).trim();
        if (r.param("text") == null || text.isEmpty()) return fail(0, "Комментарий пуст");
        c.comments.add(r.state.message(State.MESSAGE_SIMPLE, u.id, null, text));
        return ok();
    }

    // ---- subscriptions ----

    static Subscription direct(State st, long userId, long claimId) {
        for (Subscription s : st.subscriptions) if (!s.nearest && s.userId == userId && s.claimId == claimId) return s;
        return null;
    }

    private Object subscribe(Req r) {
        User u = r.user();
        if (u == null) return unauthorized();
        Claim c = r.state.claims.get(r.longParam("claimId", -1));
        if (c == null || !visible(c, u)) return fail(0, NO_SUCH_CLAIM);
        if (c.userId == u.id) return fail(0, "Автор и так получает уведомления о своём сообщении");
        if (OVER.contains(c.statusId)) return fail(State.ERROR_CODE_CLAIM_NOT_SUITABLE_STATUS, "Работа по сообщению завершена");
        if (direct(r.state, u.id, c.id) == null) {
            Subscription s = new Subscription();
            s.id = r.state.newId();
            s.userId = u.id;
            s.claimId = c.id;
            s.changed = System.currentTimeMillis();
            r.state.subscriptions.add(s);
        }
        JsonObject o = ok();
        o.addProperty("message", "Вы подписаны на сообщение №" + c.id);
        return o;
    }

    private Object unsubscribe(Req r, boolean nearest) {
        User u = r.user();
        if (u == null) return unauthorized();
        long id = r.longParam("subsId", -1);
        if (!r.state.subscriptions.removeIf(s -> s.id == id && s.userId == u.id && s.nearest == nearest)) return fail(0, "Нет такой подписки");
        JsonObject o = ok();
        o.addProperty("message", "Подписка удалена");
        return o;
    }

    /** The user's direct subscriptions as records {id, claimId, claim}; the POST forms page them (from, pageSize) and may filter by district. */
    private Object subscriptions(Req r) {
        User u = r.user();
        if (u == null) return unauthorized();
        List<JsonObject> records = new ArrayList<>();
        for (Subscription s : r.state.subscriptions) {
            Claim c = r.state.claims.get(s.claimId);
            if (s.nearest || s.userId != u.id || c == null || !visible(c, u) || !State.inDistrict(c.districtId, r.longParam("districtId", 0))) continue;
            JsonObject record = new JsonObject();
            record.addProperty("id", s.id);
            record.addProperty("claimId", c.id);
            record.add("claim", claimJson(r.state, c));
            records.add(record);
        }
        JsonArray page = new JsonArray();
        page(records, r.longParam("from", 0), r.longParam("pageSize", records.size())).forEach(page::add);
        JsonObject o = ok();
        o.add("records", page);
        o.addProperty("totalRecordCount", records.size());
        return o;
    }

    /** The user's nearest subscriptions as the app's UserNearestSubs reads them. */
    private Object nearest(Req r) {
        User u = r.user();
        if (u == null) return unauthorized();
        JsonArray records = new JsonArray();
        for (Subscription s : r.state.subscriptions) {
            if (!s.nearest || s.userId != u.id) continue;
            JsonObject record = new JsonObject();
            record.addProperty("id", s.id);
            record.addProperty("name", s.name);
            record.addProperty("claimId", s.claimId);
            record.addProperty("userId", s.userId);
            record.addProperty("radius", s.radius);
            record.addProperty("changed", s.changed);
            record.addProperty("active", true);
            records.add(record);
        }
        JsonObject o = ok();
        o.add("records", records);
        o.addProperty("totalRecordCount", records.size());
        return o;
    }

    private Object updateNearest(Req r) {
        User u = r.user();
        if (u == null) return unauthorized();
        for (Subscription s : r.state.subscriptions) {
            if (!s.nearest || s.userId != u.id || s.id != r.longParam("subsId", -1)) continue;
            if (r.param("subsName") != null && !r.param("subsName").isBlank()) s.name = r.param("subsName").trim();
            if (r.longParam("subsRadius", 0) > 0) s.radius = (int) r.longParam("subsRadius", 0);
            s.changed = System.currentTimeMillis();
            return ok();
        }
        return error(404, "Нет такой подписки");
    }

    // ---- the author's answers and decisions ----

    /**
     * The session user's own claim with this id if its status passes allowed; else the refusal, a BaseModel error (its errorCode
     * ERROR_CODE_CLAIM_NOT_SUITABLE_STATUS for a status that does not allow the action), sent with HTTP 409 when http is set.
     */
    private static Object own(Req r, long id, Predicate<Integer> allowed, boolean http) {
        if (r.user() == null) return unauthorized();
        Claim c = r.state.claims.get(id);
        JsonObject refusal = c == null ? fail(0, NO_SUCH_CLAIM)
                : c.userId != r.user().id ? fail(0, "Это сообщение подал другой пользователь")
                : !allowed.test(c.statusId) ? fail(State.ERROR_CODE_CLAIM_NOT_SUITABLE_STATUS,
                "Статус сообщения «" + State.STATUSES.get(c.statusId) + "» не допускает этого действия")
                : null;
        return refusal == null ? c : http ? json(409, refusal) : refusal;
    }

    /** Stores the request's file parts as images of the claim and returns their names. */
    static List<String> store(Req r, long claimId) {
        List<String> names = new ArrayList<>();
        for (Part part : r.fileParts) {
            String name = "claim_" + claimId + "_" + r.state.newId() + ClaimDraftsApi.extension(part.filename, ".jpg");
            r.state.files.put(name, part.bytes);
            names.add(name);
        }
        return names;
    }

    /** The author answers the executor's clarification request (status 320); the claim goes back to consideration (310). */
    private Object answerClarification(Req r) {
        Object own = own(r, r.longParam("id", -1), s -> s == 320, false);
        if (!(own instanceof Claim)) return own;
        Claim c = (Claim) own;
        Message m = r.state.message(State.MESSAGE_USER_SPECIFY_WITH_PHOTO, c.userId, null, r.param("comment"));
        m.images.addAll(store(r, c.id));
        r.state.move(c, 310, m);
        return ok();
    }

    /** The author answers a request for details (ecurMsgId = its msedId) once, while the claim is not over; the status stays. */
    private Object answerDetails(Req r) {
        Object own = own(r, r.longParam("id", -1), s -> !OVER.contains(s), false);
        if (!(own instanceof Claim)) return own;
        Claim c = (Claim) own;
        long msedId = r.longParam("ecurMsgId", -1);
        if (c.messages.stream().noneMatch(m -> m.type == State.MESSAGE_ECUR_SPECIFY && m.msedId == msedId)
                || c.messages.stream().anyMatch(m -> m.type == State.MESSAGE_ECUR_SPECIFY_AUTHOR_ANSWER && m.msedId == msedId)) {
            return fail(0, "Нет запроса, ждущего ответа");
        }
        Message m = r.state.message(State.MESSAGE_ECUR_SPECIFY_AUTHOR_ANSWER, c.userId, null, r.param("comment"));
        m.msedId = msedId;
        m.statusType = State.ICONS.getOrDefault(c.statusId, 0);
        m.images.addAll(store(r, c.id));
        c.messages.add(m);
        c.changed = m.dateAdded;
        return ok();
    }

    /**
     * updateClaim: moveId 58 accepts the proposed solution (status 34 or 38 to 58); moveId 45 rejects it with a reason and
     * files (only 34: a solution proposed again, 38, can no longer be rejected). Refusals go out with an HTTP error status.
     */
    private Object decide(Req r) {
        long move = r.longParam("moveId", 0);
        Object own = own(r, r.longParam("id", -1), move == 45 ? s -> s == 34 : Set.of(34, 38)::contains, true);
        if (!(own instanceof Claim)) return own;
        Claim c = (Claim) own;
        if (move == 58) {
            r.state.move(c, 58, r.state.message(State.MESSAGE_SIMPLE, c.userId, null, "Автор принял предложенное решение"));
        } else if (move == 45) {
            if (r.param("reason") == null || r.param("reason").isBlank()) return json(400, fail(0, "Укажите, чем решение не устраивает"));
            Message m = r.state.message(State.MESSAGE_REJECTED, c.userId, null, r.param("reason"));
            m.images.addAll(store(r, c.id));
            r.state.move(c, 45, m);
        } else {
            return json(400, fail(0, "Неизвестное действие"));
        }
        JsonObject o = ok();
        o.addProperty("success", "true");
        o.addProperty("id", c.id);
        o.addProperty("title", State.STATUSES.get(c.statusId));
        return o;
    }

    /** claim/{id}/flow/...: the author moves the claim to target giving a reason of the causes dictionary (reasonId). */
    private Object flow(Req r, Predicate<Integer> allowed, int target, String causes, String text) {
        Object own = own(r, Long.parseLong(r.pathParams.get("id")), allowed, true);
        if (!(own instanceof Claim)) return own;
        JsonElement reason = r.state.data.get("causes").getAsJsonObject().getAsJsonObject(causes).get(String.valueOf(r.param("reasonId")));
        if (reason == null) return json(400, fail(0, "Укажите причину"));
        r.state.move((Claim) own, target, r.state.message(State.MESSAGE_SIMPLE, ((Claim) own).userId, null, text + ": " + reason.getAsString()));
        return null;
    }

    /** The author accepts the proposed solution rating it with 1 to 5 stars: the claim is solved (35). */
    private Object rate(Req r) {
        Object own = own(r, Long.parseLong(r.pathParams.get("id")), Set.of(34, 38)::contains, true);
        if (!(own instanceof Claim)) return own;
        Claim c = (Claim) own;
        long star = r.longParam("star", 0);
        if (star < 1 || star > 5) return json(400, fail(0, "Оцените решение от 1 до 5"));
        c.stars = (int) star;
        r.state.move(c, 35, r.state.message(State.MESSAGE_SIMPLE, c.userId, null, "Автор принял решение и оценил его на " + star + " из 5"));
        return null;
    }

    // ---- ESIA confirmation of one claim (a web page the app shows with the API session cookie) ----

    /** The author's own claim named by id, or null; without a session or for another's claim the page goes to the SAML error page. */
    private static Claim esiaClaim(Req r) {
        Claim c = r.state.claims.get(r.longParam("id", -1));
        return r.user() == null || c == null || c.userId != r.user().id ? null : c;
    }

    /** The Gosuslugi sign-in form that confirms the claim. */
    private Object esiaPage(Req r, String error) {
        Claim c = esiaClaim(r);
        if (c == null) return StubServer.redirect(r.root + "saml/SSO");
        return StubServer.html("<h3>Подтверждение сообщения №" + c.id + " через Госуслуги</h3><p>" + error + "</p>"
                + "<form method=\"post\" action=\"claim-esia-auth\"><input type=\"hidden\" name=\"id\" value=\"" + c.id + "\">"
                + "<input name=\"username\" placeholder=\"Логин\"><input name=\"password\" type=\"password\" placeholder=\"Пароль\">"
                + "<button type=\"submit\">Подтвердить</button></form>");
    }

    /** The author signs in with their own account: the claim is ESIA-confirmed and the page redirects to the claim's page marked ?after-esia. */
    private Object esiaConfirm(Req r) {
        Claim c = esiaClaim(r);
        if (c == null) return StubServer.redirect(r.root + "saml/SSO");
        User u = r.user();
        String name = String.valueOf(r.param("username"));
        if (!(name.equals(u.login) || name.equalsIgnoreCase(u.email)) || !String.valueOf(u.password).equals(r.param("password"))) {
            return esiaPage(r, "Неверный логин или пароль");
        }
        c.esiaConfirmed = true;
        return StubServer.redirect(r.root + "claims/" + c.id + "?after-esia");
    }

    /** The route (RouteInClaim wire names) named by route_id, stopping_point_id, card_number and date (yyyy-MM-ddTHH:mm:ss), or null if none is given. */
    static JsonObject route(Req r) {
        if (r.param("route_id") == null && r.param("stopping_point_id") == null && r.param("card_number") == null && r.param("date") == null) return null;
        JsonObject route = new JsonObject();
        for (JsonElement e : DictionariesApi.filter(r.state.array("routes"), x -> x.get("id").getAsLong() == r.longParam("route_id", -1))) {
            route.addProperty("routeId", e.getAsJsonObject().get("id").getAsLong());
            route.addProperty("routeNum", e.getAsJsonObject().get("routeNum").getAsString());
            route.addProperty("routeName", e.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement e : DictionariesApi.filter(r.state.array("stoppingPoints"), x -> x.get("id").getAsLong() == r.longParam("stopping_point_id", -1))) {
            route.addProperty("stoppingPointId", e.getAsJsonObject().get("id").getAsLong());
            route.addProperty("stoppingPointName", e.getAsJsonObject().get("name").getAsString());
        }
        if (r.param("card_number") != null) route.addProperty("cardArrowNumber", r.param("card_number"));
        if (r.param("date") != null) route.addProperty("date", LocalDateTime.parse(r.param("date")).atZone(ZONE).toInstant().toEpochMilli());
        return route;
    }

    private Object updateRoute(Req r) {
        Object own = own(r, Long.parseLong(r.pathParams.get("id")), s -> !OVER.contains(s), true);
        if (!(own instanceof Claim)) return own;
        JsonObject route = route(r);
        if (route == null || r.param("route_id") != null && !route.has("routeId")
                || r.param("stopping_point_id") != null && !route.has("stoppingPointId")) return json(400, fail(0, "Нет такого маршрута или остановки"));
        ((Claim) own).route = route;
        ((Claim) own).changed = System.currentTimeMillis();
        return null;
    }
}
