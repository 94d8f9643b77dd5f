/*
 * Drives the registration form: it loads districts from the local database, validates the form
 * fields in a fixed order, gets a captcha token through the CaptchaPresenter base and then submits
 * the new user to the network repository. Registration runs in two passes. The button call passes
 * no token, so a form that passes validation starts runCaptcha. The captcha success callback then
 * re-enters runRegistration with the token, so every check runs again on the current field values.
 * A separate email-existence check sets a flag that emailChanged clears. The selected district and
 * that flag are the values written to and read from the saved-state bundle.
 */
package ru.galvelor.ekjp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.Register;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.CaptchaPresenter;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.RegistrationView;

import rx.Subscription;

public class RegistrationPresenter extends CaptchaPresenter {

    /**
     * getFragment casts this object to Fragment, so the view passed in must also be a Fragment or
     * that cast throws ClassCastException.
     */
    private RegistrationView view;

    /**
     * Cache of districts from the database; while it is null or empty, getDistricts queries the
     * database again.
     */
    private ArrayList<District> districts;
    /**
     * Set by onSelectDistrict or restored from the bundle; registration refuses to submit while it
     * is null, and its id is sent to the server.
     */
    private District selectedDistrict;

    private static final String BUNDLE_SELECTED_DISTRICT_KEY = "BUNDLE_SELECTED_DISTRICT_KEY";
    private static final String BUNDLE_EMAIL_EXIST_KEY = "BUNDLE_EMAIL_EXIST_KEY";

    /**
     * Holds the last server answer for the current email; it is saved across recreation and reset
     * to false by emailChanged.
     */
    private boolean isEmailAlreadyExist = false;
    /**
     * Kept apart from the other subscriptions so that a new email check can cancel the one still
     * running, stopping an older answer from overwriting a newer one.
     */
    private Subscription subscriptionEmailExist;

    public RegistrationPresenter(@NonNull RegistrationView view) {
        this.view = view;
    }

    public boolean isEmailAlreadyExist() {
        return isEmailAlreadyExist;
    }

    @Override
    public void onCaptchaTokenSuccess(String token) {
        runRegistration(token);
    }

    /**
     * A positive code is passed to the view as a string resource id; zero or a negative code shows
     * the raw message text instead.
     */
    @Override
    public void onCaptchaTokenFailure(int code, String message) {
        view.progressDialogVisibility(false);
        if (code > 0) {
            view.showError(code);
        } else {
            view.showError(message);
        }
    }

    @Override
    public Fragment getFragment() {
        return (Fragment) view;
    }

    @Override
    public void progressDialogVisibility(boolean visible) {
        view.progressDialogVisibility(visible);
    }

    /**
     * The error handler is empty, so on a database failure the view gets no callback. An empty
     * result leaves the cache empty, so the next call queries again.
     */
    public void getDistricts() {
        if (districts == null || districts.size() == 0) {
            addSubscription(databaseRepository.getDistricts(false)
                    .subscribe(result -> {
                        districts = result;
                        view.onLoadDistricts(result);
                    }, throwable -> {
                    }));
        } else {
            view.onLoadDistricts(districts);
        }
    }

    /**
     * Pushes the new district name to the view right away through getSelectedDistrictName.
     */
    public void onSelectDistrict(District district) {
        selectedDistrict = district;
        getSelectedDistrictName();
    }

    /**
     * Does nothing while no district is chosen, for example on a fresh form with no saved state.
     */
    public void getSelectedDistrictName() {
        if (selectedDistrict != null) {
            view.setSelectedDistrictName(selectedDistrict.getAltName());
        }
    }

    public void onClickRegistration() {
        runRegistration(null);
    }

