/*
 * Shows the detail card for one building, whose id arrives through the fragment arguments set in
 * newInstance. The presenter is created in onCreate with this fragment as its view. Once the view
 * exists, onViewCreated asks it to load the building, and the result comes back through
 * onLoadBuildObjectDetails. setAllBuildingData then passes each field, with its value view, header
 * and separator, to the presenter, and the view methods below expose show, hide and set-text steps
 * for it to use. Inspection buttons, the image gallery and the favourite toggle are built or
 * switched from the same callbacks.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Objects;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.model.data.BuildingInspection;
import ru.galvelor.ekjp.model.data.BuildingObjectDetails;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.BuildingDetailsCardPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.activities.BuildingProcessInformationActivity;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.adapters.BuildingGalleryAdapter;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapBuildingFragment;

public class BuildingDetailsCardFragment extends ClusteredMapBuildingFragment implements BuildingDetailsCardView {
    /**
     * Rows come in value and header pairs that are hidden together. The header and separator may
     * be null in hideTextViewsWithViewSeparator, but the value view may not.
     */
    @BindView(R.id.buildingTitle)
    TextView buildingTitle;
    @BindView(R.id.buildingTitleHeader)
    TextView buildingTitleHeader;
    @BindView(R.id.buildingCirclePageIndicator)
    CirclePageIndicator buildingCirclePageIndicator;
    @BindView(R.id.buildingHousingComplex)
    TextView buildingHousingComplex;
    @BindView(R.id.buildingHousingComplexHeader)
    TextView buildingHousingComplexHeader;
    @BindView(R.id.buildingAddress)
    TextView buildingAddress;
    @BindView(R.id.buildingAddressHeader)
    TextView buildingAddressHeader;
    @BindView(R.id.buildingGalleryViewPager)
    ViewPager buildingGalleryViewPager;
    @BindView(R.id.buildingPurpose)
    TextView buildingPurpose;
    @BindView(R.id.buildingPurposeHeader)
    TextView buildingPurposeHeader;
    @BindView(R.id.buildingRealEstateName)
    TextView buildingRealEstateName;
    @BindView(R.id.buildingRealEstateNameHeader)
    TextView buildingRealEstateNameHeader;
    @BindView(R.id.buildingStatus)
    TextView buildingStatus;
    @BindView(R.id.buildingStatusHeader)
    TextView buildingStatusHeader;
    @BindView(R.id.buildingPlannedDate)
    TextView buildingPlannedDate;
    @BindView(R.id.buildingPlannedDateHeader)
    TextView buildingPlannedDateHeader;
    @BindView(R.id.buildingDeadline)
    TextView buildingDeadline;
    @BindView(R.id.buildingDeadlineHeader)
    TextView buildingDeadlineHeader;
    @BindView(R.id.buildingLastCheckingDate)
    TextView buildingLastCheckingDate;
    @BindView(R.id.buildingLastCheckingDateHeader)
    TextView buildingLastCheckingDateHeader;
    @BindView(R.id.buildingStartNotification)
    TextView buildingStartNotification;
    @BindView(R.id.buildingStartNotificationHeader)
    TextView buildingStartNotificationHeader;
    @BindView(R.id.constructionSupervisionDepartment)
    TextView constructionSupervisionDepartment;
    @BindView(R.id.constructionSupervisionDepartmentHeader)
    TextView constructionSupervisionDepartmentHeader;
    @BindView(R.id.buildingInspections)
    TextView buildingInspections;
    @BindView(R.id.buildingInspectionsLinearLayout)
    LinearLayout buildingInspectionsLinearLayout;
    @BindView(R.id.addToMyFavoriteButton)
    Button addToMyFavouriteButton;
    @BindView(R.id.deleteFromMyFavoriteButton)
    Button deleteFromMyFavouriteButton;

    /**
     * Each separator belongs to one row: 1–3 title, housing complex and address; 4 gallery; 5–9
     * purpose, developer, status, planned date and deadline; 10 last check date; 11 notification;
     * 12 supervision department; 13 the inspections header.
     */
    @BindView(R.id.separatorView1)
    View separatorView1;
    @BindView(R.id.separatorView2)
    View separatorView2;
    @BindView(R.id.separatorView3)
    View separatorView3;
    @BindView(R.id.separatorView4)
    View separatorView4;
    @BindView(R.id.separatorView5)
    View separatorView5;
    @BindView(R.id.separatorView6)
    View separatorView6;
    @BindView(R.id.separatorView7)
    View separatorView7;
    @BindView(R.id.separatorView8)
    View separatorView8;
    @BindView(R.id.separatorView9)
    View separatorView9;
    @BindView(R.id.separatorView10)
    View separatorView10;
    @BindView(R.id.separatorView11)
    View separatorView11;
    @BindView(R.id.separatorView12)
    View separatorView12;
    @BindView(R.id.separatorView13)
    View separatorView13;

    /**
     * Root of the inflated layout, kept so getParentView can return it to the base class.
     */
    private View view;
    private BuildingDetailsCardPresenter presenter;
    /**
     * Set only through setInspectionList. Until then it is null, which setAllBuildingData treats
     * like an empty list.
     */
    private ArrayList<BuildingInspection> inspectionsList;
    private BuildingGalleryAdapter buildingGalleryAdapter;
    /**
     * Tracks whether the inspection buttons are expanded, and picks the branch in
     * onBuildingInspectionsButtonClick.
     */
    private boolean isInspectionListOpened = false;

    /**
     * Key under which newInstance stores the id and getBuildingId reads it back.
     */
    public static final String BUNDLE_BUILDING_CARD_ID = "BUNDLE_BUILDING_CARD_ID";

    /**
     * For example, newInstance(42) stores 42 under BUNDLE_BUILDING_CARD_ID, so getBuildingId later
     * returns 42 rather than the -1 fallback.
     */
    public static BuildingDetailsCardFragment newInstance(long buildingCardId) {
        BuildingDetailsCardFragment buildingDetailsCardFragment = new BuildingDetailsCardFragment();
        Bundle arguments = new Bundle();

        arguments.putLong(BUNDLE_BUILDING_CARD_ID, buildingCardId);

        buildingDetailsCardFragment.setArguments(arguments);
        return buildingDetailsCardFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before any view exists, so the presenter already exists when onViewCreated asks it
        // to load data.
        presenter = new BuildingDetailsCardPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Fails fast with a NullPointerException carrying this message if the inflater is null.
        Objects.requireNonNull(inflater, "inflater is marked non-null but is null");

        // Passing false attaches nothing, because the fragment manager adds the returned view
        // itself; container only supplies layout parameters.
        view = inflater.inflate(R.layout.fragment_building_details_card, container, false);
        // Reset because a fragment instance can get a new view. Without it, the first tap on a
        // fresh view could take the closing branch.
        isInspectionListOpened = false;

        // Binds the annotated fields and click handlers to this layout. The returned handle is
        // stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(view, "view is marked non-null but is null");

        super.onViewCreated(view, savedInstanceState);

        // Loading starts only after super.onViewCreated, so the bound views exist when the data
        // callbacks run.
        presenter.loadBuildingById();
    }

    @OnClick(R.id.addToMyFavoriteButton)
    void onAddToMyFavouriteButtonClick() {
        // The presenter records the change, then the two buttons swap locally so that exactly one
        // of them stays visible.
        presenter.addBuildingToFavorites();

        addToMyFavouriteButton.setVisibility(View.GONE);
        deleteFromMyFavouriteButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.deleteFromMyFavoriteButton)
    void onDeleteFromMyFavouriteButtonClick() {
        presenter.deleteBuildingFromFavorites();

        deleteFromMyFavouriteButton.setVisibility(View.GONE);
        addToMyFavouriteButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.buildingInspections)
    void onBuildingInspectionsButtonClick() {
        // Each tap flips the flag and both the list visibility and the chevron icon: closed shows
        // a right chevron, open shows an expand-more arrow.
        if (isInspectionListOpened) {
            isInspectionListOpened = false;

            buildingInspectionsLinearLayout.setVisibility(View.GONE);
            buildingInspections.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.ic_chevron_right_orange_24dp),
                    null,
                    null,
                    null);
        } else {
            isInspectionListOpened = true;

            buildingInspectionsLinearLayout.setVisibility(View.VISIBLE);
            buildingInspections.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.ic_expand_more_black_24dp),
                    null,
                    null,
                    null);
        }
    }

    @Override
    protected BaseRealmPresenter getPresenter() {
        return null;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public long getBuildingId() {
        // Falls back to -1 when no arguments are set. Instances made through newInstance always
        // carry the id.
        return getArguments() != null ? getArguments().getLong(BUNDLE_BUILDING_CARD_ID) : -1;
    }

    @Override
    public void onMapMarkerTap(SourceMapItem mapItem) {

    }

    @Override
    public void onLoadBuildObjectDetails(BuildingObjectDetails objectDetails) {
        // Entry point for the loaded building; all row filling happens in setAllBuildingData.
        setAllBuildingData(objectDetails);
    }

    @Override
    public void hideTextViewsWithViewSeparator(TextView textViewHeader, TextView textView,
                                               View viewSeparator) {
        // Header and separator are optional here, so callers can hide rows that lack them. The
        // value view itself is dereferenced without a check.
        if (textViewHeader != null) {
            textViewHeader.setVisibility(View.GONE);
        }
        textView.setVisibility(View.GONE);
        if (viewSeparator != null) {
            viewSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTextForTextView(TextView textView, String text) {
        textView.setText(text);
    }

    @Override
    public void showDeleteFromFavoriteButton() {
        // Shown when the building is already a favourite; the add button is hidden so the pair
        // stays mutually exclusive.
        deleteFromMyFavouriteButton.setVisibility(View.VISIBLE);
        addToMyFavouriteButton.setVisibility(View.GONE);
    }

    @Override
    public void showAddToFavoriteButton() {
        addToMyFavouriteButton.setVisibility(View.VISIBLE);
        deleteFromMyFavouriteButton.setVisibility(View.GONE);
    }

    @Override
    public void hideInspectionList() {
        // Hides the expandable header and its separator; the button container itself is left as it
        // is.
        buildingInspections.setVisibility(View.GONE);
        separatorView13.setVisibility(View.GONE);
    }

    @Override
    public void createInspectionListItemButton(BuildingInspection buildingInspection) {
        // Start and due dates are read up front because they are only needed for the fallback
        // label.
        String inspectionName = buildingInspection.getName();
        String inspectionStartDate = buildingInspection.getInspectionStartDate();
        String inspectionEndDate = buildingInspection.getInspectionDueDate();
        // The ContextThemeWrapper applies the orange positive button style to this button only.
        Button button =
                new Button(new ContextThemeWrapper(getContext(), R.style.Widget_Button_Orange_Positive));
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // getDimension returns pixels as a float, and the cast truncates any fraction. Only left
        // and right get margins.
        layoutParams.setMargins(
                (int) getResources().getDimension(R.dimen.dimen_24),
                0,
                (int) getResources().getDimension(R.dimen.dimen_24),
                0);

        // Uses the inspection name when it is non-empty; otherwise the label is the
        // inspection_check string formatted with the start and due dates.
        if (inspectionName != null && !TextUtils.isEmpty(inspectionName)) {
            button.setText(inspectionName);
        } else {
            button.setText(getResources().getString(R.string.inspection_check,
                    inspectionStartDate,
                    inspectionEndDate));
        }
        button.setLayoutParams(layoutParams);
        // Each call appends one more button to the container, in call order.
        buildingInspectionsLinearLayout.addView(button);

        // The lambda captures this inspection, so each button opens its own one.
        button.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), BuildingProcessInformationActivity.class);
            // The extra carries the whole inspection object, not a bare id, under this key.
            intent.putExtra("ARG_INSPECTION_ID", buildingInspection);
            startActivity(intent);
        });
    }

    @Override
    public void startShowFullImages(ArrayList<BuildingImages> buildingImages) {
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);

        // putParcelableArrayListExtra requires a list of Parcelable items, so BuildingImages must
        // implement Parcelable.
        intent.putParcelableArrayListExtra("BUNDLE_BUILDING_IMAGES_LIST",
                buildingImages);

        startActivity(intent);
    }

    @Override
    public void setInspectionList(ArrayList<BuildingInspection> buildingInspections) {
        // Stores the reference as given; setAllBuildingData reads it right after
        // presenter.setInspectionData.
        this.inspectionsList = buildingInspections;
    }

    private void setAllBuildingData(BuildingObjectDetails objectDetails) {
        // Each call hands the presenter a value together with the views that show it, so empty
        // values can have their whole row hidden.
        presenter.checkTextViewIfEmptyAndHide(
                objectDetails.getName(),
                buildingTitle,
                buildingTitleHeader,
                separatorView1);
        presenter.checkTextViewIfEmptyAndHide(
                objectDetails.getHousingComplex(),
                buildingHousingComplex,
                buildingHousingComplexHeader,
                separatorView2);
        presenter.checkTextViewIfEmptyAndHide(
                objectDetails.getAddress(),
                buildingAddress,
                buildingAddressHeader,
                separatorView3);

        // The gallery is handled between the address and purpose rows, matching separatorView4,
        // and is decided by the presenter's checkBuildingImages.
        ArrayList<BuildingImages> buildingImages = objectDetails.getBuildingImages();
        presenter.checkBuildingImages(buildingImages);

        presenter.checkTextViewIfEmptyAndHide(objectDetails.getPurpose(),
                buildingPurpose,
                buildingPurposeHeader,
                separatorView5);
        presenter.checkTextViewIfEmptyAndHide(
                objectDetails.getDeveloper(),
                buildingRealEstateName,
                buildingRealEstateNameHeader,
                separatorView6);
        presenter.checkTextViewIfEmptyAndHide(
                objectDetails.getConstructionStatus(),
                buildingStatus,
                buildingStatusHeader,
                separatorView7);
        presenter.checkTextViewIfEmptyAndHide(
                objectDetails.getPlannedDate(),
                buildingPlannedDate,
                buildingPlannedDateHeader,
                separatorView8);
        presenter.checkTextViewIfEmptyAndHide(
                objectDetails.getExpectedEndDate(),
                buildingDeadline,
                buildingDeadlineHeader,
                separatorView9);
        presenter.checkTextViewIfEmptyAndHide(
                objectDetails.getDateOfNotification(),
                buildingStartNotification,
                buildingStartNotificationHeader,
                separatorView11);
        presenter.checkTextViewIfEmptyAndHide(
                objectDetails.getSupervisionDepartment(),
                constructionSupervisionDepartment,
                constructionSupervisionDepartmentHeader,
                separatorView12);

        // Must run before the check below, since inspectionsList is read immediately afterwards.
        presenter.setInspectionData(objectDetails.getInspectionList());
        presenter.checkIfBuildingObjectIsFavorite(objectDetails.isFavorite());
        // A null or empty list goes to the else branch and hides the last check row with
        // separatorView10.
        if (inspectionsList != null && inspectionsList.size() > 0) {
            // The first element's due date is shown as the last check date, so the list order
            // decides which inspection is used.
            String inspectionEndDate = inspectionsList.get(0).getInspectionDueDate();
            presenter.checkTextViewIfEmptyAndHide(inspectionEndDate,
                    buildingLastCheckingDate,
                    buildingLastCheckingDateHeader,
                    separatorView10);
        } else {
            hideTextViewsWithViewSeparator(buildingLastCheckingDateHeader,
                    buildingLastCheckingDate,
                    separatorView10);
        }
    }

    @Override
    public void createViewPagerWithIndicator(ArrayList<BuildingImages> buildingImages) {
        // The presenter is passed to the adapter along with the images.
        buildingGalleryAdapter = new BuildingGalleryAdapter(getContext(), buildingImages, presenter);
        buildingGalleryViewPager.setAdapter(buildingGalleryAdapter);
        // The adapter is set first because CirclePageIndicator.setViewPager requires the pager to
        // already have an adapter.
        buildingCirclePageIndicator.setViewPager(buildingGalleryViewPager);
    }

    @Override
    public void hideViewPagerGallery() {
        // Also hides separatorView4, which belongs to the gallery row.
        buildingGalleryViewPager.setVisibility(View.GONE);
        separatorView4.setVisibility(View.GONE);
    }
}
