// Stand-in for the app's backend server: the signed-in user's personal notifications (PushInfo, from
// State.notifications) and the common ones (MassPushInfo, from massPush.json), paged and deletable.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static ru.galvelor.ekjp.stubserver.StubServer.ok;
import static ru.galvelor.ekjp.stubserver.StubServer.unauthorized;

class NotificationsApi {

    void register(StubServer s) {
        s.api("GET", "PushInfo", r -> {
            if (r.user() == null) return unauthorized();
            // newest first
            List<State.Notification> list = r.state.notifications(r.user().id);
            Collections.reverse(list);
            JsonArray page = new JsonArray();
            int from = (int) Math.max(0, r.longParam("startIndex", 0));
            int to = (int) Math.min(list.size(), from + Math.max(0, r.longParam("rowSize", 20)));
            for (int i = from; i < to; i++) {
                State.Notification n = list.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("body", n.body);
                o.addProperty("sent", n.sent);
                o.addProperty("cardId", n.cardId);
                o.add("status", State.status(n.statusId));
                page.add(o);
            }
            JsonObject o = ok();
            o.add("PushInfo", page);
            return o;
        });
        s.api("GET", "MassPushInfo", r -> {
            if (r.user() == null) return unauthorized();
            Set<Long> deleted = r.state.deletedMassPush.getOrDefault(r.user().id, Set.of());
            JsonArray shown = new JsonArray();
            for (JsonElement e : r.state.array("massPush")) {
                if (!deleted.contains(e.getAsJsonObject().get("id").getAsLong())) shown.add(e);
            }
            // page counts from 0
            int perPage = (int) Math.max(0, r.longParam("perPage", 20));
            int from = (int) Math.min(shown.size(), Math.max(0, r.longParam("page", 0)) * perPage);
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(shown.size(), from + perPage); i++) page.add(shown.get(i));
            return page;
        });
        s.api("POST", "DeletePushInfo", r -> {
            if (r.user() == null) return unauthorized();
            r.state.notifications.remove(r.user().id);
            return ok();
        });
        s.api("POST", "DeleteMassPushInfo", r -> {
            if (r.user() == null) return unauthorized();
            Set<Long> deleted = r.state.deletedMassPush.computeIfAbsent(r.user().id, k -> new HashSet<>());
            for (JsonElement e : r.state.array("massPush")) deleted.add(e.getAsJsonObject().get("id").getAsLong());
            return ok();
        });
    }
}
