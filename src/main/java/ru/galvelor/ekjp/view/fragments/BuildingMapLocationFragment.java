/*
 * Shows one building on a map screen. The building id and type come from the fragment arguments,
 * and the presenter loads details of the matching kind. When the presenter calls back through
 * onLoadBuildObjectDetails, the fragment places a single marker, centers the map, colors the
 * toolbar and sets the title. Between onStart and onStop it binds to GeolocationService and
 * listens for location broadcasts, which update the user's position or trigger a permission
 * request. Menu items hand favorite changes to the presenter or share a link built from the
 * arguments, while map moves, clustering and zoom use inherited helpers.
 */
package ru.galvelor.ekjp.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.BuildingObjectDetails;
import ru.galvelor.ekjp.model.data.BuildingObjectDetailsItem;
import ru.galvelor.ekjp.model.data.EmergencyBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuildingDetails;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.BuildingMapLocationPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapBuildingFragment;

public class BuildingMapLocationFragment extends ClusteredMapBuildingFragment implements BuildingMapLocationView {

    /**
     * Set only by setBuildingMarkerOnMap, so only "default" buildings fill it;
     * shareLinkWithAppChooserDialog does nothing while it is null.
     */
    private BuildingObjectDetailsItem buildingObjectDetailsItem;

    /**
     * Keys written by newInstance and read back by getBuildingId and getBuildingType.
     */
    public static final String ARG_BUILDING_ID = "ARG_BUILDING_ID";
    public static final String ARG_BUILDING_TYPE = "ARG_BUILDING_TYPE";

    /**
     * Created in onCreate, before onViewCreated starts loading, so the load calls can use it
     * directly.
     */
    BuildingMapLocationPresenter presenter;

    @BindView(R.id.zoomOutImageButton)
    ImageButton zoomOutImageButton;
    @BindView(R.id.zoomInImageButton)
    ImageButton zoomInImageButton;
    @BindView(R.id.myGeoLocationImageButton)
    ImageButton myGeoLocationImageButton;

