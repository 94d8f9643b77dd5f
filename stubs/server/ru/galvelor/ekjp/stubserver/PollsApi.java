// Stand-in for the app's backend server: polls (lists, a poll with its questions and answers, the poll of the month,
// invitation-token polls) from stubs/server/data/polls.json, and the answers users send, counted into the votes.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.galvelor.ekjp.stubserver.State.User;
import ru.galvelor.ekjp.stubserver.StubServer.Req;

import static ru.galvelor.ekjp.stubserver.StubServer.error;
import static ru.galvelor.ekjp.stubserver.StubServer.ok;
import static ru.galvelor.ekjp.stubserver.StubServer.unauthorized;

/**
 * A poll in the data file keeps its votes in place (reset() reads the file again): answer and question counters,
 * voiceCount (people who answered), "voters" (user:ID or token:TOKEN). A poll with "invitations" is answered only
 * through one of its tokens and is left out of the lists. Question types: 0 one answer, 1 several (up to maxCounter),
 * 4 own text, 5 a district, 6 a medical organisation (LPU); an answer with an empty message takes the own text.
 */
class PollsApi {

    private static final int PAGE = 10;
    private static final ZoneId ZONE = ZoneId.of("Europe/Moscow");
    private static final Pattern VOTE = Pattern.compile("vote_(\\d+)(?:_(\\d+))?");

    void register(StubServer s) {
        s.api("GET", "pollList", r -> page(r, p -> !ended(p)));
        s.api("GET", "completedPollList", r -> page(r, PollsApi::ended));
        s.api("GET", "passedPollList", r -> page(r, p -> voted(p, voter(r))));
        s.api("GET", "pollWithFirstQuestion", r -> {
            JsonObject o = new JsonObject();
            for (JsonObject p : polls(r)) {
                if (p.has("month") && !ended(p) && districts(p).equals(r.longParam("districtId", 1) <= State.DISTRICT_ID_MO
                        ? List.of() : List.of(r.longParam("districtId", 1)))) o.add("poll", header(p, voter(r)));
            }
            return o;
        });
        s.api("GET", "poll", r -> full(r, false));
        s.api("GET", "pollWithVotes", r -> full(r, true));
        s.api("GET", "poll-tokened", r -> {
            JsonObject p = poll(r.state, r.longParam("id", -1));
            if (p == null || !invited(p, r.param("token"))) return error(404, "Нет такого опроса");
            return full(p, "token:" + r.param("token"), false);
        });
        s.api("POST", "addPollAnswers", r -> {
            if (r.user() == null) return unauthorized();
            JsonObject p = poll(r.state, r.longParam("pid", -1));
            if (p == null || p.has("invitations")) return refuse("Нет такого опроса");
            return vote(r, p, "user:" + r.user().id);
        });
        s.api("POST", "addPollAnswersTokened", r -> {
            JsonObject p = poll(r.state, r.longParam("pid", -1));
            if (p == null || !invited(p, r.param("token"))) return refuse("Приглашение к опросу недействительно");
            return vote(r, p, "token:" + r.param("token"));
        });
    }

    // ---- polls as the data file holds them ----

    private static JsonArray all(State st) {
        return st.array("polls");
    }

