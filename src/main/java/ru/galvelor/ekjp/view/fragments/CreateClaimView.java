/*
 * Lists what other code can ask of the claim-creation screen: showing dialogs, errors and
 * progress, toggling form sections, filling lists and fields with loaded data, reading the current
 * text of each input, and moving to other screens. getDataStorage links this screen to
 * CreateClaimNoViewFragment, whose fields keep the form state across recreation.
 */
package ru.galvelor.ekjp.view.fragments;

import android.graphics.Bitmap;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.Calendar;

import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.EmergencyShutDownPlace;
import ru.galvelor.ekjp.model.data.ForestryProtection;
import ru.galvelor.ekjp.model.data.Garbage;
import ru.galvelor.ekjp.model.data.Lod;
import ru.galvelor.ekjp.model.data.Lpu;
import ru.galvelor.ekjp.model.data.NearestNlb;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.Road;
import ru.galvelor.ekjp.model.data.RoadsResult;
import ru.galvelor.ekjp.model.data.Route;
import ru.galvelor.ekjp.model.data.RouteStation;
import ru.galvelor.ekjp.model.data.WorkAreaGarbagePlace;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface CreateClaimView extends View {

    void showForestryProtectionAlertDialog(ForestryProtection forestryProtection);

    void showWorkAreaGarbagePlaceAlertDialog(WorkAreaGarbagePlace workAreaGarbagePlace);

    void showOrHideInformativeTextView(Spanned informativeText);

    void showAgriculturalAlertDialog(String agricultureObjectId);

    void startLoadRoadFirstPage();

    /**
     * Takes a single int and passes no other detail about the error.
     */
    void showError(int locationInAnotherDistrict);

    void showGarbageAlertDialog(Garbage response);

    void showEmergencyShutDownDialog(EmergencyShutDownPlace model);

    /**
     * The name can be filled in two ways: this method sets all three parts, and the next one sets
     * only the last and first name.
     */
    void loadFullName(String lastName, String firstName, String patronymic);

    void loadLastAndFirstName(String lastName, String firstName);

    void setSelectedCategory(EcurSyntheticGroup category);

    void setSelectedSubcategoryTitle(EcurSubCategory categoryString);

    void setSelectedPhone(String phone);

    void setSelectedHealthInsuranceNumber(String healthInsuranceNumberString);

    void setSelectedRoadName(Road road);

    /**
     * Road sections arrive through two callbacks, one for the first page and one for each later
     * page.
     */
    void onLoadFirstPageRoadSection(RoadsResult firstRoadSection);

    void onLoadNextPageRoadSection(RoadsResult roadsResult);

    /**
     * Receives the full attached list at once, not single items.
     */
    void onLoadAttachedMultimedia(ArrayList<PhoneMultimedia> attachedMultimedia);

    void startCameraFragment();

    void showBlockingCreateClaimDialog(String result);

    void setTestImageView(Bitmap bitmap);

    void startCreateAppealFinishFragment();

    void loadNearestBuildingsToRecyclerView(ArrayList<NearestNlb> nearestBuildings, String district);

    void showEsiaAuthDialog();

    /**
     * Returns the state holder. Its getters return live lists, so changes made through them are
     * carried into the next saved state.
     */
    CreateClaimNoViewFragment getDataStorage();

    void showPersonalAccountMkdEditText(boolean visibility);

    void startBuildingDetailsActivity(long buildingId, String buildingType);

    void setLodEditTextFocusable(boolean isFocusable);

    void onNewLpuList(ArrayList<Lpu> lpuList);

    void onNewLods(ArrayList<Lod> lods);

    void onNewLodBuilders(ArrayList<String> listBuilders);

    void hideRoadSectionList();

    void selectLpu(Lpu lpuModel);

    void setRouteStationFocusable(boolean isFocusable);

    /**
     * Takes a flag that opens or closes the dialog, like showCommonProgressBar below.
     */
    void progressDialogVisibility(boolean isOpenAlertDialog);

    void onNewRouteStations(ArrayList<RouteStation> routeStations);

    void onNewRoutes(ArrayList<Route> routes);

    void setDduDate(String date);

    /**
     * These getters return what the inputs currently show. That is separate from the values held
     * in getDataStorage, which change only through its setters or by direct field assignment.
     */
    String getObjectAddressText();

    String getMiddleNameText();

    String getLastNameText();

    String getFirstNameText();

    String getBuilderNameText();

    String getRouteCardStrelkaText();

    String getRoadQuery();

    String getRouteText();

    String getRouteStationText();

    String getRouteDateText();

    String getRouteTimeText();

    String getAutoBusNumberText();

    String getAppealText();

    String getParticipatoryConstructionNumberText();

    String getDeliveryDeadlineByAgreementText();

    String getPhoneNumberText();

    String getHealthInsuranceNumberText();

    String getLpuViewText();

    String getPersonalAccountMkdText();

    void insuranceViewVisibility(boolean isEsiaRequired);

    /**
     * Takes the selected type as a byte together with the current route, station, date and bus
     * number, all in one call.
     */
    void routeViewVisibility(byte numberSelectedType, Route selectedRoute, RouteStation selectedRouteStation, Calendar selectedDate, String autoBusNumber);

    void roadSectionViewVisibility(boolean isShow);

    void participatoryConstructionViewVisibility(boolean isShow);

    void lpuViewVisibility(boolean isShow);

    void showCommonProgressBar(boolean isOpenAlertDialog);

    void setCategoryIcon(String categoryIcon);

    void setAppealTextFromDraft(String appealText);

}
