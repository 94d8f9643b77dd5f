/*
 * Completes a login made inside a WebView. extractCookies copies the WebView's cookies for the URL
 * into the app's OkHttp cookie jar and then checks the session with the server. The check reads
 * the current user and then that user's statistics, stores the statistics user in UserController
 * and tells the fragment to finish the login. If the URL cannot be parsed, or any later step
 * fails, the fragment gets onSessionFailLogin.
 */
package ru.galvelor.ekjp.presenter;

import android.webkit.CookieManager;

import java.util.List;

import lombok.NonNull;

import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.view.fragments.SocialNetworkAuthorizationFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocialNetworkAuthorizationPresenter extends BasePresenter {

    private SocialNetworkAuthorizationFragment view;

    public SocialNetworkAuthorizationPresenter(@NonNull SocialNetworkAuthorizationFragment view) {
        this.view = view;
    }

    /**
     * A plain substring test: any occurrence of "error", as a key or inside a value, reports a
     * failure. Text without it does nothing.
     */
    public void parseJson(String json){
        if(json.contains("error")){
            view.errorLogin();
        }
    }

    /**
     * The session check runs whether or not cookies were found. Cookies are saved only when the
     * cookie string produced a non-empty list.
     */
    public void extractCookies (String url){
        okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
        if (httpUrl != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            // CookieManager returns the cookies for this URL as one header-style string, which
            // cookiesToList converts into OkHttp cookies.
            String cookieString = cookieManager.getCookie(url);
            List<okhttp3.Cookie> cookies = DobrodelPersistentCookieJar.cookiesToList(httpUrl, cookieString);
            if (cookies != null && !cookies.isEmpty()) {

                ApiModule.getCookieJar().saveFromResponse(httpUrl, cookies);
                checkUser();
            } else {
                checkUser();
            }
        } else {
            view.onSessionFailLogin();
        }
    }

    private void checkUser() {
        view.progressDialogVisibility(true);
        addSubscription(networkRepository.checkUser()
                .flatMap(user -> {
                    // A null user or an id of zero or less passes null on, which the next step
                    // turns into an error.
                    if(user != null && user.getId() > 0) {
                        Settings.getInstance().putLong("CURRENT_USER_ID", user.getId());
                        return networkRepository.getUserStatistic(user.getId());
                    }
                    return Observable.just(null);
                })
                .flatMap(userStatistic -> {
                    if (userStatistic != null) {
                        // The old user data is cleared before the statistics user is stored.
                        UserController.getInstance().clear();
                        UserController.getInstance().setUser(null);
                        UserController.getInstance().setUser(userStatistic.getUser());
                        return Observable.just(userStatistic);
                    }

                    return Observable.error(new Exception());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userStatistic -> {
                            view.progressDialogVisibility(false);
                            view.finishLogin();
                        }, throwable -> {
                            // Reached for network failures, a missing user and null statistics
                            // alike.
                            view.progressDialogVisibility(false);
                            view.onSessionFailLogin();
                        }
                ));
    }
}
