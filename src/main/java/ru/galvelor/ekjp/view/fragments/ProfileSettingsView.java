/*
 * Declares the callbacks a profile settings screen offers its presenter: avatar, profile and
 * district results, dialogs to show, errors given as resource ids, and getters through which the
 * presenter reads the entered name, pseudonym, email and mailing subscription.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface ProfileSettingsView extends View {

  void showCameraForAvatar();

  void progressDialogVisibility(boolean isVisible);

  void updateProfileData(String status);

  void updateUserStatistic(UserStatistic userStatistic);

  void onAvatarDeleted();

  void onAvatarAddComplete(String avatarUrl);

  void showAttachSocialNetworkDialog();

  void showAttachGovernmentServicesDialog();

  /**
   * errorMessage is an int, so callers pass a message resource id rather than text.
   */
  void showError(int errorMessage);

  void onProfileEditSuccess();

  void onLoadDistricts(ArrayList<District> districts);

  void onDistrictSelected(District district);

  void showDistrictsDialog();

  void showEmptyEmailFieldDialog();

  void showWrongEmailDialog();

  void changePassword();

  String getName();

  String getPseudonym();

  String getEmail();

  boolean getSubscription();
}
