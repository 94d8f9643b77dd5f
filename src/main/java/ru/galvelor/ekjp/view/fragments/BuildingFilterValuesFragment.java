/*
 * Shows one list of building filter values, chosen by an int filter type passed in the arguments.
 * The presenter is created in onCreate and pushes lists back through setFilterValuesToAdapter. The
 * views and adapter are set up in onViewCreated, and onActivityCreated then sets the toolbar title
 * and hands the presenter the matching list. That list comes from the
 * BuildingsFiltersNoViewFragment found in the activity by tag. Only the developer, municipality
 * and housing complex types show the search view, filter on submit and restore the full list when
 * cleared.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.BuildingFilterValuesPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.BuildingFilterValuesAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class BuildingFilterValuesFragment extends BaseFragment implements BuildingFilterValuesView {
    /**
     * Argument key for the filter type; the int constants below are its values, and each one picks
     * the title, the source list and whether search is shown.
     */
    public static final String ARG_FILTER_TYPE = "ARG_FILTER_TYPE";
    public static final int ARG_FILTER_VALUE_PURPOSE = 10;
    public static final int ARG_FILTER_VALUE_CONSTRUCTION_STATUS = 11;
    public static final int ARG_FILTER_VALUE_DEVELOPER = 12;
    public static final int ARG_FILTER_VALUE_MUNICIPALITY = 13;
    public static final int ARG_FILTER_VALUE_HOUSING_COMPLEX = 14;
    public static final int ARG_FILTER_VALUE_DDU = 15;
    public static final int ARG_FILTER_VALUE_NATIONAL_PROJECTS = 16;

    @BindView(R.id.filterValuesRecyclerView) RecyclerView filterValuesRecyclerView;
    @BindView(R.id.buildingsSearchView) SearchView buildingsSearchView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private View view;
    private BuildingFilterValuesAdapter buildingFilterValuesAdapter;
    private BuildingFilterValuesPresenter presenter;

    /**
     * Any value other than the constants below matches no switch case, so the screen ends up with
     * no title and no list.
     */
    public static BuildingFilterValuesFragment getInstance(int filtervaluetype) {
        BuildingFilterValuesFragment filterValuesFragment = new BuildingFilterValuesFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FILTER_TYPE, filtervaluetype);
        filterValuesFragment.setArguments(bundle);

        return filterValuesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view and later calls setFilterValuesToAdapter,
        // which needs the adapter built in onViewCreated.
        presenter = new BuildingFilterValuesPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a themed context makes the layout resolve its attributes
        // against the orange style, whatever the activity's theme.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme_Orange);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        view = localInflater.inflate(R.layout.fragment_building_filter_values, container, false);
        // unbinder is inherited from BaseFragment.
        unbinder = ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden by default; onActivityCreated shows it only for the three types the search
        // listener and close icon handle.
        buildingsSearchView.setVisibility(View.GONE);

        Context context = getContext();
        // Without a context, the list, adapter and search wiring are all skipped.
        if(context!=null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            filterValuesRecyclerView.setLayoutManager(layoutManager);
            // The storage fragment passed here may be null if it is not found in the activity.
            buildingFilterValuesAdapter = new BuildingFilterValuesAdapter(context, presenter, getFilterType(), getDataStorage());
            filterValuesRecyclerView.setAdapter(buildingFilterValuesAdapter);

            buildingsSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Filtering happens only on submit; the filter type decides which presenter
                    // method searches the stored lists.
                    switch (getFilterType()) {
                        case ARG_FILTER_VALUE_DEVELOPER:
                            presenter.setDeveloperSearchQuery(query, getDataStorage());
                            break;
                        case ARG_FILTER_VALUE_MUNICIPALITY:
                            presenter.setMunicipalitySearchQuery(query, getDataStorage());
                            break;
                        case ARG_FILTER_VALUE_HOUSING_COMPLEX:
                            presenter.setHousingComplexSearchQuery(query, getDataStorage());
                            break;
                    }
                    // Returning false leaves SearchView to carry out its default submit handling
                    // as well.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Returning true marks text changes as handled, so typing alone filters
                    // nothing.
                    return true;
                }
            });

            BuildingsFiltersNoViewFragment buildingsFiltersNoViewFragment = getDataStorage();
            if(buildingsFiltersNoViewFragment!=null) {
                // search_close_btn is appcompat SearchView's own clear button; setting its
                // listener replaces the default clearing.
                ImageView searchCloseIcon = buildingsSearchView.findViewById(R.id.search_close_btn);
                // Clears the query without submitting it, drops focus, hides the keyboard and
                // restores the full unfiltered list from storage; for other filter types a tap
                // does nothing.
                searchCloseIcon.setOnClickListener(v -> {
                    switch (getFilterType()) {
                        case ARG_FILTER_VALUE_DEVELOPER:
                            buildingsSearchView.setQuery("", false);
                            buildingsSearchView.clearFocus();
                            KeyboardUtil.hideKeyboard(getActivity());
                            setFilterValuesToAdapter(buildingsFiltersNoViewFragment.getBuildingFilters().getDevelopers());
                            break;
                        case ARG_FILTER_VALUE_MUNICIPALITY:
                            buildingsSearchView.setQuery("", false);
                            buildingsSearchView.clearFocus();
                            KeyboardUtil.hideKeyboard(getActivity());
                            setFilterValuesToAdapter(buildingsFiltersNoViewFragment.getBuildingFilters().getMunicipalities());
                            break;
                        case ARG_FILTER_VALUE_HOUSING_COMPLEX:
                            buildingsSearchView.setQuery("", false);
                            buildingsSearchView.clearFocus();
                            KeyboardUtil.hideKeyboard(getActivity());
                            setFilterValuesToAdapter(buildingsFiltersNoViewFragment.getBuildingFilters().getHousingComplexes());
                            break;
                    }
                });
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        // The cast assumes the host activity extends BaseActivity.
        if(activity!=null) ((BaseActivity) activity).setupToolbar(toolbar);
        BuildingsFiltersNoViewFragment buildingsFiltersNoViewFragment = getBuildingsFiltersNoViewFragment();
        // If the storage fragment is not found, no title is set and the list stays empty.
        if (buildingsFiltersNoViewFragment != null) {
            switch (getFilterType()) {
                case ARG_FILTER_VALUE_PURPOSE:
                    toolbar.setTitle(getString(R.string.filter_building_purpose_title));
                    presenter.setFilterValues(buildingsFiltersNoViewFragment.getOksPurposes());
                    break;
                case ARG_FILTER_VALUE_CONSTRUCTION_STATUS:
                    toolbar.setTitle(getString(R.string.filter_building_construction_status_title));
                    presenter.setFilterValues(buildingsFiltersNoViewFragment.getBuildingFilters().getConstructionStatusesMa());
                    break;
                case ARG_FILTER_VALUE_DEVELOPER:
                    toolbar.setTitle(getString(R.string.filter_building_developer_title));
                    buildingsSearchView.setVisibility(View.VISIBLE);
                    presenter.setFilterValues(buildingsFiltersNoViewFragment.getBuildingFilters().getDevelopers());
                    break;
                case ARG_FILTER_VALUE_MUNICIPALITY:
                    toolbar.setTitle(getString(R.string.filter_building_municipality_title));
                    buildingsSearchView.setVisibility(View.VISIBLE);
                    presenter.setFilterValues(buildingsFiltersNoViewFragment.getBuildingFilters().getMunicipalities());
                    break;
                case ARG_FILTER_VALUE_HOUSING_COMPLEX:
                    toolbar.setTitle(getString(R.string.filter_building_housing_complex_title));
                    buildingsSearchView.setVisibility(View.VISIBLE);
                    presenter.setFilterValues(buildingsFiltersNoViewFragment.getBuildingFilters().getHousingComplexes());
                    break;
                case ARG_FILTER_VALUE_DDU:
                    toolbar.setTitle(getString(R.string.filter_building_with_ddu_title));
                    // The DDU filter is stored as a map, so the presenter turns it into a list of
                    // names first.
                    presenter.setFilterValues(presenter.getDduNameFiltersLisFromMap(buildingsFiltersNoViewFragment.getFilterDdu()));
                    break;
                case ARG_FILTER_VALUE_NATIONAL_PROJECTS:
                    toolbar.setTitle(getString(R.string.filter_building_national_projects_title));
                    presenter.setFilterValues(presenter.getNationalTypesStringList(buildingsFiltersNoViewFragment.getBuildingFilters().getNatTypes()));
                    break;
            }
        }
    }

    private BuildingsFiltersNoViewFragment getBuildingsFiltersNoViewFragment() {
        // Same lookup as getDataStorage: it finds the storage fragment registered under its
        // class's canonical name, and returns null when detached or when none is added.
        return getActivity()!=null?(BuildingsFiltersNoViewFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(BuildingsFiltersNoViewFragment.class.getCanonicalName()):null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    public int getFilterType() {
        // Returns -1 without arguments, which matches no filter type constant.
        return getArguments()!=null?getArguments().getInt(ARG_FILTER_TYPE):-1;
    }

    @Override
    public void setFilterValuesToAdapter(List<String> filterValueList) {
        // Replaces every item and redraws the whole list.
        buildingFilterValuesAdapter.setItems(filterValueList);
        buildingFilterValuesAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.chooseFiltersButton)
    void onClickChooseButton(){
        // Leaves through the activity's back handling; this method stores nothing itself.
        if(getActivity()!=null)getActivity().onBackPressed();
    }

    private BuildingsFiltersNoViewFragment getDataStorage() {
        return getActivity()!=null?(BuildingsFiltersNoViewFragment) getActivity().getSupportFragmentManager().findFragmentByTag(BuildingsFiltersNoViewFragment.class.getCanonicalName()):null;
    }
}