    static JsonObject poll(State st, long id) {
        for (JsonElement e : all(st)) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /** The listed polls of the request's district (whole-region polls are in every district), newest first. */
    private static List<JsonObject> polls(Req r) {
        long district = r.longParam("districtId", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(r.state)) {
            JsonObject p = e.getAsJsonObject();
            List<Long> ds = districts(p);
            if (!p.has("invitations") && (district <= State.DISTRICT_ID_MO || ds.isEmpty() || ds.contains(district))) out.add(p);
        }
        out.sort(Comparator.comparing(p -> date(p, "startedDaysAgo", -1), Comparator.reverseOrder()));
        return out;
    }

    private static List<Long> districts(JsonObject p) {
        List<Long> out = new ArrayList<>();
        for (JsonElement d : p.getAsJsonArray("districts")) out.add(d.getAsLong());
        return out;
    }

    /** Dates in the file are days from today, so the polls stay as current as when the file was written. */
    private static LocalDate date(JsonObject p, String days, int sign) {
        return LocalDate.now(ZONE).plusDays(sign * p.get(days).getAsLong());
    }

    private static boolean ended(JsonObject p) {
        return date(p, "endsInDays", 1).isBefore(LocalDate.now(ZONE));
    }

    /** Who answers: the session user (checkSession=true), or nobody. */
    private static String voter(Req r) {
        User u = "true".equals(r.param("checkSession")) ? r.user() : null;
        return u == null ? null : "user:" + u.id;
    }

    private static boolean voted(JsonObject p, String voter) {
        return voter != null && p.has("voters") && p.getAsJsonArray("voters").contains(new JsonPrimitive(voter));
    }

    private static boolean invited(JsonObject p, String token) {
        return token != null && p.has("invitations") && p.getAsJsonArray("invitations").contains(new JsonPrimitive(token));
    }

    // ---- answers ----

    private static JsonObject page(Req r, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : polls(r)) if (filter.test(p)) found.add(p);
        int from = (int) Math.max(0, r.longParam("from", 0));
        JsonArray pools = new JsonArray();
        for (JsonObject p : found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size()))) pools.add(header(p, voter(r)));
        JsonObject o = ok();
        o.add("pools", pools);
        o.addProperty("totalRecordCount", found.size());
        return o;
    }

    /** The poll header (the app's Poll). */
    private static JsonObject header(JsonObject p, String voter) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "title", "description", "channel", "channelId", "voiceCount", "counter"}) o.add(key, p.get(key));
        o.addProperty("questCount", p.getAsJsonArray("questions").size());
        o.addProperty("dateStart", date(p, "startedDaysAgo", -1).toString());
        o.addProperty("dateEnd", date(p, "endsInDays", 1).toString());
        o.addProperty("descriptionType", "text");
        o.addProperty("active", !ended(p));
        o.addProperty("voted", voted(p, voter));
        return o;
    }

    private static Object full(Req r, boolean votes) {
        JsonObject p = poll(r.state, r.longParam("id", -1));
        return p == null || p.has("invitations") ? error(404, "Нет такого опроса") : full(p, voter(r), votes);
    }

    /** The app's PollFull: the header, days left, the questions and their answers by question id; counters only with votes. */
    private static JsonObject full(JsonObject p, String voter, boolean votes) {
        JsonObject o = new JsonObject();
        o.add("poll", header(p, voter));
        o.addProperty("daysLeft", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(ZONE), date(p, "endsInDays", 1))));
        JsonArray questions = new JsonArray();
        JsonObject answers = new JsonObject();
        int sort = 0;
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            JsonArray list = q.remove("answers").getAsJsonArray();
            q.addProperty("pollId", p.get("id").getAsLong());
            q.addProperty("active", true);
            q.addProperty("csort", ++sort);
            if (!votes) q.addProperty("counter", 0);
            questions.add(q);
            JsonArray out = new JsonArray();
            for (JsonElement a : list) {
                JsonObject answer = a.getAsJsonObject().deepCopy();
                answer.addProperty("questionId", q.get("id").getAsLong());
                answer.addProperty("active", true);
                if (!votes) answer.addProperty("counter", 0);
                answer.remove("texts");
                out.add(answer);
            }
            answers.add(q.get("id").getAsString(), out);
        }
        o.add("questions", questions);
        o.add("answers", answers);
        return o;
    }

    /** A refusal the app shows as "unable to save": result "fail". */
    private static JsonObject refuse(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "fail");
        o.addProperty("message", message);
        return o;
    }

    /**
     * Counts the form's answers: vote_Q=A (one answer), vote_Q_A=A (each of several), vote_Q=A_TEXT (own text for the
     * empty answer A) and vote_Q=TEXT (types 4-6, counted on the question's first answer). Every question that is
     * required must be answered; nothing is counted unless the whole form holds.
     */
    private static Object vote(Req r, JsonObject p, String voter) {
        if (ended(p)) return refuse("Опрос завершён");
        if (voted(p, voter)) return refuse("Вы уже ответили на этот опрос");
        Map<JsonObject, List<JsonObject>> chosen = new IdentityHashMap<>();
        Map<JsonObject, String> texts = new IdentityHashMap<>();
        for (Map.Entry<String, List<String>> field : r.params.entrySet()) {
            Matcher m = VOTE.matcher(field.getKey());
            if (!m.matches()) continue;
            JsonObject q = question(p, Long.parseLong(m.group(1)));
            if (q == null) return refuse("Нет такого вопроса");
            String value = field.getValue().get(0).trim();
            int type = q.get("type").getAsInt();
            JsonObject a;
            if (m.group(2) != null) {
                a = answer(q, Long.parseLong(m.group(2)));
            } else if (type >= 4) {
                a = q.getAsJsonArray("answers").get(0).getAsJsonObject();
                texts.put(q, value);
            } else {
                Matcher own = Pattern.compile("(\\d+)(?:_(.+))?", Pattern.DOTALL).matcher(value);
                a = own.matches() ? answer(q, Long.parseLong(own.group(1))) : null;
                if (a != null && own.group(2) != null) {
                    if (!a.get("message").getAsString().isEmpty()) a = null;
                    else texts.put(q, own.group(2).trim());
                }
            }
            if (a == null || value.isEmpty()) return refuse("Нет такого ответа");
            chosen.computeIfAbsent(q, k -> new ArrayList<>()).add(a);
        }
        if (chosen.isEmpty()) return refuse("Нет ни одного ответа");
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            List<JsonObject> list = chosen.getOrDefault(q, List.of());
            int max = q.has("maxCounter") ? q.get("maxCounter").getAsInt() : 0;
            if (q.has("required") && q.get("required").getAsBoolean() && list.isEmpty()) return refuse("Не дан ответ на вопрос «" + q.get("question").getAsString() + "»");
            if (q.get("type").getAsInt() != 1 && list.size() > 1 || max > 0 && list.size() > max) return refuse("Слишком много ответов на вопрос «" + q.get("question").getAsString() + "»");
        }
        for (Map.Entry<JsonObject, List<JsonObject>> e : chosen.entrySet()) {
            add(e.getKey(), "counter");
            for (JsonObject a : e.getValue()) add(a, "counter");
            if (texts.containsKey(e.getKey())) {
                JsonObject a = e.getValue().get(0);
                if (!a.has("texts")) a.add("texts", new JsonArray());
                a.getAsJsonArray("texts").add(texts.get(e.getKey()));
            }
        }
        add(p, "voiceCount");
        if (!p.has("voters")) p.add("voters", new JsonArray());
        p.getAsJsonArray("voters").add(voter);
        return ok();
    }

    private static JsonObject question(JsonObject p, long id) {
        for (JsonElement e : p.getAsJsonArray("questions")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject answer(JsonObject q, long id) {
        for (JsonElement e : q.getAsJsonArray("answers")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static void add(JsonObject o, String counter) {
        o.addProperty(counter, (o.has(counter) ? o.get(counter).getAsInt() : 0) + 1);
    }
}
