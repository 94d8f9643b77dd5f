/*
 * Contract between the claim-finish screen and its presenter. It exposes the four user choices and
 * the data-storage fragment, and lets the presenter request navigation, progress, error toasts and
 * dialogs; CreateClaimFinishFragment implements it.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.model.data.ForestryWork;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface CreateClaimFinishView extends View{

    void showError(String error);

    boolean isAcceptAgreement();
    boolean isEnableCheckedViaEsia();
    boolean isHideAppeal();
    boolean isSubscribeToDelivery();
    CreateClaimNoViewFragment getDataStorage();

    void goToAppealCatalog();

    void progressDialogVisibility(boolean isVisible);

    void showForestryProtectionAreaDialog(ForestryWork forestryWork);

    void showError(int stringRes);

    void hideCheckViaEsiaSwitcher();

    void showUserBannedAlertDialog(String daysUntil, String bannedReason);
}
