/*
 * Drives the login screen: it checks that the trimmed login and password are not empty, clears the
 * cookie jar's session and sends the credentials to the server. On success it saves the
 * credentials and user id in Settings and either finishes at once, when the cached user already
 * has that id, or first loads the user's statistics. Failures become a message for the view, using
 * the server's own error text when it can be read.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.net.UnknownHostException;

import org.json.JSONObject;

import lombok.NonNull;
import retrofit2.HttpException;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.managerepositories.DataProvider;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.view.fragments.AuthorizationView;

/**
 * Презентер для работы с экраном авторизации
 */

public class AuthorizationPresenter extends BasePresenter {

    private AuthorizationView view;

    public AuthorizationPresenter(@NonNull AuthorizationView view) {
        this.view = view;
    }

    public void onClickLogin() {
        final String login = view.getUserName().trim();
        final String password = view.getPassword().trim();

        if (TextUtils.isEmpty(login)) {
            view.showError(((Fragment) view).getString(R.string.email_needed));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.showError(((Fragment) view).getString(R.string.password_needed));
            return;
        }

        view.progressDialogVisibility(true);

        ((DobrodelPersistentCookieJar) ApiModule.getCookieJar()).clearSession();

        addSubscription(networkRepository.logIn(login, password, "on")
                .subscribe(logIn -> {
                            // Both push token settings are reset on every server response,
                            // including one that carries an error text.
                            Settings.getInstance().putBoolean("SENT_PUSH_TOKEN_TO_SERVER", false);
                            Settings.getInstance().putLong("SENT_PUSH_TOKEN_LAST_DATE", 0);

                            // The server can answer normally but with an error field; that text is
                            // shown as is and nothing is saved.
                            if (!TextUtils.isEmpty(logIn.getError())) {
                                view.progressDialogVisibility(false);
                                view.showError(logIn.getError());
                            } else {
                                Settings.getInstance().putString("LOGIN", login);
                                Settings.getInstance().putString("PASSWORD", password);
                                Settings.getInstance().putLong("CURRENT_USER_ID", logIn.getUserId());

                                // When the cached user already has this id, authorization
                                // completes with no further request.
                                if (UserController.getInstance().getUser() != null && UserController.getInstance().getUser().getId() == logIn.getUserId()) {

                                    view.onCompleteAuthorization();
                                } else {

                                    getUserInfo(logIn.getUserId());
                                }
                            }
                        },
                        throwable -> {

                            view.progressDialogVisibility(false);
                            // обработать UnknownHostException
                            if (throwable instanceof UnknownHostException) {

                                view.showError(((Fragment) view).getString(R.string.server_connect_error));
                            } else {

                                // For an HTTP error the body is read as JSON and its "error" field
                                // shown; a missing body, bad JSON or absent field falls back to
                                // the generic login error.
                                if (throwable instanceof HttpException) {

                                    HttpException e = (HttpException) throwable;
                                    try {
                                        String s = e.response().errorBody().string();

                                        String errorMessage = new JSONObject(s).getString("error");

                                        view.showError(errorMessage);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();

                                        view.showError(((Fragment) view).getString(R.string.login_error));
                                    }
                                } else {

                                    view.showError(((Fragment) view).getString(R.string.login_error));
                                }
                            }
                        }));
    }

    /**
     * Loads the user's statistics, passes them through the district location transformer and
     * caches the user; authorization completes on error too, with the cached user left unchanged.
     */
    public void getUserInfo(long userId) {

        addSubscription(networkRepository.getUserStatistic(userId)
                .compose(DataProvider.updateDistrictUserLocationTransformer())
                .subscribe(userStatistic -> {

                            UserController.getInstance().setUser(userStatistic.getUser());

                            view.onCompleteAuthorization();
                        },
                        throwable -> {
                            view.onCompleteAuthorization();
                        }));
    }

    public void onClickRegistration() {

        view.startRegistrationFragment();
    }

    public void onClickRestorePassword() {

        view.startRestorePasswordFragment();
    }

}
