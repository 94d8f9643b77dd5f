/*
 * Presenter behind the buildings search screen: it runs searches and filters over the data held by
 * the view's storage fragment and hands the results back to the view's adapter. It also keeps a
 * most-recent-first history of up to six searched building names in buildingsNameList. That
 * history is saved to SharedPreferences under keys prefixed with the current user id, and restored
 * from them. The list must be restored or filled to six entries before it is saved.
 * updateBuildings picks which building collection becomes the working set, based on the activity's
 * static mode flags.
 */
package ru.galvelor.ekjp.presenter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.base.BuildingsBasePresenter;
import ru.galvelor.ekjp.view.activities.BuildingsSectionActivity;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsSearchFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsSearchView;

public class BuildingsSearchPresenter extends BuildingsBasePresenter {

    private boolean isLoadingData = false;
    /**
     * Every search, filter and navigation call goes through this view, including access to the
     * storage fragment that holds the building lists and the query.
     */
    BuildingsSearchView view;
    /**
     * Search history, newest first. It holds at most six names once full, and it is read by index
     * when saving.
     */
    ArrayList<String> buildingsNameList = new ArrayList<>();

    public BuildingsSearchPresenter(@NonNull BuildingsSearchView view) {
        this.view = view;
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    public ArrayList<String> getBuildingsNameList() {
        return buildingsNameList;
    }

    /**
     * Runs the search against the storage fragment's current query and state, then pushes the
     * result list to the view's adapter.
     */
    public void makeSearchQuery() {
        ArrayList<SourceMapItem> buildingsList = buildingsSearchAndFilersUtils
                .searchBuildings(view.getStorageData());
        view.onLoadFilteringBuildingObjectsToAdapter(buildingsList);
    }

    /**
     * Unlike makeSearchQuery, this uses the clear-search variant, so the result reflects the
     * filters without the text query.
     */
    public void filterBuildings() {
        ArrayList<SourceMapItem> buildingsList = buildingsSearchAndFilersUtils
                .clearSearchAndFilterBuildings(view.getStorageData());
        view.onLoadFilteringBuildingObjectsToAdapter(buildingsList);
    }

    public void onBuildingCardViewClick(long buildingId, String typeOfBuilding) {
        view.startBuildingDetailActivity(buildingId, typeOfBuilding);
    }

    public void onClickShowFullImages(ArrayList<String> imageUrlsList) {
        view.startShowFullImages(imageUrlsList);
    }

    /**
     * Keeps the history newest-first with no repeats and a cap of six. A repeated name moves to
     * the front. A new name goes to the front, and when six are already held the last one is
     * dropped first. For example, with [A,B,C,D,E,F], adding B gives [B,A,C,D,E,F] and adding G
     * gives [G,A,B,C,D,E].
     */
    public void addSearchedHistoryItemsToList(String buildingName) {
        if (buildingsNameList.size() < 1) {
            buildingsNameList.add(buildingName);
            view.updateSearchedBuildingHistoryAdapter();
        } else {
            if (buildingsNameList.contains(buildingName)) {
                buildingsNameList.remove(buildingName);
                buildingsNameList.add(0, buildingName);
                view.updateSearchedBuildingHistoryAdapter();
            } else {
                if (buildingsNameList.size() == 6) {
                    buildingsNameList.remove(buildingsNameList.size()-1);
                    buildingsNameList.add(0, buildingName);
                    view.updateSearchedBuildingHistoryAdapter();
                } else {
                    buildingsNameList.add(0, buildingName);
                    view.updateSearchedBuildingHistoryAdapter();
                }
            }
        }
    }

    public void setSearchQuery(String query) {
        // The query is stored before and again after the view update, so storage holds it when
        // makeSearchQuery reads it.
        BuildingsFiltersNoViewFragment storageData = view.getStorageData();
        storageData.setSearchQuery(query);
        view.setBuildingsSearchQuery(query, true);
        storageData.setSearchQuery(query);
        makeSearchQuery();
        // Hides the history view once a real search has run.
        view.showSearchedBuildingsHistoryView(false);
    }

    /**
     * A user id of 0 means there is no current user, so nothing is written. Each slot key is the
     * user id followed by a slot constant; for id 42 the first key is "42" plus
     * FIRST_SEARCH_HISTORY. Indices 0 to 5 are read directly, so the list must already hold six
     * entries.
     */
    public void saveUserSearchHistoryToSharedPrefs(SharedPreferences preferences) {
        long currentUserId = Settings.getInstance().getPreferences().getLong("CURRENT_USER_ID", 0);
        if (currentUserId != 0) {
            preferences.edit().putString(currentUserId + BuildingsSearchFragment.FIRST_SEARCH_HISTORY, buildingsNameList.get(0)).apply();
            preferences.edit().putString(currentUserId + BuildingsSearchFragment.SECOND_SEARCH_HISTORY, buildingsNameList.get(1)).apply();
            preferences.edit().putString(currentUserId + BuildingsSearchFragment.THIRD_SEARCH_HISTORY, buildingsNameList.get(2)).apply();
            preferences.edit().putString(currentUserId + BuildingsSearchFragment.FOURTH_SEARCH_HISTORY, buildingsNameList.get(3)).apply();
            preferences.edit().putString(currentUserId + BuildingsSearchFragment.FIFTH_SEARCH_HISTORY, buildingsNameList.get(4)).apply();
            preferences.edit().putString(currentUserId + BuildingsSearchFragment.SIXTH_SEARCH_HISTORY, buildingsNameList.get(5)).apply();
        }
    }

    /**
     * When every saved slot is empty, the history view is hidden and the list is filled with six
     * empty strings. This keeps six slots in place, so a later save can read all six indices.
     * Otherwise the six stored names are loaded in slot order and the view is shown.
     */
    public void showUserSearchHistoryFromSharedPrefs(SharedPreferences preferences) {
        long currentUserId = Settings.getInstance().getPreferences().getLong("CURRENT_USER_ID", 0);
        if (currentUserId != 0) {
            if (isAllPrefsEmpty(preferences, currentUserId)) {
                view.showSearchedBuildingsHistoryView(false);
                buildingsNameList.clear();
                for (int i = 0; i < 6; i++) {
                    buildingsNameList.add("");
                }
            } else {
                buildingsNameList.clear();
                buildingsNameList.add(preferences.getString(currentUserId + BuildingsSearchFragment.FIRST_SEARCH_HISTORY, ""));
                buildingsNameList.add(preferences.getString(currentUserId + BuildingsSearchFragment.SECOND_SEARCH_HISTORY, ""));
                buildingsNameList.add(preferences.getString(currentUserId + BuildingsSearchFragment.THIRD_SEARCH_HISTORY, ""));
                buildingsNameList.add(preferences.getString(currentUserId + BuildingsSearchFragment.FOURTH_SEARCH_HISTORY, ""));
                buildingsNameList.add(preferences.getString(currentUserId + BuildingsSearchFragment.FIFTH_SEARCH_HISTORY, ""));
                buildingsNameList.add(preferences.getString(currentUserId + BuildingsSearchFragment.SIXTH_SEARCH_HISTORY, ""));
                view.showSearchedBuildingsHistoryView(true);
            }
        }
    }

    /**
     * Returns true only if all six of the user's history keys are missing or empty; absent keys
     * default to "".
     */
    private boolean isAllPrefsEmpty(SharedPreferences preferences, long currentUserId) {
        return TextUtils.isEmpty(preferences.getString(currentUserId + BuildingsSearchFragment.FIRST_SEARCH_HISTORY, "")) &&
                TextUtils.isEmpty(preferences.getString(currentUserId + BuildingsSearchFragment.SECOND_SEARCH_HISTORY, "")) &&
                TextUtils.isEmpty(preferences.getString(currentUserId + BuildingsSearchFragment.THIRD_SEARCH_HISTORY, "")) &&
                TextUtils.isEmpty(preferences.getString(currentUserId + BuildingsSearchFragment.FOURTH_SEARCH_HISTORY, "")) &&
                TextUtils.isEmpty(preferences.getString(currentUserId + BuildingsSearchFragment.FIFTH_SEARCH_HISTORY, "")) &&
                TextUtils.isEmpty(preferences.getString(currentUserId + BuildingsSearchFragment.SIXTH_SEARCH_HISTORY, ""));
    }

    /**
     * The all-buildings flag is checked first, then the non-legal flag, and the emergency list is
     * used when neither is set. The chosen list is copied into a new ArrayList, so later changes
     * to the working set do not alter the source list. Nothing happens when the view has no
     * storage fragment.
     */
    public void updateBuildings() {
        BuildingsFiltersNoViewFragment storageData = view.getStorageData();
        if (storageData != null) {
            if (BuildingsSectionActivity.isAllBuildingsMode) {
                storageData.setAllObjects(new ArrayList<>(storageData.getBuildingObjects()));
            } else {
                if (BuildingsSectionActivity.isNonLegalBuildingsMode) {
                    storageData.setAllObjects(new ArrayList<>(storageData.getIllegalBuildingObjects()));
                } else {
                    storageData.setAllObjects(new ArrayList<>(storageData.getEmergencyBuildingObjects()));
                }
            }
        }
    }
}
