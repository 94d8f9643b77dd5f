/*
 * Shows the details of one building object, its readiness, its inspection list and its favourite
 * state. onCreate builds a presenter around this fragment, and onCreateView binds the views with
 * ButterKnife. onViewCreated asks the presenter to load the building, then attaches the list
 * adapter and a sort spinner that both talk to the same presenter. Data comes back through the
 * BuildingProcessInformationView callbacks. onLoadBuildObjectDetails keeps the details and hands
 * the inspections, zone id and favourite flag to the presenter; the other callbacks are where the
 * sorted list, a header colour and the star state are pushed in. The building id and type are read
 * only from the arguments Bundle that newInstance writes.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingInspection;
import ru.galvelor.ekjp.model.data.BuildingObjectDetails;
import ru.galvelor.ekjp.model.data.BuildingObjectDetailsItem;
import ru.galvelor.ekjp.presenter.BuildingProcessInformationPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.BuildingProcessInformationAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class BuildingProcessInformationFragment extends BaseFragment implements BuildingProcessInformationView {

    /**
     * Created in onCreate with this fragment as its view; loading, sorting, favourites and status
     * colour all go through it.
     */
    private BuildingProcessInformationPresenter presenter;

    @BindView(R.id.buildingProcessInformationTextView)
    TextView buildingProcessInformationTextView;
    @BindView(R.id.buildingProcessInformationRecyclerView)
    RecyclerView buildingProcessInformationRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.topColorConstraintLayout)
    ConstraintLayout topColorConstraintLayout;
    @BindView(R.id.completeLevelProgressBar)
    ProgressBar completeLevelProgressBar;
    @BindView(R.id.completeLevelPercentage)
    TextView completeLevelPercentage;
    @BindView(R.id.sortInspectionsSpinner)
    Spinner sortInspectionsSpinner;

    /**
     * Root of the inflated layout, kept so getParentView can return it.
     */
    private View view;
    /**
     * This item and emptyStarButton stay null until onCreateOptionsMenu runs; the code below keeps
     * exactly one of the two visible.
     */
    private MenuItem fullColoredStarButton;
    private MenuItem emptyStarButton;
    private Menu toolbarMenu;
    private BuildingProcessInformationAdapter buildingProcessInformationAdapter;

    /**
     * Details from the last onLoadBuildObjectDetails call; while null, sharing does nothing.
     */
    private BuildingObjectDetailsItem buildingObjectDetailsItem;



    /**
     * The type is stored under "BUNDLE_BUILDING_TYPE" and the id under "ARG_INSPECTION_ID";
     * getBuildingId and getBuildingType read these same keys.
     */
    public static BuildingProcessInformationFragment newInstance(long inspectionId, String buildingType) {
        BuildingProcessInformationFragment fragment = new BuildingProcessInformationFragment();
        Bundle args = new Bundle();
        args.putLong("ARG_INSPECTION_ID", inspectionId);
        args.putString("BUNDLE_BUILDING_TYPE", buildingType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists, so it is ready when onViewCreated calls
        // loadBuildingById.
        presenter = new BuildingProcessInformationPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_building_process_information, container, false);
        // Fills the @BindView fields from the inflated layout; the returned Unbinder goes into the
        // unbinder field inherited from BaseFragment.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load is only requested here; the details arrive later through
        // onLoadBuildObjectDetails.
        presenter.loadBuildingById();
        Context context = getContext();
        // Without a Context, neither the list nor the sort spinner gets an adapter.
        if (context != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            buildingProcessInformationRecyclerView.setLayoutManager(layoutManager);
            buildingProcessInformationAdapter = new BuildingProcessInformationAdapter(context, presenter);
            buildingProcessInformationRecyclerView.setAdapter(buildingProcessInformationAdapter);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.inspection_sort_array, R.layout.spinner_dropdown_item_buildings_inspections);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_buildings_inspections);
            sortInspectionsSpinner.setAdapter(adapter);
            // The selected position is passed straight to presenter.updateSortType, so positions
            // line up with the entries of inspection_sort_array; Android also reports the initial
            // selection, position 0, once the spinner is laid out.
            sortInspectionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    presenter.updateSortType(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        toolbarMenu = menu;
        inflater.inflate(R.menu.menu_building_details, toolbarMenu);
        // The delete item is the filled star, shown while the building is a favourite; the add
        // item is the empty star.
        fullColoredStarButton = toolbarMenu.findItem(R.id.deleteFromMyFavoriteButton);
        emptyStarButton = toolbarMenu.findItem(R.id.addToMyFavoriteButton);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each star action swaps the visible item at once, without waiting for the presenter's
        // result; the share case is last, so its missing break changes nothing, and every path
        // ends in the superclass call.
        switch (item.getItemId()) {
            case R.id.addToMyFavoriteButton: {
                presenter.addBuildingToFavorites();
                emptyStarButton.setVisible(false);
                fullColoredStarButton.setVisible(true);
            }
            break;
            case R.id.deleteFromMyFavoriteButton: {
                presenter.deleteBuildingFromFavorites();
                fullColoredStarButton.setVisible(false);
                emptyStarButton.setVisible(true);
            }
            break;
            case R.id.shareBuildingLinkButton: {
                shareLinkWithAppChooserDialog();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDeleteFromFavoriteButton() {
        // Depends on onCreateOptionsMenu having run first, because both star fields are null until
        // then.
        fullColoredStarButton.setVisible(true);
        emptyStarButton.setVisible(false);
    }

    @Override
    public void showAddToFavoriteButton() {
        emptyStarButton.setVisible(true);
        fullColoredStarButton.setVisible(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turning the options menu on here is what leads to onCreateOptionsMenu and so fills the
        // star fields.
        setHasOptionsMenu(true);
        toolbar.setTitle(R.string.building_details_title);
        // The cast assumes the host activity is a BaseActivity; any other host throws
        // ClassCastException.
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows text when it is non-empty; for null or empty text it hides the title, the value and
     * the separator, if one is given.
     */
    private void checkTextViewIfEmptyAndHide(String text, TextView textView, TextView titleText, View viewSeparator) {
        if (text != null && !TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            hideTextViewsWithViewSeparator(titleText, textView, viewSeparator);
        }
    }

    /**
     * viewSeparator may be null; in that case only the two text views are hidden.
     */
    private void hideTextViewsWithViewSeparator(TextView titleText, TextView textView, View viewSeparator) {
        titleText.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        if (viewSeparator != null) {
            viewSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Same as checkTextViewIfEmptyAndHide, except that the exact text "0" is also hidden; for
     * example "0" hides the row but "00" is still shown.
     */
    private void checkCountTextView(String text, TextView textView, TextView titleText, View viewSeparator) {
        if (text != null && !TextUtils.isEmpty(text) && !text.equals("0")) {
            textView.setText(text);
        } else {
            hideTextViewsWithViewSeparator(titleText, textView, viewSeparator);
        }
    }

    /**
     * Returns -1 when there are no arguments; if arguments exist but lack the key, Bundle.getLong
     * returns 0.
     */
    @Override
    public long getBuildingId() {
        if (getArguments() != null)
            return getArguments().getLong("ARG_INSPECTION_ID");
        else
            return -1;
    }

    @Override
    public void onLoadBuildObjectDetails(BuildingObjectDetails buildingObjectDetails) {
        setAllBuildingData(buildingObjectDetails);
    }

    /**
     * The list is set before sortNewInspectionsList so the sort works on the new inspections. For
     * example, a readiness of 75 sets the progress bar to 75 and formats "75" into the readiness
     * string.
     */
    private void setAllBuildingData(BuildingObjectDetails buildingObjectDetailsItem) {
        this.buildingObjectDetailsItem = buildingObjectDetailsItem;
        presenter.setInspectionsList(buildingObjectDetailsItem.getInspectionListNew());
        presenter.sortNewInspectionsList();
        presenter.setColorForStatus(buildingObjectDetailsItem.getZoneId());
        int readinessPercentage = buildingObjectDetailsItem.getReadinessPercentage();
        completeLevelProgressBar.setProgress(readinessPercentage);
        completeLevelPercentage.setText(getResources().getString(R.string.building_process_information_readiness_in_percentage, String.valueOf(readinessPercentage)));
        presenter.checkIfBuildingObjectIsFavorite(buildingObjectDetailsItem.isFavorite());
    }

    /**
     * Sends a plain-text ACTION_SEND through a chooser. The subject is the name and address, each
     * followed by a newline, and the text is a link carrying the id and type from the arguments.
     */
    private void shareLinkWithAppChooserDialog() {
        if (buildingObjectDetailsItem != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // With no arguments this holds id -1 and the literal text "null" for the type, because
            // string concatenation turns a null reference into "null".
            String dynamicLinkForAppChooserDialog = "https://app.example/construction?id=" + getBuildingId() + "&type=" + getBuildingType();
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, buildingObjectDetailsItem.getName() + "\n" + buildingObjectDetailsItem.getAddress() + "\n");
            sendIntent.putExtra(Intent.EXTRA_TEXT, dynamicLinkForAppChooserDialog);
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.building_details_share_dialog_message)));
        }
    }

    /**
     * Returns null when there are no arguments or the key is missing.
     */
    private String getBuildingType() {
        if (getArguments() != null)
            return getArguments().getString("BUNDLE_BUILDING_TYPE");
        else return null;
    }

    @Override
    public void setSortedInspectionList(ArrayList<BuildingInspection> inspectionsListNew) {
        // The adapter is created in onViewCreated, and it must exist before this is called.
        buildingProcessInformationAdapter.setItems(inspectionsListNew);
    }

    /**
     * All four colour methods follow one pattern: the header layout and the toolbar get the status
     * *_text colour, and the status bar gets the matching *_primary_color_dark colour.
     */
    @Override
    public void setToolBarColorToGreen() {
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_finished_text));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_finished_text));
        changePrimaryDarkColor(R.color.color_building_status_finished_primary_color_dark);
    }

    @Override
    public void setToolBarColorToYellow() {
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_in_schedule_text));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_in_schedule_text));
        changePrimaryDarkColor(R.color.color_building_status_not_in_schedule_primary_color_dark);
    }

    @Override
    public void setToolBarColorToRed() {
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_stopped_text));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_stopped_text));
        changePrimaryDarkColor(R.color.color_building_status_stopped_primary_color_dark);
    }

    @Override
    public void setToolBarColorToBlue() {
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_started_text));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_started_text));
        changePrimaryDarkColor(R.color.color_building_status_not_started_primary_color_dark);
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
    public void showMessage(String message) {
        // makeToastLong comes from BaseFragment.
        makeToastLong(message);
    }

    /**
     * Does nothing when detached or below API 21; the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is
     * needed for setStatusBarColor to take effect.
     */
    public void changePrimaryDarkColor(@ColorRes int colorPrimaryDarkResId) {
        FragmentActivity activity = getActivity();
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorPrimaryDarkResId));
        }
    }

}
