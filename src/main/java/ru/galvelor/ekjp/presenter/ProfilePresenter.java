/*
 * Backs a profile screen: it loads the user's statistics and two kinds of subscriptions (nearest
 * ones and direct ones on claims), lets the user add, remove or rename them, and performs logout.
 * Most requests keep their Subscription in a field and cancel the previous one before starting.
 * Results are cached in fields that later index-based calls read, so those calls expect
 * getNearestSubsList or getSubsToClaimsList to have filled the matching cache first. Logout runs
 * as a chain: device removal, local cookie and credential cleanup, server logout, and then final
 * session and cache cleanup before the view is told.
 */
package ru.galvelor.ekjp.presenter;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

import lombok.NonNull;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.Record;
import ru.galvelor.ekjp.model.data.SubsDirectList;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.data.UserNearestSubs;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.ProfileView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Subscription;

public class ProfilePresenter extends BasePresenter {

    private ProfileView view;

    /**
     * One handle per request kind, so a repeated call cancels only its own earlier request of that
     * kind.
     */
    private Subscription subscriptionUserStatistic;
    private Subscription subscriptionLogout;
    private Subscription subscriptionNearestSubsList;
    private Subscription subscriptionSubsList;
    private Subscription subscriptionCreateDirectSubs;
    private Subscription subscriptionDeleteDirectSubs;
    private Subscription subscriptionDeleteNearestSubs;

    private UserStatistic statistic;
    /**
     * Last loaded subscription lists. The index-based methods below look entries up here, not in
     * the view.
     */
    private UserNearestSubs userNearestSubs;
    private SubsDirectList subsDirectList;

    public ProfilePresenter(@NonNull ProfileView view){
        this.view = view;
    }


    /**
     * showProgressBar is not used here and is only passed through to the view with the result.
     */
    public void getUserStatistic(final boolean showProgressBar){
        User user = UserController.getInstance().getUser();
        // Without a stored user nothing is requested and the view gets no callback.
        if(user == null)
            return;
        long userId = user.getId();

        if(subscriptionUserStatistic != null && !subscriptionUserStatistic.isUnsubscribed())
            subscriptionUserStatistic.unsubscribe();
        subscriptionUserStatistic = networkRepository.getUserStatistic(userId).subscribe(userStatistic -> {
            this.statistic = userStatistic;
            view.onLoadUserStatistic(userStatistic, showProgressBar);
        }, throwable -> {
            view.showError(throwable.getMessage());
        });
        addSubscription(subscriptionUserStatistic);
    }

    public void logOutUserFromDevice(){
        // Geofence removal is delegated to the view before the device is removed on the server.
        manageGeofences(false);

        String deviceId = Utils.getDeviceId(((Fragment) view).getContext());
        String os = "A";

        // The signed text is deviceid=<id>&os=A, built from the same two values sent as
        // parameters, and Utils.hashHmac turns it into the signature.
        String str = String.format("%1$s=%2$s&%3$s=%4$s",
                "deviceid", deviceId,
                "os", os);
        String signature = Utils.hashHmac(str);

        // logOut runs whether or not the server removed the device, so a failed request still
        // leads to local logout.
        Subscription localSubscription = networkRepository.removeUserDevice(deviceId, os, signature).subscribe(model -> {
            logOut();
        }, e -> {
            logOut();
        });
        addSubscription(localSubscription);
    }

    private void logOut(){
        if(subscriptionLogout != null && !subscriptionLogout.isUnsubscribed())
            subscriptionLogout.unsubscribe();

        // API 22 and later clear WebView cookies through CookieManager directly, while older
        // versions wrap the removal in a CookieSyncManager sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(((BaseFragment)view).getContext());
            cookieSyncMngr.startSync();
            CookieManager.getInstance().removeAllCookie();
            cookieSyncMngr.stopSync();
        }

        // The stored user, credentials and biometric flags are removed before the server call, so
        // they are gone even if that call fails.
        UserController.getInstance().clear();
        UserController.getInstance().setUser(null);
        Settings.getInstance().remove("CURRENT_USER_ID");
        Settings.getInstance().remove("LOGIN");
        Settings.getInstance().remove("PASSWORD");
        Settings.getInstance().remove("BIOMETRIC_STATUS");
        Settings.getInstance().remove("BIOMETRIC_REFUSE");

