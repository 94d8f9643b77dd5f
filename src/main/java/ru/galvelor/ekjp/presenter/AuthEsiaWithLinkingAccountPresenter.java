/*
 * Completes an ESIA sign-in done in a WebView: it copies the WebView's cookies for the final URL
 * into the app's HTTP cookie jar, takes the userId parameter from that URL and asks the server who
 * is signed in. The server user is compared with the locally known one, saved credentials are
 * dropped when they differ, the user's statistics are loaded and cached in UserController, and the
 * view gets finishLogin with the parsed id and a flag telling whether the account changed. Any
 * failure in that chain ends in onSessionFailLogin.
 */
package ru.galvelor.ekjp.presenter;

import android.webkit.CookieManager;

import androidx.core.util.Pair;

import java.util.List;

import lombok.NonNull;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.view.fragments.AuthEsiaWithLinkingAccountView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AuthEsiaWithLinkingAccountPresenter extends BasePresenter {

    private static final String USER_ID_KEY = "userId=";
    private AuthEsiaWithLinkingAccountView view;

    public AuthEsiaWithLinkingAccountPresenter(@NonNull AuthEsiaWithLinkingAccountView view) {
        this.view = view;
    }


    /**
     * Any response text containing "error" counts as a failed login; otherwise nothing happens.
     */
    public void parseJson(String json) {

        if (json.contains("error")) {
            view.errorLogin();
        }
    }


    public void extractCookies(String urlResponse) {

        HttpUrl httpUrl = HttpUrl.parse(urlResponse);
        if (httpUrl != null) {

            String urlCookie = CookieManager.getInstance().getCookie(urlResponse);

            // Copying the cookies lets later API calls that use the jar from ApiModule carry the
            // session the WebView obtained.
            List<Cookie> cookies = DobrodelPersistentCookieJar.cookiesToList(httpUrl, urlCookie);

            if (cookies != null && !cookies.isEmpty()) {
                ApiModule.getCookieJar().saveFromResponse(httpUrl, cookies);
            }

            String userId = "";

            try {
                // For "...?userId=42&x=1" the value runs from after the seven-character key to the
                // next "&", giving "42"; with no later "&" indexOf returns -1, below startIndex,
                // so the value runs to the end; without the key the id stays empty.
                int startIndex = urlResponse.indexOf(USER_ID_KEY);
                int endIndex = urlResponse.indexOf("&", startIndex);
                if (endIndex < startIndex) {
                    endIndex = urlResponse.length();
                }
                userId = startIndex < 0 ? "" : urlResponse.substring(startIndex + USER_ID_KEY.length(), endIndex);

            } catch (Exception e) {
                e.printStackTrace();
            }

            checkUser(userId);

        } else {

            view.onSessionFailLogin();
        }
    }

    private void checkUser(String userId) {

        view.progressDialogVisibility(true);

        addSubscription(networkRepository.checkUser()
                .flatMap(user -> {
                            // With no cached user the stored CURRENT_USER_ID is used, 0 when
                            // absent; a different server id, say 7 against 5, removes the saved
                            // LOGIN and PASSWORD and marks the login as coming from another user.
                            if (user != null && user.getId() > 0) {

                                long currentUserId = 0;

                                if (UserController.getInstance().getUser() != null) {

                                    currentUserId = UserController.getInstance().getUser().getId();
                                } else {

                                    currentUserId = Settings.getInstance().getLong("CURRENT_USER_ID", 0);
                                }

                                if (currentUserId != user.getId()) {
                                    Settings.getInstance().remove("LOGIN");
                                    Settings.getInstance().remove("PASSWORD");
                                }

                                Settings.getInstance().putLong("CURRENT_USER_ID", user.getId());
                                boolean fromAnotherUser = (currentUserId != user.getId());
                                return Observable.zip(networkRepository.getUserStatistic(user.getId()),
                                        Observable.just(fromAnotherUser),
                                        Pair::create);
                            } else {

                                // A missing or non-positive user still yields a pair, with null
                                // statistics, which the next step turns into an error.
                                return Observable.just(Pair.create((UserStatistic) null, (Boolean) false));
                            }
                        }
                )
                .flatMap((Func1<Pair<UserStatistic, Boolean>, Observable<Pair<UserStatistic, Boolean>>>) userStatisticBooleanPair -> {

                    if (userStatisticBooleanPair != null && userStatisticBooleanPair.first != null) {

                        // The cached user is cleared and replaced with the one from the statistics
                        // before the view is told.
                        UserController.getInstance().clear();
                        UserController.getInstance().setUser(null);
                        UserController.getInstance().setUser(userStatisticBooleanPair.first.getUser());

                        return Observable.just(userStatisticBooleanPair);
                    } else {

                        return Observable.error(new Exception());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userStatisticBooleanPair -> {

                            view.progressDialogVisibility(false);
                            view.finishLogin(userId, userStatisticBooleanPair != null && userStatisticBooleanPair.second != null ? userStatisticBooleanPair.second : false);

                        },
                        throwable -> {

                            view.progressDialogVisibility(false);
                            view.onSessionFailLogin();
                        }));
    }
}
