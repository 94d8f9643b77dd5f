/*
 * Loads appeal claims for a catalog screen and pushes them to CatalogAppealsView as map points and
 * paged lists. It has three modes, held in typeClaimsPosition. Mode 0 shows the user's own claims,
 * mode 1 shows claims inside the visible map box, and mode 2 shows subscriptions. Map moves go
 * through updateClaimsByMapBox, which stores the box, fetches cluster points and, in mode 1, the
 * first list page. The other modes get their list from updateMyClaimsAndSubscription. Each request
 * kind keeps its Subscription in a field so a newer request cancels the older one.
 * getNextPageClaimsList then continues paging from the view.
 */
package ru.galvelor.ekjp.presenter;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AllClaims;
import ru.galvelor.ekjp.model.data.Category;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.MapPoints;
import ru.galvelor.ekjp.model.data.Point;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.presenter.mappers.AllClaimsFromSubsDirectListMapper;
import ru.galvelor.ekjp.view.fragments.CatalogAppealsView;
import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class CatalogAppealsPresenter extends BaseRealmPresenter {

    @NonNull
    private CatalogAppealsView view;

    /**
     * One handle per request kind. Each is unsubscribed before it is replaced, so a stale response
     * cannot reach the view after the mode, category or box has changed.
     */
    private Subscription subscriptionNextPageClaims, subscriptionAllMyClaimsAndAllSubscription, subscriptionMapPointForClustering, subscriptionClaimsByMapBox;

    /**
     * Time in milliseconds when the small-zoom error was last shown, used by smallZoomLevel to
     * throttle that message.
     */
    private long lastTimeMapZoomError;

    private static final int PAGE_SIZE = 10;

    private Category selectedCategory;

    //0 - личные заявки, 1 - заявки в границах карты, 2 - подписки
    private int typeClaimsPosition;

    /**
     * Converts subscription pages so they reach the view through the same onLoadFirstPageClaims
     * and onLoadNextPageClaims callbacks as the other modes.
     */
    private AllClaimsFromSubsDirectListMapper allClaimsFromSubsDirectListMapper = new AllClaimsFromSubsDirectListMapper();

    /**
     * Lists cached after the first successful load; null or empty means the next request loads
     * them again. categories is reset when the mode switches to or from 0.
     */
    private ArrayList<Category> categories;
    private ArrayList<District> districts;
    /**
     * Last accepted map box and the movement threshold in meters. The box stays null until one is
     * accepted, and the threshold stays 0 until a positive delta arrives.
     */
    private GeoPoint leftBottom, rightTop;
    private double deltaInMeters;

    public CatalogAppealsPresenter(@NonNull CatalogAppealsView view) {
        this.view = view;
    }

    public int getTypeClaimsPosition() {
        return typeClaimsPosition;
    }

    public void getUserDistrictGeoLocation() {
        User user = UserController.getInstance().getUser();
        // With no stored user, district id 1 is used.
        getDistrictGeoLocation(user != null ? user.getDistrictId() : 1L);
    }

    private void getDistrictGeoLocation(long userDistrictId) {
        Subscription subscriptionBranches = databaseRepository.getDistrictGeoLocation(userDistrictId).subscribe(location -> {
            view.onDefinedDistrictGeoPoint(location);
        }, error -> {
            // On failure the view still gets a callback, with null, so it can fall back.
            view.onDefinedDistrictGeoPoint(null);
        });

        addSubscription(subscriptionBranches);
    }

    public void getDistricts() {
        // Errors are swallowed, so a failed load leaves districts empty and the next call tries
        // again.
        if (districts == null || districts.size() == 0) {
            Subscription subscription = databaseRepository.getDistricts(true).subscribe(districtsGet -> {
                districts = districtsGet;
                view.onLoadDistricts(districts);
            }, error -> {

            });
            addSubscription(subscription);
        } else {
            view.onLoadDistricts(districts);
        }
    }

    public void getCategories() {
        if (categories == null || categories.size() == 0) {
            Observable<ArrayList<Category>> observableCategoriesList = databaseRepository.getCategoriesWithoutVideo();
            // Mode 0 uses the full category list; the other modes use the list without video
            // categories.
            if (typeClaimsPosition == 0) {
                observableCategoriesList = databaseRepository.getCategoriesFull();
            }
            Subscription subscriptionBranches = observableCategoriesList.subscribe(list -> {
                categories = new ArrayList<>();
                categories.addAll(list);
                view.onLoadCategories(categories);
            }, error -> {

            });

            addSubscription(subscriptionBranches);
        } else {
            view.onLoadCategories(categories);
        }
    }

    //Пользователь выбрал категорию
    public void onSelectCategory(Category category) {
        selectedCategory = category;
        getSelectedCategoryTitle();
        // Passing -1 as delta makes the movement check always pass while a box is known, so the
        // same box is reloaded with the new category. The stored threshold is left unchanged.
        updateClaimsByMapBox(-1, leftBottom, rightTop);
        updateMyClaimsAndSubscription();
    }

    //Сброс выбранной категории
    public void clearCategory() {
        selectedCategory = null;
        getSelectedCategoryTitle();
        updateClaimsByMapBox(-1, leftBottom, rightTop);
        updateMyClaimsAndSubscription();
    }

    public void getSelectedCategoryTitle() {
        if (selectedCategory != null) {
            view.setSelectedCategoryTitle(selectedCategory.getTitle(), selectedCategory.getId(), selectedCategory.getDescription());
        } else {
            // The view is cast to Fragment to read a string resource. Id -1 and an empty
            // description mark "no category".
            view.setSelectedCategoryTitle(((Fragment) view).getString(R.string.filter_category_empty), -1, "");
        }
    }

    //Пользователь выбрал тип заявок
    public void onTypeClaimsSelected(int position, boolean isSecondTime) {
        // isSecondTime forces a reload even when the same mode is picked again.
        if (isSecondTime || typeClaimsPosition != position) {
            // Only switches that involve mode 0 change which category list applies. For example,
            // 1→2 keeps the categories, while 0→1 clears them and the selection, and the view gets
            // null.
            if (typeClaimsPosition != position && (position == 0 || typeClaimsPosition == 0)) {
                //Список категорий зависит от того, показываются ли только личные заявки
                categories = null;
                clearCategory();
                view.onLoadCategories(categories);
            }
            typeClaimsPosition = position;
            // With no box yet there is nothing to query on the map; only the list part reloads.
            if (leftBottom != null && rightTop != null) {
                updateClaimsByMapBox(-1, leftBottom, rightTop);
            }
            updateMyClaimsAndSubscription();
        }
    }

    public boolean animateToMyLocation() {
        // True while no box or threshold has been accepted, so the map should first move to the
        // user's location.
        return deltaInMeters == 0 || leftBottom == null || rightTop == null;
    }

    public void smallZoomLevel() {
        // Shows the message at most once per 10 seconds. For example, with errors at t, t+5s and
        // t+11s, only the first and third are shown.
        if (System.currentTimeMillis() - lastTimeMapZoomError > TimeUnit.SECONDS.toMillis(10)) {
            lastTimeMapZoomError = System.currentTimeMillis();
            view.showError(((Fragment) view).getString(R.string.small_zoom_map_text));
        }
    }


    //Получить список информации для отображения точек на карте
    public void updateClaimsByMapBox(double deltaInMetersInput, GeoPoint leftBottomInput, GeoPoint rightTopInput) {
        // A box is accepted the first time, or when a corner moved at least as far as the
        // threshold. Example: with threshold 500 and input 500, corners moving 200 m and 300 m
        // give 500 > 300, so the box is skipped. A 600 m move reloads. An input of -1 makes the
        // minimum negative, so the box always reloads.
        if (leftBottomInput != null && rightTopInput != null && ((deltaInMeters == 0 && leftBottom == null && rightTop == null) ||
                !(Math.min(deltaInMeters, deltaInMetersInput) > Math.max(CoordConversion.getDistance(leftBottom, leftBottomInput), CoordConversion.getDistance(rightTop, rightTopInput))))) {
            // Only a positive delta replaces the threshold, so -1 calls keep the one set by the
            // map.
            if (deltaInMetersInput > 0) {
                deltaInMeters = deltaInMetersInput;
            }
            leftBottom = leftBottomInput;
            rightTop = rightTopInput;
            view.progressLoadDataVisibility(true);

            // Locale.ENGLISH keeps '.' as the decimal separator. The order is lower-left latitude,
            // longitude, then upper-right latitude, longitude.
            String boxCoordinates = String.format(Locale.ENGLISH, "%f,%f,%f,%f", leftBottom.getLat(), leftBottom.getLon(), rightTop.getLat(), rightTop.getLon());
            if (subscriptionMapPointForClustering != null && !subscriptionMapPointForClustering.isUnsubscribed()) {
                subscriptionMapPointForClustering.unsubscribe();
            }
            if (subscriptionClaimsByMapBox != null && !subscriptionClaimsByMapBox.isUnsubscribed()) {
                subscriptionClaimsByMapBox.unsubscribe();
            }
            // The category is sent as its id string, or null for all. The two flags select
            // own-only claims (mode 0) and subscriptions (mode 2). The result is delayed one
            // second on the io scheduler and delivered on the main thread.
            subscriptionMapPointForClustering = networkRepository.getMapPointForClustering(boxCoordinates,
                    selectedCategory == null ? null : String.valueOf(selectedCategory.getId()), null,
                    typeClaimsPosition == 0, typeClaimsPosition == 2).delay(1, TimeUnit.SECONDS, Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        view.onLoadMapPoint(data.getPoints());
                        // In mode 1 both requests hide the progress indicator, so it disappears
                        // when the first of them finishes.
                        view.progressLoadDataVisibility(false);
                    }, error -> {
                        view.progressLoadDataVisibility(false);
                    });

            addSubscription(subscriptionMapPointForClustering);

            // Inside this branch both mode flags passed below are always false, since the mode is
            // 1.
            if (typeClaimsPosition == 1) {
                //Загрузка также пейджинга
                subscriptionClaimsByMapBox = networkRepository.getClaimsByMapBox(0, PAGE_SIZE, boxCoordinates,
                        selectedCategory == null ? null : String.valueOf(selectedCategory.getId()), null, null,
                        typeClaimsPosition == 0, typeClaimsPosition == 2).delay(1, TimeUnit.SECONDS, Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pageAllClaims -> {
                            view.onLoadFirstPageClaims(pageAllClaims);
                            view.progressLoadDataVisibility(false);
                        }, error -> {
                            view.progressLoadDataVisibility(false);
                        });

                addSubscription(subscriptionClaimsByMapBox);
            }
            else{
                //Для двух других случаев подписка не из пейджинга, а из другого метода...
                updateMyClaimsAndSubscription();
            }
        }
    }

    /**
     * Cancels pending first-page and next-page requests so pages from a previous mode or category
     * are dropped. In mode 1 nothing new starts here, because that list comes from
     * updateClaimsByMapBox.
     */
    private void updateMyClaimsAndSubscription() {
        if (subscriptionNextPageClaims != null && !subscriptionNextPageClaims.isUnsubscribed()) {
            subscriptionNextPageClaims.unsubscribe();
        }
        if (subscriptionAllMyClaimsAndAllSubscription != null && !subscriptionAllMyClaimsAndAllSubscription.isUnsubscribed()) {
            subscriptionAllMyClaimsAndAllSubscription.unsubscribe();
        }
        if (typeClaimsPosition != 1) {
            if (typeClaimsPosition == 0) {
                subscriptionAllMyClaimsAndAllSubscription = networkRepository.getAllMyClaims(0, PAGE_SIZE, true,
                        selectedCategory == null ? null : String.valueOf(selectedCategory.getId())).subscribe(pageAllClaims -> {
                    view.onLoadFirstPageClaims(pageAllClaims);
                }, error -> {
                });
            } else if (typeClaimsPosition == 2) {
                // Subscriptions are not filtered by category.
                subscriptionAllMyClaimsAndAllSubscription = networkRepository.getUserSubsDirectList(0, PAGE_SIZE)
                        .map(allClaimsFromSubsDirectListMapper)
                        .subscribe(pageAllClaims -> {
                            view.onLoadFirstPageClaims(pageAllClaims);
                        }, error -> {
                        });
            }
            addSubscription(subscriptionAllMyClaimsAndAllSubscription);
        }
    }

    public void getNextPageClaimsList(int nextItemPosition) {
        // A new page starts only when no next-page request is pending, so repeated scroll triggers
        // for the same offset are ignored.
        if (subscriptionNextPageClaims == null || subscriptionNextPageClaims.isUnsubscribed()) {
            switch (typeClaimsPosition) {
                case 0:
                    subscriptionNextPageClaims = networkRepository.getAllMyClaims(nextItemPosition, PAGE_SIZE, true,
                            selectedCategory != null ? String.valueOf(selectedCategory.getId()) : null)
                            .subscribe(pageAllClaims -> {
                                view.onLoadNextPageClaims(pageAllClaims);
                            }, error -> {

                            });
                    break;
                case 2:
                    subscriptionNextPageClaims = networkRepository.getUserSubsDirectList(nextItemPosition, PAGE_SIZE)
                            .map(allClaimsFromSubsDirectListMapper)
                            .subscribe(pageAllClaims -> {
                                view.onLoadNextPageClaims(pageAllClaims);
                            }, error -> {

                            });
                    break;
                default:
                    // Reached in mode 1 and for any unexpected mode value. It needs leftBottom and
                    // rightTop to be set, because it reads the stored box without a null check.
                    String boxCoordinates = String.format(Locale.ENGLISH, "%f,%f,%f,%f", leftBottom.getLat(), leftBottom.getLon(), rightTop.getLat(), rightTop.getLon());

                    subscriptionNextPageClaims = networkRepository.getClaimsByMapBox(nextItemPosition, PAGE_SIZE, boxCoordinates,
                            selectedCategory == null ? null : String.valueOf(selectedCategory.getId()), null, null,
                            typeClaimsPosition == 0, typeClaimsPosition == 2).subscribe(pageAllClaims -> {
                        view.onLoadNextPageClaims(pageAllClaims);
                    }, error -> {
                    });
            }
            addSubscription(subscriptionNextPageClaims);
        }
    }

    public void onSelectClaimInList(Claim item) {
        Point position = new Point();
        position.setId(item.getId());
        position.setStatusId(item.getStatusId());
        double latitude, longitude;

        // The larger of the two values is taken as latitude. For example, 55.7 and 37.6 stay as
        // they are, while a stored pair of 37.6 and 55.7 is swapped.
        if (item.getLatitude() > item.getLongitude()) {
            latitude = item.getLatitude();
            longitude = item.getLongitude();
        } else {
            latitude = item.getLongitude();
            longitude = item.getLatitude();
        }
        // The detail screen reads index 0 as latitude and index 1 as longitude.
        position.getXy().add(0, latitude);
        position.getXy().add(1, longitude);


        view.startClaimDetailActivity(position);
    }

    public void onSelectMarkerOnMap(Point item) {
        view.startClaimDetailActivity(item);
    }

    public void onCreateNewAppeal() {
        view.startCreateNewAppeal();
    }

    public void onClickShowFullImages(Claim claim) {
        if (claim != null) {
            view.startShowFullImages(claim.getImages());
        }
    }

    public void onSelectDistrict(District district) {
        // The dialog closes even when no district was chosen; a chosen district's location is
        // reported through onDefinedDistrictGeoPoint.
        view.closeDistrictDialog();
        if (district != null) {
            getDistrictGeoLocation(district.getId());
        }
    }

    public void onClickShowVideo(Claim claim) {
        // A null claim is ignored rather than opening an empty player.
        if (claim != null) {
            view.startShowVideo(claim.getVideoFileName());
        }
    }

}
