/*
 * Shows appeals on a map with clustered markers and in a paged list, filtered by a claim-type
 * spinner, a districts dialog and a category bottom sheet. All data work goes to
 * CatalogAppealsPresenter, which answers through the CatalogAppealsView callbacks such as
 * onLoadMapPoint, onLoadFirstPageClaims and setSelectedCategoryTitle. Map camera events and the
 * resolved district position both start a query for the visible map box. A GpsService bound in
 * onStart and a broadcast receiver registered there and removed in onStop move a custom accuracy
 * overlay. When location permission is missing, a request goes out, and a denial may lead through
 * a rationale dialog to the app settings screen, whose return reconnects the service.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AllClaims;
import ru.galvelor.ekjp.model.data.Category;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.model.data.Point;
import ru.galvelor.ekjp.presenter.CatalogAppealsPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.services.GpsService;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.MainNavigationInterface;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.CategoryAdapter;
import ru.galvelor.ekjp.view.adapters.ClaimLoadMoreAdapter;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.dialogs.ExternalApplicationNotFoundDialogFragment;
import ru.galvelor.ekjp.view.dialogs.PermissionRationaleDialogFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseRealmFragment;
import ru.galvelor.ekjp.view.map.ClusteredOverlay;
import ru.galvelor.ekjp.view.map.RadiusClusteredOverlay;
import ru.galvelor.ekjp.view.map.ZoneLocationOverlay;
import ru.galvelor.ekjp.view.views.TypefaceTextView;
import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.OverlayManager;
import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

@Deprecated
public class CatalogAppealsFragment extends BaseRealmFragment
        implements CatalogAppealsView, OnMapListener, BaseLoadMoreRecyclerAdapter.OnLoadMoreListener,
        PermissionRationaleDialogFragment.OnOpenApplicationSettingsListener,
        ExternalApplicationNotFoundDialogFragment.OnOpenPlayMarketSearchListener,
        ClusteredOverlay.SingleTapMarkerListener {

    /**
     * Claim-type positions exposed to other classes; the spinner here passes its raw position to
     * the presenter and restores it from presenter.getTypeClaimsPosition(), so positions and these
     * values only agree if the order of the spinner items matches them.
     */
    public static final int TYPE_POSITION_MY_CLAIM = 0;
    public static final int TYPE_POSITION_ALL_CLAIM = 1;
    public static final int TYPE_POSITION_SUBSCRIPTION_CLAIM = 2;

    /**
     * Tags used to find and remove an earlier instance of each dialog before a new one is shown,
     * so this fragment never stacks two copies of the same dialog.
     */
    private static final String PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG";
    private static final String MARKET_SEARCH_DIALOG = "MARKET_SEARCH_DIALOG";

    /**
     * Lets onActivityResult tell the return from the app settings screen apart from other results
     * and reconnect the GPS service instead of passing the result on to super.
     */
    private static final int REQUEST_CODE_APPLICATION_SETTINGS = 2000;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.typeClaimSpinner)
    AppCompatSpinner typeClaimSpinner;
    @BindView(R.id.loadProgressLayout)
    FrameLayout loadProgressLayout;

    @BindView(R.id.recyclerViewCatalog)
    RecyclerView recyclerViewCatalog;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.countAppealsFoundTextView)
    TypefaceTextView countAppealsFoundTextView;

    // Bottom sheet
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.categoriesBottomSheet)
    ConstraintLayout categoriesBottomSheet;
    @BindView(R.id.filterCategoryTextView)
    TypefaceTextView filterCategoryTextView;
    @BindView(R.id.clearFilterCategoryButton)
    ImageButton clearFilterCategoryButton;
    @BindView(R.id.categoryIconView)
    SimpleDraweeView categoryIconView;
    @BindView(R.id.categoriesRecyclerView)
    RecyclerView categoriesRecyclerView;
    @BindView(R.id.categoriesProgressBar)
    ProgressBar categoriesProgressBar;


    /**
     * Kept as a field so button handlers, back handling and setSelectedCategoryTitle can all
     * change the sheet state.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Built once in onCreate and reused across view recreations; it is filled through
     * districtAdapter when onLoadDistricts arrives.
     */
    private DistrictsDialog districtsDialog;

    private MainNavigationInterface mInteractionListener;

    private CatalogAppealsPresenter presenter;

    private ClaimLoadMoreAdapter adapter;
    private DistrictAdapter districtAdapter;
    private CategoryAdapter adapterCategory;


    private MapController mapController;
    private ZoneLocationOverlay zoneLocationOverlay;
    private RadiusClusteredOverlay clusteredOverlay;

    /**
     * isBindGpsService is true only while a connection has been delivered, meaning gpsService can
     * be used; isGpsServiceBound holds the result of bindService, so onStop unbinds exactly when a
     * bind succeeded.
     */
    private boolean isBindGpsService = false;
    private boolean isGpsServiceBound = false;
    private GpsService gpsService;


    /**
     * Takes the service instance from the local binder, which assumes GpsService returns a
     * GpsBinder. A disconnect clears only the flag and leaves gpsService set, so every caller
     * checks isBindGpsService before calling reconnect.
     */
    private ServiceConnection gpsServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder serviceBinder) {
            GpsService.GpsBinder binder = (GpsService.GpsBinder) serviceBinder;
            gpsService = binder.getService();
            isBindGpsService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isBindGpsService = false;
        }
    };

    /**
     * Chooses its action from a task-name extra: a new fix moves the accuracy overlay to the
     * reported position with its accuracy, and a permission error asks for both location
     * permissions, whose answer comes back in onRequestPermissionsResult.
     */
    private BroadcastReceiver gpsLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String task = intent.getStringExtra("BROADCAST_GPS_LOCATION_TASK_NAME");
            switch (task) {
                case "BROADCAST_GPS_LOCATION_TASK_NEW_LOCATION":
                    Location newLocation = intent.getParcelableExtra("BROADCAST_GPS_LOCATION_PARAM_LOCATION");
                    GeoPoint geoPoint = new GeoPoint(newLocation.getLatitude(), newLocation.getLongitude());


                    zoneLocationOverlay.setParameters(geoPoint, newLocation.getAccuracy(), true);
                    break;
                case "BROADCAST_GPS_LOCATION_TASK_ERROR_PERMISSION":
                    requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"}, Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate rather than with the view, so the same presenter serves the adapters
        // and dialog even when the view is destroyed and rebuilt.
        presenter = new CatalogAppealsPresenter(this);

        // Selections in the district list go straight to the presenter, which may then call
        // closeDistrictDialog.
        districtAdapter = new DistrictAdapter(presenter);
        districtsDialog = new DistrictsDialog(getContext(), districtAdapter);

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalog_appeals, container, false);

        //привязка вью
        unbinder = ButterKnife.bind(this, view);

        // Replaces the app bar behavior with one whose drag callback returns false, so the user
        // cannot collapse the toolbar by dragging the app bar itself.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(behavior);


        // Spinner items come from a string array; each selection forwards the raw position to the
        // presenter.
        ArrayAdapter<?> adapterTypeClaim = ArrayAdapter
                .createFromResource(getContext(), R.array.type_full_claims_list, R.layout.spinner_item_for_toolbar_black);


        adapterTypeClaim.setDropDownViewResource(R.layout.spinner_dropdown_item_for_toolbar);
        typeClaimSpinner.setAdapter(adapterTypeClaim);
        // Calling setSelection in onResume can also trigger this listener and thus a reload for
        // the restored type.
        typeClaimSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                presenter.onTypeClaimsSelected(position, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        //настройка карты
        mapController = map.getMapController();
        mapController.setPositionNoAnimationTo(new GeoPoint(55.816256, 37.381232)); // выставляем призиию - Химки
        // The built-in position layer is switched off in full because zoneLocationOverlay draws
        // the position received from GpsService broadcasts instead.
        final OverlayManager overlayManager = mapController.getOverlayManager();  //получаем менеджер слоёв

        // Убираем стандартную отрисовку нашего местоположения.
        overlayManager.getMyLocation().setEnabled(false);
        overlayManager.getMyLocation().setAutoScroll(false);
        overlayManager.getMyLocation().setVisible(false);

        //создаем слой для отображения зоны точности нашего местоположения
        zoneLocationOverlay = new ZoneLocationOverlay(mapController);
        zoneLocationOverlay.setMarkerLocation(ContextCompat.getDrawable(getContext(), R.drawable.my_location), true);
        overlayManager.addOverlay(zoneLocationOverlay);

        //настраиваем слой для отображения обращений
        clusteredOverlay = new RadiusClusteredOverlay(mapController);
        clusteredOverlay.setSingleTapMarkerListener(this);
        overlayManager.addOverlay(clusteredOverlay);


        /* Bottom sheet */
        bottomSheetBehavior = BottomSheetBehavior.from(categoriesBottomSheet);
        // Делаем состояние скрытым по умолчанию.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // While the sheet is visible the app bar loses its behavior so it ignores scrolling
        // underneath; once hidden the saved behavior is put back and the bar is expanded again.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            // These fields are set once, when the callback is built, after the drag-disabled
            // behavior was installed above, so behavior is that same object and can be restored
            // later.
            CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior =
                    (AppBarLayout.Behavior) params.getBehavior();

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState != BottomSheetBehavior.STATE_HIDDEN) {
                    CoordinatorLayout.LayoutParams params =
                            (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    params.setBehavior(null);
                } else {
                    CoordinatorLayout.LayoutParams params =
                            (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    params.setBehavior(behavior);
                    appBarLayout.setExpanded(true, true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        LinearLayoutManager linearLayoutManagerCategory = new LinearLayoutManager(getContext());
        categoriesRecyclerView.setLayoutManager(linearLayoutManagerCategory);

        adapterCategory = new CategoryAdapter(presenter);
        categoriesRecyclerView.setAdapter(adapterCategory);


        // Shows a zero count until the first page arrives in onLoadFirstPageClaims.
        countAppealsFoundTextView.setText(WordCountFormUtil.getCountClaimsString(getContext(), 0L));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewCatalog.setLayoutManager(linearLayoutManager);
        // The adapter is given the RecyclerView so it can notice the end of the list and call
        // onLoadMoreList.
        adapter = new ClaimLoadMoreAdapter(getContext(), presenter, recyclerViewCatalog);
        adapter.setOnLoadMoreListener(this);
        recyclerViewCatalog.setAdapter(adapter);


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        //настройка ActionBar
        ((BaseActivity) getActivity()).setupToolbar(toolbar);
        // Starts the first load: the presenter resolves the user's district and answers with
        // onDefinedDistrictGeoPoint, which is where the map listener is first attached.
        presenter.getUserDistrictGeoLocation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MainNavigationInterface; startCreateNewAppeal uses it to switch
        // the main navigation.
        if (context instanceof MainNavigationInterface) {
            mInteractionListener = (MainNavigationInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Unhooks listeners and adapters that refer back to this fragment or the presenter before the
     * view goes away; the presenter and districts dialog are kept for the next onCreateView.
     */
    @Override
    public void onDestroyView() {

        if (typeClaimSpinner != null) {
            typeClaimSpinner.setOnItemSelectedListener(null);
        }
        if (clusteredOverlay != null) {
            clusteredOverlay.setSingleTapMarkerListener(null);
        }

        if (mapController != null) {
            // Without removing the listener, camera events would keep starting box queries after
            // the view is gone.
            mapController.removeMapListener(this);
            mapController.getOverlayManager().removeOverlay(clusteredOverlay);
        }

        if (adapter != null) {
            adapter.setOnLoadMoreListener(null);
            adapter = null;
        }

        if (recyclerViewCatalog != null) {
            recyclerViewCatalog.setAdapter(null);
        }

        adapterCategory = null;
        if (categoriesRecyclerView != null) {
            categoriesRecyclerView.setAdapter(null);
        }

        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(null);
        }

        if (appBarLayout != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            // The next onCreateView installs a fresh drag-disabled behavior, so dropping this one
            // is harmless.
            params.setBehavior(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        super.onDetach();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so location updates reach the overlay only while
        // the fragment is started.
        getActivity().registerReceiver(gpsLocationReceiver, new IntentFilter("BROADCAST_GPS_LOCATION"));
        isGpsServiceBound = getActivity().bindService(new Intent(getActivity(), GpsService.class), gpsServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Syncs the UI with presenter state on each resume: the category title arrives through
        // setSelectedCategoryTitle, and the spinner is set to the stored type.
        presenter.getSelectedCategoryTitle();
        typeClaimSpinner.setSelection(presenter.getTypeClaimsPosition());
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(gpsLocationReceiver);
        // Unbinding follows every successful bindService call from onStart, whether or not a
        // connection was delivered. The receiver registered in onStart is always unregistered here.
        if (isGpsServiceBound) {
            getActivity().unbindService(gpsServiceConnection);
            isGpsServiceBound = false;
            // Both flags are reset so no code calls reconnect on the released service before a new
            // connection arrives.
            isBindGpsService = false;
        }
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items added by the host or another fragment from showing next to
        // this menu.
        if (menu != null) {
            menu.clear();
        }
        inflater.inflate(R.menu.menu_appeals_catalog, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Only the add-appeal item is handled here; the presenter decides and then calls
            // startCreateNewAppeal.
            case R.id.action_add_appeal:
                presenter.onCreateNewAppeal();
                handled = true;
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; on return from settings the service is only reconnected
        // if a connection is currently held.
        if (requestCode == REQUEST_CODE_APPLICATION_SETTINGS) {
            if (isBindGpsService) {
                gpsService.reconnect();
            }
        } else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results must be non-empty, and granting either the fine or the coarse permission counts
        // as success. On denial the rationale dialog appears only when the system reports that a
        // rationale should be shown for the first permission.
        if (requestCode == Permission.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (isBindGpsService) {
                    gpsService.reconnect();
                }
            } else {
                if (permissions.length >= 1 && shouldShowRequestPermissionRationale(permissions[0])) {
                    showPermissionRationaleDialog();
                }
            }
        }
    }


    /**
     * Back is consumed in order: an open districts dialog is closed first, then a visible sheet is
     * hidden, otherwise the base class decides. Returns true when one of the first two acted.
     */
    @Override
    public boolean isInterceptBackPressed() {
        if (districtsDialog != null && districtsDialog.isShowing()) {
            districtsDialog.onCancelButton();

        } else if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        } else {
            return super.isInterceptBackPressed();
        }

        return true;
    }

    @Override
    protected BaseRealmPresenter getPresenter() {
        return presenter;
    }


    @Override
    public void onOpenPlayMarket(String search) {
        // Builds a store search for the text passed back from
        // ExternalApplicationNotFoundDialogFragment; the catch keeps the fragment alive when no
        // activity can open the URI.
        Uri marketUri = Uri.parse(String.format("market://search?q=%s&c=apps", search));

        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(marketIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog opens at once; its list is filled later when the presenter calls onLoadDistricts.
     */
    @OnClick(R.id.selectNewDistrictButton)
    void onSelectNewDistrictButton() {
        if (districtsDialog != null) {
            districtsDialog.show();
        }
        presenter.getDistricts();
    }

    @OnClick(R.id.clearFilterCategoryButton)
    void onClearFilterCategoryButton() {
        presenter.clearCategory();
    }

    /**
     * The app bar is expanded before the sheet opens. Categories are fetched each time, and the
     * progress bar stays until onLoadCategories receives a non-empty list.
     */
    @OnClick(R.id.filterCategoryButton)
    void onCategoryButton() {
        appBarLayout.setExpanded(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        presenter.getCategories();
    }

    @OnClick(R.id.closeBottomSheetButton)
    void onCloseBottomSheetButton() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * The result of the settings screen comes back to onActivityResult under
     * REQUEST_CODE_APPLICATION_SETTINGS.
     */
    @Override
    public void onOpenApplicationSettings(String requestMessage) {
        makeToastLong(getString(R.string.settings_instruction_for_location_permission));
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(appSettingsIntent, REQUEST_CODE_APPLICATION_SETTINGS);
    }

    @Override
    public void showError(String error) {
        makeToastShort(error);
    }

    /**
     * A null point leaves the map where it is. The map listener is attached only after a 1500 ms
     * delay, so camera events during the animation start no queries. Removing it before adding
     * avoids a double registration on repeated calls, and one explicit box query follows.
     */
    @Override
    public void onDefinedDistrictGeoPoint(@Nullable GeoPoint districtGeoPoint) {
        if (districtGeoPoint != null) {
            mapController.setPositionAnimationTo(districtGeoPoint);
        }

        try {
            if (map != null) {
                map.postDelayed(() -> {
                    mapController.removeMapListener(this);
                    mapController.addMapListener(this);
                    executeUpdateClaimsByMapBox();

                }, 1500);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onLoadMapPoint(ArrayList<Point> mapPoints) {
        // New points are handed to the clustered overlay, which groups them into markers.
        if (clusteredOverlay != null) {
            clusteredOverlay.addNewPoints(mapPoints);
        }
    }

    /**
     * The total count drives both the label and the adapter's maximum, letting the adapter know
     * when no more pages remain; setItems replaces the list with the first page.
     */
    @Override
    public void onLoadFirstPageClaims(AllClaims firstPageClaims) {
        countAppealsFoundTextView.setText(WordCountFormUtil.getCountClaimsString(getContext(), firstPageClaims.getTotalRecordCount()));
        if (adapter != null) {
            adapter.setMaxCount(firstPageClaims.getTotalRecordCount());
            adapter.setItems(firstPageClaims.getClaims());
        }

    }

    /**
     * Despite the parameter name this carries a later page, and its claims are appended after
     * those already shown.
     */
    @Override
    public void onLoadNextPageClaims(AllClaims firstPageClaims) {
        if (adapter != null) {
            adapter.addNewItems(firstPageClaims.getClaims());
        }
    }

    @Override
    public void startCreateNewAppeal() {
        if (mInteractionListener != null) {
            mInteractionListener.setNewPosition(R.id.createMenuItemButton);
        }
    }

    @Override
    public void startClaimDetailActivity(Point point) {
        Intent intent = new Intent(getActivity(), AppealDetailActivity.class);
        intent.putExtra("BUNDLE_MAP_POINT", point);
        getActivity().startActivity(intent);
    }

    @Override
    public void onLoadDistricts(ArrayList<District> districts) {
        if (districtAdapter != null) {
            districtAdapter.setOriginalItems(districts);
        }
    }

    /**
     * An empty list leaves the progress bar visible, so the sheet keeps showing loading until
     * categories exist.
     */
    @Override
    public void onLoadCategories(ArrayList<Category> categories) {
        if (adapterCategory != null) {
            adapterCategory.setItems(categories);
            if (adapterCategory.getItemCount() > 0) {
                categoriesProgressBar.setVisibility(View.GONE);

            } else {
                categoriesProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A negative id means no category is chosen: the clear button is hidden and the title gets the
     * grey italic placeholder style. A non-empty memo is mapped to an icon URI, otherwise the icon
     * is reset. The sheet is hidden on every call, including the one from onResume.
     */
    @Override
    public void setSelectedCategoryTitle(String title, long id, String categoryMemo) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        filterCategoryTextView.setText(title);
        if (id < 0) {
            clearFilterCategoryButton.setVisibility(View.GONE);
            filterCategoryTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_alpha40));
            filterCategoryTextView.setFont(getString(R.string.font_roboto_italic));

        } else {
            clearFilterCategoryButton.setVisibility(View.VISIBLE);
            filterCategoryTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
            filterCategoryTextView.setFont(getString(R.string.font_roboto_regular));

        }
        if (!TextUtils.isEmpty(categoryMemo)) {
            Uri uri = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(categoryMemo));
            categoryIconView.setImageURI(uri);

        } else {
            categoryIconView.setImageURI("");
        }

    }

    @Override
    public void startShowFullImages(ArrayList<Image> images) {
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        intent.putParcelableArrayListExtra("BUNDLE_IMAGES_OBJECT", images);
        getActivity().startActivity(intent);
    }

    @Override
    public void progressLoadDataVisibility(boolean isVisible) {
        if (loadProgressLayout != null) {
            if (isVisible) {
                loadProgressLayout.setVisibility(View.VISIBLE);

            } else {
                loadProgressLayout.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void closeDistrictDialog() {
        if (districtsDialog != null) {
            districtsDialog.onCancelButton();
        }

    }

    /**
     * The extension is the text after the last dot; for "clip.mp4" it is "mp4", and a name without
     * a dot is used whole. If any activity matches the view intent a chooser opens, otherwise a
     * dialog offers a store search for that extension.
     */
    @Override
    public void startShowVideo(String videoFileName) {
        final String[] split = videoFileName.split("\\.");
        final String fileType = split[split.length - 1];

        // MimeTypeMap can return null for an unknown extension, and the intent then carries no
        // type.
        final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType);
        final Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(Uri.parse(String.format("https://dobrodel.galvelor.ru/video/%s", videoFileName)), mime);
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        List<ResolveInfo> lst = getContext().getPackageManager().queryIntentActivities(target, PackageManager.MATCH_DEFAULT_ONLY);
        if (lst.size() > 0) {
            try {
                final Intent intent = Intent.createChooser(target, getString(R.string.open_file));
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prevDialog = getActivity().getSupportFragmentManager().findFragmentByTag(MARKET_SEARCH_DIALOG);
            if (prevDialog != null) {
                ft.remove(prevDialog);
            }
            ExternalApplicationNotFoundDialogFragment
                    .newInstance(fileType, getString(R.string.external_app_not_found_for_open_file_text),
                            getClass().getCanonicalName())
                    .show(ft, MARKET_SEARCH_DIALOG);

        }
    }

    /**
     * The offset is the number of loaded items, so with 20 claims shown the presenter is asked for
     * the page starting at 20.
     */
    @Override
    public void onLoadMoreList() {
        if (adapter != null) {
            presenter.getNextPageClaimsList(adapter.getItems().size());

        }

    }

    @Override
    public void onMapActionEvent(MapEvent mapEvent) {
        // Only these event messages cause a refresh. It is posted so it runs after the map has
        // applied the change. At zoom above 4 the visible box is queried, otherwise the presenter
        // handles the small-zoom case.
        switch (mapEvent.getMsg()) {
            case 3:
            case 6:
            case 9:
                map.post(() -> {
                    if (mapController.getZoomCurrent() > 4) {
                        executeUpdateClaimsByMapBox();

                    } else {
                        presenter.smallZoomLevel();
                    }
                });
                break;
        }
    }

    @Override
    public void onMarkerTap(Point point) {
        presenter.onSelectMarkerOnMap(point);
    }

    /* Private block */

    private void showPermissionRationaleDialog() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prevDialog = getActivity().getSupportFragmentManager().findFragmentByTag(PERMISSION_RATIONALE_DIALOG);
        if (prevDialog != null) {
            ft.remove(prevDialog);
        }

        PermissionRationaleDialogFragment dialogFragment =
                PermissionRationaleDialogFragment
                        .newInstanceFromFragment(getString(R.string.permission_location_rationale_message), getTag());

        // Показывать диалог только если фрагмент на экране.
        if (getView() != null) {
            getView().postDelayed(() -> {

                if (isResumed()) {
                    dialogFragment.show(ft, PERMISSION_RATIONALE_DIALOG);
                }

            }, 1000);
        }
    }

    /**
     * Sends the visible area to the presenter: leftBottom comes from the view's left and bottom
     * edges and rightTop from its right and top edges. The margin is the ground distance to a
     * point one eighth of the width further left and one eighth of the height lower. For an
     * 800×1200 view at 0,0 that is the distance from (0,1200) to (-100,1350).
     */
    private void executeUpdateClaimsByMapBox() {
        if (mapController != null && map != null) {
            GeoPoint leftBottomForDelta = mapController.getGeoPoint(new ScreenPoint(map.getLeft() - (map.getWidth() / 8), map.getBottom() + (map.getHeight() / 8)));

            GeoPoint leftBottom = mapController.getGeoPoint(new ScreenPoint(map.getLeft(), map.getBottom()));
            GeoPoint rightTop = mapController.getGeoPoint(new ScreenPoint(map.getRight(), map.getTop()));

            double deltaInMeters = CoordConversion.getDistance(leftBottom, leftBottomForDelta);

            presenter.updateClaimsByMapBox(deltaInMeters, leftBottom, rightTop);

        }

    }
}
