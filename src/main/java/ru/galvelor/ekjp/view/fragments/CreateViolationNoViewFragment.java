/*
 * Keeps the violation report being built in a Realm database and lets the screen read and update
 * it. The current record is found by a local id stored in Settings under
 * INSPECTOR_CURRENT_LOCAL_VIOLATION_ID. initNewObject creates the record, each setter writes its
 * fields in one transaction, and killAllTempData or clearCurrentTempData drop it. onStart opens
 * Realm and subscribes to async query results for that id, which replace the cached
 * currentViolationSending when the record changes. onStop cancels that subscription and closes
 * Realm unless a transaction is open. Realm is reopened on demand by isInstanceRealm, so most
 * public methods check it first and then load the record through getCurrentViolationSending.
 */
package ru.galvelor.ekjp.view.fragments;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.UUID;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.LocationPoint;
import ru.galvelor.ekjp.model.data.ViolationSending;
import ru.galvelor.ekjp.model.data.ViolationSendingStatus;
import ru.galvelor.ekjp.model.network.ApiImpl;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.services.VideoViolationProcessingService;
import ru.galvelor.ekjp.utils.FileUtils;
import ru.galvelor.ekjp.view.fragments.base.NoViewFragment;

import rx.Observable;
import rx.Subscription;

public class CreateViolationNoViewFragment extends NoViewFragment {

    /**
     * Bundle key under which the cached record is kept across instance-state saving; the record
     * goes through putParcelable.
     */
    private static final String BUNDLE_CURRENT_VIOLATION_SENDING = "BUNDLE_CURRENT_VIOLATION_SENDING";

    /**
     * Opened on demand by isInstanceRealm and set to null when closed in onStop or onDestroy;
     * every read and write here uses this one instance.
     */
    private Realm realm;
    private Observable<ViolationSending> currentViolationObservable;
    /**
     * Replaced in reSubscribeOnCurrentViolation and cancelled in onStop.
     */
    private Subscription currentViolationSubscription;
    /**
     * Cached record, either a result of a Realm query or an object built in this class. Null means
     * the next getCurrentViolationSending call reloads it by id.
     */
    private ViolationSending currentViolationSending;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the record saved in onSaveInstanceState, so the cache is filled before onStart
        // subscribes.
        if (savedInstanceState != null)
            currentViolationSending = savedInstanceState.getParcelable(BUNDLE_CURRENT_VIOLATION_SENDING);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Realm has to be open first, because initCurrentViolationObservable builds no observable
        // when isInstanceRealm fails.
        isInstanceRealm();
        reSubscribeOnCurrentViolation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(BUNDLE_CURRENT_VIOLATION_SENDING, currentViolationSending);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        if (currentViolationSubscription != null && !currentViolationSubscription.isUnsubscribed())
            currentViolationSubscription.unsubscribe();

