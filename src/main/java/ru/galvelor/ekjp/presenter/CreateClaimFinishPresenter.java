/*
 * Presenter for the last step of creating a claim, working from the selections held in the view's
 * data storage fragment. checkCategoryAndFinish checks the agreement, may first ask the network
 * for a forestry work area and show a dialog, and otherwise goes to clickOnGoToClaimsCatalog,
 * which hands the view to checkIfUserIsBanned. When the captcha base class reports a token through
 * onCaptchaTokenSuccess, saveAllData copies the view's switches into the data storage.
 * saveAppealDb then writes one AppealSending with its MultimediaSending rows to Realm in a single
 * transaction. Only after that commit does sendAppealToServer start the sending service and move
 * the view to the appeal catalog.
 */
package ru.galvelor.ekjp.presenter;

import androidx.fragment.app.Fragment;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AppealSending;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.Lod;
import ru.galvelor.ekjp.model.data.MultimediaSending;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.CaptchaPresenter;
import ru.galvelor.ekjp.services.AppealSendingService;
import ru.galvelor.ekjp.utils.YandexMetricaUtils;
import ru.galvelor.ekjp.view.fragments.CreateClaimFinishView;
import ru.galvelor.ekjp.view.fragments.CreateClaimNoViewFragment;

public class CreateClaimFinishPresenter extends CaptchaPresenter {

    private CreateClaimFinishView view;

    public CreateClaimFinishPresenter(CreateClaimFinishView view) {
        // The constructor throws NullPointerException with this message for a null view, so every
        // later method can use view without a null check.
        Objects.requireNonNull(view, "view is marked non-null but is null");
        this.view = view;
    }

    @Override
    public void onCaptchaTokenSuccess(String captchaToken) {
        // The token is not sent directly; it is stored in the data storage and written into the
        // saved appeal record.
        saveAllData(captchaToken);
    }

    @Override
    public void onCaptchaTokenFailure(int errorCode, String message) {
        // A positive code goes to the int overload of showError, the same overload used with
        // string resource ids elsewhere here; zero or a negative code falls back to the raw
        // message text.
        if (errorCode > 0) {
            view.showError(errorCode);
        } else {
            view.showError(message);
        }
    }

    @Override
    public Fragment getFragment() {
        // The cast requires the view implementation to be a Fragment; any other implementation
        // fails here with ClassCastException.
        return (Fragment) view;
    }

    @Override
    public void progressDialogVisibility(boolean visibility) {
        view.progressDialogVisibility(visibility);
    }

    public boolean isNeedAuthEsia() {
        User user = UserController.getInstance().getUser();
        // A missing user gives false, so only a logged-in, unconfirmed user with the via-ESIA
        // switch on needs authentication.
        return user != null && !user.isConfirmed() && view.isEnableCheckedViaEsia();
    }

    public boolean isUserRoleEsiaIgnore() {
        User user = UserController.getInstance().getUser();
        // The role must match this string exactly and case-sensitively; a null role gives false.
        return user != null && user.getRole() != null && user.getRole().equals("ROLE_ESIA_IGNORE");
    }

    public boolean isHiddenClaim() {
        boolean result = false;

        CreateClaimNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            EcurSyntheticGroup selectedGroup = dataStorage.getSelectedCategory();
            EcurSubCategory selectedSubcategory = dataStorage.getSelectedSubcategory();

            // Because && binds tighter than ||, this reads as (group set and tagged SAFETY or
            // MEDICINE) or (subcategory set and tagged DDU_BUILDING); for example, a MEDICINE
            // group with no subcategory gives true.
            if (selectedGroup != null
                    && ("SAFETY".equals(selectedGroup.getBusinessTag()) || "MEDICINE".equals(selectedGroup.getBusinessTag()))
                    || selectedSubcategory != null && "DDU_BUILDING".equals(selectedSubcategory.getBusinessTag())) {

                result = true;
            }
        }

