/*
 * Declares what a profile screen handles for its presenter: logout, listing, creating and deleting
 * nearest-area and per-claim subscriptions, user statistics, opening a claim's details, geofence
 * management and toast messages.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.SubsDirectList;
import ru.galvelor.ekjp.model.data.UserNearestSubs;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface ProfileView extends View {

  void onLogOut();

  void onNearestSubsList(UserNearestSubs userNearestSubs);

  void onSubsToClaimsList(SubsDirectList subsDirectList);

  void startClaimDetailActivity(PointCluster pointCluster);

  void onLoadUserStatistic(UserStatistic userStatistic, boolean hasMore);

  void onDirectSubsToClaimCreated(String firstName, int id);

  void manageGeofences(boolean isCreate);

  void onNearestSubsDeleted();

  void onDirectSubsToClaimDeleted(String firstName, int id);

  void showToastMessage(String message);

}
