/*
 * Runs the buildings map screen: a Yandex MapKit map with clustered markers for ordinary, illegal
 * and emergency buildings, and a covid layer of municipality rating markers. Four bottom sheets
 * sit over the map: a building card, a municipality rating card, a searchable list of ratings, and
 * a chooser for the building category. Map gestures, marker and cluster taps, tab switches and
 * clicks go to BuildingsMapPresenter, which calls back into the BuildingsMapView methods here to
 * add markers, fill the card and toggle views. State is shared through fields such as buildingId,
 * buildingType, selectedTab and the inherited isCovidModeTurnedOn, and through static mode flags
 * on BuildingsSectionActivity. Between onStart and onStop the fragment is bound to
 * GeolocationService and receives its location broadcasts, which keep the user's position on the
 * map.
 */
package ru.galvelor.ekjp.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.CirclePageIndicator;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.BuildingObjectDetails;
import ru.galvelor.ekjp.model.data.BuildingObjectDetailsItem;
import ru.galvelor.ekjp.model.data.EmergencyBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuildingDetails;
import ru.galvelor.ekjp.model.data.MunicipalityCovidRating;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.BuildingsMapPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.YandexMetricaUtils;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.BuildingsSectionActivity;
import ru.galvelor.ekjp.view.activities.CreateClaimActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.BuildingCovidRatingsAdapter;
import ru.galvelor.ekjp.view.adapters.BuildingGalleryAdapter;
import ru.galvelor.ekjp.view.dialogs.ClusterMapBuildingDetailDialogFragment;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapBuildingFragment;

public class BuildingsMapFragment extends ClusteredMapBuildingFragment implements BuildingsMapView, ClusterMapBuildingDetailDialogFragment.OnSelectClusterItemListener {

    /**
     * Fragment-manager tag for the cluster list dialog. onMapClusterTap uses it to find and remove
     * a dialog that is still registered before it shows a new one.
     */
    private final static String CLUSTER_BUILDINGS_DIALOG = "CLUSTER_BUILDINGS_DIALOG";
    private final static int REQUEST_CODE_GOOGLE_RESOLUTION_LOCATION = 3000;
    /**
     * Zoom for the first camera move in onViewCreated. The my-location button zooms much closer,
     * to 17, when it centres on the user.
     */
    private final static float START_MAP_ZOOM = 8.5f;