        // While a transaction is running Realm stays open and the cache is kept; onDestroy then
        // closes it.
        if (realm != null && !realm.isInTransaction()) {
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Clearing the cache makes the next access load the record from the reopened Realm
                // instead of reusing the object read through this instance.
                realm = null;
                currentViolationSending = null;
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Closes any instance still open, including one that onStop skipped because a transaction
        // was running.
        if (realm != null) {
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                realm = null;
            }
        }
        super.onDestroy();
    }


    // *** PUBLIC METHODS *********************************************************************************************************************************************************
    public boolean initNewObject(Location location, AddressAppeal addressAppeal) {
        // Returns false on missing location or address, when Realm cannot be opened, or when the
        // transaction throws; in that last case the stored id is reset to -1.
        if (location == null || addressAppeal == null || !isInstanceRealm())
            return false;

        try {
            realm.beginTransaction();

            // The new id follows the highest stored id. With records 3 and 7 the new id is 8; with
            // no records max returns null and the id is 1.
            Number number = realm.where(ViolationSending.class).max("localViolationId");
            long localId = (number != null ? number.longValue() + 1 : 1);
            // The id is written to Settings before the commit, which is why the catch block writes
            // -1 back.
            Settings.getInstance().putLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", localId);

            currentViolationSending = new ViolationSending();
            currentViolationSending.setLocalViolationId(localId);
            currentViolationSending.setStatus(ViolationSendingStatus.BUILDING_START);
            // Two fresh UUIDs; setOriginalVideoPath later replaces the init one.
            currentViolationSending.setInitUdid(UUID.randomUUID().toString());
            currentViolationSending.setCompleteUdid(UUID.randomUUID().toString());
            currentViolationSending.setLocationLatitude(location.getLatitude());
            currentViolationSending.setLocationLongitude(location.getLongitude());
            currentViolationSending.setLocationTime(location.getTime());
            currentViolationSending.setAddressLine(addressAppeal.getAddressLine());
            currentViolationSending.setFiasId(addressAppeal.getFiasId());
            currentViolationSending.setFiasCode(addressAppeal.getFiasCode());
            currentViolationSending.setPostalCode(addressAppeal.getPostalCode());
            // Stays false until a video path is stored, which sets it to true.
            currentViolationSending.setNeedGenerateNewVideoFrames(false);

            realm.insertOrUpdate(currentViolationSending);
            realm.commitTransaction();

            // The deferred query reads the id from Settings at subscription time, so the old
            // subscription would keep watching the previous id.
            reSubscribeOnCurrentViolation();

            return true;

        } catch (Exception e) {
            try {
                // cancelTransaction is wrapped on its own so that a failure there is only printed
                // and the id still gets reset.
                realm.cancelTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            Settings.getInstance().putLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", -1);
            e.printStackTrace();
        }
        return false;
    }

    public LocationPoint getLocation() {
        // Null when there is no record or its location time is zero or less.
        if (getCurrentViolationSending() == null || getCurrentViolationSending().getLocationTime() <= 0)
            return null;

        LocationPoint location = new LocationPoint();
        location.setLatitude(currentViolationSending.getLocationLatitude());
        location.setLongitude(currentViolationSending.getLocationLongitude());
        location.setTime(currentViolationSending.getLocationTime());

        return location;
    }

    public String getOriginalVideoPath() {
        // Null when Realm cannot be opened or no record exists.
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return null;

        return currentViolationSending.getOriginalVideoPath();
    }

    public long getLengthVideo() {
        // 0 when Realm cannot be opened or no record exists.
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return 0;

        return currentViolationSending.getLengthVideo();
    }

    public boolean isNeedGenerateNewVideoFrames() {
        // False when Realm or the record is missing.
        return isInstanceRealm() && getCurrentViolationSending() != null && currentViolationSending.isNeedGenerateNewVideoFrames();

    }

    public boolean setOriginalVideoPath(String originalVideoPath) {
        // An empty path is refused with false.
        if (TextUtils.isEmpty(originalVideoPath))
            return false;

        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return false;

        try {
            realm.beginTransaction();

            // Storing a video moves the record to BUILDING_NON_CANCELABLE, gives it a new init
            // UUID and marks that frames must be generated.
            currentViolationSending.setStatus(ViolationSendingStatus.BUILDING_NON_CANCELABLE);
            currentViolationSending.setInitUdid(UUID.randomUUID().toString());
            currentViolationSending.setOriginalVideoPath(originalVideoPath);
            currentViolationSending.setNeedGenerateNewVideoFrames(true);
            realm.insertOrUpdate(currentViolationSending);
            realm.commitTransaction();
            return true;

        } catch (Exception e) {
            try {
                realm.cancelTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
        return false;
    }

    public boolean setInitViolationResult(long claimId, String videoKey) {
        // claimId must be positive and videoKey non-empty. On a failed write it returns false
        // before any processing starts.
        if (claimId <= 0 || TextUtils.isEmpty(videoKey) || !isInstanceRealm() || getCurrentViolationSending() == null)
            return false;

        try {
            realm.beginTransaction();

            currentViolationSending.setClaimId(claimId);
            currentViolationSending.setKey(videoKey);

            realm.insertOrUpdate(currentViolationSending);
            realm.commitTransaction();
        } catch (Exception e) {
            try {
                realm.cancelTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
            return false;
        }
        // Reached only after a successful commit, so claim id and key are stored before processing
        // of this local id begins.
        VideoViolationProcessingService.runVideoProcessing(getActivity(), getCurrentViolationSending().getLocalViolationId());
        return true;
    }

    /**
     * Failures are only printed and the caller gets no signal.
     */
    public void setLengthVideo(long lengthVideo) {
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return;

        try {
            realm.beginTransaction();
            currentViolationSending.setLengthVideo(lengthVideo);
            realm.insertOrUpdate(currentViolationSending);
            realm.commitTransaction();
        } catch (Exception e) {
            try {
                realm.cancelTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * Failures are only printed and the caller gets no signal.
     */
    public void setNeedGenerateNewVideoFrames(boolean needGenerateNewVideoFrames) {
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return;

        try {
            realm.beginTransaction();
            currentViolationSending.setNeedGenerateNewVideoFrames(needGenerateNewVideoFrames);
            realm.insertOrUpdate(currentViolationSending);
            realm.commitTransaction();
        } catch (Exception e) {
            try {
                realm.cancelTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    public EcurSubCategory getSelectedSubcategory() {
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return null;

        return currentViolationSending.getSelectedSubcategory();
    }

    /**
     * Null when Realm or the record is missing.
     */
    public District getDistrict() {
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return null;

        return currentViolationSending.getDistrict();
    }

    public void setDistrict(District district) {
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return;
        try {
            realm.beginTransaction();
            // The record is replaced by a copy made with the ViolationSending copy constructor.
            // The copy becomes the cache and is written back with insertOrUpdate.
            currentViolationSending = new ViolationSending(currentViolationSending);

            currentViolationSending.setDistrict(district);

            realm.insertOrUpdate(currentViolationSending);
            realm.commitTransaction();
        } catch (Exception e) {
            try {
                realm.cancelTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    public void setCaptchaToken(String token) {
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return;
        try {
            realm.beginTransaction();
            // Same copy-then-write step as setDistrict, here for the captcha token.
            currentViolationSending = new ViolationSending(currentViolationSending);

            currentViolationSending.setCaptchaToken(token);

            realm.insertOrUpdate(currentViolationSending);
            realm.commitTransaction();
        } catch (Exception e) {
            try {
                realm.cancelTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * Writes subcategory, car number and description in one transaction and returns true only when
     * the commit succeeds.
     */
    public boolean setDescriptionsViolation(EcurSubCategory selectedSubcategory, String carNumber, String violationDescription) {
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return false;
        try {
            realm.beginTransaction();
            currentViolationSending = new ViolationSending(currentViolationSending);

            currentViolationSending.setSelectedSubcategory(selectedSubcategory);
            currentViolationSending.setCarNumber(carNumber);
            currentViolationSending.setDescriptionViolation(violationDescription);

            realm.insertOrUpdate(currentViolationSending);
            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            try {
                realm.cancelTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only after a successful commit.
     */
    public boolean setActionPhone(String actionPhone) {
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return false;
        try {
            realm.beginTransaction();

            currentViolationSending.setActionPhone(actionPhone);

            realm.insertOrUpdate(currentViolationSending);
            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            try {
                realm.cancelTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
        return false;
    }

    public void setSamlUserId(String samlUserId) {
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return;
        try {
            realm.beginTransaction();

            currentViolationSending.setSamlUserId(samlUserId);

            realm.insertOrUpdate(currentViolationSending);
            realm.commitTransaction();
        } catch (Exception e) {
            try {
                realm.cancelTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    public String getSamlUserId() {
        // Null when Realm or the record is missing.
        if (!isInstanceRealm() || getCurrentViolationSending() == null)
            return null;

        return currentViolationSending.getSamlUserId();
    }

    public boolean isCurrentViolationStillFilling() {
        // True only when Realm is open, a record exists, its status number is at most that of
        // BUILDING_NON_CANCELABLE, no processed video path is stored and samlUserId is non-empty.
        return isInstanceRealm() && getCurrentViolationSending() != null
                && currentViolationSending.getStatus().getStatus() <= ViolationSendingStatus.BUILDING_NON_CANCELABLE.getStatus()
                && TextUtils.isEmpty(currentViolationSending.getProcessedVideoPath()) && !TextUtils.isEmpty(currentViolationSending.getSamlUserId());
    }

    public void clearCurrentTempData() {
        // Only forgets the record. With the id at -1, later getCurrentViolationSending calls
        // return null once the cache is cleared, while the Realm row stays stored.
        Settings.getInstance().putLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", -1);
        currentViolationSending = null;
    }

    public void killAllTempData() {
        // Order matters: cancelling the claim and reading the video path both need the current
        // record, so they run before the row is deleted and before clearCurrentTempData forgets
        // the id.
        cancelVideoClaimCreation();
        VideoViolationProcessingService.killAllProcesses(getActivity());
        String videoPath = getOriginalVideoPath();
        if (!TextUtils.isEmpty(videoPath)) {
            // Deletes the folder that holds the original video, not just the file.
            FileUtils.deleteRecursive(new File(videoPath).getParentFile());
        }
        if (isInstanceRealm()) {
            try {
                realm.beginTransaction();
                // Deletes every row whose localViolationId equals the id in Settings.
                realm.where(ViolationSending.class).equalTo("localViolationId", getCurrentLocalViolationId()).findAll().deleteAllFromRealm();
                realm.commitTransaction();
            } catch (Exception e) {
                try {
                    realm.cancelTransaction();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                e.printStackTrace();
            }
        }
        clearCurrentTempData();
    }

    public void killRunningVideoProcess() {
        // Stops server claim creation and local processing but keeps the record.
        cancelVideoClaimCreation();
        VideoViolationProcessingService.killAllProcesses(getActivity());
        if (isInstanceRealm() && getCurrentViolationSending() != null) {
            try {
                realm.beginTransaction();

                // Resets the record to BUILDING_START with claim id -1, an empty key and no
                // processed path, clearing what setInitViolationResult stored.
                currentViolationSending.setStatus(ViolationSendingStatus.BUILDING_START);
                currentViolationSending.setClaimId(-1);
                currentViolationSending.setKey("");
                currentViolationSending.setProcessedVideoPath(null);

                realm.insertOrUpdate(currentViolationSending);
                realm.commitTransaction();
            } catch (Exception e) {
                try {
                    realm.cancelTransaction();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }


    // *** PRIVATE METHODS ********************************************************************************************************************************************************
    private boolean isInstanceRealm() {
        // Opens Realm when there is no instance or it was closed, and returns false only when
        // opening throws.
        if (realm == null || realm.isClosed()) {
            try {
                // Realm.init needs a Context; when the fragment has no activity, the
                // DobrodelApplication instance is used.
                Realm.init(getActivity() != null ? getActivity() : DobrodelApplication.getInstance());
                realm = Realm.getDefaultInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private void reSubscribeOnCurrentViolation() {
        // Drops the previous subscription so that only one subscriber updates the cache.
        if (currentViolationSubscription != null && !currentViolationSubscription.isUnsubscribed())
            currentViolationSubscription.unsubscribe();

        initCurrentViolationObservable();
        // Each emitted record replaces the cache, and errors are swallowed.
        if (currentViolationObservable != null)
            currentViolationSubscription = currentViolationObservable.subscribe(violationSending -> currentViolationSending = violationSending,
                    throwable1 -> {
                    });
    }

    private void initCurrentViolationObservable() {
        // defer delays the query until subscription, so each subscription uses the id in Settings
        // at that moment. findAllAsync results are filtered until loaded.
        if (!isInstanceRealm())
            return;

        //@formatter:off
        currentViolationObservable = Observable.defer(
                    () -> realm.where(ViolationSending.class)
                                        .equalTo("localViolationId", getCurrentLocalViolationId())
                                        .findAllAsync()
                                        .asObservable()
            ).filter(RealmResults::isLoaded)
             .flatMap(results -> {
                        // Only the first match is emitted. An empty result emits nothing, so the
                        // cache keeps its current value.
                        if (!results.isEmpty())
                            return Observable.just(results.get(0));
                        return Observable.empty();
            });
        //@formatter:on
    }

    private long getCurrentLocalViolationId() {
        // -1 when no id is stored, which getCurrentViolationSending treats as no record.
        return Settings.getInstance().getLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", -1);
    }

    public ViolationSending getCurrentViolationSending() {
        if (currentViolationSending == null) {
            // The cache is used when set. Otherwise a negative id or a Realm failure gives null.
            if (getCurrentLocalViolationId() < 0 || !isInstanceRealm())
                return null;
            // findFirst gives null when no row has this id, so the next call queries again.
            currentViolationSending = realm.where(ViolationSending.class).equalTo("localViolationId", getCurrentLocalViolationId()).findFirst();
        }
        return currentViolationSending;
    }

    private void cancelVideoClaimCreation() {
        if (getCurrentViolationSending() == null)
            return;
        long claimId = currentViolationSending.getClaimId();
        // Only a positive claim id is sent to the server.
        if (claimId > 0) {
            // The result and any error of the request are ignored.
            new ApiImpl().cancelNewVideoClaimCreation(claimId).subscribe(baseModel -> {
            }, throwable -> {
            });
        }
    }
}
