/*
 * Runs a building search screen with a search box, a list of past queries, a list of matching
 * building cards, filter icons and a show-on-map button. The query text and filter state live in a
 * BuildingsFiltersNoViewFragment, which is found by tag in the activity's fragment manager and
 * read and written here. BuildingsSearchPresenter runs the searches and calls back through the
 * BuildingsSearchView methods to fill the lists, toggle progress and report errors. Search history
 * is loaded from private shared preferences when the view is created and saved on each pause.
 * Moves to the filter, map and notification screens go through the host activity, which must
 * implement OnFragmentInteractionListener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingFilters;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.BuildingsSearchPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.BuildingsSectionActivity;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.BuildingProfileCardAdapter;
import ru.galvelor.ekjp.view.adapters.BuildingSearchNameAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class BuildingsSearchFragment extends BaseFragment implements BuildingsSearchView {
    /**
     * Argument key under which getInstance stores the BuildingFilters parcelable.
     */
    public static String ARG_BUILDING_FILTERS = "ARG_BUILDING_FILTERS";
    /**
     * Name of the private SharedPreferences file that onViewCreated opens and hands to the
     * presenter for loading history, and that onPause hands back for saving.
     */
    public static String BUILDINGS_SEARCH_HISTORY = "BUILDINGS_SEARCH_HISTORY";
    public static String FIRST_SEARCH_HISTORY = "_first_search_history";
    public static String SECOND_SEARCH_HISTORY = "_second_search_history";
    public static String THIRD_SEARCH_HISTORY = "_third_search_history";
    public static String FOURTH_SEARCH_HISTORY = "_fourth_search_history";
    public static String FIFTH_SEARCH_HISTORY = "_fifth_search_history";
    public static String SIXTH_SEARCH_HISTORY = "_sixth_search_history";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.buildingsSearchView)
    SearchView buildingsSearchView;
    @BindView(R.id.buildingsFiltersIconOff)
    ImageView buildingsFiltersIconOff;
    @BindView(R.id.buildingsFiltersIconOn)
    ImageView buildingsFiltersIconOn;
    @BindView(R.id.searchHistoryRecyclerView)
    RecyclerView searchHistoryRecyclerView;
    @BindView(R.id.searchedAndFilteredBuildingsRecyclerView)
    RecyclerView searchedAndFilteredBuildingsRecyclerView;
    @BindView(R.id.showBuildingsOnMapButton)
    Button showBuildingsOnMapButton;
    @BindView(R.id.loadProgressLayout)
    FrameLayout loadProgressLayout;

    /**
     * Both adapters are created in onViewCreated only when a context is available, so they stay
     * null until then.
     */
    BuildingProfileCardAdapter filteringBuildingProfileCardAdapter;
    BuildingSearchNameAdapter searchedBuildingsHistoryAdapter;

    /**
     * Created in onCreate, before any view exists, so it is ready for getPresenter and for
     * onViewCreated, which passes it to both adapters.
     */
    BuildingsSearchPresenter presenter;
    /**
     * Assigned in onViewCreated; onPause passes this same instance to the presenter to save the
     * history.
     */
    SharedPreferences sharedPreferences;

    /**
     * Set in onAttach; every navigation request from this screen goes through it.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Root of the inflated layout, returned by getParentView.
     */
    private View view;

    /**
     * The filters are stored as a Parcelable in the arguments bundle, so they are restored with
     * the fragment's arguments.
     */
    public static BuildingsSearchFragment getInstance(BuildingFilters buildingFilters) {
        BuildingsSearchFragment buildingsSearchFragment = new BuildingsSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_BUILDING_FILTERS, buildingFilters);
        buildingsSearchFragment.setArguments(bundle);

        return buildingsSearchFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BuildingsSearchPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wrapping the activity in AppTheme_Orange and inflating with a cloned inflater styles
        // this layout with that theme, whatever theme the host activity uses.
        Context context = new ContextThemeWrapper(this.getActivity(), R.style.AppTheme_Orange);

        view = inflater
                .cloneInContext(context)
                .inflate(R.layout.fragment_buildings_search, container, false);
        // Fills the @BindView fields and wires the @OnClick handlers; the returned handle is kept
        // in unbinder, which is not declared in this class.
        unbinder = ButterKnife.bind(this, view);

        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Window.setStatusBarColor exists only from API 21, so older devices keep their
            // default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_building_section_primary_color_dark));
            }
        }
        Context context = getContext();
        if (context != null) {
            // The history is read into the presenter before the history adapter is built below, so
            // the adapter receives the already loaded names.
            sharedPreferences = context.getSharedPreferences(BUILDINGS_SEARCH_HISTORY, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                presenter.showUserSearchHistoryFromSharedPrefs(sharedPreferences);
            }

            LinearLayoutManager linearLayoutManagerForSearchHistoryRecyclerView = new LinearLayoutManager(context);
            LinearLayoutManager linearLayoutManagerForFilteringRecyclerView = new LinearLayoutManager(context);
            searchHistoryRecyclerView.setLayoutManager(linearLayoutManagerForSearchHistoryRecyclerView);
            searchedBuildingsHistoryAdapter = new BuildingSearchNameAdapter(presenter, presenter.getBuildingsNameList());
            searchHistoryRecyclerView.setAdapter(searchedBuildingsHistoryAdapter);

            searchedAndFilteredBuildingsRecyclerView.setLayoutManager(linearLayoutManagerForFilteringRecyclerView);
            // Cards use the ordinary profile layout; the adapter gets the storage fragment as
            // returned by getStorageData.
            filteringBuildingProfileCardAdapter = new BuildingProfileCardAdapter(context, presenter, getStorageData(),
                    BuildingProfileCardAdapter.BUILDING_PROFILE_CARD_ORDINARY);
            searchedAndFilteredBuildingsRecyclerView.setAdapter(filteringBuildingProfileCardAdapter);
        }

        // The query listener and the close-button handler are installed only when the storage
        // fragment exists; otherwise the search box has neither.
        BuildingsFiltersNoViewFragment fragment = getStorageData();
        if (fragment != null) {
            String searchText = fragment.getSearchQuery();
            // Restores the saved query with submit false, so no search runs here.
            buildingsSearchView.setQuery(searchText, false);
            buildingsSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Order matters: the query is stored in the storage fragment, then the search
                    // runs, then the query is added to history, and the history list is hidden so
                    // the results show.
                    fragment.setSearchQuery(query);

                    presenter.makeSearchQuery();
                    presenter.addSearchedHistoryItemsToList(query);
                    showSearchedBuildingsHistoryView(false);

                    KeyboardUtil.hideKeyboard(getActivity());

                    // Returning false leaves SearchView free to apply its own default submit
                    // handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each text change is reported as handled, so typing alone never starts a
                    // search; only submit does.
                    return true;
                }
            });
            // search_close_btn is the appcompat SearchView's own clear button; setting its
            // listener replaces the default clear behaviour with the two branches below.
            ImageView closeIcon = buildingsSearchView.findViewById(R.id.search_close_btn);
            closeIcon.setOnClickListener(v -> {
                // With filters on, clearing the text re-runs filtering so the results reflect the
                // filters alone and history stays hidden. With filters off, the results are
                // emptied, updateBuildings is called and the history list is shown again.
                if (fragment.isFiltersActivated()) {
                    presenter.filterBuildings();
                    buildingsSearchView.setQuery("", false);
                    buildingsSearchView.clearFocus();
                    fragment.setSearchQuery("");

                    showSearchedBuildingsHistoryView(false);
                } else {
                    onLoadFilteringBuildingObjectsToAdapter(new ArrayList<>());
                    buildingsSearchView.setQuery("", false);
                    buildingsSearchView.clearFocus();
                    fragment.setSearchQuery("");

                    presenter.updateBuildings();
                    showSearchedBuildingsHistoryView(true);
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            // A host that does not implement the listener makes attaching fail at once, instead of
            // failing later on the first navigation call.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setTitle(getString(R.string.buildings_bottom_navigation_search));

        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).setupToolbar(toolbar);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (menu != null) {
            // Clearing first removes items added by the activity or other fragments, so only the
            // notifications menu remains.
            menu.clear();
            menuInflater.inflate(R.menu.menu_buildings_with_notifications, menu);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_open_notifications_fragment) {
            // The string names this screen as the origin of the notifications request.
            onFragmentInteractionListener.startBuildingsNotificationsFragment("BUILDINGS_SEARCH_FRAGMENT");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentInteractionListener.showBottomNavigation();

        BuildingsFiltersNoViewFragment fragment = getStorageData();

        if (fragment != null) {
            // The filter icons appear only in all-buildings mode, which is a static flag on
            // BuildingsSectionActivity. The on and off icons swap according to the filter state,
            // and active filters also show the map button.
            if (BuildingsSectionActivity.isAllBuildingsMode) {
                // Показываем иконку включённого фильтра, если фильтры активированы
                if (fragment.isFiltersActivated()) {
                    buildingsFiltersIconOff.setVisibility(View.GONE);
                    buildingsFiltersIconOn.setVisibility(View.VISIBLE);

                    showObjectsOnMapButton(true);
                } else {
                    buildingsFiltersIconOn.setVisibility(View.GONE);
                    buildingsFiltersIconOff.setVisibility(View.VISIBLE);
                }
            } else {
                // Скрываем кнопку Фильтр вне режима показа всех участков
                showFilterButton(false);
            }

            // searchHistoryRecyclerView не виден при активных фильтрах
            // или непустой поисковой строке
            if (fragment.isFiltersActivated() && fragment.isSearchViewNotEmpty()) {
                searchHistoryRecyclerView.setVisibility(View.GONE);
            } else if (fragment.isFiltersActivated()) {
                searchHistoryRecyclerView.setVisibility(View.GONE);
            } else if (fragment.isSearchViewNotEmpty()) {
                searchHistoryRecyclerView.setVisibility(View.GONE);
            } else {
                searchHistoryRecyclerView.setVisibility(View.VISIBLE);
            }
            // With a non-empty query, setQuery with submit true passes it to the listener set in
            // onViewCreated. That listener also stores the query, runs a search and records it in
            // history. With active filters and an empty query, SearchView skips the submit, so
            // only the makeSearchQuery call below runs.
            if (fragment.isSearchViewNotEmpty() || fragment.isFiltersActivated()) {
                String searchText = fragment.getSearchQuery();
                buildingsSearchView.setQuery(searchText, true);
                presenter.makeSearchQuery();
            } else {
                // With nothing to search, the results are cleared, which also hides the map
                // button.
                onLoadFilteringBuildingObjectsToAdapter(new ArrayList<>());
            }
        }
    }

    @Override
    public void onPause() {
        // The history is saved on every pause, before super, so entries added in this session
        // persist even if the fragment is never resumed.
        presenter.saveUserSearchHistoryToSharedPrefs(sharedPreferences);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // When this screen is destroyed, the host is asked to show the map fragment.
        onFragmentInteractionListener.startBuildingsMapFragment();
        super.onDestroy();
    }

    @Override
    public void progressLoadDataVisibility(boolean progressVisible) {
        // The null check lets the presenter report progress after unbind has nulled the bound
        // views.
        if (loadProgressLayout != null) {
            if (progressVisible) {
                loadProgressLayout.setVisibility(View.VISIBLE);
            } else {
                loadProgressLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String errorString) {
        makeToastLong(errorString);
    }

    @Override
    public BuildingsFiltersNoViewFragment getStorageData() {
        return getActivity() != null ? ((BuildingsFiltersNoViewFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(BuildingsFiltersNoViewFragment.class.getCanonicalName())) : null;
    }

    /**
     * Both icons open the same filter screen, and only one of them is visible at a time.
     */
    @OnClick({R.id.buildingsFiltersIconOff, R.id.buildingsFiltersIconOn})
    void onClickBuildingFiltersIcon() {
        onFragmentInteractionListener.startBuildingsFilterFragment();
    }

    @OnClick(R.id.showBuildingsOnMapButton)
    void onClickShowBuildingsOnMapButton() {
        onFragmentInteractionListener.startBuildingsMapFragment();
        // The keyboard is hidden after the map is requested, so it does not stay open over the
        // map.
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onLoadFilteringBuildingObjectsToAdapter(ArrayList<SourceMapItem> searchedAndFilteredBuildingObjects) {
        // The map button shows only for a non-null, non-empty list; for example, zero results hide
        // it. The list itself is passed to the adapter unchanged, even when null.
        if (searchedAndFilteredBuildingObjects != null && !searchedAndFilteredBuildingObjects.isEmpty()) {
            showObjectsOnMapButton(true);
        } else {
            showObjectsOnMapButton(false);
        }
        // The adapter is null before onViewCreated or when no context was available then.
        if (filteringBuildingProfileCardAdapter != null) {
            filteringBuildingProfileCardAdapter.setItems(searchedAndFilteredBuildingObjects);
        }
    }

    @Override
    public void startBuildingDetailActivity(long buildingId, String type) {
        Context context = getActivity();
        if (context != null) {
            Intent intent = new Intent(context, BuildingDetailActivity.class);
            // The receiving activity must read the extras under these same key names.
            intent.putExtra("BUNDLE_BUILDING_ID", buildingId);
            intent.putExtra("BUNDLE_BUILDING_TYPE", type);
            context.startActivity(intent);
        }
    }

    @Override
    public void startShowFullImages(ArrayList<String> images) {
        Context context = getActivity();
        if (context != null) {
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("BUNDLE_IMAGES_PATH", images);
            context.startActivity(intent);
        }
    }

    private void showObjectsOnMapButton(boolean flag) {
        if (flag) {
            showBuildingsOnMapButton.setVisibility(View.VISIBLE);
        } else {
            showBuildingsOnMapButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSearchedBuildingHistoryAdapter() {
        // Redraws every history row; call it after the name list given to the adapter changes.
        searchedBuildingsHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchedBuildingsHistoryView(boolean isShown) {
        if (isShown) {
            searchHistoryRecyclerView.setVisibility(View.VISIBLE);
        } else {
            searchHistoryRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBuildingsSearchQuery(String query, boolean search) {
        buildingsSearchView.setQuery(query, search);
        // Dropping focus after setting the text keeps the box from staying in edit mode.
        buildingsSearchView.clearFocus();
    }

    @Override
    public void showFilterButton(boolean isShown) {
        if (isShown) {
            buildingsFiltersIconOff.setVisibility(View.VISIBLE);
        } else {
            buildingsFiltersIconOff.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host activity; onAttach enforces this.
     */
    public interface OnFragmentInteractionListener {
        void startBuildingsFilterFragment();
        void showBottomNavigation();
        void startBuildingsMapFragment();
        /**
         * fragmentFrom identifies the calling screen; this fragment passes
         * "BUILDINGS_SEARCH_FRAGMENT".
         */
        void startBuildingsNotificationsFragment(String fragmentFrom);
    }
}