    @BindView(R.id.buildingProcessInformationTitle)
    TextView buildingProcessInformationTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.topColorConstraintLayout)
    ConstraintLayout topColorConstraintLayout;

    /**
     * True only between onServiceConnected and a disconnect or onStop; every use of
     * geolocationService is guarded by it.
     */
    private boolean isGeoLocationServiceBinded = false;
    /**
     * Records that bindService was called, so onStop calls unbindService once per bind and never
     * without a bind.
     */
    private boolean isGeoLocationServiceBindRequested = false;
    private GeolocationService geolocationService;

    private View view;
    private Menu toolbarMenu;
    private MenuItem fullColoredStarButton;
    private MenuItem emptyStarButton;

    public BuildingMapLocationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BuildingMapLocationPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clones the inflater with an AppTheme_Orange wrapper so the inflated views take that
        // theme whatever the activity's theme is.
        LayoutInflater contextThemeWrapper = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Orange));
        view = contextThemeWrapper.inflate(R.layout.fragment_building_map_location, container, false);
        // Fills the @BindView fields and attaches the @OnClick handlers through the generated
        // _ViewBinding class; the inherited unbinder is kept for later unbinding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Gives the base class no presenter; this fragment keeps its own BuildingMapLocationPresenter
     * in the presenter field instead.
     */
    @Override
    protected BaseRealmPresenter getPresenter() {
        return null;
    }

    /**
     * Stores id and type in the arguments Bundle, which survives fragment recreation; the getters
     * return -1 and null when the fragment was built without it.
     */
    public static BuildingMapLocationFragment newInstance(long buildingId, String buildingType) {
        BuildingMapLocationFragment fragment = new BuildingMapLocationFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_BUILDING_ID, buildingId);
        args.putString(ARG_BUILDING_TYPE, buildingType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String buildingType = getBuildingType();
        // A null or "default" type loads through loadBuildingById without an id argument, and
        // "illegal" passes the id; any other string falls through to the emergency load.
        if (buildingType == null || "default".equals(buildingType)) {
            presenter.loadBuildingById();
        }else if("illegal".equals(buildingType)){
            presenter.loadIllegalBuildingById(getBuildingId());
        }else{
            presenter.loadEmergencyBuildingById(getBuildingId());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed so onCreateOptionsMenu is called; toolbar is already bound here because
        // onCreateView runs before onActivityCreated.
        setHasOptionsMenu(true);
        toolbar.setTitle(getString(R.string.building_details_title));
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    private final ServiceConnection gpsLocationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            // Assumes the binder comes from GeolocationService, whose GeolocationBinder hands back
            // the service instance.
            GeolocationService.GeolocationBinder myBinder = (GeolocationService.GeolocationBinder) binder;
            geolocationService = myBinder.getService();
            isGeoLocationServiceBinded = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isGeoLocationServiceBinded = false;
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        final Activity activity = getActivity();
        if (activity != null) {
            // Registered as not exported, so only broadcasts from inside the app reach it; onStop
            // unregisters it to keep the pair balanced.
            ContextCompat.registerReceiver(activity, geoLocationReceiver, new IntentFilter("BROADCAST_GPS_LOCATION"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            final Intent gpsLocationServiceIntent = new Intent(activity, GeolocationService.class);
            // BIND_AUTO_CREATE creates the service if needed. The connection arrives later, so
            // isGeoLocationServiceBinded stays false until onServiceConnected runs.
            activity.bindService(gpsLocationServiceIntent, gpsLocationServiceConnection, Context.BIND_AUTO_CREATE);
            isGeoLocationServiceBindRequested = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the connection has not arrived yet, no reconnect is made here.
        if (isGeoLocationServiceBinded) {
            geolocationService.reconnect();
        }
    }

    @Override
    public void onStop() {
        final Activity activity = getActivity();
        if (activity != null) {
            // Mirrors onStart: both registration and binding happen only while an activity is
            // attached, and the same condition guards the undo.
            activity.unregisterReceiver(geoLocationReceiver);
            if (isGeoLocationServiceBindRequested) {
                activity.unbindService(gpsLocationServiceConnection);
                isGeoLocationServiceBindRequested = false;
                // Clearing both flags makes onResume and the location button skip the service
                // until the next onStart binds again.
                isGeoLocationServiceBinded = false;
            }
        }
        super.onStop();
    }

    private BroadcastReceiver geoLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String taskName = intent.getStringExtra("BROADCAST_GPS_LOCATION_TASK_NAME");
            // Task names other than the two below are ignored.
            switch (taskName) {
                case "BROADCAST_GPS_LOCATION_TASK_NEW_LOCATION":
                    final Location location = intent.getParcelableExtra("BROADCAST_GPS_LOCATION_PARAM_LOCATION");
                    final Point newUserLocation = new Point(location.getLatitude(), location.getLongitude());
                    // Updates the user marker with position and accuracy, then lets the presenter
                    // react through isUserScrolledOrNot.
                    setNewUserLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                    if (presenter != null) {
                        presenter.isUserScrolledOrNot();
                    }
                    break;
                // The service could not get location permission, so the fragment asks for both
                // fine and coarse access; Android delivers the answer to this fragment's
                // onRequestPermissionsResult.
                case "BROADCAST_GPS_LOCATION_TASK_ERROR_PERMISSION":
                    // Request code 1001 identifies this request when the permission
                    // result comes back.
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION
                    );
                    break;
            }
        }
    };

    @OnClick(R.id.rootConstraintLayout)
    void onClickRootConstraintLayout() {
        //Для того чтоб клики не проходили дальше
    }

    @OnClick(R.id.myGeoLocationImageButton)
    void onClickMyGeoLocationImageButton() {
        // Does nothing until the service connection exists.
        if (isGeoLocationServiceBinded) {
            geolocationService.takeLastLocation(loc -> {
                if (loc != null) {
                    // With a known location, moves the marker and the map to DEFAULT_MAP_ZOOM and
                    // tells the presenter the user is no longer scrolled away.
                    setNewUserLocation(loc.getLatitude(), loc.getLongitude(), loc.getAccuracy());
                    moveMap(new Point(loc.getLatitude(), loc.getLongitude()), DEFAULT_MAP_ZOOM, false, true);
                    if (presenter != null) {
                        presenter.setUserScrolledOrNot(false);
                    }
                } else {
                    // The toast is shown only when the fragment is resumed and has a view;
                    // View.post runs it on the UI thread whatever thread the callback used.
                    if (isResumed() && getView() != null) {
                        getView().post(() -> makeToastLong(getString(R.string.location_not_determined_text)));
                    }
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The two star items are kept so showDeleteFromFavoriteButton and showAddToFavoriteButton
        // can toggle them; those calls need this menu to exist first.
        toolbarMenu = menu;
        inflater.inflate(R.menu.menu_building_details, toolbarMenu);
        fullColoredStarButton = toolbarMenu.findItem(R.id.deleteFromMyFavoriteButton);
        emptyStarButton = toolbarMenu.findItem(R.id.addToMyFavoriteButton);
        super.onCreateOptionsMenu(toolbarMenu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items still break out to the base class result, so the return value always comes
        // from super.
        switch (item.getItemId()) {
            case R.id.addToMyFavoriteButton:
                presenter.checkBuildingTypeAndAddToFavorite();
                break;
            case R.id.deleteFromMyFavoriteButton:
                presenter.checkBuildingTypeAndDeleteFromFavorite();
                break;
            case R.id.shareBuildingLinkButton:
                shareLinkWithAppChooserDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareLinkWithAppChooserDialog() {
        // Needs loaded details. The query is built from the arguments: id 42 and type "illegal"
        // give id=42&type=illegal. The subject holds name and address, each followed by a newline.
        if (buildingObjectDetailsItem != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String buildingLink = "https://buildings.example/construction?id=" + getBuildingId() +
                    "&type=" + getBuildingType();
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, buildingObjectDetailsItem.getName() + "\n" +
                    buildingObjectDetailsItem.getAddress() + "\n");
            sendIntent.putExtra(Intent.EXTRA_TEXT, buildingLink);
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.building_details_share_dialog_message)));
        }
    }

    @Override
    protected View getParentView() {
        // The root inflated in onCreateView, or null before it runs.
        return view;
    }

    @Override
    public void onMapMarkerTap(SourceMapItem object) {

    }

    /**
     * Keeps the item for sharing, reads coordinates from BuildingObjectDetails, wraps it as one
     * BuildingObject in a one-element cluster list, then centers on it.
     */
    private void setBuildingMarkerOnMap(BuildingObjectDetailsItem buildingObjectDetails) {
        buildingObjectDetailsItem = buildingObjectDetails;
        BuildingObjectDetails currentBuildingObjectDetails = (BuildingObjectDetails) buildingObjectDetails;
        final Point buildingLocation = new Point(currentBuildingObjectDetails.getLatitude(), currentBuildingObjectDetails.getLongitude());
        BuildingObject building = new BuildingObject(currentBuildingObjectDetails);
        ArrayList<BuildingObject> buildings = new ArrayList<>();
        buildings.add(building);
        addNewPointClustersOnMap(buildings);
        centerPointOnMap(buildingLocation);
    }
    /**
     * Coordinates come from the nested location's lat and lon rather than from direct getters.
     */
    private void setIllegalMarkerOnMap(BuildingObjectDetailsItem buildingObjectDetails){
        IllegalBuildingDetails currentBuildingObjectDetails = (IllegalBuildingDetails) buildingObjectDetails;
        final double latitude = currentBuildingObjectDetails.getLocation().getLat();
        final double longitude = currentBuildingObjectDetails.getLocation().getLon();
        final Point buildingLocation = new Point(latitude, longitude);
        IllegalBuilding illegalBuilding = new IllegalBuilding(currentBuildingObjectDetails);
        ArrayList<IllegalBuilding> illegalBuildings = new ArrayList<>();
        illegalBuildings.add(illegalBuilding);
        addNewPointClustersOnMap(illegalBuildings);
        centerPointOnMap(buildingLocation);
    }
    /**
     * Reads the same IllegalBuildingDetails shape as the illegal case but wraps it as an
     * EmergencyBuilding before clustering.
     */
    private void setEmergencyMarkerOnMap(BuildingObjectDetailsItem buildingObjectDetails){
        IllegalBuildingDetails currentBuildingObjectDetails = (IllegalBuildingDetails) buildingObjectDetails;
        final double latitude = currentBuildingObjectDetails.getLocation().getLat();
        final double longitude = currentBuildingObjectDetails.getLocation().getLon();
        final Point buildingLocation = new Point(latitude, longitude);
        EmergencyBuilding emergencyBuilding = new EmergencyBuilding(currentBuildingObjectDetails);
        ArrayList<EmergencyBuilding> emergencyBuildings = new ArrayList<>();
        emergencyBuildings.add(emergencyBuilding);
        addNewPointClustersOnMap(emergencyBuildings);
        centerPointOnMap(buildingLocation);
    }
    private void centerPointOnMap(Point buildingLocation) {
        // Building views use a fixed zoom of 10, unlike DEFAULT_MAP_ZOOM, which is used for the
        // user's own location.
        moveMap(buildingLocation, 10f, false, true);
    }

    /**
     * Called back by the presenter's getColorForToolbar for "default" buildings; each of these
     * four methods paints the top layout and the toolbar the same color.
     */
    @Override
    public void setToolBarColorToGreen() {
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_in_process_text));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_in_process_text));
    }

    @Override
    public void setToolBarColorToYellow() {
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_in_schedule_text));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_in_schedule_text));
    }

    @Override
    public void setToolBarColorToRed() {
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_stopped_text));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_stopped_text));
    }

    @Override
    public void setToolBarColorToBlue() {
        topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_started_text));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_not_started_text));
    }

    /**
     * Requires onCreateOptionsMenu to have run, otherwise both menu fields are still null.
     */
    @Override
    public void showDeleteFromFavoriteButton() {
        fullColoredStarButton.setVisible(true);
        emptyStarButton.setVisible(false);
    }

    @Override
    public void showAddToFavoriteButton() {
        emptyStarButton.setVisible(true);
        fullColoredStarButton.setVisible(false);
    }

    @Override
    public long getBuildingId() {
        Bundle args = getArguments();
        // Returns -1 without arguments; with arguments but no id key, Bundle.getLong returns 0.
        return args != null ? args.getLong(ARG_BUILDING_ID) : -1;
    }

    @Override
    public String getBuildingType() {
        Bundle args = getArguments();
        // Null here is treated as "default" by onViewCreated.
        return args != null ? args.getString(ARG_BUILDING_TYPE) : null;
    }

    @Override
    public void onLoadBuildObjectDetails(BuildingObjectDetailsItem buildingObjectDetailsItem, String buildingType) {
        // Only the exact strings "default" and "illegal" select the first two branches; any other
        // value, null included, takes the emergency branch.
        if ("default".equals(buildingType)) {
            setBuildingMarkerOnMap(buildingObjectDetailsItem);
            BuildingObjectDetails buildingObjectDetails = (BuildingObjectDetails) buildingObjectDetailsItem;
            // For regular buildings the presenter picks the toolbar color and favorite state from
            // the details; the other two kinds use fixed colors and ask the presenter for their
            // favorite lists.
            presenter.getColorForToolbar(buildingObjectDetails);
            buildingProcessInformationTitle.setText(buildingObjectDetails.getName());
            presenter.checkIfBuildingObjectIsFavorite(buildingObjectDetails.isFavorite());
        }else if("illegal".equals(buildingType)){
            setIllegalMarkerOnMap(buildingObjectDetailsItem);
            IllegalBuildingDetails illegalBuildingDetails = (IllegalBuildingDetails) buildingObjectDetailsItem;
            topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_illegal));
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_illegal));
            buildingProcessInformationTitle.setText(illegalBuildingDetails.getName());
            presenter.getAllFavoritesIllegalBuildings();
        }else{
            setEmergencyMarkerOnMap(buildingObjectDetailsItem);
            IllegalBuildingDetails illegalBuildingDetails = (IllegalBuildingDetails) buildingObjectDetailsItem;
            topColorConstraintLayout.setBackgroundColor(getResources().getColor(R.color.color_building_status_emergency));
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_building_status_emergency));
            buildingProcessInformationTitle.setText(illegalBuildingDetails.getName());
            presenter.getAllFavoritesEmergencyBuildings();
        }
    }

    @Override
    public void showError(String error) {
        // Errors reported by the presenter appear as a long toast.
        makeToastLong(error);
    }

    @OnClick(R.id.zoomInImageButton)
    void onClickZoomInButton(){
        // Zoom buttons hand off to the inherited zoom handlers.
        onClickZoomInImageButton();
    }

    @OnClick(R.id.zoomOutImageButton)
    void onClickZoomOutButton(){
        onClickZoomOutImageButton();
    }
}
