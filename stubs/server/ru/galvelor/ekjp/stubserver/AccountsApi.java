// Stand-in for the app's backend server: sessions and accounts (Spring-style form login, registration,
// password reset, profile, statistics, devices, app version) and the SAML pages the web logins watch.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.stubserver.StubServer.Req;
import ru.galvelor.ekjp.stubserver.State.User;

import static ru.galvelor.ekjp.stubserver.StubServer.error;
import static ru.galvelor.ekjp.stubserver.StubServer.fail;
import static ru.galvelor.ekjp.stubserver.StubServer.html;
import static ru.galvelor.ekjp.stubserver.StubServer.ok;
import static ru.galvelor.ekjp.stubserver.StubServer.unauthorized;

class AccountsApi {

    void register(StubServer s) {
        s.api("POST", "j_spring_security_check", this::logIn);
        s.api("GET", "j_spring_security_logout", r -> {
            r.signOut();
            return null;
        });
        s.api("GET", "checkUser", r -> r.user() == null ? unauthorized() : r.state.userJson(r.user()));
        s.api("POST", "createUser", this::createUser);
        s.api("GET", "isEmailExist", r -> new JsonPrimitive(r.state.userByEmail(r.param("email")) != null));
        s.api("POST", "passwordReset", this::passwordReset);
        s.api("GET", "passwordResetInit", this::passwordResetInit);
        s.api("POST", "setPassword", this::setPassword);
        s.api("POST", "passwordEdit", this::passwordEdit);
        s.api("POST", "profileEdit", this::profileEdit);
        s.api("POST", "deleteUserAvatar", r -> {
            if (r.user() == null) return unauthorized();
            if (r.user().photo != null) r.state.files.remove(r.user().photo);
            r.user().photo = null;
            return ok();
        });
        s.api("GET", "userStatistic", this::userStatistic);
        s.api("GET", "users", this::users);
        s.api("GET", "checkVersionAndroid", r -> StubServer.text(
                compare(r.param("v"), r.state.minVersion) < 0 ? "2" : compare(r.param("v"), r.state.currentVersion) < 0 ? "1" : "0"));
        s.api("POST", "SendDeviceInfo", this::sendDeviceInfo);
        s.api("POST", "RemoveUserDevice", r -> {
            if (r.user() == null) return unauthorized();
            r.state.devices.getOrDefault(r.user().id, new ArrayList<>()).removeIf(d -> d.deviceid.equals(r.param("deviceid")) && d.os.equals(r.param("os")));
            return ok();
        });
        s.route("GET", "/", r -> html("<h3>Портал</h3>" + (r.user() == null ? "" : "<p>" + r.user().pseudonym + "</p>")));
        // Unlike Spring Security SAML, where /saml/login starts single sign-on by sending the
        // browser to the identity provider, this stub serves its own username and password form at
        // /saml/login and /saml/loginConfirmed; only the hidden source field differs between the
        // two.
        s.route("GET", "/saml/login", r -> loginPage("Вход через социальные сети", "soc"));
        s.route("GET", "/saml/loginConfirmed", r -> loginPage("Вход через Госуслуги", "esia"));
        s.route("GET", "/saml/SSO", r -> ssoError("Нет ответа от поставщика входа"));
        s.route("POST", "/saml/SSO", this::sso);
    }

    private Object logIn(Req r) {
        User user = find(r, r.param("j_username"), r.param("j_password"));
        if (user == null) {
            JsonObject o = new JsonObject();
            o.addProperty("result", State.RESULT_ERROR);
            o.addProperty("error", "Неверный логин или пароль");
            return StubServer.json(401, o);
        }
        r.signIn(user, "on".equals(r.param("_spring_security_remember_me")));
        JsonObject o = ok();
        o.addProperty("userId", user.id);
        o.add("user", r.state.userJson(user));
        return o;
    }

    /** The user with this e-mail or login and password, or null. */
    private static User find(Req r, String name, String password) {
        for (User user : r.state.users.values()) {
            if (name != null && (name.equalsIgnoreCase(user.email) || name.equals(user.login))
                    && user.password != null && user.password.equals(password)) return user;
        }
        return null;
    }

