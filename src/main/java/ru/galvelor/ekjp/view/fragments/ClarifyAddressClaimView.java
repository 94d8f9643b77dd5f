/*
 * Defines what the address-clarifying screen for a claim must offer: callbacks for address lookups
 * and district data, manual address entry, the map centre and a draft point, and a way to start
 * claim creation with the chosen address and district.
 */
package ru.galvelor.ekjp.view.fragments;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface ClarifyAddressClaimView extends View {

    // Результаты поиска адреса
    void onFindAddressByCoordinates(AddressAppeal data);
    void onFindAddressByName(AddressAppeal data);
    /**
     * The list variant also carries a premise string alongside the found addresses, which the
     * single-result callbacks do not.
     */
    void onFindAddressesByName(ArrayList<AddressAppeal> data, String premise);
    void onFindAddressManual(AddressAppeal addressAppeal);
    void progressLoadDataVisibility(boolean isVisible);

    // Определить округ по координатам
    void onDefinedDistrictGeoPoint(Point point);

    void onLoadDistricts(ArrayList<District> data);

    void setSelectedDistrictName(String name);

    void progressDialogVisibility(boolean isVisible);

    String getLocalityManual();
    String getThoroughfareManual();
    String getPremiseManual();

    void onDefinedManualDistrictGeoPoint(Point point);

    Point getMapCenter();

    void setDraftGeoPoint(Point point);

    CreateClaimNoViewFragment getDataStorage();

    void startCreateClaimActivity(AddressAppeal appeal, District selectedDistrict);
}
