/*
 * Supplies reference data (districts, claim categories and subcategories, synthetic groups, routes
 * and their stations, claim-closing reasons, state institutions, feedback themes and district
 * coordinates) as RxJava 1 Observables backed by a local Realm database and the remote API. Many
 * getters concat a Realm query with a network loader and take first(), so the network is used only
 * when the cached query yields nothing. The ...NetworkWithSave methods fetch, overwrite the
 * matching Realm rows in a transaction and pass the fetched data on. Categories and synthetic
 * groups are also refreshed when their Settings timestamp is over an hour old, and routes and
 * stations when their cache-info row is over a day old. Every query and write goes through the one
 * Realm handle opened in the constructor, Realm results leave the chain as copyFromRealm copies,
 * and closeRealm releases the handle when the instance is done.
 */
package ru.galvelor.ekjp.model.managerepositories;

import android.util.Pair;

import com.google.gson.Gson;
import com.yandex.mapkit.geometry.Point;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.model.data.CacheInfoDistrictRoutes;
import ru.galvelor.ekjp.model.data.CacheInfoRouteStations;
import ru.galvelor.ekjp.model.data.Category;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.DistrictGeoLocation;
import ru.galvelor.ekjp.model.data.EcurCategory;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.FeedbackTheme;
import ru.galvelor.ekjp.model.data.GeoPoint;
import ru.galvelor.ekjp.model.data.GeoRect;
import ru.galvelor.ekjp.model.data.GeofenceDwell;
import ru.galvelor.ekjp.model.data.ReasonsClosingClaim;
import ru.galvelor.ekjp.model.data.Route;
import ru.galvelor.ekjp.model.data.RouteStation;
import ru.galvelor.ekjp.model.data.StateInstitution;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.model.network.ApiExternalImpl;
import ru.galvelor.ekjp.model.network.ApiImpl;
import ru.galvelor.ekjp.model.network.api.ApiExternalInterface;
import ru.galvelor.ekjp.model.network.api.ApiInterface;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.mappers.AddressAppealFromYandexGeocodeListMapper;
import ru.galvelor.ekjp.utils.GeoUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DataProvider {
    /**
     * The one Realm handle behind every query and write here. The constructor opens it and
     * closeRealm nulls it; only getSynthGroupFromNetworkWithSave reopens it when null, so the
     * other methods expect the handle to be open when they are called.
     */
    private Realm realm;
    /**
     * Source of every ...NetworkWithSave fetch; each DataProvider creates its own API client.
     */
    private ApiInterface networkRepository = new ApiImpl();
    /**
     * Used only by getDistrictGeoLocation, to geocode a district's short name when no cached
     * coordinates exist.
     */
    private ApiExternalInterface networkExternalRepository = new ApiExternalImpl();

    /**
     * Any failure here is only printed, which leaves realm null, and later queries then fail when
     * they touch it.
     */
    public DataProvider() {
        if (realm == null || realm.isClosed()) {
            try {
                // Realm.init has to run before getDefaultInstance can be called, so both happen
                // here, with the application instance as context.
                Realm.init(DobrodelApplication.getInstance());
                realm = Realm.getDefaultInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The finally block clears the field even if close throws, so a second call finds null and
     * does nothing. Observable.using in updateDistrictUserLocationTransformer calls this as its
     * disposal step.
     */
    public void closeRealm() {
        if (realm != null) {
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                realm = null;
            }
        }
    }

    /**
     * Runs two async queries: districts other than id 1, sorted by altName, and the default
     * district with id 1. filter(isLoaded).first() skips any snapshot emitted before loading
     * finishes, and zip waits for both. An empty non-default list becomes no emission, so concat
     * subscribes to getDistrictsNetworkWithSave. The outer first() keeps whichever list arrives
     * first and errors if neither emits. Example: cached ids 1, 5 and 7 with the flag set give
     * district 1 followed by 5 and 7 in altName order.
     */
    public Observable<ArrayList<District>> getDistricts(final boolean isNeedAddDefaultDistrict) {
        return Observable
                .concat(
                        Observable.zip(
                                realm.where(District.class)
                                        .notEqualTo("id", 1L)
                                        .findAllSortedAsync("altName")
                                        .asObservable()
                                        .filter(RealmResults::isLoaded)
                                        .first(),
                                realm.where(District.class)
                                        .equalTo("id", 1L)
                                        .findAllAsync()
                                        .asObservable()
                                        .filter(RealmResults::isLoaded)
                                        .first(),
                                (districts, defaultDistrict) -> {
                                    // Only the non-default list decides emptiness, so a cache
                                    // holding just district 1 still counts as empty and triggers
                                    // the network load.
                                    if (districts.isEmpty()) {
                                        return new ArrayList<District>();
                                    }

                                    // copyFromRealm detaches the rows, so the returned lists stay
                                    // readable after the Realm handle is closed or from other
                                    // threads.
                                    ArrayList<District> districtArrayList = (ArrayList<District>) realm.copyFromRealm(districts);
                                    ArrayList<District> defaultDistrictArrayList = (ArrayList<District>) realm.copyFromRealm(defaultDistrict);

                                    if (isNeedAddDefaultDistrict) {
                                        // Index 0 makes the default district the first item; if id
                                        // 1 is not cached, nothing is prepended.
                                        districtArrayList.addAll(0, defaultDistrictArrayList);
                                    }

                                    return districtArrayList;
                                })
                                .flatMap(districts -> {
                                    if (districts.isEmpty()) {
                                        return Observable.empty();
                                    }
                                    return Observable.just(districts);
                                }),
                        getDistrictsNetworkWithSave(isNeedAddDefaultDistrict)
                )
                .first();
    }

    /**
     * Fetches all districts, replaces the whole District table with them, then splits the
     * response. Id 1 is set aside and the rest keep the server's order, unlike the altName sort of
     * the cached path. With the flag set the default is put in front; without it, it is dropped. A
     * failed save is printed and rolled back, but the fetched list is still emitted.
     */
    public Observable<ArrayList<District>> getDistrictsNetworkWithSave(final boolean isNeedAddDefaultDistrict) {
        return networkRepository.getAllDistricts()
                .flatMap(response -> Observable.just(response.getDistricts()))
                .doOnNext(districts -> {
                    try {
                        realm.beginTransaction();
                        // Deleting the table first means districts missing from the new response
                        // do not survive in the cache.
                        realm.delete(District.class);
                        realm.copyToRealm(districts);
                        realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rolls back the open transaction so the previous District rows stay
                        // intact.
                        realm.cancelTransaction();
                    }
                })
                .flatMap(districts -> {
                    ArrayList<District> districtArrayList = new ArrayList<>();
                    District defaultDistrict = null;
                    // the district with id 1 is the default one and is kept apart from the rest
                    for (District district : districts) {
                        if (district.getId() == 1L) {
                            defaultDistrict = district;
                        } else {
                            districtArrayList.add(district);
                        }
                    }

                    // A response without id 1 gets nothing prepended even when the caller asked
                    // for the default.
                    if (isNeedAddDefaultDistrict && defaultDistrict != null) {
                        districtArrayList.add(0, defaultDistrict);
                    }

                    return Observable.just(districtArrayList);
                });
    }

    /**
     * If the cache is over an hour old and the refresh succeeds with a non-empty list, that fresh
     * list is returned directly. Otherwise the cached categories are read sorted by title, and
     * only when Realm has none is getCategoriesNetworkWithSave called; first() takes whichever
     * produced a list. A refresh that fails or returns no categories is handled like a fresh
     * cache, so Realm is consulted.
     */
    public Observable<ArrayList<Category>> getAllCategories() {
        return getCategoriesAndIfNeedClearDbCache()
                .flatMap(categories -> {
                    if (!categories.isEmpty()) {
                        return Observable.just(categories);
                    }

                    // The type group matches either the plain "C" or the escaped character code;
                    // rows with any other type value are not read by this query.
                    return Observable.concat(
                            realm.where(Category.class)
                                    .beginGroup()
                                    .equalTo("type", "C")
                                    .or()
                                    .equalTo("type", "\u0421")
                                    .endGroup()
                                    .findAllSortedAsync("title")
                                    .asObservable()
                                    .filter(RealmResults::isLoaded)
                                    .first()
                                    .flatMap(result -> {
                                        // An empty cache emits nothing, so concat moves on to the
                                        // network load.
                                        if (result.isEmpty()) {
                                            return Observable.empty();
                                        }

                                        return Observable.just((ArrayList<Category>) realm.copyFromRealm(result));
                                    }),
                            getCategoriesNetworkWithSave())
                            .first();
                });
    }

    /**
     * Same one-hour refresh as the categories, but the fallback is Realm only: groups are read
     * sorted by name with no network retry. An empty cache after a failed refresh therefore
     * completes without emitting anything.
     */
    public Observable<ArrayList<EcurSyntheticGroup>> getAllEcurSyntheticGroups() {
        return getEcurSynthGroupsAndIfNeedClearDbCache()
                .flatMap(synthGroups -> {
                    if (!synthGroups.isEmpty()) {
                        return Observable.just(synthGroups);
                    }

                    return realm.where(EcurSyntheticGroup.class)
                            .findAllSortedAsync("name")
                            .asObservable()
                            .filter(RealmResults::isLoaded)
                            .first()
                            .flatMap(result -> {
                                if (result.isEmpty()) {
                                    return Observable.empty();
                                }

                                return Observable.just((ArrayList<EcurSyntheticGroup>) realm.copyFromRealm(result));
                            });
                });
    }

    /**
     * Looks up a synthetic group and a subcategory by id from Realm only. zip emits a pair only
     * when both lookups emit, so if either id is absent the observable completes with no value.
     * The two ids are not checked against each other.
     */
    public Observable<Pair<EcurSyntheticGroup, EcurSubCategory>> getEcurSynthGroupForIllegalBuildingClaimById(long synthGroupId, final long subCategoryId) {
        return Observable.zip(
                realm.where(EcurSyntheticGroup.class)
                        .equalTo("id", synthGroupId)
                        .findAllAsync()
                        .asObservable()
                        .filter(RealmResults::isLoaded)
                        .first()
                        .flatMap(result -> {
                            if (result.isEmpty()) {
                                return Observable.empty();
                            }

                            return Observable.just(realm.copyFromRealm(result).get(0));
                        }),
                realm.where(EcurSubCategory.class)
                        .equalTo("id", subCategoryId)
                        .findAllAsync()
                        .asObservable()
                        .filter(RealmResults::isLoaded)
                        .first()
                        .flatMap(result -> {
                            if (result.isEmpty()) {
                                return Observable.empty();
                            }

                            return Observable.just(realm.copyFromRealm(result).get(0));
                        }),
                Pair::new
        )
                .flatMap(pair -> {
                    if (pair == null) {
                        return Observable.empty();
                    }

                    return Observable.just(pair);
                });
    }

    /**
     * Like getAllCategories, but keeps only visible categories. The fresh-refresh and network
     * paths filter the list through transformCategoriesAllVisible, while the cache path filters in
     * the query on isVisible. In both cases only the top-level flag is tested, so subcategories
     * inside a kept category are not filtered.
     */
    public Observable<ArrayList<Category>> getAllVisibleCategories() {
        return getCategoriesAndIfNeedClearDbCache()
                .flatMap(categories -> {
                    if (!categories.isEmpty()) {
                        return Observable.just(categories).compose(transformCategoriesAllVisible());
                    }

                    return Observable.concat(
                            realm.where(Category.class)
                                    .beginGroup()
                                    .equalTo("type", "C")
                                    .or()
                                    .equalTo("type", "\u0421")
                                    .endGroup()
                                    .equalTo("isVisible", true)
                                    .findAllSortedAsync("title")
                                    .asObservable()
                                    .filter(RealmResults::isLoaded)
                                    .first()
                                    .flatMap(result -> {
                                        if (result.isEmpty()) {
                                            return Observable.empty();
                                        }

                                        return Observable.just((ArrayList<Category>) realm.copyFromRealm(result));
                                    }),
                                getCategoriesNetworkWithSave()
                                        .compose(transformCategoriesAllVisible()))
                            .first();
                });
    }

    /**
     * Keeps categories whose isNeedVideo is false, in the same three-step order as
     * getAllCategories. The synthetic grouping category built in getCategoriesNetworkWithSave has
     * isNeedVideo set, so it is left out here.
     */
    public Observable<ArrayList<Category>> getAllWithoutVideoCategories() {
        return getCategoriesAndIfNeedClearDbCache()
                .flatMap(categories -> {
                    if (!categories.isEmpty()) {
                        return Observable.just(categories).compose(transformCategoriesAllWithoutVideo());
                    }

                    return Observable.concat(
                            realm.where(Category.class)
                                    .beginGroup()
                                    .equalTo("type", "C")
                                    .or()
                                    .equalTo("type", "\u0421")
                                    .endGroup()
                                    .equalTo("isNeedVideo", false)
                                    .findAllSortedAsync("title")
                                    .asObservable()
                                    .filter(RealmResults::isLoaded)
                                    .first()
                                    .flatMap(result -> {
                                        if (result.isEmpty()) {
                                            return Observable.empty();
                                        }

                                        return Observable.just((ArrayList<Category>) realm.copyFromRealm(result));
                                    }),
                            getCategoriesNetworkWithSave()
                                    .compose(transformCategoriesAllWithoutVideo()))
                            .first();
                });
    }

    /**
     * Applies both conditions: visible and not needing video. Example: category A (visible, no
     * video), category B (hidden, no video) and the synthetic video category yield only A.
     */
    public Observable<ArrayList<Category>> getAllVisibleWithoutVideoCategories() {
        return getCategoriesAndIfNeedClearDbCache()
                .flatMap(categories -> {
                    if (!categories.isEmpty()) {
                        return Observable.just(categories).compose(transformCategoriesAllVisibleWithoutVideo());
                    }

                    return Observable.concat(
                            realm.where(Category.class)
                                    .beginGroup()
                                    .equalTo("type", "C")
                                    .or()
                                    .equalTo("type", "\u0421")
                                    .endGroup()
                                    .equalTo("isVisible", true)
                                    .equalTo("isNeedVideo", false)
                                    .findAllSortedAsync("title")
                                    .asObservable()
                                    .filter(RealmResults::isLoaded)
                                    .first()
                                    .flatMap(result -> {
                                        if (result.isEmpty()) {
                                            return Observable.empty();
                                        }

                                        return Observable.just((ArrayList<Category>) realm.copyFromRealm(result));
                                    }),
                            getCategoriesNetworkWithSave()
                                    .compose(transformCategoriesAllVisibleWithoutVideo()))
                            .first();
                });
    }

    /**
     * Reads non-video subcategories from Realm only, sorted by name, with no staleness check or
     * network fallback. An empty table completes without a value, so the caller gets no emission
     * rather than an empty list.
     */
    public Observable<ArrayList<EcurSubCategory>> getEcurSubCategoriesWithoutVideos() {
        return realm.where(EcurSubCategory.class)
                .equalTo("isNeedVideo", false)
                .findAllSortedAsync("name")
                .asObservable()
                .filter(RealmResults::isLoaded)
                .first()
                .flatMap(result -> {
                    if (!result.isEmpty()) {
                        return Observable.just((ArrayList<EcurSubCategory>) realm.copyFromRealm(result));
                    }

                    return Observable.empty();
                });
    }

    /**
     * The inverse of getAllWithoutVideoCategories: keeps only categories with isNeedVideo set.
     * After a network load this can include the synthetic grouping category.
     */
    public Observable<ArrayList<Category>> getVideoCategories() {
        return getCategoriesAndIfNeedClearDbCache()
                .flatMap(categories -> {
                    if (!categories.isEmpty()) {
                        return Observable.just(categories).compose(transformCategoriesForVideo());
                    }

                    return Observable.concat(
                            realm.where(Category.class)
                                    .beginGroup()
                                    .equalTo("type", "C")
                                    .or()
                                    .equalTo("type", "\u0421")
                                    .endGroup()
                                    .equalTo("isNeedVideo", true)
                                    .findAllSortedAsync("title")
                                    .asObservable()
                                    .filter(RealmResults::isLoaded)
                                    .first()
                                    .flatMap(result -> {
                                        if (result.isEmpty()) {
                                            return Observable.empty();
                                        }

                                        return Observable.just((ArrayList<Category>) realm.copyFromRealm(result));
                                    }),
                            getCategoriesNetworkWithSave()
                                    .compose(transformCategoriesForVideo()))
                            .first();
                });
    }

    /**
     * Downloads categories and the subcategories for claim creation in parallel, and nests each
     * subcategory under the category whose id equals its parent. Leftover subcategories that need
     * video go under one synthetic category (fixed id 34270, type "C", visible, needs video);
     * other leftovers are dropped. The result is sorted by title and saved over the whole Category
     * table. Example: categories 10 and 20 with subcategories of parent 10, 10, 99 (video) and 99
     * (no video) give 10 two children, 20 none, the synthetic category the first 99, and discard
     * the last.
     */
    public Observable<ArrayList<Category>> getCategoriesNetworkWithSave() {
        return Observable.zip(
                networkRepository.getCategories(),
                networkRepository.getSubCategoriesForUserClaimCreation(),
                (categories, subCategories) -> {
                    ArrayList<Category> categoriesCommon = new ArrayList<>();
                    for (Category category : categories) {
                        // An explicit iterator lets matched subcategories be removed while
                        // looping; for-each with remove would throw
                        // ConcurrentModificationException. Removal attaches each subcategory to at
                        // most one parent and leaves only unmatched ones afterwards.
                        for (Iterator<Category> iterator = subCategories.iterator(); iterator.hasNext(); ) {
                            Category subCategory = iterator.next();

                            if (category.getId() == subCategory.getParent()) {
                                category.addSubCategory(subCategory);

                                iterator.remove();
                            }
                        }

                        categoriesCommon.add(category);
                    }

                    if (subCategories.size() > 0) {
                        // Created lazily, so the synthetic category appears only when at least one
                        // leftover subcategory needs video.
                        Category videoCategory = null;
                        for (Category category : subCategories) {
                            if (category.isNeedVideo()) {
                                if (videoCategory == null) {
                                    videoCategory = new Category();
                                    videoCategory.setId((long) 34270);
                                    videoCategory.setTitle("Нарушения");
                                    videoCategory.setType("C");
                                    videoCategory.setVisible(true);
                                    videoCategory.setNeedVideo(true);
                                    videoCategory.setDescription("violation");
                                }

                                videoCategory.addSubCategory(category);
                            }
                        }

                        if (videoCategory != null) {
                            categoriesCommon.add(videoCategory);
                        }
                    }

                    // String.compareTo orders by character codes, so the order is case-sensitive;
                    // the synthetic category is sorted by its title like any other.
                    Collections.sort(categoriesCommon, (category1, category2) -> category1.getTitle().compareTo(category2.getTitle()));

                    return categoriesCommon;
                })
                .doOnNext(categories -> {
                    try {
                        realm.beginTransaction();
                        realm.delete(Category.class);
                        realm.copyToRealm(categories);
                        realm.commitTransaction();

                        // The timestamp is written only after a successful commit, so a failed
                        // save keeps the previous time and does not mark the cache as fresh.
                        Settings.getInstance().putLong("UPDATE_CACHE_CATEGORY_LAST_DATE",
                                System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                        realm.cancelTransaction();
                    }
                });
    }

    /**
     * Downloads synthetic groups, sorts them by name ignoring case, and removes hidden
     * subcategories from each category of each group, editing the downloaded objects in place. The
     * result replaces all three Ecur tables in one transaction and stamps the refresh time that
     * getEcurSynthGroupsAndIfNeedClearDbCache reads.
     */
    public Observable<ArrayList<EcurSyntheticGroup>> getSynthGroupFromNetworkWithSave() {
        return networkRepository.getSyntheticGroups()
                .map(synthGroups -> {
                    Collections.sort(synthGroups, new SyntheticGroupNameComparator());

                    for (EcurSyntheticGroup synthGroup : synthGroups) {
                        for (EcurCategory ecurCategory : synthGroup.getCategoriesIncluded()) {
                            // Only subcategories are filtered; groups and categories left with no
                            // visible subcategories are still kept.
                            for (Iterator<EcurSubCategory> iterator = ecurCategory.getIncludedSubcategories().iterator(); iterator.hasNext(); ) {
                                EcurSubCategory subCategory = iterator.next();

                                if (!subCategory.isVisible()) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    return synthGroups;
                })
                .doOnNext(ecurSyntheticGroups -> {
                    try {
                        // The one place that reopens the handle after closeRealm;
                        // getDefaultInstance gives an instance for whichever thread runs this
                        // doOnNext.
                        if (realm == null) {
                            realm = Realm.getDefaultInstance();
                        }

                        realm.beginTransaction();
                        // The nested category and subcategory tables are cleared too, so entries
                        // from a previous load that are no longer referenced do not remain.
                        realm.delete(EcurSyntheticGroup.class);
                        realm.delete(EcurCategory.class);
                        realm.delete(EcurSubCategory.class);
                        realm.copyToRealm(ecurSyntheticGroups);
                        realm.commitTransaction();

                        Settings.getInstance().putLong("UPDATE_CACHE_SYNTH_GROUP_LAST_DATE",
                                System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                        realm.cancelTransaction();
                    }
                });
    }

    /**
     * Realm-only lookup by id, with no type filter and no network fallback; an unknown id
     * completes without emitting.
     */
    public Observable<Category> getCategoryById(long categoryId) {
        return realm.where(Category.class)
                .equalTo("id", categoryId)
                .findAllAsync()
                .asObservable()
                .filter(RealmResults::isLoaded)
                .first()
                .flatMap(categories -> {
                    if (categories.isEmpty()) {
                        return Observable.empty();
                    }

                    return Observable.just(realm.copyFromRealm(categories).get(0));
                });
    }

    /**
     * Builds a new list of the visible categories in their original order; nested subcategories
     * are not checked.
     */
    private Observable.Transformer<ArrayList<Category>, ArrayList<Category>> transformCategoriesAllVisible() {
        return categoriesObservable ->
                categoriesObservable.flatMap(categories -> {
                    ArrayList<Category> localCategories = new ArrayList<>();
                    for (Category category : categories) {
                        if (category.isVisible()) {
                            localCategories.add(category);
                        }
                    }

                    return Observable.just(localCategories);
                });
    }

    /**
     * Builds a new list without the categories that need video, keeping their order.
     */
    private Observable.Transformer<ArrayList<Category>, ArrayList<Category>> transformCategoriesAllWithoutVideo() {
        return categoriesObservable ->
                categoriesObservable.flatMap(categories -> {
                    ArrayList<Category> localCategories = new ArrayList<>();
                    for (Category category : categories) {
                        if (!category.isNeedVideo()) {
                            localCategories.add(category);
                        }
                    }

                    return Observable.just(localCategories);
                });
    }

    /**
     * Keeps a category only when it is visible and does not need video.
     */
    private Observable.Transformer<ArrayList<Category>, ArrayList<Category>> transformCategoriesAllVisibleWithoutVideo() {
        return categoriesObservable ->
                categoriesObservable.flatMap(categories -> {
                    ArrayList<Category> localCategories = new ArrayList<>();
                    for (Category category : categories) {
                        if (category.isVisible() && !category.isNeedVideo()) {
                            localCategories.add(category);
                        }
                    }

                    return Observable.just(localCategories);
                });
    }

    /**
     * Keeps only the categories that need video, in their original order.
     */
    private Observable.Transformer<ArrayList<Category>, ArrayList<Category>> transformCategoriesForVideo() {
        return categoriesObservable ->
                categoriesObservable.flatMap(categories -> {
                    ArrayList<Category> localCategories = new ArrayList<>();
                    for (Category category : categories) {
                        if (category.isNeedVideo()) {
                            localCategories.add(category);
                        }
                    }

                    return Observable.just(localCategories);
                });
    }

    /**
     * Finds a map point for a district from three sources tried in turn, with first() taking the
     * first point produced: the cached DistrictGeoLocation row, a geocoder lookup of the
     * district's short name, then the bundled districts_geo.json asset. concat subscribes to a
     * source only after the previous one completes empty, so the geocoder and the asset are
     * reached only on a miss. If all three come up empty, first() ends with an error.
     */
    public Observable<Point> getDistrictGeoLocation(long districtId) {
        return Observable
                .concat(
                        realm.where(DistrictGeoLocation.class)
                                .equalTo("id", districtId)
                                .findAllAsync()
                                .asObservable()
                                .filter(RealmResults::isLoaded)
                                .first()
                                .flatMap(districtGeoLocations -> {
                                    if (districtGeoLocations.isEmpty()) {
                                        return Observable.empty();
                                    }

                                    return Observable.just(realm.copyFromRealm(districtGeoLocations).get(0).getGeoPoint());
                                }),
                        getDistricts(true)
                                .onErrorResumeNext(Observable.empty())
                                .flatMap(districts -> {
                                    // District load errors are turned into an empty stream above,
                                    // so a failed load falls through to the asset. The loop
                                    // returns the exact id at once and otherwise falls back to the
                                    // default district with id 1, so an unknown id is geocoded
                                    // using the default district's name.
                                    District districtMO = null;
                                    for (District district : districts) {
                                        if (district.getId() == districtId) {
                                            return Observable.just(district);
                                        }

                                        if (district.getId() == 1L) {
                                            districtMO = district;
                                        }
                                    }

                                    if (districtMO == null) {
                                        return Observable.empty();
                                    }

                                    return Observable.just(districtMO);
                                })
                                .flatMap(district -> networkExternalRepository
                                        .getGeocodeYandex(
                                                "YOUR_YANDEX_GEOCODER_API_KEY",
                                                "json",
                                                1,
                                                1,
                                                String.format(
                                                        "%s,%s~%s,%s",
                                                        35.0, 53.9,
                                                        40.4, 57.0
                                                ),
                                                district.getShortName())
                                        .onErrorResumeNext(Observable.empty())
                                        .map(AddressAppealFromYandexGeocodeListMapper.instanceByName())
                                        .flatMap(addressAppealList -> {
                                            if (addressAppealList.isEmpty()) {
                                                return Observable.empty();
                                            }

                                            // Only the first geocoder match is used, as a Point of
                                            // latitude then longitude. An empty result list, like
                                            // a geocoder error, falls through to the asset source.
                                            return Observable.just(new Point(addressAppealList.get(0).getLatitude(), addressAppealList.get(0).getLongitude()));
                                        })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnNext(point -> {
                                            // The point is stored under the requested districtId
                                            // even when the default district was geocoded in its
                                            // place, so later calls for that id are answered
                                            // straight from the cache. The write runs on the main
                                            // thread because of the observeOn above.
                                            DistrictGeoLocation districtGeoLocation = new DistrictGeoLocation();
                                            districtGeoLocation.setId(districtId);
                                            districtGeoLocation.setName(district.getShortName());
                                            districtGeoLocation.setLatitude(point.getLatitude());
                                            districtGeoLocation.setLongitude(point.getLongitude());

                                            try {
                                                realm.beginTransaction();
                                                // insertOrUpdate overwrites any row with the same
                                                // primary key instead of failing on a duplicate.
                                                realm.insertOrUpdate(districtGeoLocation);
                                                realm.commitTransaction();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                realm.cancelTransaction();
                                            }
                                        })),
                        Observable.defer(() -> Observable.unsafeCreate(new Observable.OnSubscribe<ArrayList<DistrictGeoLocation>>() {
                            @Override
                            public void call(Subscriber<? super ArrayList<DistrictGeoLocation>> subscriber) {
                                // Wrapping this in defer and unsafeCreate delays the asset read
                                // until concat subscribes, so the file is opened only after both
                                // earlier sources produce nothing. The read runs on the io
                                // scheduler and the point is delivered on the main thread.
                                StringBuilder buf = new StringBuilder();
                                BufferedReader in = null;
                                try {
                                    InputStream json = DobrodelApplication.getInstance().getAssets().open("districts_geo.json");
                                    in = new BufferedReader(new InputStreamReader(json));
                                    String str;
                                    while ((str = in.readLine()) != null) {
                                        buf.append(str);
                                    }
                                } catch (Exception e) {
                                    // Read errors are only printed; whatever text was buffered is
                                    // still handed to Gson below.
                                    e.printStackTrace();
                                } finally {
                                    if (in != null) {
                                        try {
                                            in.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                ArrayList<DistrictGeoLocation> districtGeoLocations = new ArrayList<>();

                                // A missing or empty asset gives an empty list, which the flatMap
                                // below turns into no emission.
                                if (buf.length() > 0) {
                                    Type listType = new DistrictGeoLocationListType().getType();
                                    districtGeoLocations = new Gson().fromJson(buf.toString(), listType);
                                }

                                subscriber.onNext(districtGeoLocations);
                                subscriber.onCompleted();
                            }
                        }))
                                .flatMap(districtGeoLocations -> {
                                    if (districtGeoLocations != null && !districtGeoLocations.isEmpty()) {
                                        DistrictGeoLocation dgl = null;
                                        for (DistrictGeoLocation districtGeoLocation : districtGeoLocations) {
                                            // A linear scan by id stops at the first match; a
                                            // district absent from the asset yields nothing.
                                            if (districtId == districtGeoLocation.getId()) {
                                                dgl = districtGeoLocation;
                                                break;
                                            }
                                        }

                                        if (dgl == null) {
                                            return Observable.empty();
                                        }

                                        return Observable.just(new Point(dgl.getLatitude(), dgl.getLongitude()));
                                    }

                                    return Observable.empty();
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()))
                .first();
    }

    /**
     * Tries the cached District row by id first. On a miss, it takes the list from
     * getDistricts(true), which may itself come from cache or network, and searches it. If the id
     * is in neither, both sources are empty and first() signals an error.
     */
    public Observable<District> getDistrictById(long districtId) {
        return Observable
                .concat(
                        realm.where(District.class)
                                .equalTo("id", districtId)
                                .findAllAsync()
                                .asObservable()
                                .filter(RealmResults::isLoaded)
                                .first()
                                .flatMap(districts -> {
                                    if (districts.isEmpty()) {
                                        return Observable.empty();
                                    }

                                    return Observable.just(realm.copyFromRealm(districts).get(0));
                                }),
                        getDistricts(true)
                                .flatMap(districts -> {
                                    for (District district : districts) {
                                        if (district.getId() == districtId) {
                                            return Observable.just(district);
                                        }
                                    }

                                    return Observable.empty();
                                })
                )
                .first();
    }

    // Reloads categories from the network when the cache is older than an hour; otherwise emits an empty list
    private Observable<ArrayList<Category>> getCategoriesAndIfNeedClearDbCache() {
        // The refresh runs when more than 60 minutes have passed since the saved time. Example:
        // 3,660,000 ms since the last save exceeds 3,600,000, so the network is called; at exactly
        // 3,600,000 it is not. Observable.just computes the test when this method is called, not
        // at subscription.
        return Observable.just(System.currentTimeMillis() - Settings.getInstance().getLong("UPDATE_CACHE_CATEGORY_LAST_DATE") > TimeUnit.MINUTES.toMillis(60))
                .flatMap(isNeed -> {
                    if (isNeed) {
                        // A failed refresh becomes an empty list, which the callers handle like a
                        // fresh cache by answering from Realm instead of erroring.
                        return getCategoriesNetworkWithSave()
                                .onErrorResumeNext(error -> Observable.just(new ArrayList<Category>()));
                    }

                    return Observable.just(new ArrayList<Category>());
                });
    }

    // Reloads synthetic groups from the network when the cache is older than an hour; otherwise emits an empty list
    private Observable<ArrayList<EcurSyntheticGroup>> getEcurSynthGroupsAndIfNeedClearDbCache() {
        // Same 60-minute rule as the category refresh, keyed by the synthetic-group timestamp.
        return Observable.just(System.currentTimeMillis() - Settings.getInstance().getLong("UPDATE_CACHE_SYNTH_GROUP_LAST_DATE") > TimeUnit.MINUTES.toMillis(60))
                .flatMap(isNeed -> {
                    if (isNeed) {
                        return getSynthGroupFromNetworkWithSave()
                                .onErrorResumeNext(error -> Observable.just(new ArrayList<EcurSyntheticGroup>()));
                    }

                    return Observable.just(new ArrayList<EcurSyntheticGroup>());
                });
    }

    /**
     * Unlike the district and category getters, this concat has no first(). Subscribers can
     * receive the cached routes and then a second list from the network when the district's cache
     * info is missing or more than a day old. The cache query includes district 1 routes along
     * with the requested district's. With an empty cache and a fresh cache-info row, nothing is
     * emitted.
     */
    public Observable<ArrayList<Route>> getRoutesByDistrict(long districtId) {
        return Observable.concat(
                realm.where(Route.class)
                        .beginGroup()
                        .equalTo("districtId", districtId)
                        .or()
                        .equalTo("districtId", 1L)
                        .endGroup()
                        .findAllAsync()
                        .asObservable()
                        .filter(RealmResults::isLoaded)
                        .first()
                        .flatMap(routes -> {
                            if (routes.isEmpty()) {
                                return Observable.empty();
                            }

                            return Observable.just((ArrayList<Route>) realm.copyFromRealm(routes));
                        }),
                getRoutesByDistrictNetworkIfNeed(districtId)
        );
    }

    private Observable<ArrayList<Route>> getRoutesByDistrictNetworkIfNeed(long districtId) {
        return realm.where(CacheInfoDistrictRoutes.class)
                .beginGroup()
                .equalTo("districtId", districtId)
                .or()
                .equalTo("districtId", 1L)
                .endGroup()
                .findAllAsync()
                .asObservable()
                .filter(RealmResults::isLoaded)
                .first()
                .flatMap(cacheInfoDistrictRoutes -> {
                    // Only the first matching row's lastUpdate is checked, and that row can belong
                    // to district 1 rather than the requested one. A row updated within the last
                    // day (86,400,000 ms) suppresses the network call; no row, or an older one,
                    // triggers it.
                    if (!cacheInfoDistrictRoutes.isEmpty() &&
                            System.currentTimeMillis() - cacheInfoDistrictRoutes.get(0).getLastUpdate() <= TimeUnit.DAYS.toMillis(1)) {
                        return Observable.empty();
                    }

                    return getRoutesByDistrictNetworkWithSave(districtId);
                });
    }

    /**
     * Upserts the fetched routes without deleting existing rows, so routes no longer returned by
     * the server stay cached. Cache info is written only for a non-empty response, so an empty
     * result is fetched again on the next call.
     */
    public Observable<ArrayList<Route>> getRoutesByDistrictNetworkWithSave(long districtId) {
        return networkRepository.getRoutesByDistrict(districtId)
                .doOnNext(routes -> {
                    try {
                        realm.beginTransaction();
                        realm.insertOrUpdate(routes);
                        if (!routes.isEmpty()) {
                            CacheInfoDistrictRoutes cacheInfoDistrictRoutes = new CacheInfoDistrictRoutes();
                            cacheInfoDistrictRoutes.setDistrictId(districtId);
                            cacheInfoDistrictRoutes.setLastUpdate(System.currentTimeMillis());

                            realm.insertOrUpdate(cacheInfoDistrictRoutes);
                        }
                        realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                        realm.cancelTransaction();
                    }
                })
                .flatMap(routes -> Observable.just(routes));
    }

    /**
     * Replaces the whole Route table, then writes a cache-info row for each district id from the
     * smallest to the largest stored districtId, inclusive, all with the same timestamp.
     * getRoutesByDistrictNetworkIfNeed then skips the network for that range for a day. Example:
     * routes in districts 2 and 5 mark ids 2, 3, 4 and 5 as fresh, including the two with no
     * routes.
     */
    public Observable<ArrayList<Route>> getAllRoutesNetworkWithSave() {
        return networkRepository.getAllRoutes()
                .doOnNext(routes -> {
                    try {
                        realm.beginTransaction();
                        realm.delete(Route.class);
                        realm.copyToRealm(routes);

                        // This inner try keeps a failure in the cache-info step from stopping the
                        // route commit below.
                        try {
                            Number minNumber = realm.where(Route.class).min("districtId");
                            Number maxNumber = realm.where(Route.class).max("districtId");

                            // max returns null when the table is empty, and then no cache info is
                            // written; a null min starts the range at 0.
                            if (maxNumber != null) {
                                long minId = 0;
                                if (minNumber != null) {
                                    minId = minNumber.longValue();
                                }

                                long lastUpdate = System.currentTimeMillis();
                                ArrayList<CacheInfoDistrictRoutes> cacheInfoDistrictRoutesArrayList = new ArrayList<>();
                                for (long i = minId; i <= maxNumber.longValue(); i++) {
                                    cacheInfoDistrictRoutesArrayList.add(new CacheInfoDistrictRoutes(i, lastUpdate));
                                }

                                realm.insertOrUpdate(cacheInfoDistrictRoutesArrayList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                        realm.cancelTransaction();
                    }
                })
                .flatMap(routes -> Observable.just(routes));
    }

    /**
     * Same two-stage pattern as getRoutesByDistrict: first the cached stations for the route, then
     * possibly a second emission from the network when the route's cache info is missing or over a
     * day old.
     */
    public Observable<ArrayList<RouteStation>> getRouteStations(long routeId) {
        return Observable.concat(
                realm.where(RouteStation.class)
                        .equalTo("routeId", routeId)
                        .findAllAsync()
                        .asObservable()
                        .filter(RealmResults::isLoaded)
                        .first()
                        .flatMap(routeStations -> {
                            if (routeStations.isEmpty()) {
                                return Observable.empty();
                            }

                            return Observable.just((ArrayList<RouteStation>) realm.copyFromRealm(routeStations));
                        }),
                getRouteStationsNetworkIfNeed(routeId)
        );
    }

    private Observable<ArrayList<RouteStation>> getRouteStationsNetworkIfNeed(long routeId) {
        return realm.where(CacheInfoRouteStations.class)
                .equalTo("routeId", routeId)
                .findAllAsync()
                .asObservable()
                .filter(RealmResults::isLoaded)
                .first()
                .flatMap(cacheInfoRouteStations -> {
                    // A cache-info row updated within one day suppresses the fetch even if the
                    // station cache is empty.
                    if (!cacheInfoRouteStations.isEmpty() &&
                            System.currentTimeMillis() - cacheInfoRouteStations.get(0).getLastUpdate() <= TimeUnit.DAYS.toMillis(1)) {
                        return Observable.empty();
                    }

                    return getRouteStationsNetworkWithSave(routeId);
                });
    }

    /**
     * The server's stations are stamped with the requested routeId before saving, so the cached
     * rows can be found by routeId later. toList gathers them into one List, which is upserted.
     * For a non-empty list, a cache-info row keyed by that route is written, and the list is
     * re-wrapped as an ArrayList for the return type.
     */
    public Observable<ArrayList<RouteStation>> getRouteStationsNetworkWithSave(final long routeId) {
        return networkRepository.getStationsByRoute(routeId)
                .flatMap(Observable::from)
                .flatMap(routeStation -> {
                    routeStation.setRouteId(routeId);

                    return Observable.just(routeStation);
                })
                .toList()
                .doOnNext(routeStations -> {
                    try {
                        realm.beginTransaction();
                        realm.insertOrUpdate(routeStations);
                        if (!routeStations.isEmpty()) {
                            CacheInfoRouteStations cacheInfoRouteStations = new CacheInfoRouteStations();
                            cacheInfoRouteStations.setRouteId(routeStations.get(0).getRouteId());
                            cacheInfoRouteStations.setLastUpdate(System.currentTimeMillis());

                            realm.insertOrUpdate(cacheInfoRouteStations);
                        }
                        realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                        realm.cancelTransaction();
                    }
                })
                .flatMap(routeStations -> Observable.just(new ArrayList<>(routeStations)));
    }

    /**
     * Null statistics pass through as null without a lookup. Each non-null item creates a new
     * DataProvider, and so a new Realm handle, closed when its lookup ends. Lookup errors are
     * swallowed and the statistic is emitted unchanged.
     */
    public static Observable.Transformer<UserStatistic, UserStatistic> updateDistrictUserLocationTransformer() {
        return userStatisticObservable ->
                userStatisticObservable.flatMap(userStatistic ->
                        userStatistic != null ?
                                Observable.using(DataProvider::new, (DataProvider dataProvider) -> dataProvider.getDistrictGeoLocation(userStatistic.getUser().getDistrictId())
                                        .map(districtUserLocation -> {
                                            if (districtUserLocation != null) {
                                                Point oldDistrictUserLocation = Settings.getInstance().getDistrictUserLocation();
                                                // Settings is rewritten only when no location was
                                                // stored or the new one is more than 500 away by
                                                // GeoUtils.distance, so small shifts keep the old
                                                // value.
                                                if (oldDistrictUserLocation == null ||
                                                        GeoUtils.distance(districtUserLocation.getLatitude(), districtUserLocation.getLongitude(),
                                                                oldDistrictUserLocation.getLatitude(), oldDistrictUserLocation.getLongitude()) > 500.0F) {
                                                    Settings.getInstance().putDistrictUserLocation(districtUserLocation);
                                                }
                                            }

                                            // The statistic itself is returned unchanged; the only
                                            // effect of the lookup is on Settings.
                                            return userStatistic;
                                        })
                                        .onErrorResumeNext(error -> {
                                            return Observable.just(userStatistic);
                                        }), DataProvider::closeRealm) :
                                Observable.just(null));
    }

    /**
     * Returns the cached reasons of the given type sorted by reasonId, or a network load when none
     * are cached; first() keeps whichever arrives first.
     */
    public Observable<ArrayList<ReasonsClosingClaim>> getReasonsClosingClaim(final int reasonsType) {
        return Observable
                .concat(
                        realm.where(ReasonsClosingClaim.class)
                                .equalTo("reasonType", reasonsType)
                                .findAllSortedAsync("reasonId")
                                .asObservable()
                                .filter(RealmResults::isLoaded)
                                .first()
                                .flatMap(reasonsClosingClaims -> {
                                    if (reasonsClosingClaims.isEmpty()) {
                                        return Observable.empty();
                                    }

                                    return Observable.just((ArrayList<ReasonsClosingClaim>) realm.copyFromRealm(reasonsClosingClaims));
                                }),
                        getReasonsClosingClaimNetworkWithSave(reasonsType))
                .first();
    }

    /**
     * Type 1 loads claim-closing causes and type 2 decision-making causes. Any other value skips
     * the network and emits an empty list, which getReasonsClosingClaim then returns as its
     * result. Each map entry becomes a reason whose id is the key cast to int and whose text is
     * the value, so the keys must arrive as Integer.
     */
    public Observable<ArrayList<ReasonsClosingClaim>> getReasonsClosingClaimNetworkWithSave(final int reasonsType) {
        Observable<? extends HashMap> networkReasons = null;

        switch (reasonsType) {
            case 1:
                networkReasons = networkRepository.getCausesClaimClosing();
                break;
            case 2:
                networkReasons = networkRepository.getCausesDecisionMaking();
                break;
        }

        if (networkReasons != null) {
            return networkReasons
                    .flatMap((Func1<HashMap, Observable<ArrayList<ReasonsClosingClaim>>>) reasonHashMap -> {
                        ArrayList<ReasonsClosingClaim> reasonsClosingClaims = new ArrayList<>();

                        // HashMap iteration order is unspecified, so the network path returns
                        // reasons in arbitrary order, unlike the reasonId order of the cache path.
                        for (Iterator it = reasonHashMap.entrySet().iterator(); it.hasNext(); ) {
                            Map.Entry pair = (Map.Entry) it.next();

                            reasonsClosingClaims.add(new ReasonsClosingClaim((int) pair.getKey(), (String) pair.getValue(), reasonsType));
                        }

                        return Observable.just(reasonsClosingClaims);
                    })
                    .doOnNext(reasonsClosingClaims -> {
                        try {
                            realm.beginTransaction();
                            // Only rows of this reason type are deleted, so the other type's
                            // cached reasons survive.
                            realm.where(ReasonsClosingClaim.class)
                                    .equalTo("reasonType", reasonsType)
                                    .findAll()
                                    .deleteAllFromRealm();
                            realm.copyToRealm(reasonsClosingClaims);
                            realm.commitTransaction();
                        } catch (Exception e) {
                            e.printStackTrace();
                            realm.cancelTransaction();
                        }
                    });
        }

        return Observable.just(new ArrayList<>());
    }

    /**
     * Fetches all state institutions and replaces the whole StateInstitution table with them. A
     * failed save is printed and rolled back, and the list is still emitted.
     */
    public Observable<ArrayList<StateInstitution>> getStateInstitutionsNetworkWithSave() {
        return networkRepository.getStateInstitutions()
                .map(stateInstitutions -> stateInstitutions)
                .doOnNext(stateInstitutions -> {
                    try {
                        realm.beginTransaction();
                        realm.delete(StateInstitution.class);
                        realm.copyToRealm(stateInstitutions);
                        realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                        realm.cancelTransaction();
                    }
                });
    }

    /**
     * Searches around geoPoint in two steps. First, cached institutions inside the rectangle from
     * GeoUtils.getGeoRect are sorted by distance and capped. Only when that finds nothing does the
     * second source run. If the whole table is empty, it downloads and saves all institutions and
     * keeps those closer than meters; a non-empty table with nothing in the rectangle emits
     * nothing. defaultIfEmpty turns each empty outcome into an empty list, so first() does not
     * fail on no results.
     */
    public Observable<ArrayList<StateInstitution>> getNearestStateInstitution(final GeoPoint geoPoint, final int meters) {
        GeoRect geoRect = GeoUtils.getGeoRect(geoPoint.getLatitude(), geoPoint.getLongitude(), meters);

        return Observable.concat(
                realm.where(StateInstitution.class)
                        .between("latitude", geoRect.getLatitudeBottom(), geoRect.getLatitudeTop())
                        .between("longitude", geoRect.getLongitudeLeft(), geoRect.getLongitudeRight())
                        .findAllAsync()
                        .asObservable()
                        .filter(RealmResults::isLoaded)
                        .first()
                        .flatMap(stateInstitutions -> {
                            if (stateInstitutions.isEmpty()) {
                                return Observable.empty();
                            }

                            // Rows inside the rectangle go to sorting without a distance test, so
                            // corner points that the network path's distance < meters check would
                            // drop are kept here.
                            return filteringStateInstitution((ArrayList<StateInstitution>) realm.copyFromRealm(stateInstitutions), geoPoint);
                        }),
                realm.where(StateInstitution.class)
                        .findAllAsync()
                        .asObservable()
                        .filter(RealmResults::isLoaded)
                        .first()
                        .flatMap(stateInstitutions -> {
                            if (stateInstitutions.isEmpty()) {
                                return getStateInstitutionsNetworkWithSave()
                                        .flatMap(Observable::from)
                                        .filter(stateInstitution -> GeoUtils.distance(geoPoint.getLatitude(), geoPoint.getLongitude(), stateInstitution.getLatitude(), stateInstitution.getLongitude()) < meters)
                                        .toList()
                                        .flatMap(stateInstitutionsList -> {
                                            if (stateInstitutionsList.isEmpty()) {
                                                return Observable.empty();
                                            }

                                            return filteringStateInstitution(new ArrayList<>(stateInstitutionsList), geoPoint);
                                        });
                            }
                            return Observable.empty();
                        })
        )
                .defaultIfEmpty(new ArrayList<>())
                .first();
    }

    /**
     * Sorts by distance from geoPoint, nearest first, then caps the list. The comparator returns
     * only the sign of the float difference rather than casting it, so a difference of 0.5 does
     * not round to 0. Distances are recomputed on every comparison.
     */
    private Observable<ArrayList<StateInstitution>> filteringStateInstitution(ArrayList<StateInstitution> stateInstitutions, final GeoPoint geoPoint) {
        return Observable.from(stateInstitutions)
                .toSortedList((si1, si2) -> {
                    float result = (GeoUtils.distance(geoPoint.getLatitude(), geoPoint.getLongitude(), si1.getLatitude(), si1.getLongitude())
                            - GeoUtils.distance(geoPoint.getLatitude(), geoPoint.getLongitude(), si2.getLatitude(), si2.getLongitude()));

                    if (result < 0) {
                        return -1;
                    } else if (result > 0) {
                        return 1;
                    }
                    return 0;
                })
                .map(stateInstitutionList -> {
                    if (stateInstitutionList != null) {
                        if (!stateInstitutionList.isEmpty()) {
                            // keep at most the 95 nearest institutions
                            if (stateInstitutionList.size() > 95) {
                                return new ArrayList<>(stateInstitutionList.subList(0, 95));
                            }

                            return new ArrayList<>(stateInstitutionList);
                        }
                    }

                    return new ArrayList<>();
                });

    }

    /**
     * Deletes dwell records whose startDwellDate is more than a day before now, then emits a
     * single null and completes. The deletion runs on the live query results inside a transaction,
     * and when nothing is old the transaction is skipped.
     */
    public Observable<Void> deleteAllOldGeofenceDwellEntry() {
        return realm.where(GeofenceDwell.class)
                .lessThan("startDwellDate", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
                .findAllAsync()
                .asObservable()
                .filter(RealmResults::isLoaded)
                .first()
                .doOnNext(geofenceDwells -> {
                    if (!geofenceDwells.isEmpty()) {
                        try {
                            realm.beginTransaction();
                            geofenceDwells.deleteAllFromRealm();
                            realm.commitTransaction();
                        } catch (Exception e) {
                            e.printStackTrace();
                            realm.cancelTransaction();
                        }
                    }
                })
                .map(geofenceDwells -> null);
    }

    /**
     * Returns the cached feedback themes, or a network load that replaces them when the table is
     * empty.
     */
    public Observable<ArrayList<FeedbackTheme>> getAllFeedbackThemes() {
        return Observable.concat(
                realm.where(FeedbackTheme.class)
                        .findAllAsync()
                        .asObservable()
                        .filter(RealmResults::isLoaded)
                        .first()
                        .flatMap(feedbackThemes -> {
                            if (feedbackThemes.isEmpty()) {
                                return Observable.empty();
                            }

                            return Observable.just((ArrayList<FeedbackTheme>) realm.copyFromRealm(feedbackThemes));
                        }),
                getAllFeedbackThemesWithSave())
                .first();
    }

    public Observable<ArrayList<FeedbackTheme>> getAllFeedbackThemesWithSave() {
        return networkRepository.getFeedbackThemes()
                .doOnNext(feedbackThemes -> {
                    try {
                        realm.beginTransaction();
                        // The whole table is replaced, so themes no longer returned by the server
                        // disappear from the cache.
                        realm.delete(FeedbackTheme.class);
                        realm.copyToRealm(feedbackThemes);
                        realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                        realm.cancelTransaction();
                    }
                });
    }
}
