// Stand-in for the app's backend server: the technical-support form (mobile/feedback, multipart with
// photos), kept in State.feedbacks.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static ru.galvelor.ekjp.stubserver.StubServer.fail;
import static ru.galvelor.ekjp.stubserver.StubServer.ok;

class FeedbackApi {

    void register(StubServer s) {
        s.api("POST", "mobile/feedback", r -> {
            long themeId = r.longParam("themeId", 0);
            boolean known = false;
            for (JsonElement t : r.state.array("feedbackThemes")) known |= t.getAsJsonObject().get("id").getAsLong() == themeId;
            if (!known) return fail(0, "Выберите тему обращения");
            if (blank(r.param("userFio")) || blank(r.param("msgText"))) return fail(0, "Укажите имя и текст обращения");
            State.Feedback f = new State.Feedback();
            f.id = r.state.newId();
            f.userId = r.user() == null ? 0 : r.user().id;
            f.themeId = themeId;
            f.userFio = r.param("userFio");
            f.msgText = r.param("msgText");
            f.browser = r.param("browser");
            f.appVersion = r.param("appVersion");
            f.osVersion = r.param("osVersion");
            f.device = r.param("device");
            for (StubServer.Part part : r.fileParts) {
                String name = "feedback_" + f.id + "_" + f.photos.size() + ".jpg";
                r.state.files.put(name, part.bytes);
                f.photos.add(name);
            }
            r.state.feedbacks.add(f);
            JsonObject o = ok();
            o.addProperty("message", "Обращение №" + f.id + " передано в техническую поддержку");
            return o;
        });
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
