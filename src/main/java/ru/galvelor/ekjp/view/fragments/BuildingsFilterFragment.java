/*
 * Screen of building filter categories: each card shows the values held for its category in a
 * shared storage fragment, plus either a choose button or a clear button and a highlight line. On
 * each resume the fragment reads that storage, renders every category that has a selection and,
 * when any filter is active, asks the presenter to filter again and shows the result button.
 * Tapping a card asks the host activity to open a value-picking screen for a numeric filter type.
 * Clearing one category empties its storage list and then runs checkFilters, which either resets
 * the object lists (re-running the text search if there is one) or filters again. The clear-all
 * menu item resets every card and the storage in one step.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Map;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingFilters;
import ru.galvelor.ekjp.model.data.NationalProjectType;
import ru.galvelor.ekjp.presenter.BuildingFilterPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;

public class BuildingsFilterFragment extends BaseFragment implements BuildingFilterView {

    /**
     * Key under which getInstance stores the BuildingFilters as a Parcelable argument.
     */
    public static final String ARG_BUILDING_FILTERS = "ARG_BUILDING_FILTERS";

    @BindView(R.id.buildingPurpose)
    TextView buildingPurpose;
    @BindView(R.id.chooseHousingComplexFilterButton)
    ImageButton chooseHousingComplexFilterButton;
    @BindView(R.id.chooseMunicipalityFilterButton)
    ImageButton chooseMunicipalityFilterButton;
    @BindView(R.id.chooseStatusFilterButton)
    ImageButton chooseStatusFilterButton;
    @BindView(R.id.chooseDeveloperFilterButton)
    ImageButton chooseDeveloperFilterButton;
    @BindView(R.id.choosePurposeFilterButton)
    ImageButton choosePurposeFilterButton;
    @BindView(R.id.clearPurposeFiltersButton)
    ImageButton clearPurposeFiltersButton;
    @BindView(R.id.buildingStatus)
    TextView buildingStatus;
    @BindView(R.id.buildingDeveloper)
    TextView buildingDeveloper;
    @BindView(R.id.buildingMunicipality)
    TextView buildingMunicipality;
    @BindView(R.id.buildingHousingComplex)
    TextView buildingHousingComplex;
    @BindView(R.id.clearDeveloperFiltersButton)
    ImageButton clearDeveloperFiltersButton;
    @BindView(R.id.clearMunicipalityFiltersButton)
    ImageButton clearMunicipalityFiltersButton;
    @BindView(R.id.clearHousingComplexFiltersButton)
    ImageButton clearHousingComplexFiltersButton;
    @BindView(R.id.chooseNationalProjectFilterButton)
    ImageButton chooseNationalProjectFilterButton;
    @BindView(R.id.chooseDduFilterButton)
    ImageButton chooseDduFilterButton;
    @BindView(R.id.buildingNationalProject)
    TextView buildingNationalProject;
    @BindView(R.id.buildingWithDdu)
    TextView buildingWithDdu;
    @BindView(R.id.clearStatusFiltersButton)
    ImageButton clearStatusFiltersButton;
    @BindView(R.id.clearNationalProjectFiltersButton)
    ImageButton clearNationalProjectFiltersButton;
    @BindView(R.id.clearDduFiltersButton)
    ImageButton clearDduFiltersButton;
    /**
     * The seven highlight lines pair with categories in this order: purpose, status, developer,
     * municipality, housing complex, DDU, national project. Each is shown only while its category
     * has a selection.
     */
    @BindView(R.id.choosedFilterLine)
    View choosedFilterLine;
    @BindView(R.id.choosedFilterLine2)
    View choosedFilterLine2;
    @BindView(R.id.choosedFilterLine3)
    View choosedFilterLine3;
    @BindView(R.id.choosedFilterLine4)
    View choosedFilterLine4;
    @BindView(R.id.choosedFilterLine5)
    View choosedFilterLine5;
    @BindView(R.id.choosedFilterLine6)
    View choosedFilterLine6;
    @BindView(R.id.choosedFilterLine7)
    View choosedFilterLine7;
    @BindView(R.id.buildingsFoundButton)
    TextView buildingsFoundButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.purposeCardView)
    CardView purposeCardView;
    @BindView(R.id.buildingStatusCardView)
    CardView buildingStatusCardView;
    @BindView(R.id.buildingDeveloperCardView)
    CardView buildingDeveloperCardView;
    @BindView(R.id.buildingMunicipalityCardView)
    CardView buildingMunicipalityCardView;
    @BindView(R.id.buildingHousingComplexCardView)
    CardView buildingHousingComplexCardView;
    /**
     * Created in onCreate with this fragment as its view, so it exists before any view callback
     * runs.
     */
    BuildingFilterPresenter presenter;
    /**
     * Assigned in onCreateOptionsMenu and later read by checkFilters and the options handler to
     * hide or show the clear-all action.
     */
    MenuItem clearAllFiltersButton;

    /**
     * Root of the inflated layout; getParentView hands it to the base class.
     */
    private View view;
    OnFragmentInteractionListener onFragmentInteractionListener;


    /**
     * Factory that packs the filters into the argument bundle before the fragment is attached.
     */
    public static BuildingsFilterFragment getInstance(BuildingFilters filters) {
        BuildingsFilterFragment fragment = new BuildingsFilterFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BUILDING_FILTERS, filters);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BuildingFilterPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle bundle) {
        // The inflater is cloned with the orange theme, so this layout inflates with that theme
        // whatever theme the activity uses.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Orange));
        view = inflater.inflate(R.layout.fragment_buildings_filter, container, false);
        // Binds every @BindView field and @OnClick handler to the inflated view; the returned
        // handle is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        // Without this call onCreateOptionsMenu and onOptionsItemSelected would never be invoked
        // for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time with
        // a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else
            throw new RuntimeException(context.toString() +
                    " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The toolbar is already bound in onCreateView, so it can be titled here before the
        // activity installs it.
        toolbar.setTitle(getString(R.string.building_filter_title));
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).setupToolbar(toolbar);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_buildings_search_and_filters, menu);
        clearAllFiltersButton = menu.findItem(R.id.clearSearchAndFiltersButton);
        // The clear-all item is made visible here only when storage exists and reports active
        // filters; otherwise its visibility stays as inflated.
        final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
        if (dataStorage != null && dataStorage.isFiltersActivated()) {
            clearAllFiltersButton.setVisible(true);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.clearSearchAndFiltersButton:
                // The stored item is passed on, and onClickClearAllFiltersButton does nothing
                // unless that item is currently visible.
                onClickClearAllFiltersButton(clearAllFiltersButton);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bottom navigation is hidden on every resume, including the return from a
        // value-picking screen.
        onFragmentInteractionListener.hideBottomNavigation();
        final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();

        if (dataStorage != null) {
            // Each category with a non-empty selection gets its text and chosen styling; an empty
            // category is left untouched, keeping whatever state the view already has.
            if (!dataStorage.getFilterPurpose().isEmpty()) {
                setCardViewFilterValue(dataStorage.getFilterPurpose(), buildingPurpose, R.string.filter_building_not_selected);
                setChoosedFilterCardView(choosePurposeFilterButton, clearPurposeFiltersButton, choosedFilterLine);
            }
            if (!dataStorage.getFilterConstructionStatus().isEmpty()) {
                setCardViewFilterValue(dataStorage.getFilterConstructionStatus(), buildingStatus, R.string.filter_building_not_selected);
                setChoosedFilterCardView(chooseStatusFilterButton, clearStatusFiltersButton, choosedFilterLine2);
            }
            if (!dataStorage.getFilterDeveloper().isEmpty()) {
                setCardViewFilterValue(dataStorage.getFilterDeveloper(), buildingDeveloper, R.string.filter_building_not_selected);
                setChoosedFilterCardView(chooseDeveloperFilterButton, clearDeveloperFiltersButton, choosedFilterLine3);
            }
            if (!dataStorage.getFilterMunicipality().isEmpty()) {
                setCardViewFilterValue(dataStorage.getFilterMunicipality(), buildingMunicipality, R.string.filter_building_not_selected);
                setChoosedFilterCardView(chooseMunicipalityFilterButton, clearMunicipalityFiltersButton, choosedFilterLine4);
            }
            if (!dataStorage.getFilterHousingComplex().isEmpty()) {
                setCardViewFilterValue(dataStorage.getFilterHousingComplex(), buildingHousingComplex, R.string.filter_building_not_selected);
                setChoosedFilterCardView(chooseHousingComplexFilterButton, clearHousingComplexFiltersButton, choosedFilterLine5);
            }
            // Map the selected DDU/escrow values back to their display names
            final ArrayList<String> names = new ArrayList<>();
            // For each stored value, every map entry whose value equals it adds its key. With map
            // {"With DDU"="ddu"} and selection ["ddu"], names becomes ["With DDU"]; a value with
            // no matching entry adds nothing, and two keys sharing one value both appear.
            for (final String name : dataStorage.getFilterDduAndEscrow()) {
                for (final Map.Entry<String, String> entry : dataStorage.getFilterDdu().entrySet()) {
                    if (entry.getValue().equals(name)) {
                        names.add(entry.getKey());
                    }
                }
            }
            // The test uses the raw selection, not names, so a selection whose values match no map
            // entry still styles the card as chosen while setCardViewFilterValue shows the
            // placeholder.
            if (!dataStorage.getFilterDduAndEscrow().isEmpty()) {
                setCardViewFilterValue(names, buildingWithDdu, R.string.filter_building_not_selected);
                setChoosedFilterCardView(chooseDduFilterButton, clearDduFiltersButton, choosedFilterLine6);
            }
            // No scheduler is given, so the map and subscribe steps run synchronously on the main
            // thread within onResume.
            Observable.just(dataStorage.getFilterNationalProjects())
                    .map(filterIds -> {
                        final ArrayList<String> nameItems = new ArrayList<>();
                        // Ids are resolved against the national project types carried by the
                        // storage's BuildingFilters.
                        final ArrayList<NationalProjectType> natTypes = dataStorage.getBuildingFilters().getNatTypes();
                        for (Integer filterId : filterIds) {
                            for (NationalProjectType nationalProjectType : natTypes) {
                                // The Integer id is unboxed for an int comparison; ids with no
                                // matching type are skipped, so nameItems can be shorter than
                                // filterIds.
                                if (nationalProjectType.getId() == filterId.intValue()) {
                                    nameItems.add(nationalProjectType.getName());
                                }
                            }
                        }
                        return nameItems;
                    })
                    .subscribe(names1 -> {
                        // The card is styled only when at least one stored id resolved to a name.
                        if (!names1.isEmpty()) {
                            setCardViewFilterValue(names1, buildingNationalProject, R.string.filter_building_not_selected);
                            setChoosedFilterCardView(chooseNationalProjectFilterButton, clearNationalProjectFiltersButton, choosedFilterLine7);
                        }
                    });
        }
        // Filtering runs after all cards are rendered, and the result button is shown whenever
        // storage reports active filters.
        if (dataStorage != null && dataStorage.isFiltersActivated()) {
            presenter.filterBuildings();
            setBuildingFoundButtonVisibility(true);
        }
    }

    /**
     * Writes the selected names into cardView as one comma-separated line, or the placeholder when
     * no name remains.
     */
    public void setCardViewFilterValue(ArrayList<String> names, TextView cardView, @StringRes int emptyFilterPlaceholderResId) {
        // getDataStorage is not null-checked here, so the storage fragment must exist when this is
        // called; the calls in onResume happen only after that check.
        final ArrayList<String> nonResidentCategories =
                new ArrayList<>(getDataStorage().getNonResidentBuildingsCategoryList());
        final ArrayList<String> clearNames = new ArrayList<>(names);
        // When every non-resident category is selected, they are not listed one by one
        if (clearNames.containsAll(nonResidentCategories)) {
            // With non-resident categories ["X", "Y"], names ["A", "X", "Y"] give "A" and names
            // ["A", "X"] stay "A, X"; names exactly ["X", "Y"] become empty and show the
            // placeholder.
            clearNames.removeAll(nonResidentCategories);
        }
        String filterString = "";
        // Every name is followed by ", " and the last separator is then dropped, so ["A", "B"]
        // gives "A, B". The text is empty only when clearNames is empty.
        for (String name : clearNames) {
            filterString = filterString.concat(name).concat(", ");
        }
        if (!filterString.isEmpty()) {
            filterString = filterString.substring(0, filterString.length() - 2);
        }
        // TextUtils.isEmpty also covers the empty string left when no names survive the removal
        // above.
        if (!TextUtils.isEmpty(filterString)) {
            cardView.setText(filterString);
        } else {
            cardView.setText(getResources().getString(emptyFilterPlaceholderResId));
        }
    }

    /**
     * Resets all seven cards and the storage, but only when the passed menu item is visible, that
     * is, only when filters were active.
     */
    public void onClickClearAllFiltersButton(MenuItem clearAllFiltersButton) {
        if (clearAllFiltersButton.isVisible()) {
            clearFilterCardView(choosePurposeFilterButton, clearPurposeFiltersButton, choosedFilterLine, buildingPurpose);
            clearFilterCardView(chooseStatusFilterButton, clearStatusFiltersButton, choosedFilterLine2, buildingStatus);
            clearFilterCardView(chooseDeveloperFilterButton, clearDeveloperFiltersButton, choosedFilterLine3, buildingDeveloper);
            clearFilterCardView(chooseMunicipalityFilterButton, clearMunicipalityFiltersButton, choosedFilterLine4, buildingMunicipality);
            clearFilterCardView(chooseHousingComplexFilterButton, clearHousingComplexFiltersButton, choosedFilterLine5, buildingHousingComplex);
            clearFilterCardView(chooseDduFilterButton, clearDduFiltersButton, choosedFilterLine6, buildingWithDdu);
            clearFilterCardView(chooseNationalProjectFilterButton, clearNationalProjectFiltersButton, choosedFilterLine7, buildingNationalProject);
            // The result button and the clear-all item are hidden before storage is reset, so the
            // screen shows no stale count.
            buildingsFoundButton.setVisibility(View.GONE);
            clearAllFiltersButton.setVisible(false);
            // getDataStorage may return null here; the presenter receives it as is, while the next
            // step checks for null.
            presenter.clearAllFragmentFilters(getDataStorage());
            final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
            if (dataStorage != null) {
                // The searched list is replaced with a new copy of all building objects, so later
                // changes to it leave the source list unchanged.
                dataStorage.setSearchedAllObjects(new ArrayList<>(dataStorage.getBuildingObjects()));
            }
        }
    }

    /**
     * Puts a card into its chosen state; clearFilterCardView performs the exact reverse on the
     * same three views.
     */
    public void setChoosedFilterCardView(ImageButton chooseFilterButton, ImageButton clearFiltersButton, View choosedFilterLine) {
        chooseFilterButton.setVisibility(View.GONE);
        clearFiltersButton.setVisibility(View.VISIBLE);
        choosedFilterLine.setVisibility(View.VISIBLE);
    }

    @Override
    public BuildingsFiltersNoViewFragment getDataStorage() {
        BuildingsFiltersNoViewFragment dataStorageFragment = null;
        if (getActivity() != null) {
            dataStorageFragment = (BuildingsFiltersNoViewFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag(BuildingsFiltersNoViewFragment.class.getCanonicalName());
        }
        return dataStorageFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setButtonBuildingCounter(int count) {
        // The label is built from the count by WordCountFormUtil, using the current context.
        buildingsFoundButton.setText(
                WordCountFormUtil.getCountBuildingsFilterResultString(getContext(), count));
    }

    @Override
    public void setBuildingFoundButtonVisibility(boolean isVisible) {
        if (isVisible) {
            buildingsFoundButton.setVisibility(View.VISIBLE);
        } else {
            buildingsFoundButton.setVisibility(View.GONE);
        }

    }

    /**
     * The result button only closes this screen through the activity's back handling; it starts no
     * new search.
     */
    @OnClick(R.id.buildingsFoundButton)
    void onClickBuildingsFoundButton() {
        final FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            fragmentActivity.onBackPressed();
        }
    }

    /**
     * Codes 10 to 16 name the category for the value screen. Purpose, status and developer respond
     * to both card and choose button; the other four categories bind only their card.
     */
    @OnClick({R.id.purposeCardView, R.id.choosePurposeFilterButton})
    void onClickBuildingPurposeCardView() {
        onFragmentInteractionListener.startFilterValueFragment(10);
    }

    @OnClick({R.id.buildingStatusCardView, R.id.chooseStatusFilterButton})
    void onClickBuildingStatusCardView() {
        onFragmentInteractionListener.startFilterValueFragment(11);
    }

    @OnClick({R.id.buildingDeveloperCardView, R.id.chooseDeveloperFilterButton})
    void onClickBuildingDeveloperCardView() {
        onFragmentInteractionListener.startFilterValueFragment(12);
    }

    @OnClick(R.id.buildingMunicipalityCardView)
    void onClickBuildingMunicipalityCardView() {
        onFragmentInteractionListener.startFilterValueFragment(13);
    }

    @OnClick(R.id.buildingHousingComplexCardView)
    void onClickBuildingHousingComplexCardView() {
        onFragmentInteractionListener.startFilterValueFragment(14);
    }

    @OnClick(R.id.buildingWithDduCardView)
    void onClickBuildingDduCardView() {
        onFragmentInteractionListener.startFilterValueFragment(15);
    }

    @OnClick(R.id.buildingNationalProjectCardView)
    void onClickBuildingNationalProjectCardView() {
        onFragmentInteractionListener.startFilterValueFragment(16);
    }

    /**
     * Every clear handler follows one order: empty the storage list, restore the card, set the
     * placeholder, then checkFilters. Clearing first lets isFiltersActivated already reflect the
     * removal.
     */
    @OnClick(R.id.clearPurposeFiltersButton)
    void onClickClearPurposeFiltersButton() {
        final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
        if (dataStorage != null) {
            dataStorage.getFilterPurpose().clear();
            clearFilterCardView(choosePurposeFilterButton, clearPurposeFiltersButton, choosedFilterLine, null);
            buildingPurpose.setText(R.string.filter_building_not_selected);
            checkFilters();
        }
    }

    @OnClick(R.id.clearStatusFiltersButton)
    void onClickClearStatusFiltersButton() {
        final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
        if (dataStorage != null) {
            dataStorage.getFilterConstructionStatus().clear();
            clearFilterCardView(chooseStatusFilterButton, clearStatusFiltersButton, choosedFilterLine2, null);
            buildingStatus.setText(R.string.filter_building_not_selected);
            checkFilters();
        }
    }

    @OnClick(R.id.clearDeveloperFiltersButton)
    void onClickClearDeveloperFiltersButton() {
        final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
        if (dataStorage != null) {
            dataStorage.getFilterDeveloper().clear();
            clearFilterCardView(chooseDeveloperFilterButton, clearDeveloperFiltersButton, choosedFilterLine3, null);
            buildingDeveloper.setText(R.string.filter_building_not_selected);
            checkFilters();
        }
    }

    @OnClick(R.id.clearMunicipalityFiltersButton)
    void onClickClearMunicipalityFiltersButton() {
        final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
        if (dataStorage != null) {
            dataStorage.getFilterMunicipality().clear();
            clearFilterCardView(chooseMunicipalityFilterButton, clearMunicipalityFiltersButton, choosedFilterLine4, null);
            buildingMunicipality.setText(R.string.filter_building_not_selected);
            checkFilters();
        }
    }

    @OnClick(R.id.clearHousingComplexFiltersButton)
    void onClickClearHousingComplexFiltersButton() {
        final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
        if (dataStorage != null) {
            dataStorage.getFilterHousingComplex().clear();
            clearFilterCardView(chooseHousingComplexFilterButton, clearHousingComplexFiltersButton, choosedFilterLine5, null);
            buildingHousingComplex.setText(R.string.filter_building_not_selected);
            checkFilters();
        }
    }

    @OnClick(R.id.clearDduFiltersButton)
    void onClickClearDduFiltersButton() {
        final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
        if (dataStorage != null) {
            // The DDU selection is replaced with a new empty list through the setter instead of
            // being cleared in place.
            dataStorage.setFilterDduAndEscrow(new ArrayList<>());
            clearFilterCardView(chooseDduFilterButton, clearDduFiltersButton, choosedFilterLine6, null);
            buildingWithDdu.setText(R.string.filter_building_not_selected);
            checkFilters();
        }
    }

    @OnClick(R.id.clearNationalProjectFiltersButton)
    void onClickClearNationalProjectFiltersButton() {
        final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
        if (dataStorage != null) {
            dataStorage.getFilterNationalProjects().clear();
            clearFilterCardView(chooseNationalProjectFilterButton, clearNationalProjectFiltersButton, choosedFilterLine7, null);
            buildingNationalProject.setText(R.string.filter_building_not_selected);
            checkFilters();
        }
    }

    /**
     * Returns a card to its unselected state; the text view parameter may be any card's text and
     * may be null, in which case its text is left unchanged.
     */
    public void clearFilterCardView(ImageButton chooseFilterButton, ImageButton clearFiltersButton, View choosedFilterLine, TextView buildingPurpose) {
        chooseFilterButton.setVisibility(View.VISIBLE);
        clearFiltersButton.setVisibility(View.GONE);
        choosedFilterLine.setVisibility(View.GONE);
        if (buildingPurpose != null) {
            buildingPurpose.setText(R.string.filter_building_not_selected);
        }
    }

    @Override
    protected View getParentView() {
        return view;
    }

    /**
     * Decides what follows a single-category clear. No active filters and no search text: results
     * are reset. No filters but search text present: reset and search again. Otherwise filters
     * remain, so filter again.
     */
    private void checkFilters() {
        final BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
        if (dataStorage != null) {
            if (!dataStorage.isFiltersActivated()) {
                // Hiding the clear-all item relies on the menu having been created, since the
                // field is set only in onCreateOptionsMenu.
                clearAllFiltersButton.setVisible(false);
            }
            if (!dataStorage.isFiltersActivated() && !dataStorage.isSearchViewNotEmpty()) {
                buildingsFoundButton.setVisibility(View.GONE);
                // The full object list is restored from a copy of the building objects, undoing
                // the earlier filtering.
                dataStorage.setAllObjects(new ArrayList<>(dataStorage.getBuildingObjects()));
            } else if (!dataStorage.isFiltersActivated() && dataStorage.isSearchViewNotEmpty()) {
                buildingsFoundButton.setVisibility(View.GONE);
                dataStorage.setAllObjects(new ArrayList<>(dataStorage.getBuildingObjects()));
                // The text search is re-applied to the freshly restored full list.
                presenter.searchBuildings();
            } else {
                // At least one filter is still active, so results are computed again from the
                // remaining selections.
                presenter.filterBuildings();
            }
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    /**
     * Must be implemented by the host activity, as enforced in onAttach.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the category codes 10 to 16 sent by the card click handlers.
         */
        void startFilterValueFragment(int filterType);

        void hideBottomNavigation();
    }
}
