/*
 * Lists what the appeal detail screen offers to its caller: the source map point and the fragment
 * that stores the data. It also lists callbacks that tell the screen to show loaded claim data,
 * errors, progress and file results, and to open image, comment and rating screens.
 */
package ru.galvelor.ekjp.view.fragments;

import android.net.Uri;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.ClaimInfo;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.ReasonsClosingClaim;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface AppealDetailView extends View {

    PointCluster getSourcePoint();

    /**
     * Returns the view-less fragment that keeps ClaimInfo across saved-state restores.
     */
    AppealDetailNoViewFragment getDataStorage();

    void hideReasonsConstraintLayout();

    /**
     * true shows the progress dialog and false hides it.
     */
    void progressDialogVisibility(boolean visibility);

    void showError(int stringId);

    void onLoadClaimInfo(ClaimInfo claimInfo);

    void onLoadReasonsClosingClaim(ArrayList<ReasonsClosingClaim> listReason, int position);

    void onSubscribedChanged(Boolean subscribed);

    void onSubsCreated(String claimId);

    void startShowFullImages(ArrayList<Image> images);

    void startPathShowFullImages(ArrayList<String> images);

    void onFileDownloaded(Uri uri);

    void onVideoFileSaved(Uri uri);

    void startCommentsListFragment();

    void startAddCommentFragment();

    void onPermissionError(int requestCode, String... permission);

    void showRateAppDialog();

}
