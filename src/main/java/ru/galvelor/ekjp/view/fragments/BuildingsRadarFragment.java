/*
 * Shows nearby buildings in a camera augmented-reality view alongside a small map, limited to a
 * radius the user picks with a seek bar. The presenter filters building items by that radius
 * around the last saved location. The fragment then draws them as map pins and builds one card
 * renderable per item for the presenter, whose renderables list the scene listener reads later. A
 * scene update listener, added in onResume and removed in onStop, waits until loading has
 * finished. It then builds a LocationScene from those renderables and the filtered list, rebuilds
 * it after a radius change, turns the compass and map bearing, and highlights the card at screen
 * centre. onStart and onStop pair the location broadcast receiver and the geolocation service
 * binding; each new location is stored in userLocation for the seek bar's map moves.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.ar.core.Anchor;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Camera;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.EmergencyBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.BuildingsRadarPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.YandexMetricaUtils;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.BuildingsSectionActivity;
import ru.galvelor.ekjp.view.activities.CreateClaimActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapBuildingFragment;

import uk.co.appoly.arcorelocation.LocationMarker;
import uk.co.appoly.arcorelocation.LocationScene;
import uk.co.appoly.arcorelocation.rendering.LocationNode;
import uk.co.appoly.arcorelocation.rendering.LocationNodeRender;
import uk.co.appoly.arcorelocation.utils.ARLocationPermissionHelper;

/**
 * Receives the radar view callbacks from the presenter. The host activity must implement
 * OnFragmentInteractionListener (onAttach throws otherwise) and is cast to BaseActivity in
 * onActivityCreated. The shared building data is read from a BuildingsFiltersNoViewFragment that
 * getDataStorage finds by tag.
 */
public class BuildingsRadarFragment extends ClusteredMapBuildingFragment implements BuildingsRadarView {

