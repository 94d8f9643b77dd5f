/*
 * Declares what the all-claims catalog screen must handle. That covers map point clusters,
 * districts, per-subcategory statistics, paged lists of lite claims, the sort and district
 * dialogs, image and video viewers, and a loading indicator.
 */
package ru.galvelor.ekjp.view.fragments;

import androidx.core.util.Pair;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.ClaimLiteList;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.SubCatClaimsStatistics;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface CatalogAllClaimsView extends View {

    void onLoadClaimPoints(ArrayList<PointCluster> pointClusterArrayList);

    void onLoadDistricts(ArrayList<District> districtList);

    void onLoadStatistics(ArrayList<SubCatClaimsStatistics> statisticsArrayList);

    void showBottomSheetSortFilter();

    void hideBottomSheetSortFilter();

    /**
     * Paging has separate first-page and next-page callbacks, so an implementation can tell a
     * fresh list from a continuation.
     */
    void onLoadNextPageLiteClaims(ClaimLiteList list);

    void onLoadFirstPageLiteClaims(ClaimLiteList list);

    void updateSelectedSortType();

    void startCreateNewAppeal();

    void startClaimDetailActivity(PointCluster pointCluster);

    /**
     * The only method here that returns data: the caller pulls a pair of corner points from the
     * view instead of pushing data to it.
     */
    Pair<Point, Point> getCornersMapBox();

    void showFilterStatusMenuButton();
    void hideFilterStatusMenuButton();

    /**
     * Takes the title to show plus a category id and that category's title.
     */
    void setSyntheticGroupTitle(String title, long id_cat, String id_cat_title);

    void showSearchedClaimOnMap(ClaimLite claim);

    void startShowFullImages(ArrayList<Image> files);

    void startShowVideo(String fileName);

    void onDefinedDistrictGeoPoint(Point centerClaimGeoPoint);

    void closeSortClaimsDialog();

    void closeDistrictDialog();

    void onDistrictSelect(District district);

    /**
     * A single switch for the loading indicator: true shows it, false hides it.
     */
    void progressLoadDataVisibility(boolean visible);
}
