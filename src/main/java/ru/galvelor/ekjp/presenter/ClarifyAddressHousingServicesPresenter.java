/*
 * Handles the continue step of an address-clarification screen for a housing-services appeal, then
 * saves the appeal locally. After the parent continue logic runs, checkDistrict compares the
 * chosen district with the district carried by the view's housing-services data fragment. If no
 * district is chosen yet, it resolves one from the address coordinates over the network and calls
 * itself again. On a match, saveAppealDb writes a new AppealSending into Realm in one transaction
 * and sends the view to the appeal list. The district geolocation lookup is also overridden to
 * prefer the fragment's district.
 */
package ru.galvelor.ekjp.presenter;

import androidx.fragment.app.Fragment;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.UUID;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AppealSending;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.view.fragments.ClarifyAddressHousingServicesView;
import ru.galvelor.ekjp.view.fragments.HousingServicesNoViewFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class ClarifyAddressHousingServicesPresenter extends ClarifyAddressClaimPresenter {

    public ClarifyAddressHousingServicesPresenter(ClarifyAddressHousingServicesView view){
        super(view);
    }

    @Override
    public void onClickContinue() {
        // The parent handler runs first, and the check goes on only if addressAppeal is set
        // afterwards, because the coordinates and address line are read from it later.
        super.onClickContinue();
        if (addressAppeal == null)
            return;
        checkDistrict();
    }

    // Если приложение передало данные об адресе, определим округ самостоятельно для проверки
    private void checkDistrict(){
        // If the data fragment or its district is missing, this method returns without saving or
        // showing anything.
        HousingServicesNoViewFragment fragmentDataStorage = ((ClarifyAddressHousingServicesView) view).getHousingServicesDataStorage();
        if (fragmentDataStorage != null) {
            District districtHousingServices = fragmentDataStorage.getDobrodelDistrict();
            if (districtHousingServices != null) {
                if (selectedDistrict != null) {
                    // Если выбранный округ и округ из данных ЖКХ не совпадают
                    if (selectedDistrict.getId() != districtHousingServices.getId()) {
                        view.showError(((BaseFragment) view).getString(R.string.housing_services_selected_address_does_not_match));
                        return;
                    }
                    saveAppealDb();
                } else {
                    // The progress shown here is hidden in both callbacks before the recursive
                    // call, so it never stays on once the request finishes.
                    view.progressDialogVisibility(true);
                    // Определим округ по координатам адреса
                    addSubscription(
                            networkRepository.getDistrictByPoint(
                                    addressAppeal.getLatitude(),
                                    addressAppeal.getLongitude()
                            )
                                    .subscribe(claimDistrict -> {
                                        view.progressDialogVisibility(false);
                                        District resolvedDistrict = claimDistrict.getDistrict();
                                        // This always leaves selectedDistrict non-null, so the
                                        // recursive call takes the comparison branch and makes at
                                        // most one network request per click. For example, a
                                        // resolved district with id 5 against a fragment district
                                        // with id 7 gives the error; a null resolved district
                                        // falls back to the fragment's own district, which matches
                                        // and saves.
                                        selectedDistrict = resolvedDistrict != null ? resolvedDistrict : districtHousingServices;
                                        checkDistrict();
                                    }, throwable -> {
                                        // Ошибка при определении округа
                                        view.progressDialogVisibility(false);

                                        // Используем округ из данных ЖКХ
                                        selectedDistrict = districtHousingServices;
                                        // The fallback is the fragment's district, so this retry
                                        // always matches and proceeds to save.
                                        checkDistrict();
                                    })
                    );
                }
            }
        }
    }

    @Override
    public void getUserDistrictGeoLocation() {
        // Prefers the geolocation stored in the database for the fragment's district id and uses
        // the parent lookup only when the fragment or its district is absent.
        HousingServicesNoViewFragment housingServicesDataStorage = ((ClarifyAddressHousingServicesView) view).getHousingServicesDataStorage();
        if (housingServicesDataStorage != null) {
            final District districtByCoordinates = housingServicesDataStorage.getDobrodelDistrict();
            if (districtByCoordinates != null){
                addSubscription(
                        databaseRepository.getDistrictGeoLocation(districtByCoordinates.getId())
                                .subscribe(locationDistrictGeoLocation -> {
                                    view.onDefinedDistrictGeoPoint(locationDistrictGeoLocation);
                                }, throwable -> {
                                    // A failed database lookup reports null to the view rather
                                    // than trying the parent lookup.
                                    view.onDefinedDistrictGeoPoint(null);
                                })
                );
            } else {
                super.getUserDistrictGeoLocation();
            }
        } else {
            super.getUserDistrictGeoLocation();
        }
    }

    /**
     * Builds one AppealSending from addressAppeal, selectedDistrict and the fragment's claim text,
     * and commits it in a single Realm transaction.
     */
    private void saveAppealDb(){
        HousingServicesNoViewFragment housingServicesDataStorage = ((ClarifyAddressHousingServicesView) view).getHousingServicesDataStorage();
        if (housingServicesDataStorage != null) {
            String claimDescription = housingServicesDataStorage.getClaimText();

            view.progressDialogVisibility(true);

            // Realm is initialised with the application context before the default instance is
            // requested.
            Realm.init(((BaseFragment)view).getContext().getApplicationContext());
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();

                // Find the latest object using PrimaryKey value and increment the nextID
                Number maxLocalAppealId = realm.where(AppealSending.class).max("localAppealId");
                // The id is read inside the open transaction, just before the insert: a stored
                // maximum of 41 gives 42, and an empty table gives 1.
                long nextID = (maxLocalAppealId == null) ? 1 : maxLocalAppealId.longValue() + 1;

                AppealSending appealSending = new AppealSending();
                appealSending.setLocalAppealId(nextID);

                appealSending.setUuid(UUID.randomUUID().toString());

                appealSending.setManualCreating(addressAppeal.isManual());

                appealSending.setNeedRedefineDistrictId(false);

                appealSending.setUploading(false);

                appealSending.setPackId(-1);
                appealSending.setAvailablePackSize(-1);

                // District precedence: the selected district, else the user's district id when it
                // is positive, else 1. For example, with no selection and a user district id of 0,
                // the appeal is stored with district 1.
                long currentDistrictId = 1;
                if (selectedDistrict != null)
                    currentDistrictId = selectedDistrict.getId();
                else if (UserController.getInstance().getUser() != null && UserController.getInstance().getUser().getDistrictId() > 0l)
                    currentDistrictId = UserController.getInstance().getUser().getDistrictId();
                appealSending.setDistrictId(currentDistrictId);
                // These group and subcategory values are fixed, so every appeal saved here gets
                // the same classification whatever was entered on the screen.
                appealSending.setSyntheticGroup(34420);
                appealSending.setEcurSubcategory(39353);

                appealSending.setDescription(claimDescription);

                appealSending.setRouteId(-1);
                appealSending.setRouteStationId(-1);
                appealSending.setRouteCardStrelka("");
                appealSending.setRouteDateTime("");

                // An empty string is stored when no district was selected.
                appealSending.setDistrictNameManual(selectedDistrict != null ? selectedDistrict.getAltName() : "");

                appealSending.setLatitude(addressAppeal.getLatitude());
                appealSending.setLongitude(addressAppeal.getLongitude());

                // Это координаты выбранного округа на карте
                appealSending.setLatitudeDistrictManual(addressAppeal.getLatitudeDistrictManual());
                appealSending.setLongitudeDistrictManual(addressAppeal.getLongitudeDistrictManual());

                appealSending.setLatitudeConfirm(0.0);
                appealSending.setLongitudeConfirm(0.0);

                appealSending.setPrivacy(true);
                appealSending.setSubscribeNearest(false);

                appealSending.setAddress(addressAppeal.getAddressLine());
                appealSending.setLodId(-1);
                appealSending.setAddressLod(null);
                appealSending.setDeveloperLod(null);
                appealSending.setDduNumber(null);
                appealSending.setDduDate(null);
                appealSending.setFirstName(null);
                appealSending.setLastName(null);
                appealSending.setPatronymic(null);

                // An empty attachment list is set, so the saved appeal carries no multimedia.
                appealSending.setMultimedia(new RealmList<>());

                realm.insertOrUpdate(appealSending);

                // The commit comes before hiding progress and navigating, so the appeal list opens
                // only after the write has succeeded.
                realm.commitTransaction();

                view.progressDialogVisibility(false);

                // Завершаем процесс сохранения/создания обращения, переходим к списку обращений
                ((ClarifyAddressHousingServicesView) view).goToAppealCatalog();
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any failure inside the try block rolls back the open transaction, so no partial
                // appeal stays in the database.
                realm.cancelTransaction();
                view.progressDialogVisibility(false);
                view.showError(((Fragment) view).getString(R.string.save_finish_appeal_error));
            } finally {
                // The instance is closed on every path, and an error while closing is only
                // printed, so it cannot hide the earlier result.
                if (realm != null) {
                    try {
                        realm.close();
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }
            }
        } else {
            // Without the data fragment there is no claim text, so the save fails with the same
            // error message.
            view.progressDialogVisibility(false);
            view.showError(((Fragment) view).getString(R.string.save_finish_appeal_error));
        }
    }
}