    /* Section: Fields ------------------------------------------------------------------------------------------------------ */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nonLegalBuildingsLayerButtonAr)
    ImageButton nonLegalBuildingsLayerButtonAR;
    @BindView(R.id.loadProgressLayout)
    FrameLayout loadProgressLayout;
    @BindView(R.id.allBuildingsItem)
    ConstraintLayout allBuildingsItem;
    @BindView(R.id.nonLegalBuildingsItem)
    ConstraintLayout nonLegalBuildingsItem;
    @BindView(R.id.createIllegalBuildingClaimButton)
    ImageButton createIllegalBuildingClaimButton;
    /**
     * Check marks next to the selected category in the bottom sheet; the check*ItemIcon callbacks
     * show or hide them, and only the one passed true is visible.
     */
    @BindView(R.id.choosedAllBuildingsCategoryIcon)
    ImageView choosedAllBuildingsCategoryIcon;
    @BindView(R.id.choosedNonLegalBuildingsCategoryIcon)
    ImageView choosedNonLegalBuildingsCategoryIcon;
    @BindView(R.id.emergencyBuildingsCategoryIcon)
    ImageView emergencyBuildingsCategoryIcon;
    @BindView(R.id.chooseBuildingsTypesConstraintLayout)
    ConstraintLayout chooseBuildingsTypesConstraintLayout;
    /**
     * Holds the ARCore session and Sceneform scene: onResume sets up its session, onPause pauses
     * it and onDestroy destroys it.
     */
    @BindView(R.id.ARSceneView)
    ArSceneView arSceneView;
    @BindView(R.id.buildingsQuantityTextView)
    TextView buildingsQuantityTextView;
    /**
     * Turned every scene frame to the device orientation read from the location scene.
     */
    @BindView(R.id.compassImage)
    ImageView compassImage;
    /**
     * Progress p gives radius |p − 1500| metres and map zoom 12.1 + p × 0.0016, both computed in
     * seekBarChangeListener.
     */
    @BindView(R.id.radiusSeekBar)
    SeekBar radiusSeekBar;
    /**
     * Shows the current radius, in metres below 1000 and in kilometres with one decimal from 1000
     * up.
     */
    @BindView(R.id.userRadiusVisibility)
    TextView userRadiusVisibility;

    /**
     * Inflated root, kept so getParentView can return it to the base class.
     */
    private View view;
    /**
     * Created in onCreate with this view; it supplies the filtered item list, the renderables list
     * and the loading-finished flag that the scene listener reads each frame.
     */
    private BuildingsRadarPresenter presenter;
    /**
     * Null until the first scene frame after loading finishes; onStop sets it back to null, so the
     * next frame builds a fresh scene with new markers.
     */
    private LocationScene locationScene;
    /**
     * True only between onServiceConnected and onServiceDisconnected or onStop; onResume calls
     * reconnect on the service only while it is set.
     */
    private boolean isGeoLocationServiceBinded = false;
    /**
     * Records that bindService accepted the request in onStart, so onStop unbinds exactly when a
     * bind is pending, whether or not the connection ever completed.
     */
    private boolean isGeoLocationServiceBindRequested = false;
    /**
     * Passed to createArSession; after a null session it is set from the camera permission, so the
     * next call asks requestInstall with its user-requested flag false.
     */
    private boolean installRequested;
    /**
     * Screen x of the horizontal centre, e.g. 540 on a 1080-pixel-wide display; markers within 45
     * pixels of it get their cards shown.
     */
    int deviceCenterPoint;
    /**
     * Zoom range 12.1 - 13.7.
     */
    private float mapMinZoom = 13.7f;
    /**
     * The seek bar sets zoom to this value plus progress × 0.0016, so the default progress 1000
     * gives 12.1 + 1.6 = 13.7, the same as mapMinZoom.
     */
    private float mapMaxZoom = 12.1f;
    /**
     * Starts at 13.7 and is overwritten on every seek bar change.
     */
    private float currentMapZoom = mapMinZoom;
    /**
     * Metres around the last location used when filtering items; the default 500 matches the seek
     * bar's default progress 1000, since |1000 − 1500| = 500.
     */
    private int radarRadius = 500;
    /**
     * Height added per metre of distance, so farther markers sit higher: 500 m gives −4 + 0.5 =
     * −3.5.
     */
    private float minHeightPointStep = 0.001f;
    /**
     * Base marker height at zero distance.
     */
    private float defaultPinHeight = -4;
    /**
     * Last compass angle, used as the start of the next rotate animation so the needle turns
     * smoothly from frame to frame.
     */
    private float oldCompassPosition = 0f;
    /**
     * Null until the first location broadcast; the seek bar then centres the map on it.
     */
    private Point userLocation;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Mirrors the node of each marker in the current location scene; it is refilled whenever the
     * scene or its markers are rebuilt.
     */
    private ArrayList<Node> nodesList = new ArrayList<>();
    /**
     * Set when the user lets go of the seek bar; the next scene frame rebuilds all markers and
     * clears it.
     */
    private boolean isRadarRadiusChanged;
    /**
     * Maps each location node to its card view; filled by the marker render callbacks.
     */
    private HashMap<Node, View> markersCardViews = new HashMap<>();
    /**
     * Height per marker computed in the render callbacks from distance; the scene listener applies
     * these heights to the markers every frame.
     */
    private HashMap<LocationMarker, Float> locationMarkersHeights = new HashMap<>();
    private GeolocationService geolocationService;
    /**
     * Controls the category bottom sheet; it starts hidden and the layer button toggles it.
     */
    private BottomSheetBehavior chooseBuildingsTypeBottomSheetBehavior;
    /**
     * Collection on a dedicated map layer that holds only this fragment's pins, so clearing it
     * leaves other map objects alone; it stays null when there is no map view.
     */
    private MapObjectCollection mapObjectCollection;
    /**
     * Name of the map layer that holds the building pins.
     */
    private static final String MAP_BUILDING_OBJECTS_LAYER = ("MAP_BUILDING_OBJECTS_LAYER");
    /* -------------------------------------------------------------------------------------------------------------------- */

    /* Section: Fragment works -------------------------------------------------------------------------------------------- */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The camera permission is requested up front because createArSession returns no session
        // without it.
        super.onCreate(savedInstanceState);
        if (getContext() != null && ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, Permission.REQUEST_CODE_PERMISSION_CAMERA);

        // Built before any view exists, so onResume and the scene listener can rely on it.
        presenter = new BuildingsRadarPresenter(this);
        // Half the display width in pixels, e.g. 1080 / 2 = 540.
        deviceCenterPoint = getResources().getDisplayMetrics().widthPixels / 2;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_buildings_radar, container, false);
        // Binds the @BindView fields to the inflated layout; the returned unbinder is stored in
        // the inherited field.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base class sets up mapView here, so the layer below must be added after this call.
        super.onViewCreated(view, savedInstanceState);
        if (mapView != null) {
            // Adds a new named layer each time the view is created and keeps only its collection
            // for the pins.
            mapObjectCollection = mapView.getMap().addMapObjectLayer(MAP_BUILDING_OBJECTS_LAYER).addCollection();
        }

        // Sets default text for user visible radius (500) on opened ar
        userRadiusVisibility.setText(getResources().getString(R.string.buildings_ar_distance_in_meters_from_user_to_object,
                String.valueOf("500")));

        // Sets default seekBar progress (radius of 500 meters from user to building objects) on opened ar
        radiusSeekBar.setProgress(1000);
        // The listener is attached after setProgress, so setting the default does not run
        // onProgressChanged or move the map.
        radiusSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        // We set map props for AR mode
        lockedMapGestures(true);

        // Opens map in Radar mode at the last known location
        if (Settings.getInstance().getLastLocation() != null)
            moveMap(Settings.getInstance().getLastLocation().asPoint(), mapMinZoom, false, false);

        // Filters for buildings (statuses) ---------------
        chooseBuildingsTypeBottomSheetBehavior = BottomSheetBehavior.from(chooseBuildingsTypesConstraintLayout);
        // default bottom sheet visibility states
        chooseBuildingsTypeBottomSheetBehavior.setHideable(true);
        // Hideable must be true before STATE_HIDDEN can be applied, so the sheet starts closed.
        chooseBuildingsTypeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // ---------------------------------------------------------------------------------------------------------------------
    }
    // ---------------------------------------------------------------------------------------------------------------------

    /* Section: View events listeners (OnClicks) ---------------------------------------------------------------------------- */
    @OnClick(R.id.createIllegalBuildingClaimButton)
    void onClickCreateIllegalBuildingClaim() {
        // The metrics count and the claim screen need an attached activity; when detached the
        // click does nothing.
        if (getActivity() != null) {
            YandexMetricaUtils.countClicksOnUsersAttemptsToCreateBuildingClaim();
            // Picks the claim type from the activity's static mode: illegal in non-legal mode,
            // emergency in every other mode.
            if (BuildingsSectionActivity.isNonLegalBuildingsMode) {
                Intent intentCreateClaimActivity = new Intent(getActivity(), CreateClaimActivity.class);
                intentCreateClaimActivity.putExtra("BUNDLE_BUILDING_TYPE", "illegal");
                startActivity(intentCreateClaimActivity);
            } else {
                Intent intentCreateClaimActivity = new Intent(getActivity(), CreateClaimActivity.class);
                intentCreateClaimActivity.putExtra("BUNDLE_BUILDING_TYPE", "emergency");
                startActivity(intentCreateClaimActivity);
            }
        }
    }

    @OnClick(R.id.nonLegalBuildingsLayerButtonAr)
    void onClickNonBuildingsLayerButtonAR() {
        // Any state other than hidden, such as expanded or collapsed, closes the sheet; only a
        // hidden sheet opens.
        if (chooseBuildingsTypeBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            chooseBuildingsTypeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            chooseBuildingsTypeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @OnClick(R.id.allBuildingsItem)
    void onClickAllBuildingsItem() {
        // Ignored when the mode is already active; otherwise exactly this mode flag is passed true
        // and the switcher is rechecked to refresh icons and data.
        if (!BuildingsSectionActivity.isAllBuildingsMode) {
            presenter.setAndAdjustBuildingsMode(true, false,
                    false);
            presenter.checkBuildingsSwitcher();
        }
    }

    @OnClick(R.id.nonLegalBuildingsItem)
    void onClickNonLegalBuildingsItem() {
        // Same rule as the all-buildings item, with only the non-legal flag true.
        if (!BuildingsSectionActivity.isNonLegalBuildingsMode) {
            presenter.setAndAdjustBuildingsMode(false, true,
                    false);
            presenter.checkBuildingsSwitcher();
        }
    }

    @OnClick(R.id.emergencyBuildingsItem)
    void onClickEmergencyBuildingsItem() {
        // Same rule, with only the emergency flag true.
        if (!BuildingsSectionActivity.isEmergencyBuildingsMode) {
            presenter.setAndAdjustBuildingsMode(false, false,
                    true);
            presenter.checkBuildingsSwitcher();
        }
    }
    // ---------------------------------------------------------------------------------------------------------------------

    /* Section: Fragment lifecycles ----------------------------------------------------------------------------------------- */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onResume and onDestroy call the listener without a null check, so an attach with any
        // other context fails here at once.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The options menu and toolbar are set before the base call; the cast below requires the
        // host to be a BaseActivity.
        setHasOptionsMenu(true);
        toolbar.setTitle("");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).setupToolbar(toolbar);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            // Not exported, so only broadcasts sent inside this app reach the receiver; onStop
            // unregisters it.
            ContextCompat.registerReceiver(activity, geoLocationReceiver, new IntentFilter("BROADCAST_GPS_LOCATION"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            // BIND_AUTO_CREATE starts the service if needed; the returned flag decides whether
            // onStop unbinds.
            isGeoLocationServiceBindRequested = activity.bindService(new Intent(activity, GeolocationService.class), gpsLocationServiceConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the scene update listener; onStop removes it.
        buildArScene();
        // Redraws the pins from the presenter's current filtered list, so the map is filled before
        // the session is set up.
        addBuildingPointsOnMap(presenter.getFilteredBuildingObjectsList());
        // Hides the host's bottom navigation while the radar is visible; onDestroy shows it again.
        onFragmentInteractionListener.hideBottomNavigation(); // Hide Bottom Navigation
        presenter.checkBuildingsSwitcher();

        if (isGeoLocationServiceBinded) {
            // Only when already connected; a first connection happens through onServiceConnected
            // instead.
            geolocationService.reconnect();
        }

        if (locationScene != null) {
            // Exists only if onStop has not run since it was built, because onStop sets it to
            // null.
            locationScene.resume();
        }

        if (arSceneView.getSession() == null) {
            // If the session wasn't created yet, don't resume rendering.
            // This can happen if ARCore needs to be updated or permissions are not granted yet.
            try {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // On a null session, onResume returns before arSceneView.resume(). An
                    // UnavailableException is reported and onResume returns as well.
                    Session session = createArSession(activity, installRequested);
                    if (session == null) {
                        // A null session means install was requested or camera permission is
                        // missing; with permission held this becomes true, so the next resume
                        // calls requestInstall without the user-requested flag.
                        installRequested = ARLocationPermissionHelper.hasPermission(activity);
                        return;
                    } else {
                        // The session is attached once; later resumes skip this block because
                        // getSession is then non-null.
                        arSceneView.setupSession(session);
                    }
                }
            } catch (UnavailableException e) {
                showError(e.toString());
                return;
            }
        }

        try {
            // Reached with an existing or newly set session; failures are shown as a toast rather
            // than thrown.
            arSceneView.resume();
        } catch (Exception ex) {
            showError(ex.toString());
        }
    }

    /**
     * Returns an AR Core session if the installation was successful and null will be returned if the AR installation was requested
     * or the camera permission is missing.
     *
     * @param activity         the Android activity to pass to the install call
     * @param installRequested represents the installation steps for the required ar apks. Passed to the calls to requestInstall().
     * @throws UnavailableException if some AR components are not available
     */
    @Nullable
    public static Session createArSession(Activity activity, boolean installRequested) throws UnavailableException {
        // Stays null when camera permission is missing, and that null is returned as is.
        Session session = null;
        // if we have the camera permission, create the session
        if (ARLocationPermissionHelper.hasPermission(activity)) {
            // The second argument is the negation of installRequested: the first call passes true,
            // which lets ARCore prompt for install; later calls after a request pass false.
            switch (ArCoreApk.getInstance().requestInstall(activity, !installRequested)) {
                case INSTALL_REQUESTED:
                    // The install flow has started, so no session is built on this call; the
                    // caller retries on a later resume.
                    return null;
                case INSTALLED:
                    break;
            }
            // Reached only in the INSTALLED case, since INSTALL_REQUESTED returns first.
            session = new Session(activity);

            Config config = new Config(session);
            // LATEST_CAMERA_IMAGE makes session updates return without waiting for a new camera
            // frame.
            config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
            session.configure(config);
        }
        return session;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (locationScene != null) {
            // Detaches every marker anchor and disables its node, so no anchor stays attached
            // while the session is paused.
            for (int i = 0; i < locationScene.mLocationMarkers.size(); i++) {
                LocationMarker marker = locationScene.mLocationMarkers.get(i);
                LocationNode node = marker.anchorNode;
                if (node != null) {
                    Anchor tempAnchor = node.getAnchor();
                    if (tempAnchor != null) {
                        tempAnchor.detach();
                        node.setAnchor(null);
                        node.setEnabled(false);
                        // Clearing anchorNode keeps the render callbacks from reading a node that
                        // no longer has an anchor.
                        marker.anchorNode = null;
                    }
                }
            }
            // The location scene is paused before the scene view so neither uses the session after
            // it stops.
            locationScene.pause();
        }

        arSceneView.pause();
    }

    @Override
    public void onStop() {
        Activity activity = getActivity();
        if (activity != null) {
            // Pairs with registerReceiver in onStart.
            activity.unregisterReceiver(geoLocationReceiver);
            // Unbinds whenever bindService succeeded in onStart, even if the connection never
            // completed or was lost.
            if (isGeoLocationServiceBindRequested) {
                activity.unbindService(gpsLocationServiceConnection);
                isGeoLocationServiceBindRequested = false;
                isGeoLocationServiceBinded = false;
            }
        }
        if (locationScene != null) {
            // Stops the orientation sensor, then drops the scene so the next frame builds a new
            // one with fresh markers.
            locationScene.deviceOrientation.pause();
            locationScene = null;
        }

        // Pairs with buildArScene in onResume; without it the listener would keep running after
        // the fragment stops.
        arSceneView.getScene().removeOnUpdateListener(sceneOnUpdateListener);

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Asks the host to show the map fragment and bottom navigation again when this fragment is
        // destroyed.
        onFragmentInteractionListener.startBuildingsMapFragment();
        onFragmentInteractionListener.showBottomNavigation(); // Show Bottom Navigation
        if (arSceneView != null) {
            // Releases the session and renderer; the null check covers a destroy after the bound
            // views were cleared.
            arSceneView.destroy();
        }
        super.onDestroy();
    }
    // ---------------------------------------------------------------------------------------------------------------------

    @Override
    protected BaseRealmPresenter getPresenter() {
        return null;
    }

    /* Section: Fragment methods/tools -------------------------------------------------------------------------------------- */
    @Override
    protected View getParentView() {
        // Returns the root inflated in onCreateView, or null before that.
        return this.view;
    }

    @Override
    public void onMapMarkerTap(SourceMapItem mapItem) {
    }

    /**
     * Callbacks the host activity implements so this fragment can hide and restore its bottom
     * navigation and switch back to the map fragment.
     */
    public interface OnFragmentInteractionListener {
        void startBuildingsMapFragment();

        void hideBottomNavigation();

        void showBottomNavigation();
    }

    @Override
    public void onLoadBuildingObjects(ArrayList<? extends SourceMapItem> buildingObjects) {
        // Without a saved last location nothing is filtered, so no pins or cards appear until one
        // exists.
        if (Settings.getInstance().getLastLocation() != null) {
            presenter.filterBuildingObjectsByMapRadius(buildingObjects, Settings.getInstance().getLastLocation().asPoint(),
                    radarRadius);
        }
    }

    @Override
    public void setBuildingsCounter(int buildingsCounter) {
        // Writes the count into the formatted counter string.
        buildingsQuantityTextView.setText(getResources().getString(R.string.buildings_non_legal_layer_bottom_sheet_buildings_counter,
                String.valueOf(buildingsCounter)));
    }

    @Override
    public void onLoadFilteredBuildingObjectsForRendering(ArrayList<SourceMapItem> buildingObjectsMapItemsForRendering) {
        // Pins are drawn for every API level; the AR cards need API 24 for CompletableFuture.
        addBuildingPointsOnMap(buildingObjectsMapItemsForRendering);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // On an exception the renderables are requested once more; a second failure
                // propagates to the caller.
                createCompletableFutures(buildingObjectsMapItemsForRendering);
            } catch (Exception exception) {
                exception.printStackTrace();
                createCompletableFutures(buildingObjectsMapItemsForRendering); // Second try
            }
        }
    }

    @Override
    public void checkOrdinaryBuildingItemIcon(boolean makeVisible) {
        // The null check covers calls that arrive while the views are not bound.
        if (choosedAllBuildingsCategoryIcon != null) {
            if (makeVisible) {
                choosedAllBuildingsCategoryIcon.setVisibility(View.VISIBLE);
            } else {
                choosedAllBuildingsCategoryIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void checkIllegalBuildingItemIcon(boolean makeVisible) {
        // Same visibility rule for the non-legal check mark.
        if (choosedNonLegalBuildingsCategoryIcon != null) {
            if (makeVisible) {
                choosedNonLegalBuildingsCategoryIcon.setVisibility(View.VISIBLE);
            } else {
                choosedNonLegalBuildingsCategoryIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void checkEmergencyBuildingItemIcon(boolean makeVisible) {
        // Same visibility rule for the emergency check mark.
        if (emergencyBuildingsCategoryIcon != null) {
            if (makeVisible) {
                emergencyBuildingsCategoryIcon.setVisibility(View.VISIBLE);
            } else {
                emergencyBuildingsCategoryIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(int resId) {
        // Both overloads show the error as a long toast.
        showToast(getString(resId));
    }

    @Override
    public void showError(String errorText) {
        showToast(errorText);
    }

    /**
     * Replaces all pins on each call: the collection is cleared first, so repeated calls never
     * stack pins; an empty list just clears the map.
     */
    private void addBuildingPointsOnMap(ArrayList<SourceMapItem> filteredBuildingObjectList) {
        if (mapObjectCollection != null) {
            mapObjectCollection.clear();
        }
        for (int i = 0; i < filteredBuildingObjectList.size(); i++) {
            SourceMapItem buildingObject = filteredBuildingObjectList.get(i);

            Point targetLocation = new Point(buildingObject.getLatitude(), buildingObject.getLongitude());
            // The presenter picks the pin bitmap for the item's type and state; it is computed
            // even when there is no collection.
            Bitmap icon = presenter.setBuildingPinForRadar(buildingObject);

            if (mapObjectCollection != null) {
                PlacemarkMapObject mark = mapObjectCollection.addEmptyPlacemark(targetLocation);

                mark.setVisible(true);
                mark.setIcon(ImageProvider.fromBitmap(icon));
                // The placemark is shown at once and then again with the inherited animation.
                mark.setVisible(true, animation, null);
            }
        }
    }

    /**
     * API: 24+
     *
     * @param filteredBuildingObjectsListForRendering
     */
    private void createCompletableFutures(ArrayList<SourceMapItem> filteredBuildingObjectsListForRendering) {
        // The API 24 check is repeated here because CompletableFuture does not exist below that
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // One future per item, in list order, so future i belongs to item i for the presenter.
            CompletableFuture[] viewRenderablesCompletableFutures = new CompletableFuture[filteredBuildingObjectsListForRendering.size()];

            FragmentActivity activity = getActivity();

            if (activity != null) {
                // With no activity the loop is skipped and every array entry stays null, yet the
                // array still goes to the presenter.
                for (int i = 0; i < filteredBuildingObjectsListForRendering.size(); i++) {
                    // Each future inflates a separate copy of the card layout, so every item has
                    // its own views.
                    viewRenderablesCompletableFutures[i] = ViewRenderable.builder().
                            setView(activity, R.layout.item_ar_building_card).
                            build();
                }
            }

            // The presenter resolves the futures and keeps the renderables that
            // createLocationMarkers later pairs with items by index.
            presenter.createAllRenderables(viewRenderablesCompletableFutures, filteredBuildingObjectsListForRendering);
        }
    }

    private void buildArScene() {
        // Once added, the listener runs on every scene frame; onStop removes it.
        arSceneView.getScene().addOnUpdateListener(sceneOnUpdateListener);
    }

    /**
     * Builds one marker per filtered item, pairing item i with renderable i, so the renderables
     * list must be at least as long and in the same order. Each branch fills the card (name,
     * optional rating, preview image, pin) and sets a render callback that updates the distance
     * text and records a height. Items that are neither BuildingObject nor IllegalBuilding are
     * cast to EmergencyBuilding.
     */
    private ArrayList<LocationMarker> createLocationMarkers(ArrayList<ViewRenderable> buildingObjectCardsViewRenderables,
                                                            ArrayList<SourceMapItem> filteredBuildingObjects) {
        ArrayList<LocationMarker> markers = new ArrayList<>();
        for (int i = 0; i < filteredBuildingObjects.size(); i++) {
            if (filteredBuildingObjects.get(i) instanceof BuildingObject) {
                BuildingObject data = (BuildingObject) filteredBuildingObjects.get(i);
                // The external id is the point id sent with the detail-click metrics; only this
                // branch has one.
                long pointId = data.getExtId();
                ViewRenderable buildingObjectCardViewRenderable = buildingObjectCardsViewRenderables.get(i);
                // The marker wraps the node from getExampleView, whose card opens details as type
                // default.
                LocationMarker marker = new LocationMarker(
                        data.getLongitude(),
                        data.getLatitude(),
                        getExampleView(buildingObjectCardViewRenderable,
                                data.getId(), pointId,
                                "default"));

                View buildingsCard = buildingObjectCardViewRenderable.getView();
                TextView buildingName = buildingsCard.findViewById(R.id.buildingNameTextView);
                buildingName.setText(data.getName());
                // The rating row shows only when the rate is non-null and non-empty; otherwise the
                // whole row is hidden.
                if (data.getCovidRate() != null && !TextUtils.isEmpty(data.getCovidRate())) {
                    TextView buildingCovidRating = buildingsCard.findViewById(R.id.buildingCovidRatingTextView);
                    buildingCovidRating.setText(presenter.formatCovidRating(data.getCovidRate()));
                } else {
                    ConstraintLayout buildingCovidRatingConstraintLayout = buildingsCard.findViewById(R.id.covidRatingConstraintLayout);
                    buildingCovidRatingConstraintLayout.setVisibility(View.GONE);
                }
                ImageView buildingsPin = buildingsCard.findViewById(R.id.buildingPinImage);
                SimpleDraweeView previewBuildingImage = buildingsCard.findViewById(R.id.buildingImages);
                ImageView defaultBuildingImageBackground = buildingsCard.findViewById(R.id.defaultBuildingImageBackground);

                String previewBuildingImageUrl = null;
                // Uses the first image URL as the preview; with no images the URL stays null and
                // is still passed to getImagePreviewRequestUrl.
                if (data.getImages() != null && data.getImages().size() > 0) {
                    previewBuildingImageUrl = data.getImages().get(0);
                }

                // Set building image
                PipelineDraweeControllerBuilder builderPreview = Fresco.newDraweeControllerBuilder()
                        .setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(previewBuildingImageUrl))
                        .setOldController(previewBuildingImage.getController());

                // Only onFailure acts: it swaps in the not-found drawable and shows the default
                // background; all other callbacks do nothing.
                builderPreview.setControllerListener(new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {
                    }

                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        previewBuildingImage.setImageResource(R.drawable.ic_building_image_not_found);
                        defaultBuildingImageBackground.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRelease(String id) {
                    }
                });

                // The builder was given the card's old controller, which lets Fresco reuse it
                // rather than allocate a new one.
                previewBuildingImage.setController(builderPreview.build());

                // The pin is set only when the presenter returns a bitmap, so otherwise the
                // layout's default image remains.
                if (presenter.setBuildingPin(data) != null)
                    buildingsPin.setImageBitmap(presenter.setBuildingPin(data));

                // Runs whenever the location scene renders this marker's node, so the distance
                // text and height follow the user's position.
                marker.setRenderEvent(new LocationNodeRender() {
                    @Override
                    public void render(LocationNode node) {
                        // Kilometres with one decimal: 1234 m gives 1.234 and formats as "1.2".
                        float distanceInKm = node.getDistance() / 1000f;
                        DecimalFormat distanceFormatKm = new DecimalFormat("0.0");
                        String distanceFormattedKm = distanceFormatKm.format(distanceInKm);

                        Activity activity = getActivity();
                        // Skipped while detached, because the resource strings need the activity.
                        if (activity != null) {
                            View eView = buildingObjectCardViewRenderable.getView();
                            TextView distanceKmTextView = eView.findViewById(R.id.distanceToBuildingObjectInKm);
                            TextView distanceMTextView = eView.findViewById(R.id.distanceToBuildingObjectInM);

                            distanceKmTextView.setText(activity.getResources().getString(R.string.buildings_ar_distance_in_kilometers_from_user_to_object,
                                    String.valueOf(distanceFormattedKm)));
                            distanceMTextView.setText(activity.getResources().getString(R.string.buildings_ar_distance_in_meters_from_user_to_object,
                                    String.valueOf(node.getDistance())));

                            LocationNode locationNode = marker.anchorNode;
                            // Reads the distance from the marker's anchor node, so the callback
                            // assumes that node is set when rendering.
                            float distanceMeters = locationNode.getDistance();
                            // Example: 2000 m gives −4 + 0.001 × 2000 = −2.
                            float heightPoint = defaultPinHeight + (minHeightPointStep * distanceMeters);
                            // The stored height is applied to this marker by the scene listener on
                            // later frames.
                            locationMarkersHeights.put(marker, heightPoint);

                            markersCardViews.put(node, eView);
                        }
                    }
                });
                markers.add(marker);
            } else if (filteredBuildingObjects.get(i) instanceof IllegalBuilding) {
                IllegalBuilding data = (IllegalBuilding) filteredBuildingObjects.get(i);
                // Illegal items have no point id, so metrics get 0 for them.
                long pointId = 0l; // In illegal buildings we don't have pointId
                ViewRenderable buildingObjectCardViewRenderable = buildingObjectCardsViewRenderables.get(i);
                // Same as the BuildingObject branch, with the card opening details as type illegal
                // and the rating row always hidden.
                LocationMarker illegalBuildingMarker = new LocationMarker(
                        data.getLongitude(),
                        data.getLatitude(),
                        getExampleView(buildingObjectCardViewRenderable,
                                data.getId(), pointId,
                                "illegal"));

                View buildingsCard = buildingObjectCardViewRenderable.getView();
                TextView buildingName = buildingsCard.findViewById(R.id.buildingNameTextView);
                buildingName.setText(data.getName());
                ConstraintLayout buildingCovidRatingConstraintLayout = buildingsCard.findViewById(R.id.covidRatingConstraintLayout);
                buildingCovidRatingConstraintLayout.setVisibility(View.GONE);
                ImageView buildingsPin = buildingsCard.findViewById(R.id.buildingPinImage);

                SimpleDraweeView previewBuildingImage = buildingsCard.findViewById(R.id.buildingImages);
                ImageView defaultBuildingImageBackground = buildingsCard.findViewById(R.id.defaultBuildingImageBackground);

                String previewBuildingImageUrl = null;
                if (data.getBuildingImages() != null && data.getBuildingImages().size() > 0) {
                    // Preview comes from the first building image's getImages value; null when
                    // there are none.
                    previewBuildingImageUrl = data.getBuildingImages().get(0).getImages();
                }

                // Set building image
                PipelineDraweeControllerBuilder builderPreview = Fresco.newDraweeControllerBuilder()
                        .setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(previewBuildingImageUrl))
                        .setOldController(previewBuildingImage.getController());

                // Failure handling is the same as in the BuildingObject branch.
                builderPreview.setControllerListener(new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {
                    }

                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        previewBuildingImage.setImageResource(R.drawable.ic_building_image_not_found);
                        defaultBuildingImageBackground.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRelease(String id) {
                    }
                });

                previewBuildingImage.setController(builderPreview.build());

                if (presenter.setBuildingPin(data) != null)
                    buildingsPin.setImageBitmap(presenter.setBuildingPin(data));

                // Same distance text and height logic as the BuildingObject callback, keyed by
                // this marker.
                illegalBuildingMarker.setRenderEvent(new LocationNodeRender() {
                    @Override
                    public void render(LocationNode node) {
                        float distanceInKm = node.getDistance() / 1000f;
                        DecimalFormat distanceFormatKm = new DecimalFormat("0.0");
                        String distanceFormattedKm = distanceFormatKm.format(distanceInKm);

                        Activity activity = getActivity();
                        if (activity != null) {
                            View eView = buildingObjectCardViewRenderable.getView();
                            TextView distanceKmTextView = eView.findViewById(R.id.distanceToBuildingObjectInKm);
                            TextView distanceMTextView = eView.findViewById(R.id.distanceToBuildingObjectInM);

                            distanceKmTextView.setText(activity.getResources().getString(R.string.buildings_ar_distance_in_kilometers_from_user_to_object,
                                    String.valueOf(distanceFormattedKm)));
                            distanceMTextView.setText(activity.getResources().getString(R.string.buildings_ar_distance_in_meters_from_user_to_object,
                                    String.valueOf(node.getDistance())));

                            LocationNode locationNode = illegalBuildingMarker.anchorNode;
                            float distanceMeters = locationNode.getDistance();
                            float heightPoint = defaultPinHeight + (minHeightPointStep * distanceMeters);
                            locationMarkersHeights.put(illegalBuildingMarker, heightPoint);

                            markersCardViews.put(node, eView);
                        }
                    }
                });
                markers.add(illegalBuildingMarker);
            } else {
                // Any item reaching this branch must be an EmergencyBuilding, or the cast throws
                // ClassCastException.
                EmergencyBuilding data = (EmergencyBuilding) filteredBuildingObjects.get(i);
                // Emergency items also send 0 as the point id.
                long pointId = 0l; // In emergency buildings we don't have pointId
                ViewRenderable buildingObjectCardViewRenderable = buildingObjectCardsViewRenderables.get(i);
                // Same as the other branches, with details opened as type emergency and the rating
                // row hidden.
                LocationMarker emergencyBuildingMarker = new LocationMarker(
                        data.getLongitude(),
                        data.getLatitude(),
                        getExampleView(buildingObjectCardViewRenderable,
                                data.getId(), pointId,
                                "emergency"));

                View buildingsCard = buildingObjectCardViewRenderable.getView();
                TextView buildingName = buildingsCard.findViewById(R.id.buildingNameTextView);
                buildingName.setText(data.getName());
                ConstraintLayout buildingCovidRatingConstraintLayout = buildingsCard.findViewById(R.id.covidRatingConstraintLayout);
                buildingCovidRatingConstraintLayout.setVisibility(View.GONE);
                ImageView buildingsPin = buildingsCard.findViewById(R.id.buildingPinImage);
                SimpleDraweeView previewBuildingImage = buildingsCard.findViewById(R.id.buildingImages);
                ImageView defaultBuildingImageBackground = buildingsCard.findViewById(R.id.defaultBuildingImageBackground);

                String previewBuildingImageUrl = null;
                if (data.getImages() != null && data.getImages().size() > 0) {
                    // Preview comes from the first entry's getImages value; null when the list is
                    // null or empty.
                    previewBuildingImageUrl = data.getImages().get(0).getImages();
                }

                // Set building image
                PipelineDraweeControllerBuilder builderPreview = Fresco.newDraweeControllerBuilder()
                        .setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(previewBuildingImageUrl))
                        .setOldController(previewBuildingImage.getController());

                // Failure handling is the same as in the other branches.
                builderPreview.setControllerListener(new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {
                    }

                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        previewBuildingImage.setImageResource(R.drawable.ic_building_image_not_found);
                        defaultBuildingImageBackground.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRelease(String id) {
                    }
                });

                previewBuildingImage.setController(builderPreview.build());

                if (presenter.setBuildingPin(data) != null)
                    buildingsPin.setImageBitmap(presenter.setBuildingPin(data));

                // Same distance text and height logic as the other callbacks, keyed by this
                // marker.
                emergencyBuildingMarker.setRenderEvent(new LocationNodeRender() {
                    @Override
                    public void render(LocationNode node) {
                        float distanceInKm = node.getDistance() / 1000f;
                        DecimalFormat distanceFormatKm = new DecimalFormat("0.0");
                        String distanceFormattedKm = distanceFormatKm.format(distanceInKm);

                        Activity activity = getActivity();
                        if (activity != null) {
                            View eView = buildingObjectCardViewRenderable.getView();
                            TextView distanceKmTextView = eView.findViewById(R.id.distanceToBuildingObjectInKm);
                            TextView distanceMTextView = eView.findViewById(R.id.distanceToBuildingObjectInM);

                            distanceKmTextView.setText(activity.getResources().getString(R.string.buildings_ar_distance_in_kilometers_from_user_to_object,
                                    String.valueOf(distanceFormattedKm)));
                            distanceMTextView.setText(activity.getResources().getString(R.string.buildings_ar_distance_in_meters_from_user_to_object,
                                    String.valueOf(node.getDistance())));

                            LocationNode locationNode = emergencyBuildingMarker.anchorNode;
                            float distanceMeters = locationNode.getDistance();
                            float heightPoint = defaultPinHeight + (minHeightPointStep * distanceMeters);
                            locationMarkersHeights.put(emergencyBuildingMarker, heightPoint);

                            markersCardViews.put(node, eView);
                        }
                    }
                });
                markers.add(emergencyBuildingMarker);
            }
        }
        return markers;
    }

    /**
     * Creates a scene node for the building card and sets the click listeners of its pin and card.
     *
     * @param viewRenderable     renderable of the building card
     * @param buildingObjectId   id of the building passed to the details screen
     * @param pointId            id counted in the metrics
     * @param buildingObjectType type of the building passed to the details screen
     * @return node with the card renderable
     */
    private Node getExampleView(ViewRenderable viewRenderable,
                                long buildingObjectId,
                                long pointId,
                                String buildingObjectType) {
        // The node carries the card renderable; the location marker positions it in the scene.
        Node base = new Node();
        base.setRenderable(viewRenderable);
        View eView = viewRenderable.getView();

        CardView buildingCardView = eView.findViewById(R.id.buildingCardView);
        ImageView buildingPinImage = eView.findViewById(R.id.buildingPinImage);
        TextView distanceKmTextView = eView.findViewById(R.id.distanceToBuildingObjectInKm);
        // 230 marks a dimmed pin and 255 a highlighted one; the click handler and the centre check
        // in the scene listener use the same two values.
        buildingPinImage.setImageAlpha(230);

        // Tapping a pin first hides every other card and dims its pin, so at most this card can be
        // open after the toggle.
        buildingPinImage.setOnClickListener(v -> {
            for (ViewRenderable viewRenderable1 : presenter.getViewRenderablesList()) {
                if (viewRenderable != viewRenderable1) {
                    View eView1 = viewRenderable1.getView();
                    CardView buildingCardView1 = eView1.findViewById(R.id.buildingCardView);
                    TextView distanceKmTextView1 = eView1.findViewById(R.id.distanceToBuildingObjectInKm);
                    ImageView buildingPinImage1 = eView1.findViewById(R.id.buildingPinImage);
                    buildingCardView1.setAlpha(0f);
                    distanceKmTextView1.setVisibility(View.VISIBLE);
                    buildingPinImage1.setImageAlpha(230);
                }
            }

            // The alpha is compared exactly: 1 hides the card and shows the km label, 0 shows the
            // card and hides it, and any other value leaves the card unchanged.
            if (buildingCardView.getAlpha() == 1) {
                buildingCardView.setAlpha(0f);
                buildingPinImage.setImageAlpha(230);
                distanceKmTextView.setVisibility(View.VISIBLE);
            } else if (buildingCardView.getAlpha() == 0) {
                buildingCardView.setAlpha(1f);
                buildingPinImage.setImageAlpha(255);
                distanceKmTextView.setVisibility(View.GONE);
            }
        });

        // Opening details needs an attached activity; the id and type from the marker branch go to
        // the details screen.
        buildingCardView.setOnClickListener(v -> {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                Intent intent = new Intent(fragmentActivity, BuildingDetailActivity.class);
                intent.putExtra("BUNDLE_BUILDING_ID", buildingObjectId);
                intent.putExtra("BUNDLE_BUILDING_TYPE", buildingObjectType);
                startActivity(intent);

                // Both metrics get the same point id, which is 0 for illegal and emergency items.
                YandexMetricaUtils.countClicksOnBuildingObjectDetails(pointId);
                YandexMetricaUtils.countClicksOnBuildingFromARSection(pointId);
            }
        });
        return base;
    }
    // ---------------------------------------------------------------------------------------------------------------------

    /* Section: Panel events listeners ---------------------------------------------------------------------------------------*/
    /**
     * Zoom range 12.1 - 13.7.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Radius and zoom both come from progress: 1000 gives radius |1000 − 1500| = 500 and
            // zoom 12.1 + 1.6 = 13.7.
            float progressInFloat = (float) progress;
            float zoomStep = progressInFloat * 0.0016f;
            // The offset is negative for progress below 1500 and positive above; the absolute
            // value makes both sides count as distance from 1500.
            int correctedRadarRadius = progress - 1500;

            // Exceptions from the label or map update are caught and ignored, so dragging goes on;
            // the radius may already be set when one occurs.
            try {
                int absIntCorrectedRadarRadius = Math.abs(correctedRadarRadius);

                radarRadius = absIntCorrectedRadarRadius;

                String radarRadiusMeters;

                // Below 1000 the label shows whole metres, e.g. 750 gives "750"; from 1000 it
                // shows km with one decimal, e.g. 1200 gives "1.2".
                if (radarRadius < 1000) {
                    radarRadiusMeters = String.valueOf(radarRadius);
                    userRadiusVisibility.setText(getResources().getString(R.string.buildings_ar_distance_in_meters_from_user_to_object,
                            radarRadiusMeters));
                } else {
                    float radarRadiusInKm = ((float) radarRadius / 1000f);

                    DecimalFormat distanceFormatKm = new DecimalFormat("0.0");
                    radarRadiusMeters = distanceFormatKm.format(radarRadiusInKm);
                    userRadiusVisibility.setText(getResources().getString(R.string.buildings_ar_distance_in_kilometers_from_user_to_object,
                            radarRadiusMeters));
                }

                // Progress 0 gives 12.1 and 1500 gives 14.5.
                currentMapZoom = mapMaxZoom + zoomStep;

                // userLocation stays null until the first location broadcast arrives, so the
                // current map target is used until then.
                if (mapView != null)
                    mapView.getMap().move(new CameraPosition(userLocation != null ? userLocation
                            : mapView.getMap().getCameraPosition().getTarget(), currentMapZoom, 0, 0));
            } catch (Exception throwables) {
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // Refiltering happens only when the drag ends, not on every progress step, so the
        // presenter works once per change.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Tells the scene listener to rebuild markers on its next frame.
            isRadarRadiusChanged = true;
            // Skipped when the shared data fragment or its list is missing; the presenter then
            // refilters with the new radarRadius.
            if (getDataStorage() != null && getDataStorage().getBuildingObjects() != null)
                presenter.updateBuildingsAfterRadiusChanged(getDataStorage().getBuildingObjects(), false);
        }
    };
    /* ------------------------------------------------------------------------------------------------------------------------ */

    /* Section: AR Scene updater --------------------------------------------------------------------------------------*/
    private Scene.OnUpdateListener sceneOnUpdateListener = new Scene.OnUpdateListener() {
        @Override
        public void onUpdate(FrameTime frameTime) {
            // Nothing runs until the presenter reports loading finished and has at least one
            // renderable, so markers are never built without cards.
            if (presenter.isHasFinishedLoading()) {
                if (!presenter.getViewRenderablesList().isEmpty()) {
                    if (locationScene != null) {
                        // The device orientation drives both the compass image and the map
                        // bearing.
                        float newPosition = locationScene.deviceOrientation.getOrientation();
                        // Rotates about the image centre from the previous angle to the new one;
                        // fillAfter keeps the final angle until the next frame.
                        RotateAnimation anim = new RotateAnimation(oldCompassPosition, newPosition, Animation.RELATIVE_TO_SELF, .5f,
                                Animation.RELATIVE_TO_SELF, .5f);
                        oldCompassPosition = newPosition;
                        anim.setFillAfter(true);

                        compassImage.startAnimation(anim);

                        if (mapView != null) {
                            // Keeps the map's target and zoom and only sets its azimuth to the
                            // device orientation, with tilt 0.
                            CameraPosition cameraPosition = new CameraPosition(mapView.getMap().getCameraPosition().getTarget(),
                                    mapView.getMap().getCameraPosition().getZoom(), newPosition, 0);
                            mapView.getMap().move(cameraPosition);
                        }
                    }

                    // Built lazily on the first frame after loading, or after onStop dropped it,
                    // and filled with markers from the presenter's current lists.
                    if (locationScene == null) {
                        FragmentActivity fragmentActivity = getActivity();
                        if (fragmentActivity != null) {
                            locationScene = new LocationScene(fragmentActivity, arSceneView);

                            // Add to the scene mLocationMarkers
                            // (ArrayList<ViewRenderable> buildingObjectCardsViewRenderables, ArrayList<SourceMapItem> filteredBuildingObjects)
                            locationScene.mLocationMarkers.addAll(
                                    createLocationMarkers(presenter.getViewRenderablesList(),
                                            presenter.getFilteredBuildingObjectsList())
                            );

                            // Keeps nodesList in step with the new scene's markers.
                            for (int i = 0; i < locationScene.mLocationMarkers.size(); i++) {
                                nodesList.add(locationScene.mLocationMarkers.get(i).node);
                            }

                            // Called after markers are added so they get anchors.
                            locationScene.refreshAnchors();
                        }
                    }

                    // After a radius change all anchors are detached as in onPause and a new scene
                    // is built from the refiltered list.
                    if (isRadarRadiusChanged) {
                        for (int i = 0; i < locationScene.mLocationMarkers.size(); i++) {
                            LocationMarker marker = locationScene.mLocationMarkers.get(i);
                            LocationNode node = marker.anchorNode;
                            if (node != null) {
                                Anchor tempAnchor = node.getAnchor();
                                if (tempAnchor != null) {
                                    tempAnchor.detach();
                                    node.setAnchor(null);
                                    node.setEnabled(false);
                                    marker.anchorNode = null;
                                }
                            }
                        }
                        locationScene.refreshAnchors();

                        // The old scene is dropped before the replacement is created; if no
                        // activity is attached it stays null.
                        locationScene = null;

                        if (getActivity() != null) {
                            locationScene = new LocationScene(getActivity(), arSceneView);
                            // Add to the scene mLocationMarkers
                            // (ArrayList<ViewRenderable> buildingObjectCardsViewRenderables, ArrayList<SourceMapItem> filteredBuildingObjects)
                            locationScene.mLocationMarkers.addAll(
                                    createLocationMarkers(presenter.getViewRenderablesList(),
                                            presenter.getFilteredBuildingObjectsList())
                            );
                            locationScene.refreshAnchors();
                            // Cleared only once the new scene exists, so a detached frame leaves
                            // the flag set for a later attempt.
                            isRadarRadiusChanged = false;

                            locationScene.setMinimalRefreshing(true);
                            // Both branches leave nodesList holding exactly the new scene's marker
                            // nodes; clearing matters only when it already has entries.
                            if (nodesList.size() != 0) {
                                nodesList.clear();
                                for (int i = 0; i < locationScene.mLocationMarkers.size(); i++) {
                                    nodesList.add(locationScene.mLocationMarkers.get(i).node);
                                }
                            } else
                                for (int i = 0; i < locationScene.mLocationMarkers.size(); i++) {
                                    nodesList.add(locationScene.mLocationMarkers.get(i).node);
                                }
                        }
                    }

                    // Applies the heights recorded by the render callbacks; markers with no entry
                    // keep their current height.
                    if (locationMarkersHeights.size() != 0) {
                        for (int i = 0; i < locationScene.mLocationMarkers.size(); i++) {
                            LocationMarker marker = locationScene.mLocationMarkers.get(i);
                            // Keys are compared with equals against each marker.
                            for (HashMap.Entry<LocationMarker, Float> entry : locationMarkersHeights.entrySet()) {
                                if (marker.equals(entry.getKey()))
                                    marker.setHeight(entry.getValue());
                            }
                        }
                    }

                    // If the scene has no markers, such as after building from an empty list, it
                    // is refilled from the presenter's lists on every frame until some appear.
                    if (locationScene.mLocationMarkers.size() == 0) {
                        locationScene.mLocationMarkers.addAll(
                                createLocationMarkers(presenter.getViewRenderablesList(),
                                        presenter.getFilteredBuildingObjectsList())
                        );
                        locationScene.refreshAnchors();

                        locationScene.setMinimalRefreshing(true);
                        if (nodesList.size() != 0) {
                            nodesList.clear();
                            for (int i = 0; i < locationScene.mLocationMarkers.size(); i++) {
                                nodesList.add(locationScene.mLocationMarkers.get(i).node);
                            }
                        } else
                            for (int i = 0; i < locationScene.mLocationMarkers.size(); i++) {
                                nodesList.add(locationScene.mLocationMarkers.get(i).node);
                            }
                    }

                    // Highlights the marker at screen centre: a centred marker shows its card and
                    // hides every other card, and a marker off centre hides only its own. When two
                    // are centred, the later one in the list wins.
                    if (locationScene != null && locationScene.mLocationMarkers != null && locationScene.mLocationMarkers.size() != 0) {
                        Camera camera = arSceneView.getScene().getCamera();
                        Vector3 cameraPos = camera.getWorldPosition();
                        Vector3 screenPos = camera.worldToScreenPoint(cameraPos);

                        for (LocationMarker marker : locationScene.mLocationMarkers) {
                            Vector3 nodePos = camera.worldToScreenPoint(marker.node.getWorldPosition());
                            // A 90-pixel window around the centre: with deviceCenterPoint 540, x
                            // from 495 to 585 counts as centred.
                            if (nodePos.x <= deviceCenterPoint + 45 && nodePos.x >= deviceCenterPoint - 45) {
                                ViewRenderable viewRender = (ViewRenderable) marker.node.getRenderable();
                                if (viewRender != null) {
                                    View eView = viewRender.getView();
                                    CardView buildingCardView = eView.findViewById(R.id.buildingCardView);
                                    ImageView buildingPinImage = eView.findViewById(R.id.buildingPinImage);
                                    buildingCardView.setAlpha(1f);
                                    buildingPinImage.setImageAlpha(255);
                                }

                                for (LocationMarker marker1 : locationScene.mLocationMarkers) {
                                    ViewRenderable viewRender1 = (ViewRenderable) marker1.node.getRenderable();
                                    if (viewRender1 != null && viewRender != viewRender1) {
                                        View eView = viewRender1.getView();
                                        CardView buildingCardView = eView.findViewById(R.id.buildingCardView);
                                        ImageView buildingPinImage = eView.findViewById(R.id.buildingPinImage);
                                        buildingCardView.setAlpha(0f);
                                        buildingPinImage.setImageAlpha(230);
                                    }
                                }
                            } else {
                                ViewRenderable viewRender = (ViewRenderable) marker.node.getRenderable();
                                if (viewRender != null) {
                                    View eView = viewRender.getView();
                                    CardView buildingCardView = eView.findViewById(R.id.buildingCardView);
                                    ImageView buildingPinImage = eView.findViewById(R.id.buildingPinImage);
                                    buildingCardView.setAlpha(0f);
                                    buildingPinImage.setImageAlpha(230);
                                }
                            }
                        }
                    }

                    if (arSceneView != null) {
                        // ARCore has no frame before its first update, and the scene is fed only
                        // while the camera is tracking; otherwise this frame is skipped.
                        Frame frame = arSceneView.getArFrame();
                        if (frame == null) {
                            return;
                        }
                        if (frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
                            return;
                        }
                        if (locationScene != null) {
                            // Lets the location scene place and update its markers from this
                            // tracked frame.
                            locationScene.processFrame(frame);
                        }
                    }
                }
            }
        }
    };
    /* ----------------------------------------------------------------------------------------------------------------------- */

    /* Section: Gps/Location listeners -------------------------------------------------------------------------------------- */
    private ServiceConnection gpsLocationServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be the service's own GeolocationBinder, which holds the service
            // instance.
            GeolocationService.GeolocationBinder binder = (GeolocationService.GeolocationBinder) service;
            geolocationService = binder.getService();
            isGeoLocationServiceBinded = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the connected flag is cleared; the bind request stays pending, so onStop still
            // unbinds.
            isGeoLocationServiceBinded = false;
        }
    };

    private BroadcastReceiver geoLocationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast must carry this task name, because a switch on a null String throws
            // NullPointerException; unknown names are ignored.
            String errorName = intent.getStringExtra("BROADCAST_GPS_LOCATION_TASK_NAME");

            switch (errorName) {
                case "BROADCAST_GPS_LOCATION_TASK_NEW_LOCATION":
                    Location location = intent.getParcelableExtra("BROADCAST_GPS_LOCATION_PARAM_LOCATION");
                    // Stored for the seek bar's map moves before the base class gets the new
                    // position and accuracy.
                    userLocation = new Point(location.getLatitude(), location.getLongitude());
                    setNewUserLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                    break;
                case "BROADCAST_GPS_LOCATION_TASK_ERROR_PERMISSION":
                    // The location service reported missing permission, so fine and coarse
                    // location are requested from this fragment.
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION);
                    break;
            }
        }
    };

    @Override
    public BuildingsFiltersNoViewFragment getDataStorage() {
        // The shared data fragment is found by its canonical class name as tag; null when detached
        // or when no such fragment was added.
        return getActivity() != null ? (BuildingsFiltersNoViewFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(BuildingsFiltersNoViewFragment.class.getCanonicalName()) : null;
    }
    // ---------------------------------------------------------------------------------------------------------------------

    /* Section: General overloaded methods ---------------------------------------------------------------------------------- */
    @Override
    public void setIllegalBuildingsLayerButton(boolean active) {
        // The active state swaps the layer icon and also shows the claim button; the inactive
        // state hides it.
        if (nonLegalBuildingsLayerButtonAR != null) {
            if (active) {
                nonLegalBuildingsLayerButtonAR.setImageResource(R.drawable.ic_non_legal_buildings_layer_on);
                createIllegalBuildingClaimButton.setVisibility(View.VISIBLE);
            } else {
                nonLegalBuildingsLayerButtonAR.setImageResource(R.drawable.ic_non_legal_buildings_layer_off);
                createIllegalBuildingClaimButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void progressLoadDataVisibility(boolean visible) {
        // Null when the views are not bound, in which case nothing changes.
        if (loadProgressLayout != null) {
            if (visible) {
                loadProgressLayout.setVisibility(View.VISIBLE);
            } else {
                loadProgressLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showToast(String text) {
        // Every error and message from this fragment ends up as a long toast.
        makeToastLong(text);
    }

    @Override
    public boolean isNeedShowUserLocationZone() {
        // The radar draws no accuracy zone around the user.
        return false;
    }

    @Override
    public int getDrawableIdForUserLocationMarker() {
        // The radar marks the user with the direction drawable.
        return R.drawable.user_direction;
    }
    // ---------------------------------------------------------------------------------------------------------------------
    /* ---------------------------------------------------------------------------------------------------------------------*/
}