    private static boolean noCaptcha(Req r) {
        String token = r.param("android_token");
        return token == null || token.isEmpty();
    }

    private Object createUser(Req r) {
        if (noCaptcha(r)) return fail(State.ERROR_CODE_CAPTCHA, "Проверка на робота не пройдена");
        String email = r.param("email");
        if (!String.valueOf(r.param("pswd")).equals(r.param("confPswd"))) return fail(0, "Пароли не совпадают");
        if (r.state.userByEmail(email) != null) return fail(0, "Пользователь с таким e-mail уже зарегистрирован");
        User user = new User();
        user.id = r.state.newId();
        user.login = email;
        user.email = email;
        user.password = r.param("pswd");
        user.pseudonym = r.param("userName");
        user.districtId = r.longParam("districtId", State.DISTRICT_ID_MO);
        user.unsubscribed = !"true".equals(r.param("subscribeForNews"));
        user.role = "ROLE_USER";
        r.state.users.put(user.id, user);
        JsonObject o = ok();
        o.add("user", r.state.userJson(user));
        o.addProperty("text", "Учётная запись <b>" + email + "</b> создана. Войдите с этим e-mail и паролем.");
        return o;
    }

    private Object passwordReset(Req r) {
        if (noCaptcha(r)) return fail(State.ERROR_CODE_CAPTCHA, "Проверка на робота не пройдена");
        User user = r.state.userByEmail(r.param("email"));
        if (user == null) return fail(0, "Пользователь не найден");
        r.state.resetTokens.put(r.state.newToken(), user.id);
        JsonObject o = ok();
        o.addProperty("message", "Ссылка для смены пароля отправлена на " + user.email);
        return o;
    }

    /** The link from the reset mail: a known token signs its user in once. */
    private Object passwordResetInit(Req r) {
        Long userId = r.state.resetTokens.remove(String.valueOf(r.param("h")));
        if (userId == null) return error(400, "Ссылка недействительна");
        r.signIn(r.state.users.get(userId), false);
        return null;
    }

    private Object setPassword(Req r) {
        if (r.user() == null) return unauthorized();
        if (!String.valueOf(r.param("pswd")).equals(r.param("confPswd"))) return fail(0, "Пароли не совпадают");
        r.user().password = r.param("pswd");
        return ok();
    }

    private Object passwordEdit(Req r) {
        if (r.user() == null) return unauthorized();
        if (noCaptcha(r)) return fail(State.ERROR_CODE_CAPTCHA, "Проверка на робота не пройдена");
        if (!r.user().password.equals(r.param("oldPswd"))) return fail(0, "Неверный текущий пароль");
        if (!String.valueOf(r.param("pswd")).equals(r.param("confPswd"))) return fail(0, "Пароли не совпадают");
        r.user().password = r.param("pswd");
        return ok();
    }

    /** Form or multipart; a multipart request may carry the new avatar as a file part. */
    private Object profileEdit(Req r) {
        User user = r.user();
        if (user == null) return unauthorized();
        if (noCaptcha(r)) return fail(State.ERROR_CODE_CAPTCHA, "Проверка на робота не пройдена");
        long districtId = r.longParam("districtId", user.districtId);
        if (districtId == State.DISTRICT_ID_MO) return fail(State.ERROR_CODE_MO_DISTRICT, "Выберите свой округ");
        User other = r.state.userByEmail(r.param("email"));
        if (other != null && other != user) return fail(0, "Этот e-mail занят другим пользователем");
        if (r.param("email") != null) user.email = r.param("email");
        if (r.param("fio") != null) user.pseudonym = r.param("fio");
        if (r.param("realName") != null) user.realName = r.param("realName");
        if (r.param("subscription") != null) user.unsubscribed = !"true".equals(r.param("subscription"));
        user.districtId = districtId;
        if (!r.files.isEmpty()) {
            if (user.photo != null) r.state.files.remove(user.photo);
            user.photo = "avatar_" + user.id + "_" + r.state.newId() + ".jpg";
            r.state.files.put(user.photo, r.files.values().iterator().next().bytes);
        }
        return ok();
    }

