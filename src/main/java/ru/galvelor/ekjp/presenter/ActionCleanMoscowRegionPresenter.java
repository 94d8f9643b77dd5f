/*
 * Checks the optional phone number on the violation report screen and, when it is valid or left
 * empty, stores it in the view's data storage fragment before moving to the finish screen.
 * Separators are stripped after trimming, so "+7 (999) 123-45-67" becomes "+79991234567" before it
 * is checked.
 */
package ru.galvelor.ekjp.presenter;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.ActionCleanMoscowRegionView;
import ru.galvelor.ekjp.view.fragments.CreateViolationNoViewFragment;

public class ActionCleanMoscowRegionPresenter extends BasePresenter {

    private ActionCleanMoscowRegionView view;

    public ActionCleanMoscowRegionPresenter(@NonNull ActionCleanMoscowRegionView view) {
        this.view = view;
    }

    public void onClickReportViolation() {

        String actionPhone = PhoneNumberUtils.stripSeparators(view.getPhoneNumberText().trim());

        boolean acceptAgreement = view.isAcceptAgreement();

        // The phone is optional: validate only when a phone or the agreement is given
        if (!TextUtils.isEmpty(actionPhone) || acceptAgreement) {

            // An accepted agreement with no phone is rejected; a given phone is checked for format
            // and then for the agreement, and each failure shows its own message and stops.
            if (TextUtils.isEmpty(actionPhone)) {

                view.showError(((Fragment) view).getString(R.string.text_phone_number_empty_error));
                return;
            } else {

                if (!Utils.isValidPhone(actionPhone)) {

                    view.showError(((Fragment) view).getString(R.string.text_phone_number_incorrect_error));
                    return;
                } else {
                    if (!acceptAgreement) {
                        view.showError(((Fragment) view).getString(R.string.action_accept_agreement_need));
                        return;
                    }
                }
            }
        }

        CreateViolationNoViewFragment dataStorage = view.getDataStorage();

        // An empty phone gets here only when the agreement is unchecked; a missing storage or a
        // false result from setActionPhone shows the save error instead of moving on.
        if (dataStorage != null && dataStorage.setActionPhone(actionPhone)) {
            view.startFinishViolationFragment();
        } else {
            view.showError(((Fragment) view).getString(R.string.violation_save_phone_clean_moscow_error));
        }
    }
}
