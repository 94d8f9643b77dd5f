/*
 * Handles the choice screen that starts claim, violation or buildings-map flows. Before a claim is
 * created, the current user from UserController must either have the role ROLE_ESIA_IGNORE or be
 * flagged by is_esia. The view must also report that a district is set in the profile. The
 * presenter also asks the server about the app version and reacts to its numeric reply by locking
 * the app or suggesting an update.
 */
package ru.galvelor.ekjp.presenter;

import lombok.NonNull;

import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.SelectionCreateView;

public class SelectionCreatePresenter extends BasePresenter {

    private SelectionCreateView view;

    public SelectionCreatePresenter(@NonNull SelectionCreateView view) {
        this.view = view;
    }

    public void onCreateClaim() {
       view.startCameraActivity();
    }

    public void onCreateViolation() {
        view.startCreateViolationActivity();
    }

    public void onOpenMapWithBuildings() {view.startBuildingsMapFragment();}

    /**
     * With no stored user nothing happens. The role check is made first, so a user with
     * ROLE_ESIA_IGNORE goes to the district check whatever is_esia returns.
     */
    public void checkIfUserHasEsiaToCreateClaim() {
        User u = UserController.getInstance().getUser();
        if(u != null) {
            if(u.getRole() != null && u.getRole().equals("ROLE_ESIA_IGNORE")) {
                checkIfDistrictsInstalledInProfileAndCreateClaim();
            } else {
                if (!u.is_esia()) {
                    view.showEsiaAuthDialog();
                } else {
                    checkIfDistrictsInstalledInProfileAndCreateClaim();
                }
            }
        }
    }

    /**
     * When the view reports no district in the profile, this method does nothing further.
     */
    public void checkIfDistrictsInstalledInProfileAndCreateClaim() {
        if(view.isInstalledDistrictInProfile()) {
            onCreateClaim();
        }
    }

    /**
     * The response body is parsed as an integer: 2 locks the app and 1 shows the update dialog.
     * Any other number, a non-numeric or empty body and network errors are all ignored silently.
     */
    public void checkApplicationVersion() {
        addSubscription(networkRepository
                .checkVersionAndroid("3.7.9")
                .subscribe(obj -> {
                    try {
                        if (obj.body() != null) {
                            String res = obj.body().string();
                            int result = Integer.parseInt(res);
                            if (result == 2) {
                                view.lockAppDueToOldVersion();
                            } else if (result == 1) {
                                // рекомендуемое обновление
                                view.showAppUpdateAlertDialog();
                            }
                        }
                    } catch (Exception ex) {
                    }
                }, error -> {
                }));
    }
}