    private Object userStatistic(Req r) {
        User user = r.state.users.get(r.longParam("userId", -1));
        if (user == null) return error(404, "Пользователь не найден");
        long districtId = r.longParam("districtId", 0);
        long categoryId = r.longParam("categoryId", 0);
        State st = r.state;
        int solved = st.claimCount(user.id, districtId, categoryId, true);
        int onModeration = 0;
        for (State.Claim c : st.claims.values()) {
            if (c.userId == user.id && State.inDistrict(c.districtId, districtId) && (categoryId <= 0 || c.categoryId == categoryId) && c.statusId == 30) onModeration++;
        }
        JsonObject o = ok();
        o.addProperty("solvedClaimsCount", solved);
        o.addProperty("claimsRequestCount", st.claimCount(user.id, districtId, categoryId, false));
        o.addProperty("onModerationClaimsCount", onModeration);
        o.addProperty("ratingInDistrict", st.rank(user, districtId > 0 ? districtId : user.districtId));
        o.addProperty("ratingInMO", st.rank(user, State.DISTRICT_ID_MO));
        o.addProperty("ratingInOwnDistrict", st.rank(user, user.districtId));
        o.add("district", st.district(districtId > State.DISTRICT_ID_MO ? districtId : user.districtId));
        o.add("user", st.userJson(user));
        return o;
    }

    /** A page of the district's users (every user for district 1), rated by their place in that list. */
    private Object users(Req r) {
        List<User> ranking = r.state.ranking(r.longParam("districtId", State.DISTRICT_ID_MO));
        int from = (int) Math.max(0, r.longParam("from", 0));
        int to = (int) Math.min(ranking.size(), from + Math.max(0, r.longParam("pageSize", 20)));
        JsonArray users = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject user = r.state.userJson(ranking.get(i));
            user.addProperty("rating", i + 1);
            users.add(user);
        }
        JsonObject o = ok();
        o.add("users", users);
        o.addProperty("totalCount", ranking.size());
        return o;
    }

    /** Compares dotted versions part by part as numbers, e.g. 3.7.10 > 3.7.9. */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private Object sendDeviceInfo(Req r) {
        if (r.user() == null) return unauthorized();
        List<State.Device> list = r.state.devices.computeIfAbsent(r.user().id, k -> new ArrayList<>());
        list.removeIf(d -> d.deviceid.equals(r.param("deviceid")) && d.os.equals(r.param("os")));
        State.Device device = new State.Device();
        device.deviceid = r.param("deviceid");
        device.os = r.param("os");
        device.token = r.param("token");
        device.sig = r.param("sig");
        list.add(device);
        return ok();
    }

    // ---- SAML pages: a sign-in form posting to saml/SSO, which redirects to <root>#/?userId=<id> or shows the error ----

    private static Object loginPage(String title, String source) {
        return html("<h3>" + title + "</h3><form method=\"post\" action=\"SSO\">"
                + "<input type=\"hidden\" name=\"source\" value=\"" + source + "\">"
                + "<input name=\"username\" placeholder=\"Логин\"><input name=\"password\" type=\"password\" placeholder=\"Пароль\">"
                + "<button type=\"submit\">Войти</button></form>");
    }

    private static Object ssoError(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return html("<pre>" + o + "</pre>");
    }

    /**
     * A SAML assertion consumer service such as Spring Security SAML's /saml/SSO accepts a
     * SAMLResponse posted back by the identity provider. This stub instead checks the posted
     * username and password against the stored users. It then sets the esia or soc flags from the
     * hidden source field.
     */
    private Object sso(Req r) {
        User user = find(r, r.param("username"), r.param("password"));
        if (user == null) return ssoError("Неверный логин или пароль");
        if ("esia".equals(r.param("source"))) {
            user.esia = true;
            user._esia = true;
            user.confirmed = true;
        } else {
            user.soc = true;
        }
        r.signIn(user, false);
        return StubServer.redirect(r.root + "#/?userId=" + user.id);
    }
}