        // finishLogOut runs on success and on failure alike. The API cookie-jar session is cleared
        // only there, after this request has finished.
        subscriptionLogout = networkRepository.logOut().subscribe(aVoid -> {
            finishLogOut();
        }, throwable -> {
            finishLogOut();
        });
        addSubscription(subscriptionLogout);
    }

    private void finishLogOut(){
        ((DobrodelPersistentCookieJar)ApiModule.getCookieJar()).clearSession();

        // Resetting these two values marks the push token as not yet sent.
        Settings.getInstance().putBoolean("SENT_PUSH_TOKEN_TO_SERVER", false);
        Settings.getInstance().putLong("SENT_PUSH_TOKEN_LAST_DATE", 0L);

        // Image caches are dropped before the view is told that logout is complete.
        Fresco.getImagePipeline().clearCaches();

        view.onLogOut();
    }

    public void manageGeofences(boolean createOrDelete){
        view.manageGeofences(createOrDelete);
    }

    public void getNearestSubsList(){
        if(subscriptionNearestSubsList != null && !subscriptionNearestSubsList.isUnsubscribed())
            subscriptionNearestSubsList.unsubscribe();

        subscriptionNearestSubsList = networkRepository.getUserSubsNearest().subscribe(response -> {
            // A null body leaves the cache and the view unchanged.
            if(response.body() != null){
                try{
                    // The body is read as raw JSON and parsed with Gson. A read or parse failure
                    // goes to showError and leaves the previous cache in place.
                    userNearestSubs = new Gson().fromJson(response.body().string(), UserNearestSubs.class);
                    view.onNearestSubsList(this.userNearestSubs);
                }catch (Exception e){
                    view.showError(e.getMessage());
                }
            }
        }, throwable -> {
            // A failed request clears the cache silently, so unsubscribeFromNearest does nothing
            // until the list is reloaded.
            userNearestSubs = null;
        });
        addSubscription(subscriptionNearestSubsList);
    }

    public void getSubsToClaimsList(){
        if(subscriptionSubsList != null && !subscriptionSubsList.isUnsubscribed())
            subscriptionSubsList.unsubscribe();

        subscriptionSubsList = networkRepository.getUserSubsDirectList().subscribe(subsDirectList -> {
            this.subsDirectList = subsDirectList;
            view.onSubsToClaimsList(this.subsDirectList);
        }, throwable -> {
            view.showError(throwable.getMessage());
        });
        addSubscription(subscriptionSubsList);
    }

    public void unsubscribeFromNearest(int index){
        if(subscriptionDeleteNearestSubs != null && !subscriptionDeleteNearestSubs.isUnsubscribed())
            subscriptionDeleteNearestSubs.unsubscribe();

        // The index is checked against the reported total count, and the pending delete above is
        // cancelled even when the index is out of range.
        if(userNearestSubs != null && userNearestSubs.getTotalRecordCount() > index){
            long subscriptionID = userNearestSubs.getRecords().get(index).getId();
            subscriptionDeleteNearestSubs = networkRepository.deleteSubscription(subscriptionID).subscribe(aVoid -> {
                view.onNearestSubsDeleted();
            }, throwable -> {
                view.showError(throwable.getMessage());
            });
            addSubscription(subscriptionDeleteNearestSubs);
        }
    }

    public void subscribeToClaim(int index){
        if(subscriptionCreateDirectSubs != null && !subscriptionCreateDirectSubs.isUnsubscribed())
            subscriptionCreateDirectSubs.unsubscribe();

        if(subsDirectList != null && subsDirectList.getTotalRecordCount() > index){
            long claimID = subsDirectList.getRecords().get(index).getClaimId();
            // The answer holds no id: the new subscription's id is read from the user's list.
            subscriptionCreateDirectSubs = networkRepository.createSubsDirect(claimID)
                    .flatMap(baseModel -> networkRepository.getUserSubsDirectList().map(subs -> {
                        // Copies the id of the record with the same claim into the cached entry at
                        // index, so a later unsubscribeFromClaim(index) deletes the new
                        // subscription. If several records share that claim, the last one wins.
                        for (Record record : subs.getRecords()) {
                            if (record.getClaimId() == claimID) subsDirectList.getRecords().get(index).setId(record.getId());
                        }
                        // The create response, not the refetched list, is what reaches the view.
                        return baseModel;
                    })).subscribe(baseModel -> {
                view.onDirectSubsToClaimCreated(baseModel.getMessage(), index);
            }, throwable -> {
                view.showError(throwable.getMessage());
            });
            addSubscription(subscriptionCreateDirectSubs);
        }
    }

    public void unsubscribeFromClaim(int index){
        if(subscriptionDeleteDirectSubs != null && !subscriptionDeleteDirectSubs.isUnsubscribed())
            subscriptionDeleteDirectSubs.unsubscribe();

        if(subsDirectList != null && subsDirectList.getTotalRecordCount() > index){
            // The entry's id must be the subscription id, which subscribeToClaim fills in after
            // creating one.
            long subscriptionID = subsDirectList.getRecords().get(index).getId();
            subscriptionDeleteDirectSubs = networkRepository.deleteSubsDirect(subscriptionID).subscribe(baseModel -> {
                view.onDirectSubsToClaimDeleted(baseModel.getMessage(), index);
            }, throwable -> {
                view.showError(throwable.getMessage());
            });
            addSubscription(subscriptionDeleteDirectSubs);
        }
    }

    public UserStatistic getStatistic() {
        return statistic;
    }

    public void onSelectClaim(Claim claim){
        // The claim is wrapped in a ClaimLite inside a PointCluster, the form in which the detail
        // screen is started.
        view.startClaimDetailActivity(new PointCluster(new ClaimLite(claim)));
    }

    public void updateUsersSubsName(Context context, long id, String comnentText, int position){
        // This request is not stored in a field, so repeated renames are not cancelled. The
        // context is used only for the toast texts.
        addSubscription(networkRepository.updateUsersSubNearestName(id, comnentText, position).subscribe(response -> {
            view.showToastMessage(context.getResources().getString(R.string.profile_change_nearest_sub_claim_name_success));
        }, throwable -> {
            view.showToastMessage(context.getResources().getString(R.string.profile_change_nearest_sub_claim_name_error));
        }));
    }
}
