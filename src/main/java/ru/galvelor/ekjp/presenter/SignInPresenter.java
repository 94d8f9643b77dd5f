/*
 * Checks at sign-in whether the server still holds a valid session. It first wipes the local user,
 * the stored user id, the saved login and password, and the push-token flags. It then asks the
 * server for the current user and, if there is one, that user's statistics. The view gets
 * onSession(true) only when both calls succeed and the statistics are stored in UserController.
 */
package ru.galvelor.ekjp.presenter;

import lombok.NonNull;

import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.SignInView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInPresenter extends BasePresenter {

    private SignInView view;

    public SignInPresenter(@NonNull SignInView view) {
        this.view = view;
    }

    /**
     * Because local state is cleared before the request, a failed check leaves the app with no
     * stored user and no saved credentials.
     */
    public void checkUser() {
        view.progressDialogVisibility(true);
        UserController.getInstance().clear();
        UserController.getInstance().setUser(null);
        Settings.getInstance().remove("CURRENT_USER_ID");

        Settings.getInstance().remove("LOGIN");
        Settings.getInstance().remove("PASSWORD");

        Settings.getInstance().putBoolean("SENT_PUSH_TOKEN_TO_SERVER", false);
        Settings.getInstance().putLong("SENT_PUSH_TOKEN_LAST_DATE", 0L);

        addSubscription(networkRepository.checkUser()
                .flatMap(user -> {
                    // A null user or an id of zero or less passes null on, and the next step turns
                    // that null into an error.
                    if(user != null && user.getId() > 0) {
                        Settings.getInstance().putLong("CURRENT_USER_ID", user.getId());
                        return networkRepository.getUserStatistic(user.getId());
                    }
                    return Observable.just(null);
                })
                .flatMap(userStatistic -> {
                    if(userStatistic != null) {
                        UserController.getInstance().setUser(userStatistic.getUser());
                        return Observable.just(userStatistic);
                    }
                    // This error and any network error both end in onSession(false).
                    return Observable.error(new Exception());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userStatistic -> {
                view.progressDialogVisibility(false);
                view.onSession(true);
                }, throwable -> {
                view.progressDialogVisibility(false);
                view.onSession(false);
                }));
    }
}