    /**
     * A null or empty token means "validate, then ask for a captcha"; only a non-empty token leads
     * to the network call.
     */
    private void runRegistration(String token) {
        String userName = view.getUserName().trim();
        String email = view.getEmail().trim();
        String password = view.getPassword().trim();
        String confirmPassword = view.getConfirmPassword().trim();
        boolean readRules = view.isReadRules();
        boolean mailingNews = view.isMailingNews();

        // Checks run in this order, and the first failure shows its message and stops. For
        // example, an empty name together with a bad email reports only the missing name.
        if (TextUtils.isEmpty(userName)) {
            view.showError(getFragment().getString(R.string.register_name_user_need));
            return;
        }

        if (TextUtils.isEmpty(email)) {
            view.showError(getFragment().getString(R.string.register_email_need));
            return;
        }

        if (!Utils.isValidEmail(email)) {
            view.showError(getFragment().getString(R.string.register_email_incorrect));
            return;
        }

        if (selectedDistrict == null) {
            view.showError(getFragment().getString(R.string.register_district_need));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.showError(getFragment().getString(R.string.register_password_need));
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            view.showError(getFragment().getString(R.string.register_confirm_password_need));
            return;
        }

        // The match check comes before the length check, so mismatched short passwords report the
        // mismatch. Lengths are measured after trim, so "  1234567 " counts as 7 characters and is
        // rejected.
        if (!password.equals(confirmPassword)) {
            view.showError(getFragment().getString(R.string.register_password_not_match));
            return;
        }

        if (password.length() < 8) {
            view.showError(getFragment().getString(R.string.register_password_less_then_8_symbols));
            return;
        }

        if (!readRules) {
            view.showError(getFragment().getString(R.string.register_read_rules_need));
            return;
        }

        // The progress dialog is hidden while the captcha runs; the token pass shows it again in
        // the else branch.
        if (TextUtils.isEmpty(token)) {
            view.progressDialogVisibility(false);
            runCaptcha();
            return;
        } else {
            view.progressDialogVisibility(true);
        }

        // Both the password and its confirmation are sent, and the district is sent by id.
        addSubscription(networkRepository.createUser(token, userName, password, confirmPassword, email, selectedDistrict.getId(), mailingNews).subscribe(result -> {
            // On success the returned user is stored in UserController. Server text may contain
            // HTML, so it is converted to plain text; a generic message is used when the text is
            // empty.
            if (result.getResult().equals(Register.RESULT_OK)) {
                UserController.getInstance().setUser(result.getUser());
                if (!TextUtils.isEmpty(result.getText())) {
                    view.registrationComplete(Utils.fromHtml(result.getText()).toString());
                } else {
                    view.registrationComplete(getFragment().getString(R.string.registration_complete));
                }
            } else {
                // Error priority: the captcha error code gets a fixed message, then the server
                // message, then the server error, then a generic fallback.
                if (result.getErrorCode() == Register.ERROR_CODE_CAPTCHA) {
                    view.showError(R.string.captcha_request_not_pass_spam_check_error);
                } else if (!TextUtils.isEmpty(result.getMessage())) {
                    view.showError(result.getMessage());
                } else if (!TextUtils.isEmpty(result.getError())) {
                    view.showError(result.getError());
                } else {
                    view.showError(getFragment().getString(R.string.registration_error));
                }
            }
        }, throwable -> {
            // The progress dialog is hidden here as well because the completion callback does not
            // run after an error.
            view.progressDialogVisibility(false);
            view.showError(getFragment().getString(R.string.registration_error));
        }, () -> {
            // Completion hides the progress dialog after both the OK and the non-OK results.
            view.progressDialogVisibility(false);
        }));

    }

    /**
     * An empty email does nothing. An invalid one shows an error without a network call.
     */
    public void verifyExistEmail() {
        String email = view.getEmail().trim();
        if(!TextUtils.isEmpty(email)) {
            if(!Utils.isValidEmail(email)) {
                view.showError(getFragment().getString(R.string.register_email_incorrect));
                return;
            } else {
                if(subscriptionEmailExist != null && !subscriptionEmailExist.isUnsubscribed()) {
                    subscriptionEmailExist.unsubscribe();
                }

                // The assignment inside addSubscription puts the handle both in the shared
                // subscription set and in the field used for cancelling.
                addSubscription(subscriptionEmailExist = networkRepository.isEmailExist(email).subscribe(result -> {
                    isEmailAlreadyExist = result;
                    // The view is notified on every answer, but the error is shown only when the
                    // email is taken; a network failure leaves the flag unchanged.
                    view.onEmailExistChange();
                    if(isEmailAlreadyExist) {
                        view.showError(getFragment().getString(R.string.user_already_registered_error));
                    }
                }, throwable -> {}));
            }
        }
    }

    /**
     * Notifies the view only on a change from true to false, so typing in an email that was not
     * flagged causes no callback.
     */
    public void emailChanged() {
        if(isEmailAlreadyExist) {
            isEmailAlreadyExist = false;
            view.onEmailExistChange();
        }
    }

    public void onClickRules() {
        view.startRulesFragment();
    }

    /**
     * Runs even with a null bundle, so the view always receives the current district name and
     * email flag.
     */
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedDistrict = savedInstanceState.getParcelable(BUNDLE_SELECTED_DISTRICT_KEY);
            isEmailAlreadyExist = savedInstanceState.getBoolean(BUNDLE_EMAIL_EXIST_KEY);
        }
        getSelectedDistrictName();
        view.onEmailExistChange();
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        // putParcelable requires District to be Parcelable, and a null district is stored as null.
        outState.putParcelable(BUNDLE_SELECTED_DISTRICT_KEY, selectedDistrict);
        outState.putBoolean(BUNDLE_EMAIL_EXIST_KEY, isEmailAlreadyExist);
    }
}
