// Stand-in for the app's backend server: creating claims (image packs, draft images with their category guess, the user's
// claim draft, the claim form, the shared-construction objects it names) and the video claims of the violation flow, all kept in State.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import ru.galvelor.ekjp.stubserver.State.Claim;
import ru.galvelor.ekjp.stubserver.State.Pack;
import ru.galvelor.ekjp.stubserver.State.User;
import ru.galvelor.ekjp.stubserver.StubServer.Part;
import ru.galvelor.ekjp.stubserver.StubServer.Req;

import static ru.galvelor.ekjp.stubserver.StubServer.fail;
import static ru.galvelor.ekjp.stubserver.StubServer.ok;
import static ru.galvelor.ekjp.stubserver.StubServer.unauthorized;

class ClaimDraftsApi {

    /** A vehicle registration plate: letters that look alike in Cyrillic and Latin, three digits, up to two letters, the region. */
    private static final Pattern PLATE = Pattern.compile("[АВЕКМНОРСТУХABEKMHOPCTYX]{1,2}\\d{3}[АВЕКМНОРСТУХABEKMHOPCTYX]{0,2}\\d{2,3}");

    void register(StubServer s) {
        s.api("POST", "uploadImgTmp", r -> upload(r, false));
        s.api("POST", "uploadDraftImage", r -> upload(r, true));
        s.api("GET", "deleteDraftImage", this::deleteImage);
        s.api("GET", "getDraftImages", this::draftImages);
        s.api("POST", "saveDraft", r -> {
            if (r.user() == null) return unauthorized();
            r.state.drafts.put(r.user().id, r.param("json"));
            return ok();
        });
        s.api("GET", "getDraft", r -> {
            if (r.user() == null) return unauthorized();
            JsonObject draft = new JsonObject();
            draft.addProperty("json", r.state.drafts.get(r.user().id));
            JsonObject o = ok();
            o.add("draft", draft);
            return o;
        });
        s.api("POST", "createNewClaim", this::createClaim);
        // shared-construction objects (lods.json) for DDU claims: the builders whose name holds the text, then a builder's objects by address
        s.api("GET", "searchBuilder", r -> {
            JsonArray names = new JsonArray();
            for (JsonElement e : lods(r, "builder", r.param("name"))) {
                if (!names.contains(e.getAsJsonObject().get("builder"))) names.add(e.getAsJsonObject().get("builder"));
            }
            return names;
        });
        s.api("GET", "searchLod", r -> {
            JsonArray content = new JsonArray();
            for (JsonElement e : lods(r, "address", r.param("address"))) {
                if (e.getAsJsonObject().get("builder").getAsString().equalsIgnoreCase(String.valueOf(r.param("builder")).trim())) content.add(e);
            }
            JsonObject o = new JsonObject();
            o.add("content", content);
            return o;
        });
        s.api("POST", "initNewVideoClaimCreation", this::initVideo);
        s.api("POST", "completeNewVideoClaimCreation", this::completeVideo);
        s.api("DELETE", "cancelNewVideoClaimCreation", r -> {
            if (r.user() == null) return unauthorized();
            Claim c = r.state.videoClaims.get(r.longParam("claimId", -1));
            if (c == null || c.userId != r.user().id) return fail(0, "Видеосообщение не начато");
            r.state.videoClaims.remove(c.id);
            return ok();
        });
    }

    /** The objects of lods.json whose field holds the text (case ignored); none for a blank text. */
    private static JsonArray lods(Req r, String field, String text) {
        String needle = blank(text) ? null : text.trim().toLowerCase();
        return DictionariesApi.filter(r.state.array("lods"), o -> needle != null && o.get(field).getAsString().toLowerCase().contains(needle));
    }

    static boolean blank(String value) {
        return value == null || value.isBlank();
    }

    /** The extension of an uploaded file's (URL-encoded) name, or otherwise. */
    static String extension(String filename, String otherwise) {
        Matcher m = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher(URLDecoder.decode(String.valueOf(filename), StandardCharsets.UTF_8));
        return m.find() ? m.group().toLowerCase() : otherwise;
    }

