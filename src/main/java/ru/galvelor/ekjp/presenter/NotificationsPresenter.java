/*
 * Loads paged notification lists for one of two tabs, the user's own and the common ones, chosen
 * by typeNotificationsPosition. onTypeNotificationsSelected cancels any running loads and fetches
 * the first page, and getNextNotificationsList appends later pages of whichever tab was last
 * selected. cleanNotificationsList only asks for confirmation. onClickCleanNotificationsList
 * deletes the current tab's list and reloads it on success. Every request needs a logged-in user
 * and the device id, and the view must also be a Fragment because strings and the context are read
 * through that cast.
 */
package ru.galvelor.ekjp.presenter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AllNotifications;
import ru.galvelor.ekjp.model.data.MassPushInfo;
import ru.galvelor.ekjp.model.data.PushInfo;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.NotificationsView;

import rx.Subscriber;
import rx.Subscription;

public class NotificationsPresenter extends BasePresenter{

    /**
     * A page shorter than this size marks the last page. For example, 20 items means more may
     * follow, while 7 items ends paging.
     */
    private static final int PAGE_SIZE = 20;
    private static final int NOTIFICATION_MY = 0;
    /**
     * Any position other than this one is treated as the user's own notifications.
     */
    private static final int NOTIFICATION_COMMON = 1;

    private NotificationsView view;
    private Subscription subscriptionFirstPageNotifications;
    private Subscription subscriptionNextPageNotifications;
    /**
     * Selected tab position, 0 by default, which means the user's own notifications. It also
     * drives paging and cleaning.
     */
    private int typeNotificationsPosition;

    public NotificationsPresenter(NotificationsView view) {
        Objects.requireNonNull(view, "view is marked non-null but is null");
        this.view = view;
    }

    public int getTypeNotificationsPosition() {
        return typeNotificationsPosition;
    }

    public void onTypeNotificationsSelected(int type, boolean isClean, boolean isShowProgress) {
        // same type selected again without a forced reload
        if(!isClean && typeNotificationsPosition == type) {
            return;
        }

        // The selection is stored before the user check, so with no logged-in user the tab still
        // changes but nothing loads.
        typeNotificationsPosition = type;

        User user = UserController.getInstance().getUser();
        if (user == null) return;
        long id = user.getId();


        // Both running loads are cancelled, so a late page from the previous tab cannot reach the
        // view after the switch.
        if (subscriptionFirstPageNotifications != null && !subscriptionFirstPageNotifications.isUnsubscribed()) {
            subscriptionFirstPageNotifications.unsubscribe();
        }

        if (subscriptionNextPageNotifications != null && !subscriptionNextPageNotifications.isUnsubscribed()) {
            subscriptionNextPageNotifications.unsubscribe();
        }

        if(isShowProgress){
            view.progressBarVisibility(true);
        }

        Subscriber<AllNotifications> myNotificationsSubscriber = new Subscriber<AllNotifications>() {
            @Override
            public void onCompleted() {
                view.progressBarVisibility(false);
            }

            @Override
            public void onError(Throwable e) {
                view.progressBarVisibility(false);
                view.showError(((Fragment) view).getString(R.string.get_notifications_list_error));
            }

            @Override
            public void onNext(AllNotifications allNotifications) {
                // The response may carry either list; the user's own list is preferred, and a
                // missing list counts as an empty page.
                ArrayList<PushInfo> notifications = allNotifications.getMyNotifications();
                if(notifications == null){
                    notifications = allNotifications.getCommonNotifications();
                }

                if(notifications == null){
                    notifications = new ArrayList<>();
                }
                boolean isLastPage = notifications.size() == 0 || notifications.size() < PAGE_SIZE;
                view.onLoadFirstPageNotifications(notifications, isLastPage);
            }
        };

        Subscriber<ArrayList<MassPushInfo>> massNotificationsSubscriber = new Subscriber<ArrayList<MassPushInfo>>() {
            @Override
            public void onCompleted() {
                view.progressBarVisibility(false);
            }

            @Override
            public void onError(Throwable e) {
                view.progressBarVisibility(false);
                view.showError(((Fragment) view).getString(R.string.get_notifications_list_error));
            }

            @Override
            public void onNext(ArrayList<MassPushInfo> notifications) {
                if(notifications == null){
                    notifications = new ArrayList<>();
                }
                boolean isLastPage = notifications.size() == 0 || notifications.size() < PAGE_SIZE;
                view.onLoadFirstPageMassNotifications(notifications, isLastPage);
            }
        };

        if(typeNotificationsPosition != NOTIFICATION_COMMON) {
            // Both the first page of the user's own notifications and the first common page start
            // at 0.
            subscriptionFirstPageNotifications = networkRepository.getMyNotifications(0, PAGE_SIZE, id, Utils.getDeviceId(((Fragment) view).getContext())).subscribe(myNotificationsSubscriber);
        } else {
            subscriptionFirstPageNotifications = networkRepository.getCommonNotifications(0, PAGE_SIZE, id, Utils.getDeviceId(((Fragment) view).getContext())).subscribe(massNotificationsSubscriber);
        }

        addSubscription(subscriptionFirstPageNotifications);
    }

