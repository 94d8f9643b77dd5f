/*
 * Callbacks through which the benefactor screen receives loaded claim pages, user statistics and
 * district data, and is asked to open claim details, image galleries or a video.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.AllClaims;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface BenefactorDetailsView extends View {
    void onLoadFirstPageClaims(AllClaims response);

    void onLoadNextPageClaims(AllClaims response);

    void onLoadUserStatistic(UserStatistic userStatistic);

    void onLoadDistrict(District district);

    void startClaimDetailActivity(PointCluster pointCluster);

    void startShowFullImages(ArrayList<Image> images);

    void startShowVideo(String urlVideo);

}
