package ru.galvelor.ekjp.presenter;

import android.webkit.CookieManager;

import java.util.List;

import lombok.NonNull;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.view.fragments.SsoPortalView;

public class SsoPortalPresenter extends BasePresenter {

    private static final String USER_ID_KEY = "userId=";

    private SsoPortalView view;

    public SsoPortalPresenter(@NonNull SsoPortalView view) {
        this.view = view;

    }

    /**
     * Если в ответе содержится error, вызываем метод для показа ошибки
     * @param html  - тело ответа
     */
    public void parseJson(String html) {
        // Any occurrence of the substring "error" counts as a failed login. No JSON is actually
        // parsed here.
        if (html.contains("error")) {
            view.errorSSOLogin();
        }
    }

    /**
     * Получает cookie из WebView, создает куки, сохраняет во внутреннюю базу OkHttp
     * и сообщает view об успешном входе
     *
     * @param url - строка, по которой будут созданы куки
     */
    public void getCookies(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            CookieManager cookieManager = CookieManager.getInstance();

            // The WebView cookie store holds the cookies set during SSO login. Copying them into
            // the OkHttp jar lets API calls use the same session.
            String cookieString = cookieManager.getCookie(url);
            List<Cookie> cookies = DobrodelPersistentCookieJar.cookiesToList(httpUrl, cookieString);

            // An unparseable URL and an empty cookie list both end in the session-failure
            // callback.
            if (cookies != null && !cookies.isEmpty()) {
                ApiModule.getCookieJar().saveFromResponse(httpUrl, cookies);
                view.finishSSOLogin();
            } else {
                view.onSessionFailSSOLogin();
            }
        } else {
            view.onSessionFailSSOLogin();
        }
    }
}
