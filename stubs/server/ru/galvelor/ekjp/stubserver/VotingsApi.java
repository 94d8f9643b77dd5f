// Stand-in for the app's backend server: the votings web page the app shows in a WebView with the API's
// session cookie; it names the signed-in user, or asks to sign in when the cookie did not come along. Also the
// improvement plans page (information_hub), a plain page.
package ru.galvelor.ekjp.stubserver;

import static ru.galvelor.ekjp.stubserver.StubServer.html;

class VotingsApi {

    void register(StubServer s) {
        s.route("GET", "/votings", r -> html("<h3>Голосования</h3>"
                + (r.user() == null ? "<p>Войдите, чтобы голосовать</p>" : "<p>Вы голосуете как " + r.user().pseudonym + "</p>")));
        s.route("GET", "/information_hub", r -> html("<h3>Планы благоустройства</h3>"));
    }
}