    /** "latitude,longitude" as {lat, lon}, or null. */
    private static double[] point(String selection) {
        try {
            String[] parts = selection.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The district given (when it is a real one, not the whole region) or else the one holding the point. */
    private static long district(Req r, double[] point) {
        if (r.longParam("districtId", 0) > State.DISTRICT_ID_MO) return r.longParam("districtId", 0);
        JsonObject district = r.state.districtAt(point[0], point[1]);
        return district == null ? State.DISTRICT_ID_MO : district.get("id").getAsLong();
    }

    /** The session user's pack with this id, or null. */
    private static Pack pack(Req r, long id) {
        Pack pack = r.state.packs.get(id);
        return pack != null && pack.userId == r.user().id ? pack : null;
    }

    /** The session user's pack packId, a new empty one (id 0, not stored) when none is given, or null. */
    private static Pack packOrNew(Req r) {
        long id = r.longParam("packId", 0);
        return id > 0 ? pack(r, id) : new Pack();
    }

    /**
     * Adds the file part to the pack packId, or to a new pack when none is given. A pack holds at most Pack.MAX_IMAGES images and
     * Pack.MAX_BYTES bytes; availablePackSize tells the bytes still free (0 once the pack is full). uploadDraftImage also answers
     * the category guess when checkSubcategory is true.
     */
    private Object upload(Req r, boolean draft) {
        if (r.user() == null) return unauthorized();
        Part file = r.files.get("file");
        if (file == null || file.bytes.length == 0) return fail(0, "Файл не получен");
        Pack pack = packOrNew(r);
        if (pack == null) return fail(0, "Нет такого пакета изображений");
        if (file.bytes.length > (pack.id == 0 ? Pack.MAX_BYTES : pack.available(r.state))) return fail(0, "Пакет изображений заполнен");
        if (pack.id == 0) {
            pack.id = r.state.newId();
            pack.userId = r.user().id;
            r.state.packs.put(pack.id, pack);
        }
        long imageId = r.state.newId();
        String name = "img_" + pack.id + "_" + imageId + extension(file.filename, ".jpg");
        r.state.files.put(name, file.bytes);
        pack.images.put(imageId, name);
        JsonObject o = ok();
        o.addProperty("packId", pack.id);
        o.addProperty("imageId", imageId);
        o.addProperty("availablePackSize", pack.available(r.state));
        if (draft) o.add("iiClassSubcats", "true".equals(r.param("checkSubcategory")) ? guess(r.state, file) : new JsonObject());
        return o;
    }

    /**
     * The category guess for a photo, among the synthetic groups that have visible subcategories needing a photo: the group whose
     * imageMemo or businessTag the file name holds (e.g. yard_1.jpg), else the one the CRC32 of the bytes picks. It is answered
     * as one class, named by the group's imageMemo, listing those subcategories.
     */
    private static JsonObject guess(State st, Part file) {
        JsonArray groups = new JsonArray();
        String name = URLDecoder.decode(file.filename, StandardCharsets.UTF_8).toLowerCase();
        JsonObject named = null;
        for (JsonElement g : st.array("syntheticGroups")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray subs = new JsonArray();
            for (JsonElement c : group.getAsJsonArray("categoriesIncluded")) {
                for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("includedSubcategories")) {
                    JsonObject s = sub.getAsJsonObject();
                    if (s.has("photoRequired") && s.get("photoRequired").getAsBoolean() && s.get("visible").getAsBoolean()) subs.add(s);
                }
            }
            if (subs.size() == 0) continue;
            JsonObject found = new JsonObject();
            found.add("group", group);
            found.add("subs", subs);
            groups.add(found);
            if (named == null && (name.contains(group.get("imageMemo").getAsString()) || name.contains(group.get("businessTag").getAsString().toLowerCase()))) {
                named = found;
            }
        }
        if (named == null) {
            CRC32 crc = new CRC32();
            crc.update(file.bytes);
            named = groups.get((int) (crc.getValue() % groups.size())).getAsJsonObject();
        }
        JsonObject group = named.getAsJsonObject("group");
        JsonArray list = new JsonArray();
        for (JsonElement sub : named.getAsJsonArray("subs")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", list.size() + 1);
            item.addProperty("iiClassId", group.get("id").getAsLong());
            item.addProperty("iiClass", group.get("imageMemo").getAsString());
            item.addProperty("ecurSubcategoryId", sub.getAsJsonObject().get("id").getAsLong());
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add(group.get("imageMemo").getAsString(), list);
        return o;
    }

    private Object deleteImage(Req r) {
        if (r.user() == null) return unauthorized();
        Pack pack = pack(r, r.longParam("packId", -1));
        String name = pack == null ? null : pack.images.remove(r.longParam("imageId", -1));
        if (name == null) return fail(0, "Нет такого изображения");
        r.state.files.remove(name);
        return ok();
    }

    private Object draftImages(Req r) {
        if (r.user() == null) return unauthorized();
        Pack pack = packOrNew(r);
        if (pack == null) return fail(0, "Нет такого пакета изображений");
        JsonArray images = new JsonArray();
        for (Map.Entry<Long, String> e : pack.images.entrySet()) {
            JsonObject image = new JsonObject();
            image.addProperty("id", e.getKey());
            image.addProperty("name", e.getValue());
            images.add(image);
        }
        JsonObject o = ok();
        o.add("images", images);
        return o;
    }

    /** The checks every new claim passes: a session, the captcha token, an account that is not locked. */
    private static Object refusal(Req r) {
        User u = r.user();
        if (u == null) return unauthorized();
        if (blank(r.param("android_token"))) return fail(State.ERROR_CODE_CAPTCHA, "Проверка на робота не пройдена");
        if (u.locked) return fail(0, "Учётная запись заблокирована" + (u.lockedCause == null ? "" : ": " + u.lockedCause));
        return null;
    }

    /** The form fields as sent, the captcha token left out. */
    private static void keepForm(Req r, Claim c) {
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            if (!e.getKey().equals("android_token")) c.form.addProperty(e.getKey(), e.getValue().get(0));
        }
    }

    /** Stores the claim on moderation (30), which notifies its author, and returns the answer with its id as the message. */
    private static JsonObject file(Req r, Claim c) {
        r.state.claims.put(c.id, c);
        r.state.move(c, 30, r.state.message(State.MESSAGE_SIMPLE, 0, "Модератор", "Сообщение принято и передано на модерацию"));
        JsonObject o = ok();
        o.addProperty("message", String.valueOf(c.id));
        return o;
    }

    private Object createClaim(Req r) {
        Object refusal = refusal(r);
        if (refusal != null) return refusal;
        User u = r.user();
        JsonObject[] sub = r.state.subcategory(r.longParam("ecurSubcategory", -1));
        if (sub == null || sub[0].get("id").getAsLong() != r.longParam("syntheticGroup", -1)) return fail(0, "Выберите категорию и подкатегорию");
        String plate = r.param("bus_license_plate");
        if (plate != null && !PLATE.matcher(plate.replaceAll("\\s", "").toUpperCase()).matches()) {
            return fail(State.ERROR_WRONG_BUS_NUMBER, "Неверный номер автобуса");
        }
        double[] point = point(r.param("selection"));
        if (point == null) return fail(0, "Не указано место");
        if (blank(r.param("description"))) return fail(0, "Опишите проблему");
        Pack pack = r.longParam("imgPackId", 0) > 0 ? pack(r, r.longParam("imgPackId", 0)) : null;
        if (r.longParam("imgPackId", 0) > 0 && pack == null) return fail(0, "Нет такого пакета изображений");
        Claim c = new Claim();
        c.id = r.state.newId();
        c.userId = u.id;
        c.created = System.currentTimeMillis();
        c.categoryId = sub[0].get("id").getAsLong();
        c.subcategoryId = sub[1].get("id").getAsLong();
        c.lat = point[0];
        c.lon = point[1];
        c.districtId = district(r, point);
        c.address = r.param("address");
        c.description = r.param("description");
        c.publicVisible = !"true".equals(r.param("privacy"));
        c.esiaConfirmed = "true".equals(r.param("isEsiaRequired")) && u.esia;
        c.route = ClaimsApi.route(r);
        keepForm(r, c);
        if (pack != null) {
            c.images.addAll(pack.images.values());
            r.state.packs.remove(pack.id);
        }
        if ("1".equals(r.param("subscribeNearest"))) {
            State.Subscription s = new State.Subscription();
            s.id = r.state.newId();
            s.userId = u.id;
            s.claimId = c.id;
            s.nearest = true;
            s.name = blank(r.param("subsName")) ? c.address : r.param("subsName");
            s.radius = (int) Math.max(1, r.longParam("subsRadius", 2000));
            s.lat = c.lat;
            s.lon = c.lon;
            s.changed = c.created;
            r.state.subscriptions.add(s);
        }
        r.state.drafts.remove(u.id);
        return file(r, c);
    }

    /** Starts a video claim at the address: its id and a key, kept until completeNewVideoClaimCreation or the cancel. */
    private Object initVideo(Req r) {
        Object refusal = refusal(r);
        if (refusal != null) return refusal;
        Claim c = new Claim();
        c.id = r.state.newId();
        c.userId = r.user().id;
        c.key = r.state.newToken();
        c.address = r.param("address");
        keepForm(r, c);
        r.state.videoClaims.put(c.id, c);
        JsonObject o = ok();
        o.addProperty("claimId", c.id);
        o.addProperty("key", c.key);
        return o;
    }

    /** Completes a started video claim with the place (selection), a subcategory needing a video, the description and the video file. */
    private Object completeVideo(Req r) {
        if (r.user() == null) return unauthorized();
        Claim c = r.state.videoClaims.get(r.longParam("claimId", -1));
        if (c == null || c.userId != r.user().id) return fail(0, "Видеосообщение не начато");
        JsonObject[] sub = r.state.subcategory(r.longParam("subcategoryId", -1));
        if (sub == null || !sub[1].has("needVideo") || !sub[1].get("needVideo").getAsBoolean()) return fail(0, "Выберите нарушение");
        double[] point = point(r.param("selection"));
        if (point == null) return fail(0, "Не указано место");
        if (r.fileParts.isEmpty()) return fail(0, "Видео не получено");
        c.created = System.currentTimeMillis();
        c.categoryId = sub[0].get("id").getAsLong();
        c.subcategoryId = sub[1].get("id").getAsLong();
        c.lat = point[0];
        c.lon = point[1];
        c.districtId = district(r, point);
        c.description = r.param("description");
        c.esiaConfirmed = !blank(r.param("samlUserId"));
        keepForm(r, c);
        c.videoFileName = "video_" + c.id + extension(r.fileParts.get(0).filename, ".mp4");
        r.state.files.put(c.videoFileName, r.fileParts.get(0).bytes);
        r.state.videoClaims.remove(c.id);
        return file(r, c);
    }
}