    public void getNextNotificationsList(int offset) {
        User user = UserController.getInstance().getUser();
        if (user == null) return;
        long id = user.getId();

        // A next-page request still in flight makes this call a no-op, so repeated scroll triggers
        // load each page only once.
        if (subscriptionNextPageNotifications != null && !subscriptionNextPageNotifications.isUnsubscribed()) {
            return;
        }

        Subscriber<AllNotifications> myNotificationsSubscriber = new Subscriber<AllNotifications>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showError(((Fragment) view).getString(R.string.get_notifications_list_error));
            }

            @Override
            public void onNext(AllNotifications allNotifications) {
                ArrayList<PushInfo> notifications = allNotifications.getMyNotifications();
                if(notifications == null){
                    notifications = allNotifications.getCommonNotifications();
                }
                if(notifications == null){
                    notifications = new ArrayList<>();
                }
                boolean isLastPage = notifications.size() == 0 || notifications.size() < PAGE_SIZE;
                view.onLoadNextPageNotifications(notifications, isLastPage);
            }
        };

        Subscriber<ArrayList<MassPushInfo>> massNotificationsSubscriber = new Subscriber<ArrayList<MassPushInfo>>() {
            @Override
            public void onCompleted() {
                view.progressBarVisibility(false);
            }

            @Override
            public void onError(Throwable e) {
                view.progressBarVisibility(false);
                view.showError(((Fragment) view).getString(R.string.get_notifications_list_error));
            }

            @Override
            public void onNext(ArrayList<MassPushInfo> notifications) {
                if(notifications == null){
                    notifications = new ArrayList<>();
                }
                boolean isLastPage = notifications.size() == 0 || notifications.size() < PAGE_SIZE;
                view.onLoadNextPageMassNotifications(notifications, isLastPage);
            }
        };

        if(typeNotificationsPosition != NOTIFICATION_COMMON) {
            // The user's own notifications are requested by item offset.
            subscriptionNextPageNotifications = networkRepository.getMyNotifications(offset, PAGE_SIZE, id, Utils.getDeviceId(((Fragment) view).getContext()))
                    .subscribe(myNotificationsSubscriber);
        } else {
            // Common notifications are requested by page number, derived from the offset. For
            // example, offset 40 with page size 20 asks for page 2.
            subscriptionNextPageNotifications = networkRepository.getCommonNotifications(offset / PAGE_SIZE, PAGE_SIZE, id, Utils.getDeviceId(((Fragment) view).getContext()))
                    .subscribe(massNotificationsSubscriber);
        }

        addSubscription(subscriptionNextPageNotifications);
    }

    public void onSelectNotification(PushInfo notification) {
        // The notification must be non-null; its card id opens the claim detail.
        view.startClaimDetailActivity(notification.getCardId());
    }

    public void onSelectBuildingNotification(long id) {
        view.startBuildingObjectDetailFragment(id);
    }

    /**
     * Only picks the confirmation question for the current tab. Deletion happens in
     * onClickCleanNotificationsList once the view reports confirmation.
     */
    public void cleanNotificationsList() {
        String title = "";
        if (typeNotificationsPosition != NOTIFICATION_COMMON) {
            title = ((Fragment)view).getString(R.string.clean_my_notifications_list_question);
        } else {
            title = ((Fragment)view).getString(R.string.clean_common_notifications_list_question);
        }
        view.showCleanConfirmDialog(title);
    }

    public void onClickCleanNotificationsList() {
        User user = UserController.getInstance().getUser();
        if (user == null) return;
        long id = user.getId();

        // Running loads are cancelled before deleting, so a stale page cannot repopulate the list
        // after it is emptied.
        if (subscriptionFirstPageNotifications != null && !subscriptionFirstPageNotifications.isUnsubscribed()) {
            subscriptionFirstPageNotifications.unsubscribe();
        }
        if (subscriptionNextPageNotifications != null && !subscriptionNextPageNotifications.isUnsubscribed()) {
            subscriptionNextPageNotifications.unsubscribe();
        }

        view.progressDialogVisibility(true);

        Subscription s;

        Subscriber<Response<ResponseBody>> subscriber = new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {
                view.progressDialogVisibility(false);
            }

            @Override
            public void onError(Throwable e) {
                view.progressDialogVisibility(false);
                view.showError(((Fragment)view).getString(R.string.clean_notifications_list_error));
            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                // Only a response with a body triggers the reload. isClean set to true bypasses
                // the same-tab shortcut in onTypeNotificationsSelected, and the progress bar is
                // shown again.
                if(response.body() != null){
                    onTypeNotificationsSelected(typeNotificationsPosition, true, true);
                }
            }
        };

        if(typeNotificationsPosition != NOTIFICATION_COMMON) {
            s = networkRepository.removeMyNotifications(id).subscribe(subscriber);
        } else {
            s = networkRepository.removeCommonNotifications(id).subscribe(subscriber);
        }

        addSubscription(s);
    }
}
