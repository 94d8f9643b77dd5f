/*
 * Declares the calls that drive the "my claims" catalog screen: loading and paging claim lists,
 * map points and clusters, district choice, category filter and sort controls, media viewers, and
 * search by claim id. It adds these to the base View interface from the fragments.base package,
 * and implementing classes supply the screen behaviour.
 */
package ru.galvelor.ekjp.view.fragments;

import androidx.core.util.Pair;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.ClaimLiteList;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface CatalogMyClaimsView extends View {

    void progressLoadDataVisibility(boolean isVisible);

    void isShowRefreshButton(boolean isVisible);

    Pair<Point, Point> getCornersMapBox();

    void onLoadNextPageClaims(ClaimLiteList data);

    void onLoadFirstPageClaims(ClaimLiteList data);

    void startClaimDetailActivity(PointCluster cluster);

    void onDefinedDistrictGeoPoint(Point point);

    void onLoadDistricts(ArrayList<District> data);

    void onDistrictSelect(District district);

    void closeDistrictDialog();

    void startCreateNewClaim();

    void onLoadClaimPoints(ArrayList<PointCluster> clusters);

    void onLoadEcurSyntheticGroup(ArrayList<EcurSyntheticGroup> data);

    void showBottomSheetSortFilter();

    void hideBottomSheetSortFilter();

    /**
     * Receives the chosen group's title, its numeric id and a repair-type string in one call, so
     * all three arrive together rather than through separate setters.
     */
    void setSelectedSyntheticGroupTitle(String syntheticGroupTitle, long syntheticGroupId, String typeRepair);

    void applyFilteringAfterGettingCategories();

    void showFilterStatusMenuButton();

    void hideFilterStatusMenuButton();

    void updateSelectedSortType();

    void closeSortMyClaimsDialog();

    void startShowFullImages(ArrayList<Image> images);

    void startShowVideo(String url);

    void clearSearchClaimId();

    void showSearchedClaimOnMap(ClaimLite claim);
}
