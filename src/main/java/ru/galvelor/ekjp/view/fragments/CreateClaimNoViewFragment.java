/*
 * Holds every value the claim-creation form collects (captcha token, category, location, route,
 * personal and document fields, attached media and draft) and carries it across fragment
 * recreation. The view in this package exposes it through getDataStorage, and other code fills and
 * reads it through plain setters and getters. onSaveInstanceState writes each field to the
 * outgoing Bundle under its own key and only then hands the Bundle to the superclass.
 * onActivityCreated reads every field back after the superclass has run, but only when a saved
 * Bundle exists. On first creation the fields keep their initial values: zeros, false, nulls and
 * two empty lists.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.DraftData;
import ru.galvelor.ekjp.model.data.DraftImage;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.Lod;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.StateInstitution;
import ru.galvelor.ekjp.view.fragments.base.NoViewFragment;

public class CreateClaimNoViewFragment extends NoViewFragment {

    /**
     * Each field is bound to one of these keys, used once for writing in onSaveInstanceState and
     * once for reading in onActivityCreated. A key has to stay the same in both places, or the
     * field restores to its default.
     */
    private static final String BUNDLE_CAPTCHA_TOKEN = "BUNDLE_CAPTCHA_TOKEN";
    private static final String BUNDLE_STATE_INSTITUTION = "BUNDLE_STATE_INSTITUTION";
    private static final String BUNDLE_ADDRESS_APPEAL = "BUNDLE_ADDRESS_APPEAL";
    private static final String BUNDLE_DISTRICT = "BUNDLE_DISTRICT";
    private static final String BUNDLE_APPEAL_TEXT = "BUNDLE_APPEAL_TEXT";
    private static final String BUNDLE_ROUTE_ID = "BUNDLE_ROUTE_ID";
    private static final String BUNDLE_ROUTE_STATION_ID = "BUNDLE_ROUTE_STATION_ID";
    private static final String BUNDLE_ROUTE_CARD_STRELKA = "BUNDLE_ROUTE_CARD_STRELKA";
    private static final String BUNDLE_ROUTE_DATE_TIME = "BUNDLE_ROUTE_DATE_TIME";
    private static final String BUNDLE_ROAD_SECTION_ID = "BUNDLE_ROAD_SECTION_ID";
    private static final String BUNDLE_AUTOBUS_NUMBER = "BUNDLE_AUTOBUS_NUMBER";
    private static final String BUNDLE_IS_ESIA_REQUIRED = "BUNDLE_IS_ESIA_REQUIRED";
    private static final String BUNDLE_IS_HIDE_APPEAL = "BUNDLE_IS_HIDE_APPEAL";
    private static final String BUNDLE_IS_SUBSCRIBE_TO_DELIVERY = "BUNDLE_IS_SUBSCRIBE_TO_DELIVERY";
    private static final String BUNDLE_SELECTED_CATEGORY = "BUNDLE_SELECTED_CATEGORY";
    private static final String BUNDLE_SELECTED_SUBCATEGORY = "BUNDLE_SELECTED_SUBCATEGORY";
    private static final String BUNDLE_SELECTED_MULTIMEDIA = "BUNDLE_SELECTED_MULTIMEDIA";
    private static final String BUNDLE_PHONE = "BUNDLE_PHONE";
    private static final String BUNDLE_HEALTH_INSURANCE_NUMBER = "BUNDLE_HEALTH_INSURANCE_NUMBER";
    private static final String BUNDLE_PERSONAL_ACCOUNT_MKD = "BUNDLE_PERSONAL_ACCOUNT_MKD";
    private static final String BUNDLE_LPU_ID = "BUNDLE_LPU_ID";
    /**
     * The stored string does not match the constant's name, and only the string reaches the
     * Bundle. Editing it would make a Bundle saved under the old string restore selectedLodObject
     * as null.
     */
    private static final String BUNDLE_SELECTED_LOD_OBJECT = "BUNDLE_BUNDLE_SELECTED_LOD_OBJECT";
    private static final String BUNDLE_SELECTED_DDU_NUMBER = "BUNDLE_SELECTED_DDU_NUMBER";
    private static final String BUNDLE_DDU_DATE = "BUNDLE_DDU_DATE";
    private static final String BUNDLE_FIRST_NAME = "BUNDLE_FIRST_NAME";
    private static final String BUNDLE_LAST_NAME = "BUNDLE_LAST_NAME";
    private static final String BUNDLE_PATRONYMIC = "BUNDLE_PATRONYMIC";
    /**
     * Despite its name, this key stores buildingType in both the save and the restore path.
     */
    private static final String BUNDLE_BUILDING_CLAIM = "BUNDLE_BUILDING_CLAIM";
    private static final String BUNDLE_BUILDING_LAT = "BUNDLE_BUILDING_LAT";
    private static final String BUNDLE_BUILDING_LONG = "BUNDLE_BUILDING_LONG";
    private static final String BUNDLE_CLAIM_LATITUDE = "BUNDLE_CLAIM_LATITUDE";
    private static final String BUNDLE_CLAIM_LONGITUDE = "BUNDLE_CLAIM_LONGITUDE";
    private static final String BUNDLE_APPEAL_SENDING = "BUNDLE_APPEAL_SENDING";
    private static final String BUNDLE_DRAFT_IMAGE_LIST = "BUNDLE_DRAFT_IMAGE_LIST";
    private static final String BUNDLE_DRAFT_DATA = "BUNDLE_DRAFT_DATA";

    /**
     * These fields are package-private, so code in this package can also assign them directly
     * without going through the setters.
     */
    String captchaToken;
    StateInstitution stateInstitution;
    AddressAppeal addressAppeal;
    District district;
    String appealText;
    /**
     * On a fresh instance routeId, routeStationId and selectedRoadSectionId start at Java's
     * default 0. The value -1 appears only after a restore from a Bundle that lacks their keys.
     */
    long routeId;
    long routeStationId;
    String routeCardStrelka;
    String routeDateTime;
    long selectedRoadSectionId;
    String autoBusNumber;
    boolean isEsiaRequired;
    boolean isHideAppeal;
    boolean isSubscribeToDelivery;
    EcurSyntheticGroup selectedCategory;
    EcurSubCategory selectedSubcategory;
    /**
     * Starts as an empty list, so getSelectedMultimedia returns a list before any setter call or
     * restore. A restore likewise replaces a missing or null list with a new empty one.
     */
    ArrayList<PhoneMultimedia> selectedMultimedia = new ArrayList<>();
    String phone;
    String healthInsuranceNumber;
    String personalAccountMkd;
    /**
     * Unlike the route ids, this falls back to getLong's own default of 0 when its key is absent
     * on restore.
     */
    long lpuId;
    Lod selectedLodObject;
    String dduNumber;
    String dduDate;
    String firstName;
    String lastName;
    String patronymic;
    String buildingType;
    /**
     * The four coordinates are 0.0 on a fresh instance and also when restored from a Bundle
     * without their keys.
     */
    double buildingLat;
    double buildingLong;
    double claimLatitude;
    double claimLongitude;
    String appealSending;

    public void setAddressAppeal(AddressAppeal addressAppeal) {
        this.addressAppeal = addressAppeal;
    }

    public void setAppealSending(String appealSending) {
        this.appealSending = appealSending;
    }

    public void setAppealText(String appealText) {
        this.appealText = appealText;
    }

    public void setAutoBusNumber(String autoBusNumber) {
        this.autoBusNumber = autoBusNumber;
    }

    public void setBuildingLat(double buildingLat) {
        this.buildingLat = buildingLat;
    }

    public void setBuildingLong(double buildingLong) {
        this.buildingLong = buildingLong;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public void setCaptchaToken(String token) {
        this.captchaToken = token;
    }

    public void setClaimLatitude(double claimLatitude) {
        this.claimLatitude = claimLatitude;
    }

    public void setClaimLongitude(double claimLongitude) {
        this.claimLongitude = claimLongitude;
    }

    public void setDduDate(String dduDate) {
        this.dduDate = dduDate;
    }

    public void setDduNumber(String dduNumber) {
        this.dduNumber = dduNumber;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public void setDraftData(DraftData draftData) {
        this.draftData = draftData;
    }

    /**
     * Stores the reference as given. Unlike selectedMultimedia, a null here is saved as null and
     * restored as null.
     */
    public void setDraftImageList(ArrayList<DraftImage> draftImageList) {
        this.draftImageList = draftImageList;
    }

    public void setEsiaRequired(boolean esiaRequired) {
        isEsiaRequired = esiaRequired;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHealthInsuranceNumber(String healthInsuranceNumber) {
        this.healthInsuranceNumber = healthInsuranceNumber;
    }

    public void setHideAppeal(boolean hideAppeal) {
        isHideAppeal = hideAppeal;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLpuId(long lpuId) {
        this.lpuId = lpuId;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public void setPersonalAccountMkd(String personalAccountMkd) {
        this.personalAccountMkd = personalAccountMkd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRouteCardStrelka(String routeCardStrelka) {
        this.routeCardStrelka = routeCardStrelka;
    }

    public void setRouteDateTime(String routeDateTime) {
        this.routeDateTime = routeDateTime;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public void setRouteStationId(long routeStationId) {
        this.routeStationId = routeStationId;
    }

    public void setSelectedCategory(EcurSyntheticGroup selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public void setSelectedLodObject(Lod selectedLodObject) {
        this.selectedLodObject = selectedLodObject;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list reach the stored
     * state and the next save. A null passed here stays null until a restore swaps it for an empty
     * list.
     */
    public void setSelectedMultimedia(ArrayList<PhoneMultimedia> selectedMultimedia) {
        this.selectedMultimedia = selectedMultimedia;
    }

    public void setSelectedRoadSectionId(long selectedRoadSectionId) {
        this.selectedRoadSectionId = selectedRoadSectionId;
    }

    public void setSelectedSubcategory(EcurSubCategory selectedSubcategory) {
        this.selectedSubcategory = selectedSubcategory;
    }

    public void setStateInstitution(StateInstitution stateInstitution) {
        this.stateInstitution = stateInstitution;
    }

    public void setSubscribeToDelivery(boolean subscribeToDelivery) {
        isSubscribeToDelivery = subscribeToDelivery;
    }

    /**
     * Declared below the setters, but initialized along with the other fields when the instance is
     * constructed. draftData starts null and draftImageList starts empty.
     */
    DraftData draftData;
    ArrayList<DraftImage> draftImageList = new ArrayList<>();


    public String getCaptchaToken() {
        return captchaToken;
    }

    public StateInstitution getStateInstitution() {

        return stateInstitution;
    }

    public AddressAppeal getAddressAppeal() {
        return addressAppeal;
    }

    public District getDistrict() {
        return district;
    }

    public String getAppealText() {
        return appealText;
    }

    public long getSelectedRoadSectionId() {
        return selectedRoadSectionId;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getRouteStationId() {
        return routeStationId;
    }

    public String getRouteCardStrelka() {
        return routeCardStrelka;
    }

    public String getRouteDateTime() {
        return routeDateTime;
    }

    public String getAutoBusNumber() {
        return autoBusNumber;
    }

    public boolean isEsiaRequired() {
        return isEsiaRequired;
    }

    public boolean isHideAppeal() {
        return isHideAppeal;
    }

    public boolean isSubscribeToDelivery() {
        return isSubscribeToDelivery;
    }

    public EcurSyntheticGroup getSelectedCategory() {
        return selectedCategory;
    }

    public EcurSubCategory getSelectedSubcategory() {
        return selectedSubcategory;
    }

    /**
     * Returns the stored list itself, so callers that add or remove items change what
     * onSaveInstanceState will write.
     */
    public ArrayList<PhoneMultimedia> getSelectedMultimedia() {
        return selectedMultimedia;
    }

    public String getPhone() {
        return phone;
    }

    public String getHealthInsuranceNumber() {
        return healthInsuranceNumber;
    }

    public String getPersonalAccountMkd() {
        return personalAccountMkd;
    }

    public long getLpuId() {
        return lpuId;
    }

    public Lod getSelectedLodObject() {
        return selectedLodObject;
    }

    public String getDduNumber() {
        return dduNumber;
    }

    public String getDduDate() {
        return dduDate;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public double getBuildingLat() {
        return buildingLat;
    }

    public double getBuildingLong() {
        return buildingLong;
    }

    public double getClaimLatitude() {
        return claimLatitude;
    }

    public double getClaimLongitude() {
        return claimLongitude;
    }

    public String getAppealSending() {
        return appealSending;
    }

    /**
     * Returns the stored list itself. It can be null if null was set or saved, because the restore
     * path has no empty-list fallback for it.
     */
    public ArrayList<DraftImage> getDraftImageList() {
        return draftImageList;
    }

    public DraftData getDraftData() {
        return draftData;
    }

    /**
     * Restores the state written by onSaveInstanceState once the superclass has processed the
     * Bundle. A null Bundle means first creation, and then nothing is read.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            captchaToken = savedInstanceState.getString(BUNDLE_CAPTCHA_TOKEN);
            stateInstitution = savedInstanceState.getParcelable(BUNDLE_STATE_INSTITUTION);
            addressAppeal = savedInstanceState.getParcelable(BUNDLE_ADDRESS_APPEAL);
            district = savedInstanceState.getParcelable(BUNDLE_DISTRICT);
            // getString with a default also returns that default when the stored value is null, so
            // a saved null appealText comes back as an empty string. The same applies to the other
            // string fields read below with a default of "". String fields read without a default
            // come back as null.
            appealText = savedInstanceState.getString(BUNDLE_APPEAL_TEXT, "");
            // The -1 default applies only when the key is missing. Because onSaveInstanceState
            // always writes these longs, a normal restore returns the saved value, for example 0
            // for a route id that was never set.
            routeId = savedInstanceState.getLong(BUNDLE_ROUTE_ID, -1L);
            routeStationId = savedInstanceState.getLong(BUNDLE_ROUTE_STATION_ID, -1L);
            routeCardStrelka = savedInstanceState.getString(BUNDLE_ROUTE_CARD_STRELKA, "");
            routeDateTime = savedInstanceState.getString(BUNDLE_ROUTE_DATE_TIME, "");
            selectedRoadSectionId = savedInstanceState.getLong(BUNDLE_ROAD_SECTION_ID, -1L);
            autoBusNumber = savedInstanceState.getString(BUNDLE_AUTOBUS_NUMBER, "");
            // The three flags fall back to false, matching their value on a fresh instance.
            isEsiaRequired = savedInstanceState.getBoolean(BUNDLE_IS_ESIA_REQUIRED, false);
            isHideAppeal = savedInstanceState.getBoolean(BUNDLE_IS_HIDE_APPEAL, false);
            isSubscribeToDelivery = savedInstanceState.getBoolean(BUNDLE_IS_SUBSCRIBE_TO_DELIVERY, false);
            selectedCategory = savedInstanceState.getParcelable(BUNDLE_SELECTED_CATEGORY);
            selectedSubcategory = savedInstanceState.getParcelable(BUNDLE_SELECTED_SUBCATEGORY);
            selectedMultimedia = savedInstanceState.getParcelableArrayList(BUNDLE_SELECTED_MULTIMEDIA);
            // Preserves the non-null guarantee of the initializer, for example when a null list
            // was set and then saved.
            if (selectedMultimedia == null) {
                selectedMultimedia = new ArrayList<>();
            }
            phone = savedInstanceState.getString(BUNDLE_PHONE);
            healthInsuranceNumber = savedInstanceState.getString(BUNDLE_HEALTH_INSURANCE_NUMBER);
            personalAccountMkd = savedInstanceState.getString(BUNDLE_PERSONAL_ACCOUNT_MKD);
            // The one-argument getLong returns 0 for a missing key, unlike the -1 used for the
            // route ids above.
            lpuId = savedInstanceState.getLong(BUNDLE_LPU_ID);
            selectedLodObject = savedInstanceState.getParcelable(BUNDLE_SELECTED_LOD_OBJECT);
            dduNumber = savedInstanceState.getString(BUNDLE_SELECTED_DDU_NUMBER);
            dduDate = savedInstanceState.getString(BUNDLE_DDU_DATE);
            lastName = savedInstanceState.getString(BUNDLE_LAST_NAME);
            firstName = savedInstanceState.getString(BUNDLE_FIRST_NAME);
            patronymic = savedInstanceState.getString(BUNDLE_PATRONYMIC);
            // Read under the building-claim key, matching the write in onSaveInstanceState.
            buildingType = savedInstanceState.getString(BUNDLE_BUILDING_CLAIM,"");
            buildingLat = savedInstanceState.getDouble(BUNDLE_BUILDING_LAT, 0);
            buildingLong = savedInstanceState.getDouble(BUNDLE_BUILDING_LONG, 0);
            claimLatitude = savedInstanceState.getDouble(BUNDLE_CLAIM_LATITUDE, 0);
            claimLongitude = savedInstanceState.getDouble(BUNDLE_CLAIM_LONGITUDE, 0);
            appealSending = savedInstanceState.getString(BUNDLE_APPEAL_SENDING);
            // There is no empty-list fallback here, so a saved null leaves draftImageList null
            // after this restore.
            draftImageList = savedInstanceState.getParcelableArrayList(BUNDLE_DRAFT_IMAGE_LIST);
            draftData = savedInstanceState.getParcelable(BUNDLE_DRAFT_DATA);
        }
    }

    /**
     * Writes every field unconditionally, including nulls. A null object or list is read back as
     * null, or as "" for the string fields restored with that default.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(BUNDLE_CAPTCHA_TOKEN, captchaToken);
        outState.putParcelable(BUNDLE_STATE_INSTITUTION, stateInstitution);
        outState.putParcelable(BUNDLE_ADDRESS_APPEAL, addressAppeal);
        outState.putParcelable(BUNDLE_DISTRICT, district);
        outState.putString(BUNDLE_APPEAL_TEXT, appealText);
        outState.putLong(BUNDLE_ROUTE_ID, routeId);
        outState.putLong(BUNDLE_ROUTE_STATION_ID, routeStationId);
        outState.putString(BUNDLE_ROUTE_CARD_STRELKA, routeCardStrelka);
        outState.putString(BUNDLE_ROUTE_DATE_TIME, routeDateTime);
        outState.putLong(BUNDLE_ROAD_SECTION_ID, selectedRoadSectionId);
        outState.putString(BUNDLE_AUTOBUS_NUMBER, autoBusNumber);
        outState.putBoolean(BUNDLE_IS_ESIA_REQUIRED, isEsiaRequired);
        outState.putBoolean(BUNDLE_IS_HIDE_APPEAL, isHideAppeal);
        outState.putBoolean(BUNDLE_IS_SUBSCRIBE_TO_DELIVERY, isSubscribeToDelivery);
        outState.putParcelable(BUNDLE_SELECTED_CATEGORY, selectedCategory);
        outState.putParcelable(BUNDLE_SELECTED_SUBCATEGORY, selectedSubcategory);
        outState.putParcelableArrayList(BUNDLE_SELECTED_MULTIMEDIA, selectedMultimedia);
        outState.putString(BUNDLE_PHONE, phone);
        outState.putString(BUNDLE_HEALTH_INSURANCE_NUMBER, healthInsuranceNumber);
        outState.putString(BUNDLE_PERSONAL_ACCOUNT_MKD, personalAccountMkd);
        outState.putLong(BUNDLE_LPU_ID, lpuId);
        outState.putParcelable(BUNDLE_SELECTED_LOD_OBJECT, selectedLodObject);
        outState.putString(BUNDLE_SELECTED_DDU_NUMBER, dduNumber);
        outState.putString(BUNDLE_DDU_DATE, dduDate);
        outState.putString(BUNDLE_LAST_NAME, lastName);
        outState.putString(BUNDLE_FIRST_NAME, firstName);
        outState.putString(BUNDLE_PATRONYMIC, patronymic);
        outState.putString(BUNDLE_BUILDING_CLAIM, buildingType);
        outState.putDouble(BUNDLE_BUILDING_LAT, buildingLat);
        outState.putDouble(BUNDLE_BUILDING_LONG, buildingLong);
        outState.putDouble(BUNDLE_CLAIM_LATITUDE, claimLatitude);
        outState.putDouble(BUNDLE_CLAIM_LONGITUDE, claimLongitude);
        outState.putString(BUNDLE_APPEAL_SENDING, appealSending);
        outState.putParcelableArrayList(BUNDLE_DRAFT_IMAGE_LIST, draftImageList);
        outState.putParcelable(BUNDLE_DRAFT_DATA, draftData);
        // The superclass receives the Bundle only after every claim field has been put into it.
        super.onSaveInstanceState(outState);
    }

}
