/*
 * Shows the buildings of one municipality as a card list, with a search box and the municipality's
 * covid rating in the header. getInstance puts the municipality into the fragment arguments, and
 * getMunicipality reads it back from there. onCreate builds the presenter, onCreateView inflates
 * and binds the views, onViewCreated wires the adapter and search box and starts the first load,
 * and onActivityCreated sets up the toolbar and status bar. The presenter then calls back through
 * the view-interface methods at the end to fill the list, toggle the progress bar and empty-result
 * text, or open a building's detail screen. The adapter also gets the shared filter fragment found
 * by getDataStorage.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MunicipalityCovidRating;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.BuildingsListByMunicipalityPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.BuildingProfileCardAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class BuildingsListByMunicipalityFragment extends BaseFragment implements BuildingsListByMunicipalityView {

    /**
     * This is the single argument key: getInstance writes the municipality under it and
     * getMunicipality reads it back.
     */
    private static String MUNICIPALITY_WITH_COVID_RATING = "MUNICIPALITY_WITH_COVID_RATING";
    BuildingsListByMunicipalityPresenter presenter;
    BuildingProfileCardAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.municipalitySearchView)
    SearchView municipalitySearchView;
    @BindView(R.id.buildingCovidRatingTextView)
    TextView buildingCovidRatingTextView;
    @BindView(R.id.buildingCovidRatingImageView)
    ImageView buildingCovidRatingImageView;
    @BindView(R.id.covidRatingConstraintLayout)
    ConstraintLayout covidRatingConstraintLayout;
    @BindView(R.id.emptySearchResultTextView)
    TextView emptySearchResultTextView;
    @BindView(R.id.nearestBuildingRecyclerView)
    RecyclerView nearestBuildingRecyclerView;
    private View view;

    /**
     * Putting the municipality in the arguments rather than a field lets it come back when the
     * framework recreates the fragment.
     */
    public static BuildingsListByMunicipalityFragment getInstance(MunicipalityCovidRating municipality) {
        BuildingsListByMunicipalityFragment buildingsFiltersNoViewFragment = new BuildingsListByMunicipalityFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(MUNICIPALITY_WITH_COVID_RATING, municipality);
        buildingsFiltersNoViewFragment.setArguments(arguments);
        return buildingsFiltersNoViewFragment;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here so that it exists before onViewCreated hands it to the
        // adapter and starts the load.
        this.presenter = new BuildingsListByMunicipalityPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.view = inflater.inflate(R.layout.fragment_buildings_list_by_municipality, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // The list and its adapter are set up only when a context is available.
        if (context != null){
            // Список ближайших объектов
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            nearestBuildingRecyclerView.setLayoutManager(layoutManager);
            // The adapter starts with no items; onLoadBuildingsByMunicipality supplies them once
            // the presenter has loaded data.
            this.adapter =
                    new BuildingProfileCardAdapter(
                            context,
                            this.presenter,
                            getDataStorage(),
                            BuildingProfileCardAdapter.BUILDING_PROFILE_CARD_ORDINARY
                    );
            nearestBuildingRecyclerView.setAdapter(adapter);
        }

        // Часть наполнения ближайших объектов
        presenter.getNearestBuildingsByMunicipality(getMunicipality().getMunicipalityId());

        // Only a submitted query triggers a search, and text changes do nothing. Returning false
        // from both methods leaves the SearchView's own default handling in place.
        municipalitySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                presenter.searchBuilding(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        // search_close_btn is the close button inside the appcompat SearchView. Setting a listener
        // replaces its default clearing, so this handler resets the text and focus itself.
        ImageView closeButton = (ImageView) municipalitySearchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(v -> {
            // Reloads the municipality's full list. setQuery passes false for submit, so clearing
            // the text does not fire onQueryTextSubmit with an empty query.
            presenter.setNearestBuildings(getMunicipality().getMunicipalityId());
            municipalitySearchView.setQuery("", false);
            municipalitySearchView.clearFocus();
        });

        MunicipalityCovidRating municipality = getMunicipality();
        if (municipality != null){
            toolbarTitle.setText(municipality.getMunicipalityName());
            double covidRating = municipality.getCovidRate();

            // The double goes to the presenter as text: a rating of 3.5 becomes "3.5" and 4.0
            // becomes "4.0" before the presenter formats it.
            String formattedRating = presenter.formatCovidRating(String.valueOf(covidRating));
            buildingCovidRatingTextView.setText(formattedRating);
            buildingCovidRatingTextView.setTextColor(getResources().getColor(R.color.color_white));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setHasOptionsMenu(true);
        toolbar.setTitle(getMunicipality().getMunicipalityName());
        FragmentActivity activity = getActivity();
        if (activity != null){
            ((BaseActivity) activity).setupToolbar(toolbar);

            // Window.setStatusBarColor exists only from API 21. The window also needs
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to paint the status bar in that color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(this.getResources().getColor(R.color.color_building_section_primary_color_dark));
            }
        }
    }

    private MunicipalityCovidRating getMunicipality(){
        // Returns null when the fragment has no arguments, for example when it is built without
        // getInstance.
        return getArguments() != null ? (MunicipalityCovidRating) getArguments().getParcelable(MUNICIPALITY_WITH_COVID_RATING) : null;
    }

    @Override
    public BuildingsFiltersNoViewFragment getDataStorage() {
        FragmentManager fm;
        // Finds the shared filter fragment by the tag equal to its canonical class name. The
        // result is null when there is no activity or when no fragment has been added under that
        // tag.
        return (getActivity() != null
                && (fm = getActivity().getSupportFragmentManager()) != null)
                ? (BuildingsFiltersNoViewFragment) fm.findFragmentByTag(BuildingsFiltersNoViewFragment.class.getCanonicalName())
                : null;
    }

    @Override
    public void onLoadBuildingsByMunicipality(ArrayList<SourceMapItem> buildingsByMunicipality) {
        // The list the presenter delivers replaces the adapter's current items.
        adapter.setItems(buildingsByMunicipality);
    }

    @Override
    public void startBuildingDetailActivity(long id, String type) {
        Activity activity = getActivity();
        if (activity != null){
            Intent intent = new Intent(activity, BuildingDetailActivity.class);
            intent.putExtra("BUNDLE_BUILDING_ID", id);
            intent.putExtra("BUNDLE_BUILDING_TYPE", type);
            activity.startActivity(intent);
        }
    }

    @Override
    public void isLoadingCompleted(boolean isLoadingCompleted) {
        // true hides the progress bar with GONE, which also frees its layout space, and false
        // shows it again.
        if (isLoadingCompleted){
            loadingProgressBar.setVisibility(View.GONE);
        } else {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptySearchResultText(boolean isShow) {
        if (isShow){
            emptySearchResultTextView.setVisibility(View.VISIBLE);
        } else {
            emptySearchResultTextView.setVisibility(View.GONE);
        }
    }
}
