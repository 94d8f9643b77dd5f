/*
 * Sets a new password for an email and then signs in again under it. After local validation it
 * clears the shared cookie jar and runs a chain of server calls: start the password reset, set the
 * password, fetch the session user, then fetch that user's statistics. Each step starts only after
 * the one before it emits. A failing step, including the explicit Observable.error branches, skips
 * the remaining steps and reaches the single error handler, which shows a generic failure. On
 * success the stored user and the saved login and password are replaced.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import lombok.NonNull;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.view.fragments.ResetPasswordView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;

public class ResetPasswordPresenter extends BasePresenter {

    /**
     * The view is cast to Fragment and BaseFragment to read strings and check isAdded, so it must
     * be both.
     */
    ResetPasswordView view;

    public ResetPasswordPresenter(@NonNull ResetPasswordView view) {
        this.view = view;
    }

    /**
     * Checks run in order (email, new password, confirmation, match, at least 8 characters), and
     * the first failure stops. Nothing is trimmed, so "1234567 " counts as 8 characters and
     * passes.
     */
    public void changePassword(String email, String newPassword, String confirmNewPassword) {
        if (TextUtils.isEmpty(email)) {
            view.showError(((Fragment) view).getString(R.string.change_password_user_not_detected));
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            view.showError(((Fragment) view).getString(R.string.profile_new_password_need));
            return;
        }

        if (TextUtils.isEmpty(confirmNewPassword)) {
            view.showError(((Fragment) view).getString(R.string.profile_confirm_new_password_need));
            return;
        }

        if (!newPassword.equals(confirmNewPassword)) {
            view.showError(((Fragment) view).getString(R.string.profile_password_not_match));
            return;
        }

        if (newPassword.length() < 8) {
            view.showError(((Fragment) view).getString(R.string.profile_password_less_then_8_symbols));
            return;
        }

        // Hidden again only in the final handlers, and only while the fragment is still added.
        view.progressDialogVisibility(true);

        // очистка кук
        ((DobrodelPersistentCookieJar)ApiModule.getCookieJar()).clear();

        networkRepository.passwordResetInit(email)
                .flatMap(user -> networkRepository.setPassword(newPassword, confirmNewPassword))
                .flatMap(baseModel -> {
                    // The result is compared without regard to case. Any other result becomes an
                    // error, so checkUser is never called after a failed password change.
                    if(BaseModel.RESULT_OK.equalsIgnoreCase(baseModel.getResult())) {
                        return networkRepository.checkUser();
                    } else {
                        return Observable.error(new Throwable());
                    }
                })
                .flatMap(user -> {
                    // A null user or an id of zero or less fails the chain. Otherwise the
                    // push-token flags are reset and the new user id is stored before the
                    // statistics are requested.
                    if(user != null && user.getId() > 0) {
                        Settings.getInstance().putBoolean("SENT_PUSH_TOKEN_TO_SERVER", false);
                        Settings.getInstance().putLong("SENT_PUSH_TOKEN_LAST_DATE", 0L);

                        Settings.getInstance().putLong("CURRENT_USER_ID", user.getId());
                        return networkRepository.getUserStatistic(user.getId());
                    } else {
                        return Observable.error(new Throwable());
                    }
                })
                .subscribe(userStatistic -> {
                    // A null statistic removes the saved login and password instead of storing the
                    // new ones.
                    if(userStatistic != null) {
                        UserController.getInstance().clear();
                        UserController.getInstance().setUser(null);
                        UserController.getInstance().setUser(userStatistic.getUser());
                        Settings.getInstance().putString("LOGIN", userStatistic.getUser().getEmail());
                        Settings.getInstance().putString("PASSWORD", newPassword);
                    } else {
                        // обнуляем сохранённые данные входа
                        Settings.getInstance().remove("LOGIN");
                        Settings.getInstance().remove("PASSWORD");
                    }

                    // The stored user and settings are already updated at this point; only the UI
                    // calls are skipped when the fragment is detached.
                    if (!((Fragment) view).isAdded()) {
                        return;
                    }
                    view.progressDialogVisibility(false);
                    view.changePasswordSuccess();
                }, throwable -> {
                    if (!((Fragment) view).isAdded()) {
                        return;
                    }
                    view.progressDialogVisibility(false);
                    view.showError(((BaseFragment) view).getString(R.string.change_password_fail));
                });
    }
}
