/*
 * Contract a registration screen exposes to its presenter: getters for the typed form values and
 * checkbox states, plus callbacks for errors, loaded districts, the chosen district name, a busy
 * indicator, opening the rules and completion.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface RegistrationView extends View {

    String getUserName();

    String getEmail();

    void onEmailExistChange();

    String getPassword();

    String getConfirmPassword();

    boolean isReadRules();

    boolean isMailingNews();

    void showError(int stringId);

    void onLoadDistricts(ArrayList<District> districts);

    void setSelectedDistrictName(String districtName);

    void progressDialogVisibility(boolean isActive);

    void startRulesFragment();

    void registrationComplete(String email);

}
