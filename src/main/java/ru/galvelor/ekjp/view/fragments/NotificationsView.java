/*
 * Callbacks a notifications screen offers its presenter: toggling an inline progress bar and a
 * wait dialog, taking first and later pages of personal or mass notifications with a flag marking
 * the last page, confirming a delete-all, and opening claim or building details.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.MassPushInfo;
import ru.galvelor.ekjp.model.data.PushInfo;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface NotificationsView extends View {

    void progressBarVisibility(boolean isShow);

    void progressDialogVisibility(boolean needShow);

    void onLoadFirstPageNotifications(ArrayList<PushInfo> notifications, boolean isLastPage);

    void onLoadNextPageNotifications(ArrayList<PushInfo> notifications, boolean isLastPage);

    void onLoadFirstPageMassNotifications(ArrayList<MassPushInfo> notifications, boolean isLastPage);

    void onLoadNextPageMassNotifications(ArrayList<MassPushInfo> notifications, boolean isLastPage);

    void showCleanConfirmDialog(String confirmMessage);

    void startClaimDetailActivity(long claimId);

    void startBuildingObjectDetailFragment(long objectId);
}