    /**
     * True only while GeolocationService is connected. It is set in onServiceConnected and cleared
     * on disconnect or in onStop, and it guards every use of geolocationService.
     */
    private boolean isGeoLocationServiceBinded = false;
    /**
     * Holds the boolean that bindService returned in onStart. onStop unbinds only when it is true,
     * whether or not onServiceConnected has run by then.
     */
    private boolean isGeoLocationServiceBindRequested = false;
    /**
     * Created in the constructor and attached to the map in onViewCreated. A plain tap on the map
     * closes whichever card is open.
     */
    private InputListener inputListener;
    private View view;
    private BuildingsMapPresenter presenter;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Controls frameLayoutBottomSheet, the single card that is refilled for ordinary, illegal and
     * emergency buildings.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Controls the municipality covid-rating card that opens when a covid marker is tapped.
     */
    private BottomSheetBehavior covidRatingsBottomSheetBehavior;
    /**
     * Controls the searchable list of municipality ratings. onViewCreated sets its peek height to
     * 80% of the screen height.
     */
    private BottomSheetBehavior municipalityCovidSearchBottomSheetBehavior;
    /**
     * Controls the sheet where the user picks which building category is drawn on the map.
     */
    private BottomSheetBehavior chooseBuildingsTypesBottomSheetBehavior;
    private GeolocationService geolocationService;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayoutBottomSheet)
    FrameLayout frameLayoutBottomSheet;
    @BindView(R.id.loadProgressLayout)
    FrameLayout loadProgressLayout;
    @BindView(R.id.buildingAddress)
    TextView buildingAddress;
    @BindView(R.id.buildingTitle)
    TextView buildingTitle;
    @BindView(R.id.buildingStatus)
    TextView buildingStatus;
    @BindView(R.id.buildingWarningStatusImage)
    ImageView buildingWarningStatusImage;
    @BindView(R.id.covidRatingLinearLayout)
    LinearLayout covidRatingLinearLayout;
    @BindView(R.id.buildingCovidRatingImageView)
    ImageView buildingCovidRatingImageView;
    @BindView(R.id.buildingCovidRatingTextView)
    TextView buildingCovidRatingTextView;
    @BindView(R.id.nationalProjectIcon)
    ImageView nationalProjectIcon;
    @BindView(R.id.escrowLinearLayout)
    LinearLayout escrowLinearLayout;
    @BindView(R.id.dduLinearLayout)
    LinearLayout dduLinearLayout;
    @BindView(R.id.buildingDefaultImageConstraintLayout)
    ConstraintLayout buildingDefaultImageConstraintLayout;
    @BindView(R.id.buildingGalleryViewPager)
    ViewPager buildingGalleryViewPager;
    @BindView(R.id.imageCounter)
    TextView imageCounter;
    @BindView(R.id.buildingCirclePageIndicator)
    CirclePageIndicator buildingCirclePageIndicator;
    @BindView(R.id.buildingHousingComplexHeader)
    TextView buildingHousingComplexHeader;
    @BindView(R.id.buildingHousingComplex)
    TextView buildingHousingComplex;

    @BindView(R.id.buildingPlannedDateHeader)
    TextView buildingPlannedDateHeader;
    @BindView(R.id.buildingPlannedDate)
    TextView buildingPlannedDate;

    @BindView(R.id.buildingTabLayout)
    TabLayout buildingTabLayout;

    @BindView(R.id.illegalBuildingStatus)
    TextView illegalBuildingStatus;
    @BindView(R.id.illegalBuildingLiquidationDateHeader)
    TextView illegalBuildingLiquidationDateHeader;
    @BindView(R.id.illegalBuildingLiquidationDate)
    TextView illegalBuildingLiquidationDate;

    @BindView(R.id.buildingsQuantityTextView)
    TextView buildingsQuantityTextView;

    @BindView(R.id.chooseBuildingsTypesConstraintLayout)
    ConstraintLayout chooseBuildingsTypesConstraintLayout;

    @BindView(R.id.covidRatingsListConstraintLayout)
    ConstraintLayout covidRatingsListConstraintLayout;
    @BindView(R.id.municipalityAddressTextView)
    TextView municipalityAddressTextView;
    @BindView(R.id.municipalityCovidRatingImageView)
    ImageView municipalityCovidRatingImageView;
    /**
     * Municipality whose card is shown. It is set by a marker tap or by
     * openBuildingsListByMunicipalityFragment, and read again when the card itself is clicked.
     */
    private MunicipalityCovidRating municipalityCovidRatingObject;

    @BindView(R.id.allBuildingsItem)
    ConstraintLayout allBuildingsItem;

    @BindView(R.id.nonLegalBuildingsItem)
    ConstraintLayout nonLegalBuildingsItem;

    @BindView(R.id.choosedAllBuildingsCategoryIcon)
    ImageView choosedAllBuildingsCategoryIcon;

    @BindView(R.id.emergencyBuildingsCategoryIcon)
    ImageView emergencyBuildingsCategoryIcon;

    @BindView(R.id.choosedNonLegalBuildingsCategoryIcon)
    ImageView choosedNonLegalBuildingsCategoryIcon;

    @BindView(R.id.municipalityCovidSearchView)
    SearchView municipalityCovidSearchView;

    @BindView(R.id.municipalityCovidRatingsRecyclerView)
    RecyclerView municipalityCovidRatingsRecyclerView;

    /**
     * Built once in onCreate and shown only from onClickCovidRatingsTab, so later clicks reuse the
     * same dialog.
     */
    private AlertDialog covidInfoAlertDialog;

    private BuildingGalleryAdapter buildingGalleryAdapter;
    /**
     * Listener currently attached to the gallery pager. It is kept so createViewPagerWithIndicator
     * can detach it before a new gallery is built.
     */
    private ViewPager.OnPageChangeListener galleryPageChangeListener;

    @BindView(R.id.nonLegalBuildingsLayerButton)
    ImageButton nonLegalBuildingsLayerButton;

    @BindView(R.id.covidRatingsBannerConstraintLayout)
    ConstraintLayout covidRatingsBannerConstraintLayout;

    @BindView(R.id.covidInfoCardConstraintLayout)
    ConstraintLayout covidInfoCardConstraintLayout;

    @BindView(R.id.buildingCardConstraintLayout)
    ConstraintLayout buildingCardConstraintLayout;

    @BindView(R.id.createIllegalBuildingClaimButton)
    ImageView createIllegalBuildingClaimButton;

    /**
     * Id of the building in the card shown last. The details click and getBuildingIdForDetails
     * both read it.
     */
    private long buildingId;
    /**
     * External id of the last ordinary building card. It is set only for ordinary buildings and
     * used only for the click counters.
     */
    private long buildingExtId;
    /**
     * Kind of the card shown last: "default", "illegal" or "emergency". It is passed to
     * BuildingDetailActivity and stays empty until a card has been shown.
     */
    private String buildingType = "";
    /**
     * Position of the selected tab in buildingTabLayout. The tab listener, onResume and the
     * rating-list callback keep it in step, and it is passed to the presenter calls that adjust
     * the shown buildings or ratings.
     */
    private int selectedTab;

    /**
     * Set in onCreate and read in onViewCreated to size the rating list sheet.
     */
    private DisplayMetrics displayMetrics;

    /**
     * Only the tap listener is built here. Its callbacks read the bottom sheet behaviors, which
     * are assigned in onViewCreated before the listener is added to the map.
     */
    public BuildingsMapFragment() {
        // Required empty public constructor
        inputListener = new InputListener() {
            @Override
            public void onMapTap(com.yandex.mapkit.map.Map map, Point point) {
                // One tap closes at most one sheet, and the building card is checked first. A tap
                // while neither sheet is expanded does nothing.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                    closeBuildingCard();
                else if (covidRatingsBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                    closeCovidRatingCard();
            }

            @Override
            public void onMapLongTap(com.yandex.mapkit.map.Map map, Point point) {

            }
        };
    }

    @Override
    public void onMapMarkerTap(SourceMapItem sourceMapItem) {
        // In covid mode every tapped item goes to the municipality card. Otherwise the item's
        // class picks the presenter call, and the category chooser is hidden so it does not
        // overlap the building card that follows.
        if (isCovidModeTurnedOn) {
            onFragmentInteractionListener.hideBottomNavigation();
            showMunicipalityCovidRatingCard(sourceMapItem);
        } else {
            if (sourceMapItem instanceof BuildingObject) {
                onFragmentInteractionListener.hideBottomNavigation();
                chooseBuildingsTypesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                presenter.onSelectMarkerOnMap(((BuildingObject) sourceMapItem).getId());
            } else if (sourceMapItem instanceof IllegalBuilding) {
                onFragmentInteractionListener.hideBottomNavigation();
                chooseBuildingsTypesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                presenter.onSelectIllegalBuildingMarkerOnMap(((IllegalBuilding) sourceMapItem).getId());

            } else {
                onFragmentInteractionListener.hideBottomNavigation();
                chooseBuildingsTypesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                presenter.onSelectEmergencyBuildingMarkerOnMap(((EmergencyBuilding) sourceMapItem).getId());
            }
        }
    }

    @Override
    public void onMapClusterTap(Point leftCornerVisibleRegion, Point rightCornerVisibleRegion, ArrayList<SourceMapItem> itemsInCluster) {
        FragmentActivity activity = getActivity();
        // Without an activity there is no fragment manager, so the tap is ignored.
        if (activity != null) {
            // A leftover dialog with the same tag is removed in the same transaction that shows
            // the new one. Adding the transaction to the back stack lets Back close the dialog and
            // restore the previous state.
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Fragment prevDialog = activity.getSupportFragmentManager().findFragmentByTag(CLUSTER_BUILDINGS_DIALOG);
            if (prevDialog != null) {
                transaction.remove(prevDialog);
            }
            transaction.addToBackStack(null);

            // The dialog gets the clustered items and this fragment's tag. This fragment
            // implements the dialog's OnSelectClusterItemListener, and a pick from the list
            // arrives in onSelectClusterItem.
            ClusterMapBuildingDetailDialogFragment.newInstance(itemsInCluster, getTag())
                    .show(transaction, CLUSTER_BUILDINGS_DIALOG);
        }
    }

    @Override
    public void onMapAction(Point center, boolean isZoomed, boolean isUserAction) {
        super.onMapAction(center, isZoomed, isUserAction);
        // Only user gestures set the scrolled flag. Camera moves made by code leave it alone, so
        // the map keeps following new GPS fixes in geoLocationReceiver until the user pans or
        // zooms by hand.
        if (isUserAction && presenter != null) {
            presenter.setUserScrolledOrNot(true);
        }
    }

    @Override
    public void onStartClustered() {
        super.onStartClustered();
        // The progress overlay goes up while markers are being clustered.
        progressLoadDataVisibility(true);
    }

    @Override
    public void onFinishClustered() {
        super.onFinishClustered();
        // The overlay stays up while the presenter is still loading data, so clustering that ends
        // first does not hide it early.
        if (!presenter.isLoadingData())
            progressLoadDataVisibility(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists, and every view callback below relies on
        // it being non-null.
        presenter = new BuildingsMapPresenter(this);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(activity);
            // Inflated with a null parent because the AlertDialog supplies the window that will
            // hold the view.
            View dialogView = layoutInflaterAndroid.inflate(R.layout.view_dialog_covid_secure_index, null);

            covidInfoAlertDialog = new AlertDialog.Builder(activity)
                    .setView(dialogView)
                    .setCancelable(true)
                    .create();
            Window covidInfoAlertDialogWindow = covidInfoAlertDialog.getWindow();
            if (covidInfoAlertDialogWindow != null) {
                // A transparent window background leaves only the inflated layout's own shape
                // visible around the dialog content.
                covidInfoAlertDialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // displayMetrics is set only when an activity is attached here. onViewCreated reads it
            // without a check, so it relies on this branch having run.
            displayMetrics = getActivity().getResources().getDisplayMetrics();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflater is cloned with AppTheme_Orange, so every view in this layout takes that
        // theme whatever theme the host activity uses.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Orange));
        view = inflater.inflate(R.layout.fragment_buildings_map, container, false);

        // Binds the @BindView fields and @OnClick methods to this layout. The returned unbinder is
        // kept in the inherited field.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mapView != null) {
            mapView.getMap().addInputListener(inputListener);
        }

        setOnMapActionListener();

        Point startLocation;

        // The map starts at the last location saved in Settings. When none is saved, it falls back
        // to the user's district location.
        if (Settings.getInstance().getLastLocation() != null) {
            startLocation = Settings.getInstance().getLastLocation().asPoint();
        } else {
            startLocation = Settings.getInstance().getDistrictUserLocation();
        }

        moveMap(startLocation, START_MAP_ZOOM, false, false);

        Context context = getContext();
        if (context != null) {
            // Selecting a tab first closes an open building card or category chooser. Then the
            // presenter re-adjusts the buildings for the new position.
            buildingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Stored before the presenter call so that anything reading selectedTab during
                    // that call sees the new position.
                    selectedTab = tab.getPosition();
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        closeBuildingCard();
                    } else if (chooseBuildingsTypesBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        closeOrOpenChooseBuildingTypesBottomSheet(true);
                    }
                    presenter.checkBuildingsSwitcherAndAdjustBuildings(selectedTab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            // The rating list lays out its items vertically, one after another.
            municipalityCovidRatingsRecyclerView.setLayoutManager(layoutManager);
        }

        // All four sheets start hidden and hideable. The callbacks set below refer to one
        // another's behaviors, so every behavior has to be assigned first.
        bottomSheetBehavior = BottomSheetBehavior.from(frameLayoutBottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        covidRatingsBottomSheetBehavior = BottomSheetBehavior.from(covidInfoCardConstraintLayout);
        covidRatingsBottomSheetBehavior.setHideable(true);
        covidRatingsBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        municipalityCovidSearchBottomSheetBehavior = BottomSheetBehavior.from(covidRatingsListConstraintLayout);
        municipalityCovidSearchBottomSheetBehavior.setHideable(true);
        municipalityCovidSearchBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // For example, a screen 2000 px high gives a peek height of (int)(2000 × 0.80) = 1600 px
        // for the rating list.
        int bottomSheetPeekHeight = (int) (displayMetrics.heightPixels * 0.80);
        municipalityCovidSearchBottomSheetBehavior.setPeekHeight(bottomSheetPeekHeight);

        chooseBuildingsTypesBottomSheetBehavior = BottomSheetBehavior.from(chooseBuildingsTypesConstraintLayout);
        chooseBuildingsTypesBottomSheetBehavior.setHideable(true);
        chooseBuildingsTypesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Once the card is hidden, the bottom navigation comes back and the image counter
                // that createViewPagerWithIndicator may have shown is hidden.
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    onFragmentInteractionListener.showBottomNavigation();
                    imageCounter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        chooseBuildingsTypesBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // The navigation comes back only if the building card is hidden too. Closing the
                // chooser over an open card therefore leaves the navigation hidden.
                if (i == BottomSheetBehavior.STATE_HIDDEN && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    onFragmentInteractionListener.showBottomNavigation();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        municipalityCovidSearchBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Hiding the rating list returns to tab 0, re-adjusts the ratings for that tab and
                // hides the keyboard left open by the search field. Every other state, including
                // dragging and settling, hides the navigation.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    onFragmentInteractionListener.showBottomNavigation();
                    selectedTab = 0;
                    TabLayout.Tab tab = buildingTabLayout.getTabAt(selectedTab);
                    if (tab != null)
                        tab.select();
                    presenter.adjustMunicipalityCovidRatings(selectedTab);
                    if (getActivity() != null)
                        KeyboardUtil.hideKeyboard(getActivity());
                } else
                    onFragmentInteractionListener.hideBottomNavigation();
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        municipalityCovidSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is run against the full municipality list held by the data-storage
                // fragment. Returning false leaves the SearchView's default submit handling in
                // place.
                BuildingsFiltersNoViewFragment dataStorage = getDataStorage();
                presenter.searchCovidMunicipality(query, dataStorage.getMunicipalityCovidRatingList());
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // The list is filtered only on submit. Typing alone changes nothing.
                return false;
            }
        });

        // search_close_btn is the close button inside the AppCompat SearchView. Its click is
        // replaced so that it reloads the full, unfiltered list, empties the query and drops
        // focus.
        ImageView closeButton = municipalityCovidSearchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener((v) -> {
            onLoadCovidRatingListToRecyclerView(getDataStorage().getMunicipalityCovidRatingList());
            municipalityCovidSearchView.setQuery("", false);
            municipalityCovidSearchView.clearFocus();
        });

    }

    @OnClick(R.id.ignoreClick)
    void ignoreClick() {
        // Пустой метод для блокировки кликов
    }

    @OnClick(R.id.covidRatingsLayout)
    void onClickCovidRatingsTab() {
        // Shows the dialog built in onCreate.
        covidInfoAlertDialog.show();
    }

    @OnClick(R.id.mapZoomInImageButton)
    void onClickZoomInButton() {
        onClickZoomInImageButton();
    }

    @OnClick(R.id.mapZoomOutImageButton)
    void onClickZoomOutButton() {
        onClickZoomOutImageButton();
    }

    @OnClick(R.id.myGeoLocationImageButton)
    void onClickMyGeoLocationImageButton() {
        // Does nothing until the service has connected.
        if (isGeoLocationServiceBinded) {
            geolocationService.takeLastLocation(userLocation -> {
                if (userLocation != null) {
                    setNewUserLocation(userLocation.getLatitude(), userLocation.getLongitude(), userLocation.getAccuracy());
                    // Centres on the user at zoom 17, which is closer than START_MAP_ZOOM.
                    // Resetting the scrolled flag makes later GPS broadcasts move the camera
                    // again.
                    moveMap(new Point(userLocation.getLatitude(),
                            userLocation.getLongitude()), 17f, false, true);
                    if (presenter != null) {
                        presenter.setUserScrolledOrNot(false);
                    }
                } else if (isResumed() && getView() != null) {
                    getView().post(() -> {
                        makeToastLong(getString(R.string.location_not_determined_text));
                    });
                }
            });
        }
    }

    @OnClick(R.id.buildingDetailsConstraintLayout)
    void onClickBuildingDetailsConstraintLayout() {
        // Opens details for the card shown last, then counts the click using buildingExtId.
        presenter.onBuildingCardViewClick(buildingId);
        YandexMetricaUtils.countClicksOnBuildingObjectDetails(buildingExtId);
    }

    @OnClick(R.id.covidInfoCardLayout)
    void onClickCovidInfoCard() {
        openBuildingsListByMunicipalityFragment(municipalityCovidRatingObject);
    }

    @OnClick({R.id.createIllegalBuildingClaimButton})
    void onClickCreateIllegalBuildingClaim() {
        if (getActivity() != null) {
            YandexMetricaUtils.countClicksOnUsersAttemptsToCreateBuildingClaim();

            // The claim type follows the category mode: "illegal" in non-legal mode, "emergency"
            // in any other mode.
            if (BuildingsSectionActivity.isNonLegalBuildingsMode) {
                Intent intent = new Intent(getActivity(), CreateClaimActivity.class);
                intent.putExtra("BUNDLE_BUILDING_TYPE", "illegal");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), CreateClaimActivity.class);
                intent.putExtra("BUNDLE_BUILDING_TYPE", "emergency");
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.nonLegalBuildingsLayerButton)
    void onClickNonLegalBuildingsLayerButton() {
        // The button is ignored until the buildings have been downloaded. Any state other than
        // hidden counts as open, so a second press hides the chooser and brings the navigation
        // back.
        if (BuildingsSectionActivity.isBuildingsDownloaded) {
            if (chooseBuildingsTypesBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                chooseBuildingsTypesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                onFragmentInteractionListener.hideBottomNavigation();
            } else {
                chooseBuildingsTypesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                onFragmentInteractionListener.showBottomNavigation();
            }
        }
    }

    @OnClick({R.id.allBuildingsItem})
    void onClickAllBuildingsItem() {
        // Does nothing in covid mode or when this mode is already active. Otherwise filters and
        // search are cleared, the mode is switched with exactly one of the three flags true, and
        // the buildings are re-adjusted for the current tab.
        if (!isCovidModeTurnedOn && !BuildingsSectionActivity.isAllBuildingsMode) {
            presenter.clearBuildingsFiltersAndSearch();
            presenter.setAndAdjustBuildingsMode(true, false, false);
            presenter.checkBuildingsSwitcherAndAdjustBuildings(selectedTab);
        }
    }

    @OnClick({R.id.nonLegalBuildingsItem})
    void onClickNonLegalBuildingsItem() {
        // Same sequence as onClickAllBuildingsItem, with the non-legal flag set instead.
        if (!isCovidModeTurnedOn && !BuildingsSectionActivity.isNonLegalBuildingsMode) {
            presenter.clearBuildingsFiltersAndSearch();
            presenter.setAndAdjustBuildingsMode(false, true, false);
            presenter.checkBuildingsSwitcherAndAdjustBuildings(selectedTab);
        }
    }

    @OnClick({R.id.emergencyBuildingsItem})
    void onClickEmergencyBuildingsItem() {
        // Same sequence again, with the emergency flag set.
        if (!isCovidModeTurnedOn && !BuildingsSectionActivity.isEmergencyBuildingsMode) {
            presenter.clearBuildingsFiltersAndSearch();
            presenter.setAndAdjustBuildingsMode(false, false, true);
            presenter.checkBuildingsSwitcherAndAdjustBuildings(selectedTab);
        }
    }

    @Override
    public void openBuildingsListByMunicipalityFragment(MunicipalityCovidRating municipalityCovidRatingObject) {
        // The object is stored even when it is null, but only a non-null one opens the
        // list-by-municipality screen.
        this.municipalityCovidRatingObject = municipalityCovidRatingObject;
        if (municipalityCovidRatingObject != null)
            onFragmentInteractionListener.startBuildingsListByMunicipalityFragment(municipalityCovidRatingObject);
    }

    @Override
    protected BaseRealmPresenter getPresenter() {
        return null;
    }

    @Override
    public long getBuildingIdForDetails() {
        // Returns the id of the card shown last, which is 0 until a card has been filled.
        return buildingId;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void showError(String message) {
        makeToastShort(message);
    }

    @Override
    public void progressLoadDataVisibility(boolean progressVisibility) {
        // The presenter may call this before the views are bound or after they are unbound, so a
        // null layout is skipped.
        if (loadProgressLayout != null) {
            if (progressVisibility)
                loadProgressLayout.setVisibility(View.VISIBLE);
            else
                loadProgressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int string) {

    }

    @Override
    public void onLoadNewBuildingObjects(ArrayList<? extends SourceMapItem> objects) {
        // The counter shows how many items were passed in, not how many clusters are drawn.
        addNewPointClustersOnMap(objects);
        setBuildingsCounter(objects.size());
    }

    /**
     * Создание маркеров ковид-рейтинга и их добавление в коллекцию маркеров на карте
     *
     * @param municipalities - список ковид-рейтингов муниципалитетов
     */
    @Override
    public void addCovidMarkersOnMap(ArrayList<MunicipalityCovidRating> municipalities) {
        // Nothing is added before the clustered collection exists. Each placemark carries its
        // rating object as user data, which municipalityCovidTapListener reads back on a tap, and
        // each is also recorded in the inherited clusterMarkerObjects list.
        if (clusteredMapObjectCollection != null) {
            for (MunicipalityCovidRating collection : municipalities) {

                Point point = new Point(collection.getLatitude(), collection.getLongitude());
                final PlacemarkMapObject placemarkMapObject = clusteredMapObjectCollection.addEmptyPlacemark(point);
                placemarkMapObject.setUserData(collection);
                placemarkMapObject.addTapListener(municipalityCovidTapListener);
                placemarkMapObject.setIcon(ImageProvider.fromBitmap(createCovidBitmap(collection)));

                clusterMarkerObjects.add(placemarkMapObject);
            }
        }
    }

    /**
     * Создание Bitmap-изображения маркера ковид-рейтинга со значением рейтинга в центре
     *
     * @param municipalityCovidRatingObject - объект ковид-рейтинга муниципалитета
     * @return - изображение
     */
    @Override
    public Bitmap createCovidBitmap(MunicipalityCovidRating municipalityCovidRatingObject) {

        // Получаем рейтинг ковид-онтоинга и берем из этого рейтинга соответствующий цвет
        double covidRating = municipalityCovidRatingObject.getCovidRate();
        // The presenter picks the colour from the rating value and the data-storage fragment. The
        // same colour is used for the ring, the tint and the text.
        int covidRatingColor = presenter.getCovidRatingColor(covidRating, getDataStorage());

        float getSizeOfBackgroundMarker;

        // The bitmap is a square twice the background radius across. For example, a radius of 24
        // px gives a 48 × 48 bitmap with its centre at (24, 24), and every circle and the text are
        // centred there.
        getSizeOfBackgroundMarker = getResources().getDimension(R.dimen.cluster_marker_radius_bg);
        float clusterMarkerRadius = getResources().getDimension(R.dimen.cluster_marker_radius_bg);
        float clusterStatusMarkerRadius = getResources().getDimension(R.dimen.cluster_marker_radius_status_bg);
        float clusterTextMarkerRadius = getResources().getDimension(R.dimen.cluster_marker_radius_text_bg);

        // Создание холста
        Bitmap bitmap = Bitmap.createBitmap((int) (getSizeOfBackgroundMarker * 2), (int) (getSizeOfBackgroundMarker * 2), Bitmap.Config.ARGB_8888);
        // ARGB_8888 leaves the corners outside the circles transparent, so the marker appears
        // round on the map.
        Canvas canvas = new Canvas(bitmap);

        Context context = getContext();
        // Without a context nothing is drawn, and the blank transparent bitmap is returned.
        if (context != null) {
            //canvas background
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAntiAlias(true);
            // Настройка текста внутри маркера
            paint.setTextSize(getResources().getDimension(R.dimen.text_15));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_medium));
            paint.setColor(ContextCompat.getColor(context, R.color.color_white));

            // Создание окружности

            RectF markerOvalBg = new RectF();
            // Each layer is drawn over the centre of the one before: the full white disc, the
            // coloured status disc, the white text disc, then the faint tint. The result is a
            // coloured ring around a lightly tinted centre.
            markerOvalBg.set(0, 0, getSizeOfBackgroundMarker * 2, getSizeOfBackgroundMarker * 2);
            // Закрашиваем белым цветом
            canvas.drawOval(markerOvalBg, paint);

            // Текст рейтинга
            String covidRatingText;

            // The text is the raw double, so 7.5 becomes "7.5" and 8 becomes "8.0".
            covidRatingText = String.valueOf(municipalityCovidRatingObject.getCovidRate());

            float municipalityLegalPercent = Math.round(municipalityCovidRatingObject.getCovidRate());

            RectF statusOval = new RectF();
            statusOval.set(getSizeOfBackgroundMarker - clusterStatusMarkerRadius,
                    getSizeOfBackgroundMarker - clusterStatusMarkerRadius,
                    getSizeOfBackgroundMarker + clusterStatusMarkerRadius,
                    getSizeOfBackgroundMarker + clusterStatusMarkerRadius);

            // Заполнение маркера в зависимости от рейтинга
            paint.setColor(covidRatingColor);
            // Sweeping 360 degrees with useCenter true fills the whole status circle with the
            // rating colour.
            canvas.drawArc(statusOval, 0, 360, true, paint);

            // Установка белой sub-окружности в центре
            paint.setColor(ContextCompat.getColor(context, R.color.color_white));
            RectF textOval = new RectF();
            textOval.set(getSizeOfBackgroundMarker - clusterTextMarkerRadius,
                    getSizeOfBackgroundMarker - clusterTextMarkerRadius,
                    getSizeOfBackgroundMarker + clusterTextMarkerRadius,
                    getSizeOfBackgroundMarker + clusterTextMarkerRadius);
            canvas.drawOval(textOval, paint);
            // Установка полупрозрачной окружности
            paint.setColor(ColorUtils.setAlphaComponent(covidRatingColor, 30));
            RectF textOvalHole = new RectF();
            textOvalHole.set(getSizeOfBackgroundMarker - clusterTextMarkerRadius,
                    getSizeOfBackgroundMarker - clusterTextMarkerRadius,
                    getSizeOfBackgroundMarker + clusterTextMarkerRadius,
                    getSizeOfBackgroundMarker + clusterTextMarkerRadius);
            canvas.drawOval(textOvalHole, paint);

            // Отрисовка текста рейтинга
            paint.setColor(covidRatingColor);

            Rect bounds = new Rect();
            paint.getTextBounds(covidRatingText, 0, covidRatingText.length(), bounds);

            // Align.CENTER centres the text horizontally. Moving the baseline down by half the
            // text height centres it vertically: a centre of 24 and a text height of 14 put the
            // baseline at 31.
            canvas.drawText(covidRatingText, getSizeOfBackgroundMarker, getSizeOfBackgroundMarker + bounds.height() / 2f, paint);
        }
        return bitmap;
    }

    /**
     * Finds the stored rating whose coordinates exactly equal the tapped item's, compared with ==,
     * and fills the card from it. The tapped item itself is cast to MunicipalityCovidRating. Each
     * match expands the card again, so the last match's name is the one left on screen.
     */
    public void showMunicipalityCovidRatingCard(SourceMapItem sourceMapItem) {
        BuildingsFiltersNoViewFragment dataStorage = getDataStorage();

        // If the data-storage fragment is missing, nothing happens.
        if (dataStorage != null)
            for (MunicipalityCovidRating municipalityCovidRating : dataStorage.getMunicipalityCovidRatingList()) {
                if (municipalityCovidRating.getLatitude() == sourceMapItem.getLatitude() && municipalityCovidRating.getLongitude() == sourceMapItem.getLongitude()) {
                    municipalityCovidRatingObject = (MunicipalityCovidRating) sourceMapItem;
                    // Установка адреса, изображения рейтинга и показ карточки
                    municipalityAddressTextView.setText(municipalityCovidRating.getMunicipalityName());
                    municipalityCovidRatingImageView.setImageBitmap(createCovidBitmap(municipalityCovidRatingObject));
                    covidRatingsBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
    }

    /**
     * Действие по нажатию на маркер ковид-рейтинга
     */
    private MapObjectTapListener municipalityCovidTapListener = (mapObject, point) -> {
        // A map object that is no longer valid returns false, so the tap is not consumed. A valid
        // one is handled like a marker tap and consumes the event.
        if (mapObject.isValid()) {
            MunicipalityCovidRating municipalityCovidRatingObject;
            municipalityCovidRatingObject = (MunicipalityCovidRating) mapObject.getUserData();
            onMapMarkerTap(municipalityCovidRatingObject);
            return true;
        } else
            return false;
    };

    @Override
    public void onLoadNewFavoritesBuildingObjects(ArrayList<SourceMapItem> objects) {
        // Same path as onLoadNewBuildingObjects: the items are clustered on the map and their
        // count is shown.
        addNewPointClustersOnMap(objects);
        setBuildingsCounter(objects.size());
    }

    @Override
    public void startBuildingDetailActivity(long id) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, BuildingDetailActivity.class);
            intent.putExtra("BUNDLE_BUILDING_ID", id);
            // buildingType from the card shown last tells the detail screen which kind of building
            // the id refers to.
            intent.putExtra("BUNDLE_BUILDING_TYPE", buildingType);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reselects tab 0 and stores its position, then the presenter re-applies the
        // menu mode and checks the buildings mode for that tab.
        TabLayout.Tab tab = buildingTabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
            selectedTab = tab.getPosition();
        }

        presenter.adjustBuildingsModeInMenu();
        presenter.checkBuildingsMode(selectedTab);

        // Skipped while the binding requested in onStart is still waiting for onServiceConnected.
        if (isGeoLocationServiceBinded)
            geolocationService.reconnect();
        // A card or chooser still open from before keeps the bottom navigation hidden.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                || chooseBuildingsTypesBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            onFragmentInteractionListener.hideBottomNavigation();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Required for fragment's options menu
        setHasOptionsMenu(true);
        // Needs the views bound in onCreateView, which runs before this callback.
        toolbar.setTitle(getString(R.string.building_title));
        Activity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).setupToolbar(toolbar);
            // The status bar takes the buildings section colour while this view exists.
            // onDestroyView switches it back to the app's primary dark colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // finally change the color
                window.setStatusBarColor(getResources().getColor(R.color.color_building_section_primary_color_dark));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach. Every later use of
        // onFragmentInteractionListener can therefore assume it is set.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public BuildingsFiltersNoViewFragment getDataStorage() {
        BuildingsFiltersNoViewFragment buildingsFiltersNoViewFragment = null;
        // Returns null when no activity is attached, or when the headless fragment was never added
        // under its canonical class name as the tag.
        if (getActivity() != null)
            buildingsFiltersNoViewFragment =
                    (BuildingsFiltersNoViewFragment) getActivity().getSupportFragmentManager()
                            .findFragmentByTag(BuildingsFiltersNoViewFragment.class.getCanonicalName());
        return buildingsFiltersNoViewFragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (menu != null) {
            // Clearing first stops items from the activity or from earlier fragments piling up
            // with this menu.
            menu.clear();
        }
        menuInflater.inflate(R.menu.menu_buildings_with_notifications, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_open_notifications_fragment) {
            // The string tells the notifications screen which screen opened it. The call falls
            // through to super either way.
            onFragmentInteractionListener.startBuildingsNotificationsFragment("BUILDINGS_MAP_FRAGMENT");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ServiceConnection property that establish connections for the geolocation service
     */
    private ServiceConnection gpsLocationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service's binder must be a GeolocationBinder, or this cast throws.
            GeolocationService.GeolocationBinder geolocationBinder = (GeolocationService.GeolocationBinder) service;
            geolocationService = geolocationBinder.getService();
            isGeoLocationServiceBinded = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isGeoLocationServiceBinded = false;
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            // Registered as not exported, so broadcasts from other apps are not delivered to this
            // receiver. It is unregistered in onStop.
            ContextCompat.registerReceiver(activity, geoLocationReceiver, new IntentFilter("BROADCAST_GPS_LOCATION"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            // BIND_AUTO_CREATE starts the service if it is not running. The boolean result tells
            // onStop whether an unbind is owed.
            isGeoLocationServiceBindRequested = activity.bindService(new Intent(activity, GeolocationService.class), gpsLocationServiceConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onStop() {
        Activity activity = getActivity();
        if (activity != null) {
            // Mirrors the registration made in onStart, which is skipped when no activity is
            // attached.
            activity.unregisterReceiver(geoLocationReceiver);
            // Unbinding happens whenever bindService succeeded, and the flags are cleared so a
            // later onStop does not unbind twice.
            if (isGeoLocationServiceBindRequested) {
                activity.unbindService(gpsLocationServiceConnection);
                isGeoLocationServiceBindRequested = false;
                isGeoLocationServiceBinded = false;
            }
        }
        super.onStop();
    }

    private BroadcastReceiver geoLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a task name are ignored, as are unknown task names, which match
            // no case.
            String taskName = intent.getStringExtra("BROADCAST_GPS_LOCATION_TASK_NAME");
            if (taskName == null) {
                return;
            }
            switch (taskName) {
                case "BROADCAST_GPS_LOCATION_TASK_NEW_LOCATION":
                    // A new-location broadcast must carry the location extra, because its
                    // coordinates are read without a check.
                    Location mLocation = (Location) intent.getParcelableExtra("BROADCAST_GPS_LOCATION_PARAM_LOCATION");
                    Point currentLocationPoint = new Point(mLocation.getLatitude(), mLocation.getLongitude());
                    setNewUserLocation(mLocation.getLatitude(), mLocation.getLongitude(), mLocation.getAccuracy());
                    // The camera follows the user only until the user pans or zooms by hand. The
                    // marker position is updated either way.
                    if (presenter != null && !presenter.isUserScrolledOrNot())
                        moveMap(currentLocationPoint, true, true);
                    break;
                case "BROADCAST_GPS_LOCATION_TASK_ERROR_PERMISSION":
                    // When the service reports a permission error, both location permissions are
                    // requested with the shared request code.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Puts back the status bar colour that onActivityCreated replaced.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // finally change the color
                window.setStatusBarColor(getResources().getColor(R.color.color_primary_dark));
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Отображение информации о выбранном здании на нижней панели
     *
     * @param buildingDetail - объект здания
     */

    @Override
    public void showBuildingCardInfo(BuildingObjectDetailsItem buildingDetail) {
        // An ordinary building gets the full card, and buildingType "default" is what the detail
        // screen receives.
        if (buildingDetail instanceof BuildingObjectDetails) {
            hideOrShowCardInfoView(true);
            buildingType = "default";

            buildingId = ((BuildingObjectDetails) buildingDetail).getId();
            String name = ((BuildingObjectDetails) buildingDetail).getName();

            buildingExtId = ((BuildingObjectDetails) buildingDetail).getExtId();

            // Counts that an ordinary building card was shown, using its external id.
            YandexMetricaUtils.countClicksOnBuildingObjectCardView(buildingExtId);

            // Optional parts are hidden first so nothing from the previous building lingers. Each
            // is shown again below only when its data is present.
            buildingDefaultImageConstraintLayout.setVisibility(View.GONE);
            buildingWarningStatusImage.setVisibility(View.GONE);
            escrowLinearLayout.setVisibility(View.GONE);
            dduLinearLayout.setVisibility(View.GONE);
            nationalProjectIcon.setVisibility(View.GONE);
            buildingCirclePageIndicator.setVisibility(View.VISIBLE);

            if (name != null && !TextUtils.isEmpty(name)) {
                buildingTitle.setText(name);
            }

            String ddu = ((BuildingObjectDetails) buildingDetail).getDdu();
            if (ddu != null && !TextUtils.isEmpty(ddu)) {
                // "1" hides both badges, "2" shows only escrow, and "3" shows only DDU. Any other
                // value leaves both hidden from the reset above.
                if (ddu.equals("1")) {
                    escrowLinearLayout.setVisibility(View.GONE);
                    dduLinearLayout.setVisibility(View.GONE);
                }
                if (ddu.equals("2")) {
                    escrowLinearLayout.setVisibility(View.VISIBLE);
                    dduLinearLayout.setVisibility(View.GONE);
                }
                if (ddu.equals("3")) {
                    escrowLinearLayout.setVisibility(View.GONE);
                    dduLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                escrowLinearLayout.setVisibility(View.GONE);
                dduLinearLayout.setVisibility(View.GONE);
            }

            int nationalProject = ((BuildingObjectDetails) buildingDetail).getNationalProjectType();

            // Only a positive type shows an icon. The presenter maps the type to a drawable
            // resource.
            if (nationalProject > 0) {
                int typeImg = presenter.getNationalProjectTypeIcon(nationalProject);
                nationalProjectIcon.setImageDrawable(getResources().getDrawable(typeImg));
                nationalProjectIcon.setVisibility(View.VISIBLE);
            }

            String registrationDduIsBlocked = ((BuildingObjectDetails) buildingDetail).getRegistrationDduIsBlocked();
            String recoveryStage = ((BuildingObjectDetails) buildingDetail).getRecoveryStage();

            // The warning icon appears when either the blocked-registration text or the recovery
            // stage is non-empty.
            if ((registrationDduIsBlocked != null && !TextUtils.isEmpty(registrationDduIsBlocked))
                    || (recoveryStage != null && !TextUtils.isEmpty(recoveryStage))) {
                buildingWarningStatusImage.setVisibility(View.VISIBLE);
            }
            String buildingStatusString = ((BuildingObjectDetails) buildingDetail).getConstructionStatusMA();

            if (buildingStatusString != null && !TextUtils.isEmpty(buildingStatusString)) {
                buildingStatus.setText(buildingStatusString);
                // The presenter picks the status colour from the zone id.
                presenter.setColorForStatus(((BuildingObjectDetails) buildingDetail).getZoneId());
            }

            String addressString = ((BuildingObjectDetails) buildingDetail).getAddress();

            if (addressString != null && !TextUtils.isEmpty(addressString)) {
                buildingAddress.setText(addressString);
            }

            String covidRatingString = ((BuildingObjectDetails) buildingDetail).getCovidRate();

            // The presenter reformats the rating string, which must then parse as a double. For
            // example, "7.5" shows 7.5 in the rating colour on a background of that colour at
            // alpha 30.
            if (covidRatingString != null && !covidRatingString.isEmpty()) {
                covidRatingString = presenter.formatCovidRating(covidRatingString);
                int covidRatingColor = presenter.getCovidRatingColor(Double.parseDouble(covidRatingString), getDataStorage());
                covidRatingLinearLayout.setBackgroundColor(ColorUtils.setAlphaComponent(covidRatingColor, 30));
                buildingCovidRatingImageView.setColorFilter(covidRatingColor, PorterDuff.Mode.SRC_ATOP);
                buildingCovidRatingTextView.setText(covidRatingString);
                buildingCovidRatingTextView.setTextColor(covidRatingColor);
                covidRatingLinearLayout.setVisibility(View.VISIBLE);
            } else covidRatingLinearLayout.setVisibility(View.GONE);


            // The pager is made visible before the presenter examines the image list, so the
            // outcome of that check decides what the gallery finally shows.
            if (buildingGalleryViewPager.getVisibility() == View.GONE) {
                buildingGalleryViewPager.setVisibility(View.VISIBLE);
            }

            ArrayList<BuildingImages> previewImagesUrls = ((BuildingObjectDetails) buildingDetail).getBuildingImages();
            presenter.checkBuildingImages(previewImagesUrls);

            String housingComplex = ((BuildingObjectDetails) buildingDetail).getHousingComplex();
            if (housingComplex != null && !TextUtils.isEmpty(housingComplex)) {
                buildingHousingComplex.setText(housingComplex);
                buildingHousingComplexHeader.setVisibility(View.VISIBLE);
                buildingHousingComplex.setVisibility(View.VISIBLE);
            } else {
                buildingHousingComplexHeader.setVisibility(View.GONE);
                buildingHousingComplex.setVisibility(View.GONE);
            }

            String plannedDate = ((BuildingObjectDetails) buildingDetail).getPlannedDate();
            // When the date is present, it relies on hideOrShowCardInfoView(true) at the top to
            // have made it visible. Only the empty case hides it here.
            if (plannedDate != null && !TextUtils.isEmpty(plannedDate)) {
                buildingPlannedDate.setText(plannedDate);
            } else {
                buildingPlannedDateHeader.setVisibility(View.GONE);
                buildingPlannedDate.setVisibility(View.GONE);
            }

            // Expanding comes last, so the sheet opens with its content already filled.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (buildingDetail instanceof IllegalBuildingDetails) {
            // Illegal buildings use the reduced card layout, and buildingType "illegal" goes to
            // the detail screen.
            hideOrShowCardInfoView(false);
            buildingType = "illegal";

            buildingId = ((IllegalBuildingDetails) buildingDetail).getId();
            String name = ((IllegalBuildingDetails) buildingDetail).getName();

            if (name != null && !TextUtils.isEmpty(name)) {
                buildingTitle.setText(name);
            }
            String addressString = ((IllegalBuildingDetails) buildingDetail).getAddress();

            if (addressString != null && !TextUtils.isEmpty(addressString)) {
                buildingAddress.setText(addressString);
            }

            String buildingStatusString = ((IllegalBuildingDetails) buildingDetail).getStepName();

            if (buildingStatusString != null && !TextUtils.isEmpty(buildingStatusString)) {
                illegalBuildingStatus.setText(buildingStatusString);
                // The illegal status uses its own text and background colours instead of the zone
                // colours used for ordinary buildings.
                illegalBuildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_illegal));
                illegalBuildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_illegal_text));
            }

            if (buildingGalleryViewPager.getVisibility() == View.GONE) {
                buildingGalleryViewPager.setVisibility(View.VISIBLE);
            }

            ArrayList<BuildingImages> previewImagesUrls = ((IllegalBuildingDetails) buildingDetail).getBuildingImages();
            presenter.checkBuildingImages(previewImagesUrls);

            String liquidationDate = ((IllegalBuildingDetails) buildingDetail).getLiquidationDate();
            // The date is formatted before the emptiness check, so a null or empty result from the
            // formatter hides the field.
            liquidationDate = presenter.formatDate(liquidationDate);

            if (liquidationDate != null && !TextUtils.isEmpty(liquidationDate)) {
                // Visibility for a present date comes from hideOrShowCardInfoView(false).
                illegalBuildingLiquidationDate.setText(liquidationDate);
            } else {
                illegalBuildingLiquidationDate.setVisibility(View.GONE);
            }

            ArrayList<BuildingImages> buildingImages = ((IllegalBuildingDetails) buildingDetail).getBuildingImages();
            presenter.checkBuildingImages(buildingImages);

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Отображение информации о здании на нижней панели
     *
     * @param buildingDetail - объект аварийного здания
     */
    @Override
    public void showEmergencyBuildingCardInfo(BuildingObjectDetailsItem buildingDetail) {
        // Emergency buildings reuse the illegal card layout and its detail class. The item must be
        // an IllegalBuildingDetails, or the casts below throw.
        hideOrShowCardInfoView(false);
        buildingType = "emergency";

        buildingId = ((IllegalBuildingDetails) buildingDetail).getId();
        String name = ((IllegalBuildingDetails) buildingDetail).getName();

        if (name != null && !TextUtils.isEmpty(name)) {
            buildingTitle.setText(name);
        }
        String addressString = ((IllegalBuildingDetails) buildingDetail).getAddress();

        if (addressString != null && !TextUtils.isEmpty(addressString)) {
            buildingAddress.setText(addressString);
        }

        String buildingStatusString = ((IllegalBuildingDetails) buildingDetail).getStepName();

        if (buildingStatusString != null && !TextUtils.isEmpty(buildingStatusString)) {
            illegalBuildingStatus.setText(buildingStatusString);
            // Same status field as for illegal buildings, but in the emergency colours.
            illegalBuildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_emergency));
            illegalBuildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_emergency_with_alpha91));
        }

        if (buildingGalleryViewPager.getVisibility() == View.GONE) {
            buildingGalleryViewPager.setVisibility(View.VISIBLE);
        }

        ArrayList<BuildingImages> previewImagesUrls = ((IllegalBuildingDetails) buildingDetail).getBuildingImages();
        presenter.checkBuildingImages(previewImagesUrls);

        String liquidationDate = ((IllegalBuildingDetails) buildingDetail).getLiquidationDate();
        liquidationDate = presenter.formatDate(liquidationDate);

        if (liquidationDate != null && !TextUtils.isEmpty(liquidationDate)) {
            illegalBuildingLiquidationDate.setText(liquidationDate);
            // Unlike the illegal branch, the date is made visible again here explicitly.
            illegalBuildingLiquidationDate.setVisibility(View.VISIBLE);
        } else {
            illegalBuildingLiquidationDate.setVisibility(View.GONE);
        }

        ArrayList<BuildingImages> buildingImages = ((IllegalBuildingDetails) buildingDetail).getBuildingImages();
        presenter.checkBuildingImages(buildingImages);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * One card layout serves every kind of building. This switches the fields specific to each
     * kind on or off before the data is filled in. Only the non-ordinary branch hides the warning
     * icon and covid rating, because the ordinary branch sets those itself.
     */
    private void hideOrShowCardInfoView(boolean isBuilding) {
        if(isBuilding){
            buildingStatus.setVisibility(View.VISIBLE);
            buildingAddress.setVisibility(View.VISIBLE);
            illegalBuildingStatus.setVisibility(View.GONE);
            buildingGalleryViewPager.setVisibility(View.VISIBLE);
            buildingCirclePageIndicator.setVisibility(View.VISIBLE);
            buildingHousingComplexHeader.setVisibility(View.VISIBLE);
            buildingHousingComplex.setVisibility(View.VISIBLE);
            buildingPlannedDateHeader.setVisibility(View.VISIBLE);
            buildingPlannedDate.setVisibility(View.VISIBLE);
            illegalBuildingLiquidationDateHeader.setVisibility(View.GONE);
            illegalBuildingLiquidationDate.setVisibility(View.GONE);
        } else {
            buildingWarningStatusImage.setVisibility(View.GONE);
            buildingStatus.setVisibility(View.GONE);
            illegalBuildingStatus.setVisibility(View.VISIBLE);
            covidRatingLinearLayout.setVisibility(View.GONE);
            buildingDefaultImageConstraintLayout.setVisibility(View.GONE);
            buildingGalleryViewPager.setVisibility(View.VISIBLE);
            buildingCirclePageIndicator.setVisibility(View.VISIBLE);
            imageCounter.setVisibility(View.GONE);
            buildingHousingComplexHeader.setVisibility(View.GONE);
            buildingHousingComplex.setVisibility(View.GONE);
            buildingPlannedDateHeader.setVisibility(View.GONE);
            buildingPlannedDate.setVisibility(View.GONE);
            illegalBuildingLiquidationDateHeader.setVisibility(View.VISIBLE);
            illegalBuildingLiquidationDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Устанавливает зеленый цвет статуса на нижней карточке
     */
    @Override
    public void setToolBarColorToGreen() {
        // Colours only the building status label on the card, its background and its text.
        buildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_finished_bg));
        buildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_finished_text));
    }

    /**
     * Устанавливает желтый цвет статуса на нижней карточке
     */
    @Override
    public void setToolBarColorToYellow() {
        buildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_in_schedule_bg));
        buildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_not_in_schedule_text));
    }

    /**
     * Устанавливает красный цвет статуса на нижней карточке
     */
    @Override
    public void setToolBarColorToRed() {
        buildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_stopped_bg));
        buildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_stopped_text));
    }

    /**
     * Устанавливает синий цвет статуса на нижней карточке
     */
    @Override
    public void setToolBarColorToBlue() {
        buildingStatus.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_started_bg));
        buildingStatus.setTextColor(getResources().getColor(R.color.color_building_status_not_started_text));
    }

    /**
     * Создание галереи изображений для нижней карточки здания
     *
     * @param previewImagesUrls - список изображений здания
     */
    @Override
    public void createViewPagerWithIndicator(ArrayList<BuildingImages> previewImagesUrls) {
        // The old listener is removed so it stops writing counts for a previous image list into
        // the counter.
        if (galleryPageChangeListener != null) {
            buildingGalleryViewPager.removeOnPageChangeListener(galleryPageChangeListener);
            galleryPageChangeListener = null;
        }
        // A new adapter is built on every call and shares the presenter.
        buildingGalleryAdapter = new BuildingGalleryAdapter(getContext(), previewImagesUrls, presenter);
        buildingGalleryViewPager.setAdapter(buildingGalleryAdapter);
        //Bind the indicator to the view pager
        buildingCirclePageIndicator.setViewPager(buildingGalleryViewPager);

        // The counter and dots appear only for two or more images. With 3 images, the counter
        // first shows the total, 3, and then "current of 3" while the user scrolls.
        if (previewImagesUrls != null && previewImagesUrls.size() > 1) {

            imageCounter.setVisibility(View.VISIBLE);

            imageCounter.setText(getResources().getString(R.string.buildings_previews_gallery_image_counter, String.valueOf(previewImagesUrls.size())));

            galleryPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled reports the leftmost visible page. While dragging from the
                    // first page, position stays 0 and the counter reads "1 of 3" until the second
                    // page settles and it shows "2 of 3".
                    imageCounter.setText(getResources().getString(R.string.building_gallery_image_counter, String.valueOf(position + 1), String.valueOf(previewImagesUrls.size())));
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            buildingGalleryViewPager.addOnPageChangeListener(galleryPageChangeListener);
        } else {
            // With no list or a single image, the dots and the counter are hidden.
            buildingCirclePageIndicator.setVisibility(View.GONE);
            imageCounter.setVisibility(View.GONE);
        }
    }

    /**
     * Показ изображения-заглушки вместо галереи
     */
    @Override
    public void showDefaultImageInGallery() {
        // The placeholder replaces the gallery, and the dots go with it.
        buildingDefaultImageConstraintLayout.setVisibility(View.VISIBLE);
        buildingGalleryViewPager.setVisibility(View.GONE);
        buildingCirclePageIndicator.setVisibility(View.GONE);
    }

    /**
     * Баннер, отображающий рейтинг в режиме ковид-карты
     *
     * @param option - переключатель
     */

    @Override
    public void hideOrShowCovidRatingsBanner(boolean option) {
        if (option)
            covidRatingsBannerConstraintLayout.setVisibility(View.VISIBLE);
        else
            covidRatingsBannerConstraintLayout.setVisibility(View.GONE);
    }

    /**
     * Включение или выключение режима ковид-карты
     *
     * @param option - переключатель
     */

    @Override
    public void setCovidModeOnOrOff(boolean option) {
        // This inherited flag is read by marker taps, the category clicks and getCovidLayerMode.
        isCovidModeTurnedOn = option;
    }

    /**
     * Закрытие карточки ковид-рейтинга на карте
     */
    @Override
    public void closeCovidRatingCard() {
        covidRatingsBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        onFragmentInteractionListener.showBottomNavigation();
    }

    /**
     * Включение слоя рейтингов на ковид-карте
     */
    @Override
    public void turnOnCovidRatingsLayer() {
        // Does nothing until the buildings have been downloaded. An expanded building card is
        // closed when the layer opens.
        if (BuildingsSectionActivity.isBuildingsDownloaded) {
            presenter.openCovidLayer(selectedTab);
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Открытие или закрытие списка ковид-районов
     *
     * @param option - переключатель
     */
    @Override
    public void hideOrShowCovidRatingsList(boolean option) {
        // The list sheet's own callback also hides or shows the navigation as the state changes.
        if (option) {
            municipalityCovidSearchBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            onFragmentInteractionListener.hideBottomNavigation();
        } else {
            municipalityCovidSearchBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            onFragmentInteractionListener.showBottomNavigation();
        }
    }

    /**
     * Изменение подписей вкладок для режима ковид-карты
     */
    @Override
    public void changeTabLayoutForCovidMode() {
        if (buildingTabLayout != null) {
            // Assumes the tab layout has at least two tabs. getTabAt returns null otherwise, and
            // setText would fail.
            buildingTabLayout.getTabAt(0).setText(R.string.buildings_covid_tab_map);
            buildingTabLayout.getTabAt(1).setText(R.string.buildings_covid_tab_list);
        }
    }

    @Override
    public void changeTabLayoutForBuildingsMode() {
        if (buildingTabLayout != null) {
            // Puts back the building labels for the same two tabs that the covid mode renamed.
            buildingTabLayout.getTabAt(0).setText(R.string.buildings_tab_all_buildings);
            buildingTabLayout.getTabAt(1).setText(R.string.buildings_tab_my_favorites);
        }
    }

    @Override
    public void onLoadCovidRatingListToRecyclerView(ArrayList<MunicipalityCovidRating> municipalityCovidRatings) {
        // A new adapter is built on every load and shares the presenter. The close button of the
        // search view uses this to restore the full list.
        BuildingCovidRatingsAdapter adapter = new BuildingCovidRatingsAdapter(presenter);
        adapter.setItems(municipalityCovidRatings);
        municipalityCovidRatingsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setBuildingsCounter(int quantity) {
        // The count is inserted into a formatted string resource that is shown in the category
        // chooser.
        buildingsQuantityTextView.setText(getResources().getString(R.string.buildings_non_legal_layer_bottom_sheet_buildings_counter, String.valueOf(quantity)));
    }

    @Override
    public void hideAllBuildingsItemCheck(boolean isHide) {
        // Switches the check marks of the "all" and "non-legal" items together. The emergency icon
        // is left as it is.
        if (isHide) {
            choosedAllBuildingsCategoryIcon.setVisibility(View.GONE);
            choosedNonLegalBuildingsCategoryIcon.setVisibility(View.GONE);
        } else {
            choosedAllBuildingsCategoryIcon.setVisibility(View.VISIBLE);
            choosedNonLegalBuildingsCategoryIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeOrOpenChooseBuildingTypesBottomSheet(boolean isClose) {
        // Only sets the sheet state. The chooser's callback brings the navigation back when both
        // sheets end up hidden.
        if (isClose) {
            chooseBuildingsTypesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            chooseBuildingsTypesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void changeChooserBuildingsTypeButton(boolean isOn) {
        // The layer button's icon shows whether the chooser mode is on.
        if (isOn)
            nonLegalBuildingsLayerButton.setImageResource(R.drawable.ic_non_legal_buildings_layer_on);
        else
            nonLegalBuildingsLayerButton.setImageResource(R.drawable.ic_non_legal_buildings_layer_off);
    }

    @Override
    public void hideOrShowCreateIllegalBuildingClaimButton(boolean isShow) {
        if (isShow) {
            createIllegalBuildingClaimButton.setVisibility(View.VISIBLE);
        } else {
            createIllegalBuildingClaimButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when the building card is expanded. Other open sheets are left to
        // the caller.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean getCovidLayerMode() {
        return isCovidModeTurnedOn;
    }

    @Override
    public void checkOrdinaryBuildingItemIcon(boolean isVisible) {
        if (isVisible)
            choosedAllBuildingsCategoryIcon.setVisibility(View.VISIBLE);
        else
            choosedAllBuildingsCategoryIcon.setVisibility(View.GONE);

    }

    @Override
    public void checkIllegalBuildingItemIcon(boolean isVisible) {
        if (isVisible)
            choosedNonLegalBuildingsCategoryIcon.setVisibility(View.VISIBLE);
        else
            choosedNonLegalBuildingsCategoryIcon.setVisibility(View.GONE);

    }

    @Override
    public void checkEmergencyBuildingItemIcon(boolean isVisible) {
        if (isVisible)
            emergencyBuildingsCategoryIcon.setVisibility(View.VISIBLE);
        else
            emergencyBuildingsCategoryIcon.setVisibility(View.GONE);

    }

    private void closeBuildingCard() {
        // The counter is also hidden here directly, alongside the hidden-state callback, so it
        // goes away at once.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        onFragmentInteractionListener.showBottomNavigation();
        imageCounter.setVisibility(View.GONE);
    }


    private void checkLocationSettings(int requestPriority) {
        int priority;
        switch (requestPriority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
            case LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY:
            case LocationRequest.PRIORITY_LOW_POWER:
            case LocationRequest.PRIORITY_NO_POWER:
                priority = requestPriority;
                break;
            default:
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
                break;
        }

        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(priority);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        Context context = getContext();
        if (context != null) {
            Task<LocationSettingsResponse> result =
                    LocationServices.getSettingsClient(context)
                            .checkLocationSettings(builder.build());

            result.addOnCompleteListener(task -> {
                try {
                    task.getResult(ApiException.class);
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                // Cast to a resolvable exception.
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // Show the dialog by calling startResolutionForResult().
                                Activity activity = getActivity();
                                if (activity != null) {
                                    resolvable.startResolutionForResult(getActivity(), REQUEST_CODE_GOOGLE_RESOLUTION_LOCATION);
                                }
                            } catch (Exception e) {
                                // Ignore the error.
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * The host activity must implement this contract. It starts the follow-up screens and controls
     * the bottom navigation when sheets open and close.
     */
    public interface OnFragmentInteractionListener {
        void startBuildingsListByMunicipalityFragment(MunicipalityCovidRating municipalityCovidRatingObject);

        void showBottomNavigation();

        void hideBottomNavigation();

        void startBuildingsNotificationsFragment(String tag);
    }

    @Override
    public void onSelectClusterItem(long itemId, String itemType) {
        // The navigation is hidden before the card request. "emergency" ids go through the same
        // presenter call as "illegal", and unknown types only hide the navigation.
        onFragmentInteractionListener.hideBottomNavigation();
        switch (itemType) {
            case "default":
                presenter.onSelectMarkerOnMap(itemId);
                break;
            case "illegal":
            case "emergency":
                presenter.onSelectIllegalBuildingMarkerOnMap(itemId);
                break;
            default:
        }
    }

    @Override
    public boolean isInterceptBackPressed() {
        // The keyboard is hidden first, and then the base class decides whether to intercept Back.
        KeyboardUtil.hideKeyboard(getActivity());
        return super.isInterceptBackPressed();
    }
}