        return result;
    }

    public boolean isNeedEsiaForClaim() {
        CreateClaimNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            EcurSubCategory selectedSubcategory = dataStorage.getSelectedSubcategory();
            if (selectedSubcategory != null) {
                // Returns false when either the data storage or the subcategory is missing.
                return selectedSubcategory.isOnlyEsia();
            }
        }
        return false;
    }

    public void checkClaimSubCategoryForDdu() {
        CreateClaimNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            EcurSubCategory selectedSubcategory = dataStorage.getSelectedSubcategory();

            if (selectedSubcategory != null && "DDU_BUILDING".equals(selectedSubcategory.getBusinessTag())) {
                // Only DDU_BUILDING subcategories hide the switch; nothing shows it again here.
                view.hideCheckViaEsiaSwitcher();
            }
        }
    }

    public void checkCategoryAndFinish() {
        // Checking the agreement first keeps the forestry network request from starting before the
        // user has accepted.
        if (!view.isAcceptAgreement()) {
            view.showError(getFragment().getString(R.string.claim_accept_agreement_need));
            return;
        }

        CreateClaimNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            EcurSyntheticGroup selectedCategory = dataStorage.getSelectedCategory();
            EcurSubCategory selectedSubcategory = dataStorage.getSelectedSubcategory();

            if (selectedCategory != null && "FORESTRY".equals(selectedCategory.getBusinessTag())) {
                view.progressDialogVisibility(true);

                double appealLatitude = dataStorage.getAddressAppeal().getLatitude();
                double appealLongitude = dataStorage.getAddressAppeal().getLongitude();

                // The work area is looked up by category id and appeal coordinates. A result
                // carrying forestry work shows the dialog instead of continuing, while a null
                // result or an error continues to the catalog. Both callbacks hide the progress
                // dialog.
                addSubscription(networkRepository.getWorkArea(selectedCategory.getId(), appealLatitude, appealLongitude)
                        .subscribe(s -> {
                            view.progressDialogVisibility(false);
                            if (s != null && s.getForestryWork() != null) {
                                view.showForestryProtectionAreaDialog(s.getForestryWork());
                            } else {
                                clickOnGoToClaimsCatalog();
                            }
                        }, e -> {
                            view.progressDialogVisibility(false);
                            clickOnGoToClaimsCatalog();
                        }));

                // The early return leaves continuation to the async callbacks, so
                // clickOnGoToClaimsCatalog is not reached twice.
                return;
            } else if (selectedCategory != null && selectedCategory.getId() == 20L) {
                // Category id 20 with subcategory id 8859 only records a metrics click and then
                // falls through to the normal continuation.
                if (selectedSubcategory != null && selectedSubcategory.getId() == 8859L) {
                    YandexMetricaUtils.countClicksOnCreateBuildingClaim();
                }
            }
        }

        clickOnGoToClaimsCatalog();
    }


    public void clickOnGoToClaimsCatalog() {
        if (!view.isAcceptAgreement()) {
            view.showError(getFragment().getString(R.string.claim_accept_agreement_need));
            return;
        }

        // Repeats the agreement guard because this public method can also be called on its own,
        // for example from the forestry callbacks.
        checkIfUserIsBanned(view);
    }

    private void saveAllData(String appCaptchaToken) {
        CreateClaimNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            // These values must be in the data storage before saveAppealDb, which reads them from
            // there and not from the view.
            dataStorage.setCaptchaToken(appCaptchaToken);
            dataStorage.setEsiaRequired(view.isEnableCheckedViaEsia());
            dataStorage.setHideAppeal(view.isHideAppeal());
            dataStorage.setSubscribeToDelivery(view.isSubscribeToDelivery());

            saveAppealDb(dataStorage);
        } else {
            // Without data storage nothing is saved and only the error is shown.
            view.showError(R.string.save_finish_appeal_error);
        }
    }

    private void saveAppealDb(CreateClaimNoViewFragment dataStorage) {
        // Realm is initialised with the application on every save; the default instance opened
        // here is closed in the finally block.
        Realm.init(DobrodelApplication.getInstance());
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();

            // Создаем обращение
            AppealSending appealSending = new AppealSending();

            // находим максимальное значение id и увеличиваем на 1. В первый ров кладем 1
            Number maxIdObject = realm.where(AppealSending.class).max("localAppealId");
            // max returns null on an empty table, so the first appeal gets id 1; otherwise the id
            // is the current maximum plus one, e.g. 7 gives 8. The same value links every
            // multimedia row to this appeal.
            long currentLastId = maxIdObject == null ? 1L : maxIdObject.longValue() + 1;
            appealSending.setLocalAppealId(currentLastId);

            appealSending.setCaptchaToken(dataStorage.getCaptchaToken());
            // A fresh random UUID is generated for each saved appeal.
            appealSending.setUuid(UUID.randomUUID().toString());
            appealSending.setManualCreating(dataStorage.getAddressAppeal().isManual());
            appealSending.setNeedRedefineDistrictId(false);
            appealSending.setUploading(false);
            appealSending.setPackId(-1L);
            appealSending.setAvailablePackSize(-1L);
            // District fallback: use the selected district's id; else the user's district id if it
            // is positive; else 1. For example, with no selection and a user district of 0, the id
            // is 1.
            appealSending.setDistrictId(dataStorage.getDistrict() != null
                    ? dataStorage.getDistrict().getId()
                    : UserController.getInstance().getUser() != null && UserController.getInstance().getUser().getDistrictId() > 0
                    ? UserController.getInstance().getUser().getDistrictId()
                    : 1L);
            // -1 marks that no category was selected, and the same goes for the subcategory below.
            if (dataStorage.getSelectedCategory() != null) {
                appealSending.setSyntheticGroup(dataStorage.getSelectedCategory().getId());
            } else {
                appealSending.setSyntheticGroup(-1L);
            }

            if (dataStorage.getSelectedSubcategory() != null) {
                appealSending.setEcurSubcategory(dataStorage.getSelectedSubcategory().getId());
            } else {
                appealSending.setEcurSubcategory(-1L);
            }

            appealSending.setDescription(dataStorage.getAppealText());
            appealSending.setRouteId(dataStorage.getRouteId());
            appealSending.setRouteStationId(dataStorage.getRouteStationId());
            appealSending.setRouteCardStrelka(dataStorage.getRouteCardStrelka());
            appealSending.setRouteDateTime(dataStorage.getRouteDateTime());
            appealSending.setRoadSectionId(dataStorage.getSelectedRoadSectionId());
            appealSending.setAutoBusNumber(dataStorage.getAutoBusNumber());

            District district = dataStorage.getDistrict();
            // Stores an empty string rather than null when no district is selected.
            appealSending.setDistrictNameManual(district == null ? "" : district.getAltName());
            appealSending.setLatitude(dataStorage.getAddressAppeal().getLatitude());
            appealSending.setLongitude(dataStorage.getAddressAppeal().getLongitude());
            appealSending.setLatitudeDistrictManual(dataStorage.getAddressAppeal().getLatitudeDistrictManual());
            appealSending.setLongitudeDistrictManual(dataStorage.getAddressAppeal().getLongitudeDistrictManual());
            appealSending.setLatitudeConfirm(0);
            appealSending.setLongitudeConfirm(0);
            appealSending.setEsiaRequired(dataStorage.isEsiaRequired());
            appealSending.setPrivacy(dataStorage.isHideAppeal());
            appealSending.setSubscribeNearest(dataStorage.isSubscribeToDelivery());

            appealSending.setAddress(dataStorage.getAddressAppeal().getAddressLine());
            appealSending.setFiasId(dataStorage.getAddressAppeal().getFiasId());
            appealSending.setFiasCode(dataStorage.getAddressAppeal().getFiasCode());
            appealSending.setPostalCode(dataStorage.getAddressAppeal().getPostalCode());

            appealSending.setPhone(dataStorage.getPhone());
            appealSending.setHealthInsuranceNumber(dataStorage.getHealthInsuranceNumber());
            appealSending.setPersonalAccount(dataStorage.getPersonalAccountMkd());

            Lod lodObject = dataStorage.getSelectedLodObject();
            if (lodObject != null) {
                appealSending.setLodId(lodObject.getId());
                appealSending.setAddressLod(lodObject.getAddress());
                appealSending.setDeveloperLod(lodObject.getBuilder());

                // For a DDU_BUILDING subcategory with a LOD object, the address becomes the LOD
                // address, the record is marked manual and in need of district redefinition, and
                // the user's text is replaced by the subcategory name.
                if (dataStorage.getSelectedSubcategory() != null && "DDU_BUILDING".equals(dataStorage.getSelectedSubcategory().getBusinessTag())) {
                    appealSending.setManualCreating(true);
                    appealSending.setNeedRedefineDistrictId(true);
                    appealSending.setAddress(lodObject.getAddress());

                    if (dataStorage.getSelectedSubcategory() != null) {
                        appealSending.setDescription(dataStorage.getSelectedSubcategory().getName());
                    } else {
                        appealSending.setDescription(dataStorage.getSelectedCategory().getName());
                    }
                }
            } else {
                // Without a LOD object the id is -1 and the LOD address and developer are cleared
                // to null.
                appealSending.setLodId(-1L);
                appealSending.setAddressLod(null);
                appealSending.setDeveloperLod(null);
            }

            appealSending.setDduNumber(dataStorage.getDduNumber());
            appealSending.setDduDate(dataStorage.getDduDate());

            appealSending.setFirstName(dataStorage.getFirstName());
            appealSending.setLastName(dataStorage.getLastName());
            appealSending.setPatronymic(dataStorage.getPatronymic());

            // добавить из dataStorage
            ArrayList<PhoneMultimedia> multimediaList = dataStorage.getSelectedMultimedia();

            RealmList<MultimediaSending> realmMultimediaList = new RealmList<>();
            // Each selected media item becomes one non-uploading MultimediaSending. If several
            // items are videos, the last one's URIs end up in the appeal's video fields.
            for (PhoneMultimedia multimedia : multimediaList) {
                MultimediaSending multimediaSending = new MultimediaSending();
                multimediaSending.setLocalAppealId(currentLastId);
                multimediaSending.setUploading(false);
                multimediaSending.setImgPackId(-1L);
                multimediaSending.setImageId(-1L);
                multimediaSending.setMediaUri(multimedia.getMediaUri());
                multimediaSending.setCompressMediaUri(multimedia.getCompressMediaUri());
                multimediaSending.setMediaType(multimedia.getType());
                realmMultimediaList.add(multimediaSending);

                if (multimedia.getType() == PhoneMultimedia.MULTIMEDIA_TYPE_VIDEO) {
                    appealSending.setVideoUri(multimedia.getMediaUri());
                    appealSending.setCompressVideoUri(multimedia.getCompressMediaUri());
                }
            }

            appealSending.setMultimedia(realmMultimediaList);

            appealSending.setLpuId(dataStorage.getLpuId());

            // The appeal and its multimedia list are written in the same transaction, so either
            // all rows are saved or none are.
            realm.insertOrUpdate(appealSending);

            realm.commitTransaction();
            // This runs only after a successful commit and is still inside the try, so an
            // exception here shows the save error without rolling back the saved data.
            sendAppealToServer();

        } catch (Exception e) {
            e.printStackTrace();
            // The rollback happens only while a transaction is still open, so a failure after the
            // commit leaves the row in place.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            view.showError(R.string.save_finish_appeal_error);
        } finally {
            // Errors from closing are only logged, so they cannot replace an earlier error or skip
            // navigation.
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void sendAppealToServer() {
        if (getFragment().getActivity() != null) {
            // The sending service starts only while the fragment is attached to an activity, but
            // navigation to the catalog happens either way.
            AppealSendingService.runSendingService(getFragment().getContext(), "");
        }

        view.goToAppealCatalog();
    }

}
