/*
 * Deprecated callback contract for the appeals catalog screen: it receives loaded categories,
 * claim pages, map points and districts, toggles loading progress, and is told to open creation,
 * video, image, detail screens and district dialogs.
 */
package ru.galvelor.ekjp.view.fragments;

import android.support.annotation.Nullable;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.AllClaims;
import ru.galvelor.ekjp.model.data.Category;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.model.data.Point;
import ru.galvelor.ekjp.view.fragments.base.View;
import ru.yandex.yandexmapkit.utils.GeoPoint;

@Deprecated
public interface CatalogAppealsView extends View {

    void onLoadCategories(ArrayList<Category> dataCategories);

    /**
     * The first page and later pages arrive through separate calls, so an implementation can
     * replace its list on the first and append on the next.
     */
    void onLoadFirstPageClaims(AllClaims results);

    void onLoadNextPageClaims(AllClaims results);

    void onLoadMapPoint(ArrayList<Point> markersToMap);

    void onLoadDistricts(ArrayList<District> districts);

    void progressLoadDataVisibility(boolean isVisibleProgress);

    /**
     * The point may be null, so implementations must cope with a district that has no resolved
     * location.
     */
    void onDefinedDistrictGeoPoint(@Nullable GeoPoint point);

    void closeDistrictDialog();

    void startCreateNewAppeal();

    void startShowVideo(String url);

    void startShowFullImages(ArrayList<Image> listImages);

    void startClaimDetailActivity(Point point);

    /**
     * The image URL, id and title arrive together so the filter view can show all three at once.
     */
    void setSelectedCategoryTitle(String categoryImageUrl, long categoryId, String currentCategoryTitle);
}
